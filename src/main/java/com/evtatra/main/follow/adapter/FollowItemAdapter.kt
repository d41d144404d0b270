/*
 * Binds one FollowItemBean per row. The avatar is loaded with Glide, or cleared to a placeholder
 * when it is missing. The row shows the note, or the space name if there is no note, through
 * Utils.stringToHighLight with mContent, plus an account line and a follow button. The mode given
 * at construction decides the button: hidden in mode 0, and showing mutual or one-way status in
 * modes 1 and 2. mContent is lateinit and must be assigned before the first bind, or convert
 * throws.
 */
package com.evtatra.main.follow.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import app.ui.style.ViewStyler

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.follow.bean.FollowItemBean
import com.evtatra.main.utils.Utils

import com.bumptech.glide.request.RequestOptions

class FollowItemAdapter(layoutResId: Int, private val mode: Int) :
    BaseQuickAdapter<FollowItemBean, BaseViewHolder>(layoutResId, null) {

    /**
     * Passed as the last argument to Utils.stringToHighLight for every row.
     */
    lateinit var mContent: String
    override fun convert(holder: BaseViewHolder, item: FollowItemBean) {
        val avatar = holder.getView<ImageFilterView>(R.id.iv_avatar)
        val name = holder.getView<TextView>(R.id.tv_world_name)
        val profile = holder.getView<TextView>(R.id.tv_world_desc)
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

        // A non-empty note wins; a null or empty note falls back to spaceName.
        val spaceName: String? =
            if (item.note.isNullOrEmpty()) item.spaceName else item.note

        name.text = Utils.stringToHighLight(
            0,
            Color.parseColor("#2E2A4C"),
            spaceName, 14, mContent
        )

        // Fills the string resource's placeholder with userAccount.
        profile.text =
            String.format(
                context.getString(R.string.space_account_id),
                item.userAccount
            )

        // Holders are reused, so every branch sets visibility again.
        when (mode) {
            0 -> { followLayout.visibility = View.GONE }//搜索
            1 -> {                                            //我的关注
                followLayout.visibility = View.VISIBLE
                // Any eachFollow value other than 0 counts as mutual.
                if (item.eachFollow == 0) {
                    icon.setImageResource(R.drawable.icon_follow_nike)
                    followStatus.text = context.getString(R.string.follow_nike)
                } else {
                    icon.setImageResource(R.drawable.icon_follow_mutual)
                    followStatus.text = context.getString(R.string.follow_mutual)
                }
                // In mode 1 both states share the grey button styling.
                ViewStyler.instance().setBackground(R.drawable.bg_follow_btn, followLayout)
                ViewStyler.instance().setTextColor(followStatus, R.color.color_999999)
            }
            2 -> {                                            //我的粉丝
                followLayout.visibility = View.VISIBLE
                if (item.eachFollow == 0) {
                    followStatus.text = context.getString(R.string.follow_return)
                    // Only this state sets its icon through ViewStyler rather than
                    // setImageResource.
                    ViewStyler.instance().setIcon(icon, R.drawable.icon_follow_plus)
                    ViewStyler.instance().setBackground(R.drawable.bg_follow_btn_purple, followLayout)
                    ViewStyler.instance().setTextColor(followStatus, R.color.color_988DFC_FFFFFF)
                } else {
                    icon.setImageResource(R.drawable.icon_follow_mutual)
                    followStatus.text = context.getString(R.string.follow_mutual)
                    ViewStyler.instance().setBackground(R.drawable.bg_follow_btn, followLayout)
                    ViewStyler.instance().setTextColor(followStatus, R.color.color_999999)
                }
            }
            else -> { followLayout.visibility = View.VISIBLE }
        }
    }
}
