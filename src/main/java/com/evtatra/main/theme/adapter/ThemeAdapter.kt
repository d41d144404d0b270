package com.evtatra.main.theme.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.theme.bean.ThemeItemBean

/**
 * The themes of a theme space, one row each; the row's button carries the theme's name and opens
 * it through the host's child click listener.
 */
class ThemeAdapter(layoutResId: Int) : BaseQuickAdapter<ThemeItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ThemeItemBean) {
        holder.setText(R.id.btn_check_theme, item.nodeCollectionName)
    }
}
