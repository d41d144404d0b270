/*
 * Binds friend-application notices to swipeable rows and reports when one has been read.
 * onBindViewHolder uses applyModel and applyFlag to pick the status label, its colours, its end
 * margin and the click handlers, then recolours the row by readFlag. Depending on the case, a row
 * tap, a status-button tap or a swipe calls markNoticeRead. That method writes readFlag 2 into
 * dataList, greys the name at once and posts the notice id through FriendApi with a
 * NoticeReadCallback. Taps that need the host go out through listener, which the owner assigns
 * after construction.
 */
package com.evtatra.main.friends

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintProperties
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemFriendNoticeBinding
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.widget.SwipeItemLayout

import app.ui.style.ViewStyler

import u9.ApiManager
import u9.FriendApi

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import java.util.HashMap

@Deprecated("连物v1.0.0 废弃")
class FriendsNoticeAdapter(context: Context) : BaseRecyclerViewAdapter<FriendsBean, RecyclerView.ViewHolder>(context) {
    class VH(val binding: ItemFriendNoticeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Snapshot of the name's colour state list as inflated, taken before any bind recolours
         * it, so a reused holder can restore it for readFlag 1.
         */
        val nameColors = binding.nameView.textColors
    }

    /**
     * Receives taps from the status button and the menu view; while it is null those taps are
     * dropped.
     */
    var listener: OnFriendItemListener? = null

    interface OnFriendItemListener {
        /**
         * 好友条目点击时会执行此方法
         * @param bean FriendsBean
         */
        fun onFriendItemClick(bean: FriendsBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            ItemFriendNoticeBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).apply {
            // A null item returns with no changes, so the recycled row keeps whatever the previous
            // bind set.
            val item = getItem(position)
            item ?: return@apply

            binding.nameView.text = item.nickName
            // A null or empty remark falls back to the search-application hint string.
            binding.messageView.text = if (TextUtils.isEmpty(item.remark)) {
                mContext.resources.getString(R.string.friend_search_application_hint)
            } else {
                item.remark
            }

            // applyModel 2 and every other value use different labels and click wiring. In both,
            // applyFlag 2 and 3 show a settled grey label with no background and end margin 30.
            // Any other flag shows an action label on the gray rounded background with end margin
            // 60.
            if (item.applyModel == 2) {
                when (item.applyFlag) {
                    // 申请同意
                    2 -> {
                        binding.stateView.text = mContext.resources.getText(R.string.friend_application_agree_already)
                        binding.stateView.setTextColor(mContext.getColor(R.color.color_666666))
                        binding.stateView.setBackgroundResource(0)
                        ConstraintProperties(binding.stateView).margin(ConstraintProperties.END, 30)
                        binding.stateView.isClickable = false
                        binding.main.isClickable = false
                    }
                    // 拒绝申请
                    3 -> {
                        binding.stateView.text = mContext.resources.getText(R.string.friend_application_refuse_already)
                        binding.stateView.setTextColor(mContext.getColor(R.color.color_666666))
                        binding.stateView.setBackgroundResource(0)
                        ConstraintProperties(binding.stateView).margin(ConstraintProperties.END, 30)
                        binding.stateView.isClickable = false
                        binding.main.isClickable = false
                    }
                    else -> {
                        binding.stateView.text = mContext.resources.getText(R.string.friend_application_agree)
                        ViewStyler.getInstance().setTextColor(binding.stateView, R.color.color_F3F3F3)
                        binding.stateView.setBackgroundResource(R.drawable.bg_gray_4_raduis)
                        ConstraintProperties(binding.stateView).margin(ConstraintProperties.END, 60)
                        binding.stateView.setOnClickListener {
                            listener?.onFriendItemClick(item)
                        }

                        // For an actionable notice in this mode, a row tap only marks it read,
                        // while the status button notifies the listener without marking.
                        binding.main.setOnClickListener {
                            markNoticeRead(this, item, position)
                        }
                    }
                }
            } else {
                // Row taps do nothing in this mode; marking read comes from the status button or a
                // swipe.
                binding.main.setOnClickListener(null)
                when (item.applyFlag) {
                    // 申请同意
                    2 -> {
                        binding.stateView.text = mContext.resources.getText(R.string.friend_application_agree_already)
                        binding.stateView.setTextColor(mContext.getColor(R.color.color_666666))
                        binding.stateView.setBackgroundResource(0)
                        ConstraintProperties(binding.stateView).margin(ConstraintProperties.END, 30)
                        binding.stateView.isClickable = false
                    }
                    // 拒绝申请
                    3 -> {
                        binding.stateView.text = mContext.resources.getText(R.string.friend_application_refuse_recieved)
                        binding.stateView.setTextColor(mContext.getColor(R.color.color_666666))
                        binding.stateView.setBackgroundResource(0)
                        ConstraintProperties(binding.stateView).margin(ConstraintProperties.END, 30)
                        binding.stateView.isClickable = false
                    }
                    else -> {
                        binding.stateView.text = mContext.resources.getText(R.string.friend_search_check)
                        ViewStyler.getInstance().setTextColor(binding.stateView, R.color.color_F3F3F3)
                        binding.stateView.setBackgroundResource(R.drawable.bg_gray_4_raduis)
                        ConstraintProperties(binding.stateView).margin(ConstraintProperties.END, 60)
                        // Here the status button marks the notice read first and then notifies the
                        // listener.
                        binding.stateView.setOnClickListener {
                            markNoticeRead(this, item, position)
                            listener?.onFriendItemClick(item)
                        }
                    }
                }
            }

            // This runs after the branches above, so it overrides the status text colour they set.
            // readFlag 1 restores the inflated name colours; any other value, including the 2
            // written by markNoticeRead, greys both name and status.
            if (item.readFlag == 1) {
                binding.nameView.setTextColor(nameColors)
                ViewStyler.getInstance().setTextColor(binding.stateView, R.color.color_F3F3F3)
            } else {
                binding.nameView.setTextColor(mContext.getColor(R.color.color_999999))
                ViewStyler.getInstance().setTextColor(binding.stateView, R.color.color_999999)
            }

            // A menu tap notifies the listener without calling markNoticeRead.
            binding.menu.setOnClickListener {
                listener?.onFriendItemClick(item)
            }

            // 侧滑时标记为已读
            binding.root.setDragListener(object : SwipeItemLayout.OnSwipeItemListener {
                // Called for each drag; only one reporting isSwipe true marks the notice read.
                override fun onDragState(isSwipe: Boolean) {
                    if (isSwipe) {
                        markNoticeRead(this@apply, item, position)
                    }
                }

                override fun onTouchClient(touchClient: Boolean) {
                }
            })
        }
    }

    /**
     * 记录通知为已读
     * @param vh FriendsNoticeAdapter.VH
     * @param item FriendsBean
     * @param position Int
     */
    fun markNoticeRead(vh: VH, item: FriendsBean, position: Int) {
        // The early return stops repeat taps and swipes from re-greying the row or sending another
        // request once readFlag is 2.
        if (item.readFlag == 2) { // 已读
            return
        }
        vh.binding.nameView.setTextColor(mContext.getColor(R.color.color_999999))
        // The flag is written through dataList at position, and before the request.
        // NoticeReadCallback ignores the outcome, so the row stays read locally even if the
        // request fails.
        dataList[position].readFlag = 2 // 设为已读

        val client = ApiManager.getInstance()
        // applyId must be non-null; if it is null, !! throws after the name colour and flag have
        // already changed.
        val noticeId = item.applyId!!
        val callback = NoticeReadCallback()
        val api = client.createService(FriendApi::class.java)
        val params = HashMap<String, String>()
        params["noticeId"] = noticeId
        // The body is a JSON object with the single key noticeId; for example, applyId "a1" gives
        // {"noticeId":"a1"}.
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        // The response is parsed as a String and handed to the callback.
        client.request(api.readNotice(body), callback, String::class.java)
    }
}
