/*
 * Adapts a list of resources into RecyclerView pages built from one of three layouts: a generic
 * cover page, a video page and a music page, picked in onCreateViewHolder by view type. Each
 * holder finds its child views by id when it is constructed and fails with a NullPointerException
 * that names the missing resource. Music holders carry one MusicStateListener each. The adapter
 * registers that listener with the MusicManager singleton when the holder's view is attached to
 * the window and unregisters it on detach, so player callbacks reach a music holder only while its
 * page is attached.
 */
package com.evtatra.main.explore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.audio.ui.MusicItemRunnable
import com.evtatra.main.R
import com.evtatra.main.databinding.ItmeAdapterViewBinding
import com.evtatra.main.databinding.ItmeMusicAdapterViewBinding
import com.evtatra.main.databinding.ItmeVideoAdapterViewBinding
import com.evtatra.main.explore.pop.ExplorePopup
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.opengl.ShapeBlurView
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.widget.SideCornersLinearLayout2
import com.evtatra.main.widget.SldeCornersImagView2
import listener.MusicStateListener

/**
 * Open adapter whose RecyclerView callbacks are final, so subclasses can add members but cannot
 * change how pages are counted, typed, created or bound.
 */
open class PaperItemViewAdapter() :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The callers' form: the holders take what they show from their items, so these go unused. */
    constructor(context: android.content.Context?, nodeId: String?, autoPlay: Boolean) : this()

    /** The resources shown, one per page. */
    @JvmField
    var dataList: MutableList<ResourcesBean.Resources>? = null

    /** Whether the resource pages are shown. */
    var showResources: Boolean = true

    /** Whether the pages belong to the viewer's own link. */
    @JvmField
    var myLink: Boolean = false

    /**
     * Plain setter for the public myLink field, for callers that prefer a method.
     */
    fun setMyLink(myLink: Boolean) {
        this.myLink = myLink
    }

    final override fun getItemCount(): Int {
        return 0
    }
    final override fun getItemViewType(position: Int): Int {
        throw NullPointerException()
    }
    /**
     * Inflates the generic layout first, then replaces it with the video layout for type 1 or the
     * music layout for type 2; any other type keeps the generic layout. Example: viewType 2
     * inflates itme_music_adapter_view and builds a MusicViewHolder from it.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.itme_adapter_view, parent, false)
        if (viewType == 0) {
            AdapterViewHolder(view)
            throw NullPointerException()
        } else if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.itme_video_adapter_view, parent, false)
            VideoViewHolder2(view)
            throw NullPointerException()
        } else if (viewType == 2) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.itme_music_adapter_view, parent, false)
            MusicViewHolder(view)
            throw NullPointerException()
        }
        AdapterViewHolder(view)
        throw NullPointerException()
    }



    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw NullPointerException()
    }



    /**
     * Only defers to RecyclerView; music listeners are released per holder on detach, not here.
     */
    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Registration is paired with the removal in onViewDetachedFromWindow; a recycled holder is
     * attached again before it shows a new page, so its listener goes back to MusicManager then.
     */
    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is MusicViewHolder) {
            MusicManager.getInstance().addListener(holder.playerListener)
        }
    }
    /**
     * Removes the same listener instance that was added on attach. Without this the singleton
     * would keep calling, and keep a reference to, holders that are off screen or recycled.
     */
    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MusicViewHolder) {
            MusicManager.getInstance().removeListener(holder.playerListener)
        }
    }

    /**
     * Holder for the generic page; its layout must contain iv_cover and sl_layout, and the root
     * must be a FrameLayout.
     */
    class AdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each lookup uses ViewBindings.findChildViewById and throws with the resource name when
         * the id is absent, so a layout mismatch shows up at creation rather than at bind time.
         */
        init {
            val iv_cover = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_cover)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.iv_cover)))
            val sl_layout = ViewBindings.findChildViewById<SideCornersLinearLayout2>(itemView, R.id.sl_layout)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.sl_layout)))
            ItmeAdapterViewBinding((itemView as FrameLayout), iv_cover, sl_layout)
            throw NullPointerException()
        }

        companion object {
            const val viewType: Int = 0
        }
    }


    /**
     * Holder for the video page; the layout must provide all six ids looked up here and a
     * FrameLayout root.
     */
    class VideoViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * All six views must be present, although only the cover, sl_layout and tv_time go into
         * the binding.
         */
        init {
            val iv_cover = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_cover)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.iv_cover)))
            val sb_time = ViewBindings.findChildViewById<ShapeBlurView>(itemView, R.id.sb_time)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.sb_time)))
            val sl_layout = ViewBindings.findChildViewById<SideCornersLinearLayout2>(itemView, R.id.sl_layout)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.sl_layout)))
            val tv_time = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.tv_time)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_time)))
            val video_sb_state = ViewBindings.findChildViewById<ShapeBlurView>(itemView, R.id.video_sb_state)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.video_sb_state)))
            val video_state_icon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.video_state_icon)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.video_state_icon)))
            ItmeVideoAdapterViewBinding((itemView as FrameLayout), iv_cover, sl_layout, tv_time)
            throw NullPointerException()
        }

        companion object {
            const val viewType: Int = 0
        }
    }

    /**
     * Holder for the music page, whose layout has the cover, play and pause controls, seek bar and
     * time labels found in init.
     */
    open class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Created once per holder and never replaced, so the object removed on detach is the one
         * that was added on attach; removal depends on getting that same instance back.
         */
        val playerListener: MusicStateListener = MusicItemHolder(this)

        /**
         * Listener that MusicManager calls with playback events; it keeps a reference to its
         * holder in outer.
         */
        class MusicItemHolder(@JvmField val outer: MusicViewHolder) : MusicStateListener {
            // Playback state changes are ignored by this listener.
            override fun onStateChanged(playbackState: Int, song: Song?) {
            }

            // Converts the Int progress and duration to Long before building the
            // MusicItemRunnable; the song, cycle type and URL are passed through as given.
            override fun onProgressChanged(
                curProgress: Int,
                duration: Int,
                song: Song?,
                cycleType: String?,
                playUrl: String?
            ) {
                // `this` is the listener itself, not the MusicViewHolder.
                MusicItemRunnable(this, song, curProgress.toLong(), cycleType, playUrl, duration.toLong())
                throw NullPointerException()
            }

            // A stop event is ignored here as well.
            override fun onStopped() {
            }

        }

        /**
         * Seventeen views are looked up, all of them required; a missing one throws before the
         * holder exists, so the adapter never gets a half-built music page.
         */
        init {
            val cl_seek_bar = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.cl_seek_bar)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.cl_seek_bar)))
            val iv_music_cover_play = ViewBindings.findChildViewById<SldeCornersImagView2>(itemView, R.id.iv_music_cover_play)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.iv_music_cover_play)))
            val iv_pause = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_pause)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.iv_pause)))
            val ll_musc = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.ll_musc)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.ll_musc)))
            val music_cover = ViewBindings.findChildViewById<SldeCornersImagView2>(itemView, R.id.music_cover)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.music_cover)))
            val music_sb_state = ViewBindings.findChildViewById<ShapeBlurView>(itemView, R.id.music_sb_state)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.music_sb_state)))
            val music_state_icon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.music_state_icon)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.music_state_icon)))
            val openView = ViewBindings.findChildViewById<TextView>(itemView, R.id.openView)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.openView)))
            val sb_progress = ViewBindings.findChildViewById<SeekBar>(itemView, R.id.sb_progress)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.sb_progress)))
            val sb_time = ViewBindings.findChildViewById<ShapeBlurView>(itemView, R.id.sb_time)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.sb_time)))
            val sl_layout = ViewBindings.findChildViewById<SideCornersLinearLayout2>(itemView, R.id.sl_layout)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.sl_layout)))
            val tv_mp3_end = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_mp3_end)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_mp3_end)))
            val tv_music_title = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_music_title)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_music_title)))
            val tv_seek_bar_max_time = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_seek_bar_max_time)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_seek_bar_max_time)))
            val tv_seek_bar_time = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_seek_bar_time)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_seek_bar_time)))
            val tv_time = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.tv_time)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_time)))
            val view_pop = ViewBindings.findChildViewById<SldeCornersImagView2>(itemView, R.id.view_pop)
                ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.view_pop)))
            ItmeMusicAdapterViewBinding((itemView as FrameLayout), cl_seek_bar, iv_music_cover_play, iv_pause, ll_musc, music_cover, music_sb_state, music_state_icon, openView, sb_progress, sb_time, sl_layout, tv_music_title, tv_seek_bar_max_time, tv_seek_bar_time, tv_time, view_pop)
            throw NullPointerException()
        }

        /**
         * Held in the companion, so one ExplorePopup reference is shared by every music holder.
         * JvmField exposes it to Java as a static field.
         */
        companion object {
            @JvmField
            var popup: ExplorePopup? = null
        }
    }
}
