/*
 * Lets the user pick one of three API hosts from a radio group. The choice is saved as "hostApi"
 * in MmkvStore and mirrored into Config2.count as 1, 2 or 3. setupViews registers the listener
 * before checking the stored button, so that check also runs onCheckedChanged with a matching
 * value. A later pick that differs from the value loaded at open ends a session that has a
 * non-empty token and opens MobileOperationActivity. Dismissing resets
 * SwitchHostTrigger.clickCount to 0.
 */
package com.evtatra.main.request

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import com.evtatra.main.databinding.SwitchHostLayoutBinding
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.BaseDialogFragment
import app.config.Config2
import app.host.SwitchHostTrigger
import app.listener.UserInfo
import app.log.Logger
import model2.ActivityFinishEvent

class SwitchHostDialog : BaseDialogFragment<SwitchHostLayoutBinding>(), RadioGroup.OnCheckedChangeListener{

    /**
     * selectedHost follows the current pick, and savedHostType holds the host loaded at open;
     * comparing them decides whether the session is ended.
     */
    private var selectedHost = 0
    private var savedHostType = 0

    override fun createBinding(): SwitchHostLayoutBinding {
        return SwitchHostLayoutBinding.inflate(layoutInflater)
    }

    override fun setupViews(view: View) {
        binding!!.radioGroup.setOnCheckedChangeListener(this)
        // getInt returns a nullable value, and the !! throws if nothing comes back.
        savedHostType = MmkvStore.getInt("hostApi")!!
        // Stored 0 and 1 both select the first button, and savedHostType becomes 1 before the
        // check so the listener treats them the same. Any other value checks nothing and leaves
        // selectedHost at 0.
        when (savedHostType) {
            0, 1 -> {
                Config2.count = 1
                savedHostType = 1
                binding!!.qaButton.isChecked = true
                selectedHost = 1
            }
            2 -> {
                Config2.count = 2
                binding!!.preButton.isChecked = true
                selectedHost = 2
            }
            3 -> {
                Config2.count = 3
                binding!!.onlineButton.isChecked = true
                selectedHost = 3
            }
        }
    }

    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int
    ) {
        // If group is null, id is null and no branch matches, so selectedHost and the stored value
        // stay unchanged.
        val id= group?.checkedRadioButtonId
        when(id){
            binding!!.qaButton.id ->{
                selectedHost = 1
                MmkvStore.putValue(selectedHost, "hostApi")
                Config2.count = 1
            }
            binding!!.preButton.id->{
                selectedHost = 2
                MmkvStore.putValue(selectedHost, "hostApi")
                Config2.count = 2
            }
            binding!!.onlineButton.id->{
                selectedHost = 3
                MmkvStore.putValue(selectedHost, "hostApi")
                Config2.count = 3
            }
        }
        // For example, opened with stored 2 and then switched to the online button: selectedHost 3
        // differs from 2, so a logged-in user is logged out.
        if (savedHostType != selectedHost) {
            // Makes sure instance exists before its token is read.
            if (UserInfo.instance == null) {
                val userInfo = UserInfo()
                UserInfo.instance = userInfo
                userInfo.updateFromBean(null)
            }
            if (!TextUtils.isEmpty(UserInfo.instance!!.token)) {
                if (UserInfo.instance == null) {
                    val userInfo = UserInfo()
                    UserInfo.instance = userInfo
                    userInfo.updateFromBean(null)
                }
                // Switching hosts ends the session: drop the stored token and go back to login
                val userInfo = UserInfo.instance!!
                MmkvStore.remove("UserInfo.KEY_USER_TOKEN")
                userInfo.token = null
                group?.context?.let { MobileOperationActivity.Launcher.start(it, 0) }
                // After login is launched, an ActivityFinishEvent goes out on the default EventBus
                // for its subscribers.
                org.greenrobot.eventbus.EventBus.getDefault().post(ActivityFinishEvent())
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialog.dismiss()
        // Resetting the count makes the trigger start counting from zero the next time.
        SwitchHostTrigger.clickCount = 0
        Logger.log("click count=0")
    }




}
