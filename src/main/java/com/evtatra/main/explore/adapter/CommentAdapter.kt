/*
 * Binds CommentBean items into rows of a list whose layout id is passed in. Each row gets the user
 * name, the expandable comment text, the comment time, a circular avatar, and the like animation
 * with its count.
 */
package com.evtatra.main.explore.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.evtatra.main.R
import com.evtatra.main.explore.request.CommentBean
import com.evtatra.main.explore.request.StatusHolder
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Date

class CommentAdapter(layoutId: Int) :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(layoutId) {

    override fun convert(
        holder: BaseViewHolder,
        item: CommentBean
    ) {
        // 禁止缓存
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_user_name, item.userName)
        val etv = holder.getView<ExpandableTextView>(R.id.etv_comment)
        val content = item.content
        etv.bind(StatusHolder(content))
        etv.setContent(content)
        //评论时间
        holder.setText(
            R.id.tv_time,
            SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(item.commentTime.toLong()))
        )
        //用户图像
        if (item.headSculpture != null) {
            // The avatar is loaded only when headSculpture is non-null; the nested options add a
            // CircleCrop to the placeholder and error settings.
            val imageView = holder.getView<ImageView>(R.id.ifv_avatar)
            Glide.with(imageView.context)
                .load(item.headSculpture)
                .apply(RequestOptions()
                    .placeholder(R.drawable.bg_black_4_raduis)
                    .error(R.drawable.error_img)
                    .apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())))
                .into(imageView)
        }
        // Progress 1 shows the like animation's last frame when alreadyLike is 1; any other value
        // shows its first frame.
        holder.getView<LottieAnimationView>(R.id.lav_item_like).progress = if (item.alreadyLike == 1) 1F else 0F
        //点赞总数
        if (item.likeNum > 0) {
            // Counts above 99 show the over99 string, so 150 shows that text while 99 shows "99";
            // counts of zero or below hide the label.
            holder.setGone(R.id.tv_like_count, false)
            holder.setText(
                R.id.tv_like_count,
                if (item.likeNum > 99)
                    context.resources.getString(R.string.over99)
                else
                    item.likeNum.toString()
            )
            // The highlight color is set only for liked comments; other rows keep the layout's
            // text color.
            if (item.alreadyLike == 1) {
                holder.getView<TextView>(R.id.tv_like_count)
                    .setTextColor(Color.parseColor("#988DFC"))
            }
        } else {
            holder.setGone(R.id.tv_like_count, true)
        }
    }
}
