/*
 * Supplies pages to a banner view built on BaseBannerAdapter. getLayoutId gives the page layout,
 * createViewHolder finds its CornerImageView and wraps it in an ItemHotBannerBinding, and bindData
 * applies the corner radius and loads wholeCoverPicture with Glide.
 */
package com.evtatra.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemHotBannerBinding
import com.evtatra.main.home.bean.HotBannerBean
import com.evtatra.main.select.view.CornerImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.bumptech.glide.request.RequestOptions

/**
 *
 * 轮播图片设置
 *
 */
class HotBannerAdapter(val roundCorner: Int) : BaseBannerAdapter<HotBannerBean>() {


    override fun bindData(holder: BaseViewHolder<HotBannerBean>, data: HotBannerBean, position: Int) {
        // Only holders created by createViewHolder are bound. Any other holder type is left untouched.
        if (holder is ViewBindingViewHolder) {
            holder.bannerBinding.imageView.setRoundCorner(roundCorner)
            // When wholeCoverPicture is null no load starts, so a reused page keeps whatever image
            // it showed before.
            data.wholeCoverPicture?.run {
                Glide.with(holder.bannerBinding.imageView.context).load(this).apply(
                    RequestOptions.placeholderOf(R.drawable.bg_black_4_raduis)
                        .error(R.drawable.error_img)
                ).into(holder.bannerBinding.imageView)
            }
        }

    }

    /**
     * Throws if banner_image is missing from the page layout, naming the missing ID.
     */
    override fun createViewHolder(itemView: View, parent: ViewGroup): BaseViewHolder<HotBannerBean> {
        val id = R.id.banner_image
        val bannerImage = ViewBindings.findChildViewById<CornerImageView>(itemView, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(id)
            )
        // The root of the page layout must be a RelativeLayout, or this cast throws
        // ClassCastException.
        val hotBannerBinding = ItemHotBannerBinding(itemView as RelativeLayout, bannerImage)
        return ViewBindingViewHolder(hotBannerBinding)
    }

    /**
     * The banner library inflates this layout and passes the result to createViewHolder as
     * itemView.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_slide_banner
    }

    class ViewBindingViewHolder(
        val bannerBinding: ItemHotBannerBinding,
    ) : BaseViewHolder<HotBannerBean>(bannerBinding.rootView)
}
