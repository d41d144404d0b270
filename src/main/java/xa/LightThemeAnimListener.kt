package xa

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.utils.MmkvStore
import event.ThemeChangeEvent
import org.alee.component.skin.service.ThemeSkinService

/**
 * When the light-to-dark animation ends, switches to the dark skin (0), stores it under KEY_THEME,
 * shows the dark-to-light toggle in its place and posts the change.
 */
class LightThemeAnimListener(private val fragment: MineFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ThemeSkinService.getInstance().switchThemeSkin(0)
        MmkvStore.putValue(0, "KEY_THEME")
        fragment.binding.themeLight2DarkView.visibility = View.GONE
        fragment.binding.themeDark2LightView.visibility = View.VISIBLE
        fragment.mActivity?.applyDefaultBarTheme()
        org.greenrobot.eventbus.EventBus.getDefault().post(ThemeChangeEvent(0))
    }
}
