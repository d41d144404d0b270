/*
 * Shows one to nine media items as a grid of thumbnails, with a separate layout for each item
 * count. setData stores the list, clears earlier children, inflates the matching layout and turns
 * each item URL into a full URL. It then hands off to a chain of bind methods, where each one
 * first calls the previous one and then binds its own slot, so the slots fill from 0 upward. Every
 * slot loads through Glide with the same placeholder and error drawables, after finalizeImageUrl
 * strips the query from gif and webp URLs. A tap reports the slot index together with the whole
 * stored list to the listener.
 */
package com.evtatra.main.widget.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.bumptech.glide.request.RequestOptions
import app.paging.MediaItem2
import upload.ImageUrlUtils
import java.util.regex.Pattern

class NineImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Holds the list from the latest setData call; because it is lateinit, calling getData before
     * the first setData throws UninitializedPropertyAccessException.
     */
    internal lateinit var mData: MutableList<MediaItem2>
    /**
     * Tap handlers read this property when a tap happens, not when they are installed, so a
     * listener set after setData still receives clicks; while it is null, taps do nothing.
     */
    internal var imageClickListener: ImageClickListener? = null

    /**
     * Each call inflates a new child layout in place of the one an earlier call added.
     */
    fun setData(list: MutableList<MediaItem2>) {
        mData = list
        // Without this, each call would append another layout below the previous one in this
        // LinearLayout.
        removeAllViews()
        // An empty list or one with more than nine items leaves the view empty, though mData is
        // still replaced.
        when (list.size) {
            1 -> {
                // attachToRoot is false, so the layout gets layout params from this parent but is
                // added only by the explicit addView on the next line.
                val view = LayoutInflater.from(context).inflate(R.layout.image_one, this, false)
                addView(view)
                val images = mutableListOf<String>()
                // Only the one-item branch looks at type. For "2" it reveals playView, which
                // image_one must contain, and appends the snapshot suffix from ImageUrlUtils to
                // the url before the full-URL step.
                if (mData[0].type == "2") {
                    view.findViewById<ImageView>(R.id.playView)!!.visibility = View.VISIBLE // 2 是视频
                    images.add(mData[0].url + ImageUrlUtils.getSnapshotSuffix(604))
                } else {
                    images.add(mData[0].url)
                }
                // Rewrites each entry in place, so the bind methods receive full URLs rather than
                // the raw item urls.
                for (index in images.indices) {
                    images[index] = ImageUrlUtils.toFullUrl(images[index])
                }
                // The layout must contain imageView1, or the !! inside bindFirstImage throws a
                // NullPointerException.
                bindFirstImage(view, images)
            }

            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.image_two, this, false)
                addView(view)
                // Each branch builds exactly list.size entries, which is the number of slots its
                // bind chain reads.
                val images = mutableListOf<String>(mData[0].url, mData[1].url)
                for (index in images.indices) {
                    images[index] = ImageUrlUtils.toFullUrl(images[index])
                }
                // Binds slots 0 and 1, since bindSecondImage first calls bindFirstImage.
                bindSecondImage(view, images)
            }

            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.image_three, this, false)
                addView(view)
                val images =
                    mutableListOf<String>(mData[0].url, mData[1].url, mData[2].url)
                for (index in images.indices) {
                    images[index] = ImageUrlUtils.toFullUrl(images[index])
                }
                bindThirdImage(view, images)
            }

            4 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.image_four, this, false)
                addView(view)
                val images = mutableListOf<String>(
                    mData[0].url, mData[1].url, mData[2].url, mData[3].url
                )
                for (index in images.indices) {
                    images[index] = ImageUrlUtils.toFullUrl(images[index])
                }
                bindFourthImage(view, images)
            }

            5 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.image_five, this, false)
                addView(view)
                val images = mutableListOf<String>(
                    mData[0].url,
                    mData[1].url,
                    mData[2].url,
                    mData[3].url,
                    mData[4].url
                )
                for (index in images.indices) {
                    images[index] = ImageUrlUtils.toFullUrl(images[index])
                }
                // Five items: bindFifthImage walks down the chain to bindFirstImage, so image_five
                // must hold imageView1 to imageView5.
                bindFifthImage(view, images)
            }

            6 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.image_six, this, false)
                addView(view)
                val images = mutableListOf<String>(
                    mData[0].url,
                    mData[1].url,
                    mData[2].url,
                    mData[3].url,
                    mData[4].url,
                    mData[5].url
                )
                for (index in images.indices) {
                    images[index] = ImageUrlUtils.toFullUrl(images[index])
                }
                bindSixthImage(view, images)
            }

            7 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.image_seven, this, false)
                addView(view)
                val images = mutableListOf<String>(
                    mData[0].url,
                    mData[1].url,
                    mData[2].url,
                    mData[3].url,
                    mData[4].url,
                    mData[5].url,
                    mData[6].url
                )
                for (index in images.indices) {
                    images[index] = ImageUrlUtils.toFullUrl(images[index])
                }
                bindSeventhImage(view, images)
            }

            8 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.image_eight, this, false)
                addView(view)
                val images = mutableListOf<String>(
                    mData[0].url,
                    mData[1].url,
                    mData[2].url,
                    mData[3].url,
                    mData[4].url,
                    mData[5].url,
                    mData[6].url,
                    mData[7].url
                )
                for (index in images.indices) {
                    images[index] = ImageUrlUtils.toFullUrl(images[index])
                }
                bindEighthImage(view, images)
            }

            9 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.image_nine, this, false)
                addView(view)
                val images = mutableListOf<String>(
                    mData[0].url,
                    mData[1].url,
                    mData[2].url,
                    mData[3].url,
                    mData[4].url,
                    mData[5].url,
                    mData[6].url,
                    mData[7].url,
                    mData[8].url
                )
                for (index in images.indices) {
                    images[index] = ImageUrlUtils.toFullUrl(images[index])
                }
                // The chain ends at bindEighthImage, so this call covers slots 0 to 7, and the
                // ninth slot is bound inline below with the same options.
                bindEighthImage(view, images)
                // image_nine must contain imageView9, or the !! throws.
                val imageView9 = view.findViewById<RoundImageView>(R.id.imageView9)!!
                val url9 = images[8]
                val cropUrl9 = finalizeImageUrl(url9)
                val imageOptions9 = RequestOptions().placeholder(R.drawable.bg_black_4_raduis).error(
                    R.drawable.error_img
                )
                Glide.with(imageView9.context).load(cropUrl9)
                    .centerCrop().apply(imageOptions9).into(imageView9)
                imageView9.setOnClickListener {
                    // Index 8 matches images[8]; the listener gets the whole list, not just this
                    // item.
                    imageClickListener?.onImageClick(8, mData)
                }
            }

            else -> {}
        }
    }

    /**
     * The host implements this to react to taps. position is the zero-based slot, and data is the
     * same list object held in mData.
     */
    interface ImageClickListener {
        fun onImageClick(position: Int, data: MutableList<MediaItem2>)
    }


    /**
     * Loads images[0] into imageView1 and reports index 0 on tap. It is the base of the chain, so
     * every list size from 1 to 9 ends up calling it.
     */
    private fun bindFirstImage(view: View, images: List<String>) {
        val imageView1 = view.findViewById<RoundImageView>(R.id.imageView1)!!
        val url1 = images[0]
        val cropUrl1 =
            finalizeImageUrl(url1)
        // The placeholder shows while Glide loads, and the error drawable replaces it if the load
        // fails; centerCrop fills the view by cropping any overflow.
        val imageOptions1 = RequestOptions().placeholder(R.drawable.bg_black_4_raduis).error(
            R.drawable.error_img
        )
        Glide.with(imageView1.context).load(cropUrl1)
            .centerCrop().apply(imageOptions1).into(imageView1)
        imageView1.setOnClickListener {
            imageClickListener?.onImageClick(0, mData)
        }
    }

    private fun bindSecondImage(view: View, images: List<String>) {
        // Calling down the chain first binds slot 0 before slot 1. images must hold at least as
        // many entries as the deepest bind method reached, or the index lookup throws.
        bindFirstImage(view, images)
        val imageView2 = view.findViewById<RoundImageView>(R.id.imageView2)!!
        val url2 = images[1]
        val cropUrl2 =
            finalizeImageUrl(url2)
        val imageOptions2 = RequestOptions().placeholder(R.drawable.bg_black_4_raduis).error(
            R.drawable.error_img
        )
        Glide.with(imageView2.context).load(cropUrl2)
            .centerCrop().apply(imageOptions2).into(imageView2)
        imageView2.setOnClickListener {
            imageClickListener?.onImageClick(1, mData)
        }
    }

    private fun bindThirdImage(view: View, images: List<String>) {
        bindSecondImage(view, images)
        val imageView3 = view.findViewById<RoundImageView>(R.id.imageView3)!!
        val url3 = images[2]
        val cropUrl3 =
            finalizeImageUrl(url3)
        val imageOptions3 = RequestOptions().placeholder(R.drawable.bg_black_4_raduis).error(
            R.drawable.error_img
        )
        Glide.with(imageView3.context).load(cropUrl3)
            .centerCrop().apply(imageOptions3).into(imageView3)
        imageView3.setOnClickListener {
            imageClickListener?.onImageClick(2, mData)
        }
    }

    private fun bindFourthImage(view: View, images: List<String>) {
        bindThirdImage(view, images)
        val imageView4 = view.findViewById<RoundImageView>(R.id.imageView4)!!
        val url4 = images[3]
        val cropUrl4 =
            finalizeImageUrl(url4)
        val imageOptions4 = RequestOptions().placeholder(R.drawable.bg_black_4_raduis).error(
            R.drawable.error_img
        )
        Glide.with(imageView4.context).load(cropUrl4)
            .centerCrop().apply(imageOptions4).into(imageView4)
        imageView4.setOnClickListener {
            imageClickListener?.onImageClick(3, mData)
        }
    }

    private fun bindFifthImage(view: View, images: List<String>) {
        bindFourthImage(view, images)
        val imageView5 = view.findViewById<RoundImageView>(R.id.imageView5)!!
        val url5 = images[4]
        val cropUrl5 =
            finalizeImageUrl(url5)
        val imageOptions5 = RequestOptions().placeholder(R.drawable.bg_black_4_raduis).error(
            R.drawable.error_img
        )
        Glide.with(imageView5.context).load(cropUrl5)
            .centerCrop().apply(imageOptions5).into(imageView5)
        imageView5.setOnClickListener {
            imageClickListener?.onImageClick(4, mData)
        }
    }

    private fun bindSixthImage(view: View, images: List<String>) {
        bindFifthImage(view, images)
        val imageView6 = view.findViewById<RoundImageView>(R.id.imageView6)!!
        val url6 = images[5]
        val cropUrl6 =
            finalizeImageUrl(url6)
        val imageOptions6 = RequestOptions().placeholder(R.drawable.bg_black_4_raduis).error(
            R.drawable.error_img
        )
        Glide.with(imageView6.context).load(cropUrl6)
            .centerCrop().apply(imageOptions6).into(imageView6)
        imageView6.setOnClickListener {
            imageClickListener?.onImageClick(5, mData)
        }
    }

    private fun bindSeventhImage(view: View, images: List<String>) {
        bindSixthImage(view, images)
        val imageView7 = view.findViewById<RoundImageView>(R.id.imageView7)!!
        val url7 = images[6]
        val cropUrl7 =
            finalizeImageUrl(url7)
        val imageOptions7 = RequestOptions().placeholder(R.drawable.bg_black_4_raduis).error(
            R.drawable.error_img
        )
        Glide.with(imageView7.context).load(cropUrl7)
            .centerCrop().apply(imageOptions7).into(imageView7)
        imageView7.setOnClickListener {
            imageClickListener?.onImageClick(6, mData)
        }
    }

    /**
     * Both eight- and nine-item lists reach this method; it binds slots 0 to 7 through
     * bindSeventhImage.
     */
    private fun bindEighthImage(view: View, images: List<String>) {
        bindSeventhImage(view, images)
        val imageView8 = view.findViewById<RoundImageView>(R.id.imageView8)!!
        val url8 = images[7]
        val cropUrl8 =
            finalizeImageUrl(url8)
        val imageOptions8 = RequestOptions().placeholder(R.drawable.bg_black_4_raduis).error(
            R.drawable.error_img
        )
        Glide.with(imageView8.context).load(cropUrl8)
            .centerCrop().apply(imageOptions8).into(imageView8)
        imageView8.setOnClickListener {
            imageClickListener?.onImageClick(7, mData)
        }
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes what later tap
     * callbacks pass out.
     */
    fun getData(): MutableList<MediaItem2> {
        return mData
    }

    /**
     * Replaces any earlier listener. Handlers already attached pick up the new one, because they
     * read the property at tap time.
     */
    fun setImageViewClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }


    /**
     * finalizeImageUrl sits here and touches no instance state; each bind method calls it once per
     * slot.
     */
    companion object {
        const val DEFAULT_FLAGS = 0

        // Drops the query part of gif/webp URLs; other URLs are returned unchanged
        private fun finalizeImageUrl(url9: String): String {
            // For example, "a/b.gif?w=1" becomes "a/b.gif", while "a/b.jpg?w=1" and "a/b.gif" are
            // returned as given.
            if (url9.contains("?")) {
                val pureUrls = url9.substringBefore("?")
                // matches() needs the whole pre-query part to fit, and .+ needs at least one
                // character before the dot. So a bare ".gif" or a mixed-case "x.Gif" does not
                // match and keeps its query.
                val pattern = Pattern.compile(".+\\.(gif|GIF|webp|WEBP)")
                if (pattern.matcher(pureUrls).matches())
                    return url9.substringBefore("?")
            }
            // URLs with no "?" and non-matching extensions both fall through to here unchanged.
            return url9
        }
    }
}
