/*
 * Binds follow-message rows. The avatar and name are bound the same way as in FollowItemAdapter,
 * but the name has no highlighting. The tip text and button follow followStatus, and createTime is
 * formatted through TimeFormatter. The button has three states: followStatus 0 shows an agree
 * action with no icon. Otherwise it shows a follow-back action when eachFollow is 0, or the
 * followed state.
 */
package com.evtatra.main.follow.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import app.ui.click.TimeFormatter
import app.ui.style.ViewStyler

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.follow.bean.FollowItemBean

import com.bumptech.glide.request.RequestOptions

class FollowMessageItemAdapter(layoutResId: Int)
    : BaseQuickAdapter<FollowItemBean, BaseViewHolder>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: FollowItemBean) {
        val avatar = holder.getView<ImageFilterView>(R.id.iv_avatar)
        val name = holder.getView<TextView>(R.id.tv_world_name)
        val desc = holder.getView<TextView>(R.id.tv_tip)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val followLayout = holder.getView<RelativeLayout>(R.id.rl_follow)
        val icon = holder.getView<ImageView>(R.id.iv_follow_icon)
        val followStatus = holder.getView<TextView>(R.id.tv_follow_state)

        item.headSculpture?.let {
            val options = RequestOptions().
                placeholder(R.drawable.bg_black_4_raduis).
                error(R.drawable.error_img)
            Glide.with(avatar.context).
                load(it).apply(options).
                into(avatar)
        } ?: run {
            Glide.with(avatar.context).clear(avatar)
            avatar.setImageResource(R.drawable.bg_black_4_raduis)
        }

        val spaceName: String? =
            if (item.note.isNullOrEmpty()) item.spaceName else item.note

        name.text = spaceName

        // Only followStatus 0 selects tip0; any other value shows tip1.
        desc.text = if (item.followStatus == 0)
            context.getString(R.string.follow_msg_tip0)
        else
            context.getString(R.string.follow_msg_tip1)

        // createTime goes through a string template, so TimeFormatter always receives text.
        tvTime.text = TimeFormatter.formatTime(context, "${item.createTime}")

        if (item.followStatus == 0) {
            // Both branches set icon visibility because recycled rows may keep the other state.
            icon.visibility = View.GONE
            followStatus.text = context.getString(R.string.follow_agree)
            ViewStyler.instance().setBackground(R.drawable.bg_follow_btn_purple, followLayout)
            ViewStyler.instance().setTextColor(followStatus, R.color.color_988DFC_FFFFFF)
        } else {
            icon.visibility = View.VISIBLE
            if (item.eachFollow == 0) {
                followStatus.text = context.getString(R.string.follow_return)
                ViewStyler.instance().setIcon(icon, R.drawable.icon_follow_plus)
                ViewStyler.instance().setBackground(R.drawable.bg_follow_btn_purple, followLayout)
                ViewStyler.instance().setTextColor(followStatus, R.color.color_988DFC_FFFFFF)
            } else {
                followStatus.text = context.getString(R.string.follow_nike)
                icon.setImageResource(R.drawable.icon_follow_nike)
                ViewStyler.instance().setBackground(R.drawable.bg_follow_btn, followLayout)
                ViewStyler.instance().setTextColor(followStatus, R.color.color_999999)
            }
        }
    }
}
