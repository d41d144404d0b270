/*
 * Invoked with a Long it ignores, it shows a new PrivacyDialogFragment under the tag
 * privacyDialog, wired to a PrivacyAgreeListener for the same splash activity.
 */
package app.splash.listener

import com.evtatra.main.widget.PrivacyDialogFragment
import com.evtatra.space.SplashActivity

/**
 * 弹出隐私对话框
 *  - 同意 → 调用 PrivacyAgreeListener.onAgree, 进首页
 *  - 不同意 → 关闭启动页
 */
internal class ShowPrivacyDialog(private val activity: SplashActivity) : (Long) -> Unit {
    override fun invoke(ignored: Long) {
        val listener = PrivacyAgreeListener(activity)
        val fragment = PrivacyDialogFragment()
        fragment.listener = listener
        fragment.show(activity.supportFragmentManager, "privacyDialog")
    }
}
