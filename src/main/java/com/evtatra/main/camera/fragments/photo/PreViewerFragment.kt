/*
 * Previews a photo uri from the navigation arguments, with a back button and a confirm button, and
 * offers resolveFile to turn a picked uri into a File. inflateBinding and createPresenter are
 * overrides for BaseMVPFragment, whose binding field the other methods read. onViewCreated wires
 * the buttons through initView, then has Glide load navArgs.uri into the photo view. For a file
 * uri resolveFile reads the path directly; for a content uri it either copies the stream into a
 * new file or uses the path column, depending on the Android version.
 */
package com.evtatra.main.camera.fragments.photo

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.net.toFile
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.databinding.FragmentPhotoViewerBinding
import gallery.ActionClickListener
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import app.auth.WeakViewHolder
import app.ui.click.ClickHandler

class PreViewerFragment : BaseMVPFragment<FragmentPhotoViewerBinding, WeakViewHolder>() {
    companion object {
        const val defaultIndex = 0

        // Resolves a file or content uri to a file; on Android 10+ content is copied to Pictures/TOY
        @JvmStatic
        @SuppressLint("Range")
        fun resolveFile(context: Context, result: Uri): File? {
            // Stays null for any scheme other than file or content, a null or empty cursor, or a
            // stream that cannot be opened.
            var response: File? = null
            when (result.scheme) {

                ContentResolver.SCHEME_FILE -> {
                    response = result.toFile()
                }

                ContentResolver.SCHEME_CONTENT ->
                    context.contentResolver
                        .query(result, null, null, null, null)
                        ?.run {
                            try {
                            if (moveToFirst()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                                    val inputStream = context.contentResolver
                                        .openInputStream(result)

                                    // getColumnIndex can return -1, the lint warning that the
                                    // Range suppression silences; only the last path segment of
                                    // the display name is kept, so it cannot add subfolders to the
                                    // target path.
                                    val displayName =
                                        this.getString(this.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                                            ?.substringAfterLast('/')
                                    inputStream?.use {

                                        // The name is the current time in milliseconds followed by
                                        // the display name, so 12345 and IMG_1.jpg give
                                        // 12345IMG_1.jpg, and each copy gets a distinct name
                                        // unless two land in the same millisecond.
                                        val file = File(
                                            Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_PICTURES
                                                                                         ).toString() +
                                                    "/TOY/", System.currentTimeMillis().toString() + displayName)
                                        // use closes both streams even if the copy throws, and
                                        // response is set only after a complete copy.
                                        FileOutputStream(file).use { outputStream ->
                                            inputStream.copyTo(outputStream)
                                        }
                                        response = file
                                    }
                                }
                                else {
                                    // Below Android 10 the provider's file path column is used
                                    // directly, without copying.
                                    response = File(
                                        this.getString(this.getColumnIndex(MediaStore.MediaColumns.DATA))
                                                   )
                                } }
                            } finally {
                            // The cursor is closed whether or not a row was read or an exception
                            // was thrown.
                            this.close()
                            }
                        }
            }
            return response
        }
    }

    val navArgs: PreViewerFragmentArgs by lazy { PreViewerFragmentArgs.fromBundle(requireArguments()) }
    override fun initView() {
        // IntRef is a mutable int holder starting at 0, so the confirm listener receives 0 unless
        // the host is a CameraxActivity.
        val resultKey = Ref.IntRef()
        if (activity is CameraxActivity)
            resultKey.element = (activity as CameraxActivity).resultKey

        (binding!! as FragmentPhotoViewerBinding).confirmView
            .setOnClickListener(ActionClickListener(0, this, resultKey))
        (binding!! as FragmentPhotoViewerBinding).backBtn.setOnClickListener(ClickHandler(this, 4))

    }

    fun releaseResources() {

    }

    fun onDestroyHook() {

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // Runs after initView, so the buttons are wired before the image starts loading; the Glide
        // request follows the activity's lifecycle, not this fragment's.
        Glide.with(requireActivity()).load(navArgs.uri).into((binding!! as FragmentPhotoViewerBinding).photoViewer)
    }



    override fun createPresenter(): WeakViewHolder {
        return WeakViewHolder()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhotoViewerBinding {
        val view = inflater.inflate(R.layout.fragment_photo_viewer, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingViewId = R.id.backBtn
        // Each id is tried only after the previous view was found, so the exception names the
        // first missing view; the casts throw if the layout uses other view types.
        val backBtnView = ViewBindings.findChildViewById<View>(view, missingViewId)
        if (backBtnView != null) {
            missingViewId = R.id.confirmView
            val confirmViewView = ViewBindings.findChildViewById<View>(view, missingViewId)
            if (confirmViewView != null) {
                missingViewId = R.id.photo_viewer
                val photoViewerView = ViewBindings.findChildViewById<View>(view, missingViewId)
                if (photoViewerView != null) {
                    return FragmentPhotoViewerBinding(view as FrameLayout, backBtnView as ImageView, confirmViewView as ImageView, photoViewerView as ImageView)
                }
            }
        }
        val missingId = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

}
