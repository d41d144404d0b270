package com.evtatra.main.explore.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evtatra.main.explore.dialog.EditNameDialog

/**
 * The name editor of the edit-information screen: it shows only the name sheet and closes when
 * the sheet goes away, saved or not.
 */
class EditNameActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is EditNameDialog) finish()
            }
        }, false)
        if (savedInstanceState == null) {
            EditNameDialog(this, null, object : EditInformationActivity.Callback {
                override fun onComplete() {}
            }).show(supportFragmentManager, "EditNameDialog")
        }
    }
}
