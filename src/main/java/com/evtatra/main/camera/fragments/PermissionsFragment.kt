package com.evtatra.main.camera.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.camera.callbacks.CameraPermissions
import app.log.ToastUtils
import com.evtatra.main.R

/**
 * Asks for the permissions the camera needs; back to the camera once they are granted, else the
 * screen closes with a toast.
 */
class PermissionsFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions(CameraPermissions.permissions, 10)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            NavHostFragment.findNavController(this).popBackStack()
        } else {
            ToastUtils.showToastSafely(requireActivity(), getString(R.string.camera_permissions_toast))
            requireActivity().finish()
        }
    }
}
