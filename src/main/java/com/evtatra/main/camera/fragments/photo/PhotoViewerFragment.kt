/*
 * Displays one image file in an ImageView built in code. createFragment stores the file's absolute
 * path in the arguments, and onViewCreated reads it back and hands it to Glide.
 */
package com.evtatra.main.camera.fragments.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evtatra.main.R
import java.io.File

class PhotoViewerFragment : Fragment() {
    companion object {
        const val pageIndex = 0
        fun createFragment(image: File): PhotoViewerFragment = PhotoViewerFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read in onViewCreated.
                putString("file_name", image.absolutePath)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ImageView(context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment with no arguments bundle loads nothing and shows an empty view.
        val arguments = arguments ?: return
        // Falls back to a placeholder icon when no file is given
        Glide.with(view).load(
            arguments.getString("file_name")?.let { File(it) }
                ?: R.drawable.ic_photo
                                                               ).into(view as ImageView)
    }


}
