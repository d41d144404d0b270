package com.evtatra.main.select.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemSlideBannerBinding
import com.evtatra.main.select.bean.BannerBean
import com.evtatra.main.utils.MmkvStore
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import upload.ImageUrlUtils

class BannerAdapter : BaseBannerAdapter<BannerBean>() {

    class ViewBindingViewHolder(val binding: ItemSlideBannerBinding) : BaseViewHolder<BannerBean>(binding.root)

    override fun bindData(holder: BaseViewHolder<BannerBean>, data: BannerBean, position: Int) {
        /**
         * Only holders created by createViewHolder carry the binding; any other holder is left as it was.
         */
        if (holder is ViewBindingViewHolder) {
            val b = holder.binding
            b.bannerImage.setRoundCorner(0)
            // Only a null background skips the load, and the image then keeps whatever the holder
            // showed before.
            data.spaceBackground?.let { url ->
                    val options = RequestOptions.timeoutOf(20 * 1000)
                        .placeholder(R.drawable.bg_black_4_raduis)
                        .error(R.drawable.error_img)
                    Glide.with(b.bannerImage.context).load(ImageUrlUtils.toFullUrl(url)).apply(options)
                        .into(b.bannerImage)
                }
            // The "Chinese" tag is shown only for Chinese spaces while the app language is English
            b.tvInChinese.isVisible = data.isChinese == 1 && MmkvStore.getString("KEY_LANGUAGE") == "en"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_slide_banner
    }

    override fun createViewHolder(itemView: View, parent: ViewGroup): BaseViewHolder<BannerBean> {
        // bind() does not inflate, so itemView must already hold the item_slide_banner views that
        // getLayoutId returns.
        return ViewBindingViewHolder(ItemSlideBannerBinding.bind(itemView))
    }
}
