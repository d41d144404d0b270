/*
 * Feeds a banner view with ResourcesBean.Resources items, loading each item's whole cover through
 * ImageUrlUtils as a thumbnail URL sized from the item's resource size and image dimensions.
 */
package com.evtatra.main.explore.adapter

import android.view.View
import android.view.ViewGroup
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemImageBannerBinding
import com.evtatra.main.explore.request.ResourcesBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.image.ImageLoader
import upload.ImageUrlUtils

class ImageBannerAdapter : BaseBannerAdapter<ResourcesBean.Resources>() {

    override fun bindData(holder: BaseViewHolder<ResourcesBean.Resources>, data: ResourcesBean.Resources, position: Int) {
        // Only holders made by createViewHolder are bound; an item with a null wholeCover keeps
        // whatever image the recycled view last showed.
        if (holder is ViewBindingViewHolder) {
            val url = data.wholeCover
            if (url != null) {
                ImageLoader.load(holder.viewBinding.ivBanner, ImageUrlUtils.toThumbnailUrl(url, data.resourceSize, data.imageWidth, data.imageHeight), 0, 0)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_image_banner
    }

    override fun createViewHolder(itemView: View, parent: ViewGroup): BaseViewHolder<ResourcesBean.Resources> {
        return ViewBindingViewHolder(ItemImageBannerBinding.bind(itemView))
    }

    /**
     * Holds the view binding so bindData can reach ivBanner without looking it up again.
     */
    class ViewBindingViewHolder(viewBinding: ItemImageBannerBinding) :
        BaseViewHolder<ResourcesBean.Resources>(viewBinding.root) {
        val viewBinding: ItemImageBannerBinding = viewBinding
    }
}
