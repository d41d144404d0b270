/*
 * Builds its view in code: a full-screen VideoView on black, a back button at top start and a
 * confirm button at bottom end, each 48 dp square with 24 dp margins. The uri comes from the
 * navigation arguments in onViewCreated. Once the player is prepared the video loops, pausing and
 * restarting with the fragment. When the view is destroyed, playback stops and the view is
 * dropped.
 */
package com.evtatra.main.camera.fragments.video

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import app.ui.click.ClickDispatcher2
import com.evtatra.main.camera.CameraxActivity
import kotlin.jvm.internal.Ref

/**
 * Plays the video just recorded, in a loop, with a back button and a confirm button. Confirm hands
 * the file's path to the screen that opened the camera (under the activity's result key) and
 * closes the camera.
 */
class VideoViewerFragment : Fragment() {

    /**
     * Parsed on first use, so a missing arguments bundle, key or uri throws there, not when the
     * fragment is built.
     */
    val argsLazy: Lazy<VideoViewerFragmentArgs> = lazy {
        VideoViewerFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Set only between onCreateView and onDestroyView, so every use goes through a null check.
     */
    private var videoView: VideoView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        val video = VideoView(context)
        root.addView(video, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER
        ))
        videoView = video

        val size = dp(48)
        val margin = dp(24)
        val backButton = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            contentDescription = "back"
            // Goes through the activity's back dispatcher, so it acts as the system back key does.
            setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        root.addView(backButton, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.START).apply {
            setMargins(margin, margin, margin, margin)
        })

        // The result key is the one the camera was opened with; -1 outside CameraxActivity.
        val resultKey = Ref.IntRef()
        resultKey.element = (activity as? CameraxActivity)?.resultKey ?: -1
        val confirmButton = ImageView(context).apply {
            setImageResource(android.R.drawable.checkbox_on_background)
            contentDescription = "confirm"
            setOnClickListener(ClickDispatcher2(1, resultKey, this@VideoViewerFragment))
        }
        root.addView(confirmButton, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END).apply {
            setMargins(margin, margin, margin, margin)
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoView?.apply {
            setVideoURI(argsLazy.value.uri)
            // Looping is set on the prepared MediaPlayer, so the video starts over at its end
            // rather than stopping.
            setOnPreparedListener { player ->
                player.isLooping = true
                start()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        videoView?.start()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoView?.stopPlayback()
        // Cleared so the fragment, which can outlive its view, keeps no destroyed view.
        videoView = null
    }

    private fun dp(value: Int): Int {
        // Rounds to the nearest pixel: at density 2.75, 48 dp gives 48 * 2.75 + 0.5 = 132.5,
        // truncated to 132.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }
}
