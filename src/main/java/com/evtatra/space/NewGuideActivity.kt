/*
 * Guide screen drawn edge to edge with both system bars visible and light-styled. Back presses are
 * ignored, so the start button, which opens ThemeActivity, is the way forward. createBinding
 * supplies the binding that onViewReady casts back to its concrete type. The music widget is
 * turned off here.
 */
package com.evtatra.space

import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.evtatra.main.base.BaseActivity
import com.evtatra.main.theme.view.ThemeActivity
import com.evtatra.space.databinding.ActivityNewGuideBinding

class NewGuideActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        return ActivityNewGuideBinding.inflate(layoutInflater)
    }

    override fun shouldShowMusicWidget(): Boolean {
        return false
    }

    /**
     * The body is empty and never calls super, so a back press does nothing and cannot close this
     * screen.
     */
    override fun onBackPressed() {
        // 禁用返回功能
    }

    override fun onViewReady() {
        // Content draws behind the system bars. The light-appearance flags switch the bar icons to
        // dark so they stay readable on a light background.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true

        (binding!! as ActivityNewGuideBinding).startBtn.setOnClickListener {
            ThemeActivity.startActivity(this)
        }


    }

    companion object {
        private const val defaultIndex = 0
    }

}
