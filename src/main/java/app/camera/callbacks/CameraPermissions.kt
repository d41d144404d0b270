package app.camera.callbacks

import android.Manifest

/**
 * The permissions the camera screen needs to take photos and record videos with sound.
 */
object CameraPermissions {
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
}
