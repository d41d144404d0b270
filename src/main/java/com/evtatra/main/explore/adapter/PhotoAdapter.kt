/*
 * Binds a list of ArtItem entries to rounded thumbnail cells and tags each cell with a MediaItem2
 * that describes the item. onBindViewHolder picks the image source and the play badge from the
 * item's auditType and type, then writes that tag. onViewAttachedToWindow reads the tag back and
 * records the item id against the cover view in ImageTransformer.imageIds. Binding therefore has
 * to happen before attach for an id to be recorded.
 */
package com.evtatra.main.explore.adapter

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.audio.ui.SwitchClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemExplorePhotoBinding
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.widget.SideCornersLinearLayout
import com.evtatra.main.widget.SldeCornersImagView
import app.common.TaskRunner
import app.image.ImageLoader
import imageviewer.ImageDetachListener
import app.imageviewer.ImageTransformer
import app.paging.MediaItem2
import upload.ImageUrlUtils

/**
 * activity and enabled are passed on to every ViewHolder this adapter creates.
 */
class PhotoAdapter(
        val activity: FragmentActivity,
        val enabled: Boolean
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means an empty list; replacing it needs a notify call for the cells to change.
     */
    var items: List<ArtItem>? = null
    val entries: ArrayList<MediaItem2> = ArrayList()

    /**
     * Casts without checking; this adapter only creates its own ViewHolder, so any other holder
     * would throw a ClassCastException.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        super.onViewAttachedToWindow(holder)
        // The tag is null for a cell that has not been bound, and then nothing is recorded.
        val tag = holder.itemView.getTag() as MediaItem2?
        if (tag != null) {
            // Remember the resource id shown in the cover while it stays attached; main thread only
            val imageIds = ImageTransformer.imageIds
            val ivCover = holder.binding.ivCover
            val lazyValue = TaskRunner.lazyValue
            // Throws IllegalArgumentException if called off the main thread, because the shared
            // imageIds map is touched only from there.
            require(Looper.myLooper() == Looper.getMainLooper())
            // A cover that is not yet attached gets neither the detach listener nor an entry in
            // the map.
            if (ivCover.isAttachedToWindow) {
                ivCover.addOnAttachStateChangeListener(ImageDetachListener(ivCover))
                imageIds[ivCover] = tag.itemId
            }
        }
    }


    /**
     * Picks the image by case. With auditType 2 the thumbnail of wholeCover is loaded whatever the
     * type. Otherwise, type 1 loads a snapshot of the key's full URL through Glide and shows the
     * play badge, and any other type hides the badge and loads a thumbnail.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val artItem = items?.get(position)
        val binding = holder.binding
        artItem?.let {
            if (artItem.auditType == 2) {
                ImageLoader.load(binding.ivCover, ImageUrlUtils.toThumbnailUrl(artItem.wholeCover,  artItem.resourceSize, artItem.imageWidth, artItem.imageHeight), 0, 0)
            } else {
                if (artItem.type == 1) {
                    val url = ImageUrlUtils.toFullUrl(artItem.key) + ImageUrlUtils.getSnapshotSuffix(0)
                    // Timeout of 20 * 1000 = 20000 ms. The placeholder shows while loading and
                    // error_img shows when loading fails.
                    val options = RequestOptions.timeoutOf(20 * 1000)
                            .placeholder(R.drawable.bg_black_4_raduis)
                            .error(R.drawable.error_img)
                    Glide.with(binding.ivCover.context).load(url).apply(options).into(binding.ivCover)
                    binding.viewPlay.visibility = View.VISIBLE
                } else {
                    binding.viewPlay.visibility = View.GONE
                    // Falls back to the key when wholeCover is null or empty. Example: wholeCover
                    // "" with key "k" gives a thumbnail of "k".
                    val imgUrl = if (TextUtils.isEmpty(artItem.wholeCover)) artItem.key else artItem.wholeCover
                    ImageLoader.load(binding.ivCover, ImageUrlUtils.toThumbnailUrl(imgUrl,  artItem.resourceSize, artItem.imageWidth, artItem.imageHeight), 0, 0)
                }
            }
        }

        // The listener receives the holder, this adapter and the position as of this bind.
        binding.root.setOnClickListener(SwitchClickListener(holder, this, position))
        // Needs a non-null item at this position, or the `!!` throws. Type 1 is tagged "2" and
        // every other type "3", and onViewAttachedToWindow reads this tag.
        holder.itemView.tag =  MediaItem2(artItem?.getResourceId()!!,
                artItem.key,
                if (artItem.type == 1) "2" else "3",
                false,
                ""
        )
    }

    /**
     * There is only one layout. view_bg must exist though it is not kept, and the root must be a
     * SideCornersLinearLayout or the cast fails.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_explore_photo, parent, false)
        val iv_cover = ViewBindings.findChildViewById<SldeCornersImagView>(inflate, R.id.iv_cover)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.iv_cover)))
        val view_bg = ViewBindings.findChildViewById<View>(inflate, R.id.view_bg)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.view_bg)))
        val view_play = ViewBindings.findChildViewById<View>(inflate, R.id.view_play)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.view_play)))
        val binding = ItemExplorePhotoBinding((inflate as SideCornersLinearLayout), iv_cover, view_play)
        return ViewHolder(binding, activity, enabled)
    }

    /**
     * A null list yields zero cells, so onBindViewHolder is not called with it.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Keeps the binding together with the activity and enabled flag, so per-cell code can reach
     * them without going back to the adapter.
     */
    class ViewHolder(view: ItemExplorePhotoBinding,
                     myActivity: FragmentActivity,
                     val enabled: Boolean
    ) : RecyclerView.ViewHolder(view.root) {
        val activity: FragmentActivity = myActivity
        val context: Context
        val binding: ItemExplorePhotoBinding

        init {
            binding = view
            // Context comes from the inflated root, that is the parent RecyclerView's context.
            context = view.root.getContext()
        }

        companion object {
            /**
             * Matches RecyclerView's default view type of 0, since this adapter does not override
             * getItemViewType.
             */
            const val VIEW_TYPE: Int = 0
        }
    }
}
