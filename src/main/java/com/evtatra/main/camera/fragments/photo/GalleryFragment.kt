/*
 * Shows the image files of one directory, given by the navigation arguments, as swipeable pages.
 * onCreate builds mediaList once, and retainInstance keeps the fragment across configuration
 * changes. onCreateView binds the views by id and fails fast on a missing one. onViewCreated
 * disables share and delete for an empty list, attaches the pager adapter, pads the controls clear
 * of display cutouts and wires the buttons. MediaPagerAdapter reads mediaList live, building one
 * PhotoViewerFragment per file.
 */
package com.evtatra.main.camera.fragments.photo

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.camera.callbacks.ViewClickListener
import app.click.MultiActionClickListener
import com.evtatra.main.R
import com.evtatra.main.databinding.FragmentGalleryBinding
import gallery.ImageFileFilter
import app.view.insets.CutoutPaddingListener
import adapter.click.AdapterClickListener
import java.io.File

class GalleryFragment : Fragment() {

    companion object {
        const val defaultIndex = 0
    }
    /**
     * Filled in onCreate, so it must not be read earlier; the pager adapter reads its size and
     * entries on every call rather than keeping a copy.
     */
    internal lateinit var mediaList: MutableList<File>
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads below hold only while the
     * view exists.
     */
    internal var binding: FragmentGalleryBinding? = null
    /**
     * Parsed on first use; requireArguments throws IllegalStateException if the fragment was
     * created without arguments.
     */
    private val navArgs: GalleryFragmentArgs by lazy { GalleryFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        val rootDirectory = File(navArgs.rootDirectory)
        // listFiles returns null when the path is not a readable directory, which leaves an empty
        // list instead of a crash.
        val mediaListFiles = rootDirectory.listFiles(ImageFileFilter())
        // Newest first
        mediaList = mediaListFiles
            ?.sortedDescending()
            ?.toMutableList() ?: mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
                            ): View {
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingViewId = R.id.back_button
        // Each lookup runs only after the previous view was found, so when one is absent
        // missingViewId still holds its id; with no delete_button, for example, control falls
        // through to the throw naming delete_button.
        val backBtn = ViewBindings.findChildViewById<View>(view, missingViewId)
        if (backBtn != null) {
            missingViewId = R.id.cutout_safe_area
            val cutoutArea = ViewBindings.findChildViewById<View>(view, missingViewId)
            if (cutoutArea != null) {
                missingViewId = R.id.delete_button
                val deleteBtn =
                    ViewBindings.findChildViewById<View>(view, missingViewId)
                if (deleteBtn != null) {
                    missingViewId = R.id.photo_view_pager
                    val viewPager = ViewBindings.findChildViewById<View>(view, missingViewId)
                    if (viewPager != null) {
                        missingViewId = R.id.share_button
                        val shareBtn =
                            ViewBindings.findChildViewById<View>(view, missingViewId)
                        if (shareBtn != null) {

                            // Each cast throws ClassCastException if the layout gives that id a
                            // different view type.
                            binding = FragmentGalleryBinding(
                                view as ConstraintLayout,
                                backBtn as ImageButton,
                                cutoutArea as ConstraintLayout,
                                deleteBtn as ImageButton,
                                viewPager as ViewPager,
                                shareBtn as ImageButton,
                            )
                            return view
                        }
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDestroyView() {
        // Dropping the binding before super lets the old view hierarchy be collected while the
        // retained fragment lives on.
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no files the pager has zero pages, so share and delete would have nothing to act
        // on.
        if (mediaList.isEmpty()) {
            binding!!.deleteButton.isEnabled = false
            binding!!.shareButton.isEnabled = false
        }


        binding!!.photoViewPager.run {
            // Keeps two pages on each side of the current one alive, so quick swipes don't reload
            // their images.
            offscreenPageLimit = 2
            adapter = MediaPagerAdapter(childFragmentManager)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Keeps the controls clear of the display cutout
            val content: ConstraintLayout = binding!!.cutoutSafeArea
            // rootWindowInsets is null when the view is not yet attached; the padding is then left
            // alone here and only later insets reach the listener below.
            val safePadding = content.rootWindowInsets?.displayCutout
            if (safePadding != null) {
                content.setPadding(
                    safePadding.safeInsetLeft,
                    safePadding.safeInsetTop,
                    safePadding.safeInsetRight,
                    safePadding.safeInsetBottom
                                  )
            }
            content.setOnApplyWindowInsetsListener(CutoutPaddingListener(content))
        }
        binding!!.backButton.setOnClickListener(ViewClickListener(this, 1))
        binding!!.shareButton.setOnClickListener(
            AdapterClickListener(3, this, view)
                                      )
        binding!!.deleteButton.setOnClickListener(
            MultiActionClickListener(1, this, view)
                                      )
    }


    /**
     * Inner so it reads the fragment's mediaList; the behavior flag resumes only the visible page,
     * and the state adapter destroys distant pages after saving their state.
     */
    inner class MediaPagerAdapter(fm: FragmentManager)
        : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = mediaList.size

        override fun getItem(position: Int): Fragment {
            return PhotoViewerFragment.createFragment(mediaList[position])
        }

        // Forces pages to be recreated when the data set changes
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }





}
