/*
 * Binds explore nodes into cards that show either a cover image or a coloured text tile. Each bind
 * reads the stored theme to pick the caption style and shows the space name only for nodes whose
 * own is not 1. It loads gif/webp covers through Glide and other covers through ImageLoader with a
 * thumbnail URL. An empty or "NOT_FOUND" cover switches the card to text mode, whose background
 * colour comes from the tag that VH set once at creation. Visibilities and backgrounds are set on
 * both branches, so recycled holders do not keep the previous item's state.
 */
package com.evtatra.main.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemExploreSummaryBinding
import com.evtatra.main.explore.request.Node
import com.evtatra.main.utils.MmkvStore
import upload.ImageUrlUtils
import app.image.ImageLoader
import java.util.Random
import java.util.regex.Matcher
import java.util.regex.Pattern

class ExploreSummaryAdapter(context: Context) : BaseRecyclerViewAdapter<Node, RecyclerView.ViewHolder>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val bean = getItem(position) as Node?
        if (bean != null) {
            // A theme value of 1 styles the caption by clientType; any other value, or none
            // stored, gives white text on the pop shape for every item.
            val themeState = MmkvStore.getInt("KEY_THEME")
            vh.itemBinding.iv3dIcon.visibility = if (bean.clientType == 1) View.VISIBLE else View.GONE
            vh.itemBinding.run {
                if (themeState != null && 1 == themeState) {
                    // Under theme 1, only clientType 2 uses white text on the pop shape; type 1
                    // and every other type use dark #333333 text on white.
                    when (bean.clientType) {
                        1 -> {
                            descView.setTextColor(Color.parseColor("#333333"))
                            descView.setBackgroundResource(R.drawable.shape_explore_item_white)
                        }
                        2 -> {
                            descView.setTextColor(Color.parseColor("#ffffff"))
                            descView.setBackgroundResource(R.drawable.shape_explore_item_pop)
                        }
                        else -> {
                            descView.setTextColor(Color.parseColor("#333333"))
                            descView.setBackgroundResource(R.drawable.shape_explore_item_white)
                        }
                    }
                } else {
                    descView.setTextColor(Color.parseColor("#ffffff"))
                    descView.setBackgroundResource(R.drawable.shape_explore_item_pop)
                }
                descView.text = bean.nodeName
            }
            val title = bean.nodeName
            vh.itemBinding.textContent.text = title
            val spaceName = bean.spaceName
            vh.itemBinding.run {
                spaceName.let {
                    // Shown only when spaceName is non-empty and own is not 1; for example, own =
                    // 1 hides it even when a name is present.
                    if (!TextUtils.isEmpty(it) && bean.own != 1) {
                        tvSpaceName.visibility = View.VISIBLE
                        tvSpaceName.text = spaceName
                    } else {
                        tvSpaceName.visibility = View.GONE
                    }
                }
            }

            val img = bean.nodeCover
            vh.itemBinding.run {
                // TextUtils.isEmpty treats null and "" alike, so a missing cover and the
                // "NOT_FOUND" marker both produce the text tile.
                if (TextUtils.isEmpty(img) || img == "NOT_FOUND") {
                    descView.visibility = View.GONE
                    textContent.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    // Without a cover the item takes the random color kept in the tag
                    vh.itemView.setBackgroundColor(Color.parseColor(textContent.tag as String))
                } else {
                    descView.visibility = View.VISIBLE
                    textContent.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    // matches() needs the whole string to fit, so "a.gif" and "b.WEBP" go to
                    // Glide, while "c.Gif" or "d.gif?x=1" take the thumbnail path.
                    val pattern: Pattern = Pattern.compile(".+\\.(gif|GIF|webp|WEBP)")
                    val matcher: Matcher = pattern.matcher(img)
                    if (matcher.matches()) {
                        // Animated formats load the full URL with a 20000 ms timeout, a
                        // placeholder while loading and an error drawable on failure.
                        val url = ImageUrlUtils.toFullUrl(bean.nodeCover)
                        Glide.with(imageView.context)
                            .load(url)
                            .apply(
                                RequestOptions.timeoutOf(20 * 1000)
                                    .placeholder(R.drawable.bg_black_4_raduis)
                                    .error(R.drawable.error_img)
                            )
                            .into(imageView)
                    } else {
                        // When nodeCoverRes is present, its size, width and height go into the
                        // thumbnail URL; without it, zeros are passed for all three.
                        if (bean?.nodeCoverRes != null) {
                            val size = bean.nodeCoverRes.resourceSize
                            val width = bean.nodeCoverRes.imageWidth
                            val height = bean.nodeCoverRes.imageHeight
                            val url = ImageUrlUtils.toThumbnailUrl(
                                bean?.nodeCover,
                                size,
                                width,
                                height
                            )
                            ImageLoader.loadImage(imageView, url, 0, 0)
                        } else {
                            val url = ImageUrlUtils.toThumbnailUrl(
                                bean?.nodeCover, 0,
                                0, 0
                            )
                            ImageLoader.loadImage(imageView, url, 0, 0)
                        }
                    }
                    // Transparent, so a random colour from an earlier text-only bind of this
                    // holder does not show behind the image.
                    vh.itemView.setBackgroundColor(Color.parseColor("#00000000"))
                }
            }

            vh.itemBinding.root.setOnClickListener {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            ItemExploreSummaryBinding.inflate(
                LayoutInflater.from(
                    mContext
                ), parent, false
            )
        )
    }


    class VH(val itemBinding: ItemExploreSummaryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The colour is drawn once per holder, not per item, so a recycled holder keeps the same
         * colour for whichever node it shows next, and different nodes can share a colour.
         */
        init {
            val colors = arrayOf(
                "#963D97",
                "#FCB827",
                "#E03A3C",
                "#6667AB",
                "#62BB47",
                "#009DDC",
                "#F6821F",
                "#60BFD3"
            )
            // nextInt(colors.size) returns 0 to 7, which is always a valid index into the eight
            // colours.
            val color = colors[Random().nextInt(colors.size)]
            itemBinding.textContent.tag = color
        }
    }
}
