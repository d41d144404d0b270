/*
 * Shows the account's privacy setting as one of two looks. When the view is ready, it reads the
 * privacy type from the shared user info, creating that info if it is absent, and stores it in
 * privacyState. It then renders the title text, description, text color and drawable from that
 * value through updatePrivacyState. Taps on the title go to a PageClickListener built with this
 * activity and 26.
 */
package com.evtatra.main.ui.mine

import androidx.viewbinding.ViewBinding
import app.dispatch.PageClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseActivity
import com.evtatra.main.databinding.ActivityAccountPrivacySettingBinding
import app.listener.UserInfo
import app.ui.style.ViewStyler

class AccountPrivacyActivity : BaseActivity<ViewBinding>() {

    private companion object {
        /**
         * Threshold between the two looks: any state at or below it, including 0 or negative
         * values, takes the first set of resources.
         */
        const val PRIVACY_STATUS_VISIBLE = 1
    }

    /**
     * Holds the value read in onViewReady; updatePrivacyState only renders its argument and never
     * writes this field.
     */
    var privacyState = PRIVACY_STATUS_VISIBLE

    /**
     * Valid only after createBinding has run; the cast throws if binding is null or of another
     * type.
     */
    private val viewBinding: ActivityAccountPrivacySettingBinding
        get() = binding!! as ActivityAccountPrivacySettingBinding

    override fun createBinding(): ViewBinding {
        return ActivityAccountPrivacySettingBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        setTitle(resources.getString(R.string.mine_account_manage_privacy_setting))

        // The shared user info is created and filled lazily on first use
        if (UserInfo.instance == null) {
            val newInfo = UserInfo()
            UserInfo.instance = newInfo
            newInfo.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!

        privacyState = userInfo.privacyType

        updatePrivacyState(privacyState)

        viewBinding.titleText.setOnClickListener(PageClickListener(this, 26))
    }

    /**
     * Each of the four choices tests the same condition, so the view always shows one whole set.
     * For example, 1 gives the public title, public tip, color_988DFC and ic_open, while 2 gives
     * the private title, private tip, color_999999 and ic_closed.
     */
    fun updatePrivacyState(newState: Int) {
        viewBinding.titleText.text = resources.getString(
            if (newState <= PRIVACY_STATUS_VISIBLE) {
                R.string.mine_account_manage_privacy_public
            } else {
                R.string.mine_account_manage_privacy_private
            }
        )

        viewBinding.descriptionText.text = resources.getString(
            if (newState <= PRIVACY_STATUS_VISIBLE) {
                R.string.mine_account_manage_privacy_public_tip
            } else {
                R.string.mine_account_manage_privacy_private_tip
            }
        )

        ViewStyler.getInstance().setTextColor(
            viewBinding.titleText, if (newState <= PRIVACY_STATUS_VISIBLE) {
                R.color.color_988DFC
            } else {
                R.color.color_999999
            }
        )
        ViewStyler.getInstance().setDrawable(
            viewBinding.titleText, if (newState <= PRIVACY_STATUS_VISIBLE) {
                R.drawable.ic_open
            } else {
                R.drawable.ic_closed
            }
        )
    }
}
