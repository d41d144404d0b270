/*
 * Hosts the camera screens in an activity that reads a result key from its launching intent,
 * forwards volume-down presses to in-process listeners as a local broadcast, and keeps the window
 * in sticky immersive mode on every resume. A nested helper builds timestamped file paths that the
 * camera fragment uses for captured photos. Back presses take a transition-aware finish path on
 * only one platform level.
 */
package com.evtatra.main.camera

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.auth.WeakViewHolder
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityCameraBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CameraxActivity: BaseMVPActivity<ActivityCameraBinding, WeakViewHolder>() {
    companion object {
        const val DEFAULT_RESULT = 0
    }

    /**
     * Filled from the launching intent's "result_key" extra when the binding is inflated, and
     * stays -1 when that extra is absent.
     */
    var resultKey = -1

    override fun createPresenter(): WeakViewHolder = WeakViewHolder()

    override fun inflateBinding(): ActivityCameraBinding {
        resultKey = intent.getIntExtra("result_key", -1)
        return ActivityCameraBinding.inflate(layoutInflater)
    }

    object TimestampFiles {
        fun createTimestampedFile(baseFolder: File, extension: String): File {
            // Locale.US keeps the digits ASCII on any device locale. Names only resolve to the
            // second, so two calls in the same second with the same folder and extension return
            // the same path.
            val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(System.currentTimeMillis()) + extension
            return File(baseFolder, name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Forward volume-down presses to the camera screens as a local broadcast
        return if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
            val intent = Intent("key_event_action")
            intent.putExtra("key_event_extra", keyCode)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            // Returning true consumes the press, so the default volume handling does not run for
            // it.
            true
        }else{
            super.onKeyDown(keyCode, event)
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onResume() {
        super.onResume()
        (binding as ActivityCameraBinding).root.post {
            (binding as ActivityCameraBinding).root.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }


    override fun onBackPressed() {

        // This matches API 29 exactly. There, finishAfterTransition runs any exit transition
        // before finishing, while every other level uses the default back handling.
        if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q){
            finishAfterTransition()
        }else {
            super.onBackPressed()
        }
    }
}
