/*
 * Shows SpaceBean items as rows of a RecyclerView. onCreateViewHolder inflates item_hot_space,
 * checks that each required child view is present and wraps them in an ItemHotSpaceBinding held by
 * VH. onBindViewHolder then fills each row: the name, a cover loaded with Glide, a description
 * that is hidden when empty, a follow button styled from followStatus and a divider hidden on the
 * last row. Each row also gets click listeners that receive the bind-time position, the item and
 * this adapter. The handler passed to the constructor is kept as the action property.
 */
package com.evtatra.main.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.home.click.SpaceClickListener
import com.bumptech.glide.Glide
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemHotSpaceBinding
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.widget.image.RoundLayout
import app.home.listeners.HotSpaceActionHandler
import app.audio.ui.AdapterClickListener
import com.bumptech.glide.request.RequestOptions
import app.ui.style.ViewStyler

/**
 * 空间列表的数据适配器
 */
class AllHotSpaceAdapter(context: Context, action: HotSpaceActionHandler) :
    BaseRecyclerViewAdapter<SpaceBean, RecyclerView.ViewHolder>(context) {
    /**
     * The handler given to the constructor is stored under a function type taking two Ints and a
     * SpaceBean, so it must be usable as that type.
     */
    val action: (Int, Int, SpaceBean) -> Unit = action

    /**
     * 进行字段的界面赋值和逻辑实现
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast assumes every holder came from onCreateViewHolder below; a holder of any other
        // type would throw ClassCastException.
        val mHolder = holder as VH
        // When getItem returns null, nothing below runs, so a recycled row keeps whatever its
        // previous bind set.
        val item = getItem(position) as SpaceBean?
        item?.let { item ->
            mHolder.spaceBinding.apply {
                // 空间名称
                tvSpaceName.text = item.spaceName
                //加载封面
                if (item.headSculpture != null) {
                    // Glide shows the black placeholder while the image loads and error_img if the
                    // load fails.
                    Glide.with(cover.context).load(item.headSculpture).apply(
                        RequestOptions.placeholderOf(R.drawable.bg_black_4_raduis)
                            .error(R.drawable.error_img)
                    ).into(cover)
                } else {
                    // Clearing cancels any load still pending from the item this recycled view
                    // showed before, so a late result cannot replace the placeholder set next.
                    Glide.with(cover.context).clear(cover)
                    cover.setImageResource(R.drawable.bg_black_4_raduis)
                }
                //是否展示描述
                if (TextUtils.isEmpty(item.spaceDes)) {
                    // TextUtils.isEmpty is true for both null and "", so either case hides the
                    // view, and GONE also removes its layout space.
                    tvSpaceDesc.visibility = View.GONE
                } else {
                    tvSpaceDesc.visibility = View.VISIBLE
                    // 空间描述
                    tvSpaceDesc.text = item.spaceDes
                }

                // Only 0 and 1 have their own branches; any other value, such as 2 or -1, gets the
                // mutual-follow text and icon.
                when (item.followStatus) {
                    0 -> {
                        // 未关注
                        tvFollow.text = mContext.resources.getString(R.string.unfollow)
                        // Only this branch sets the background directly on the view; the other two
                        // set it through ViewStyler.
                        tvFollow.setBackgroundResource(R.drawable.shape_follow_bg_radius_30)
                        // The value returned by getInstance is not used; the styling itself is
                        // done by the static call on the next line.
                        ViewStyler.getInstance()
                        ViewStyler.setDrawable(tvFollow, R.drawable.icon_unfollow)
                        // The two-argument Resources.getColor takes a theme, passed here as null;
                        // this form needs API level 23 or later.
                        tvFollow.setTextColor(
                            mContext.resources.getColor(
                                R.color.color_988DFC,
                                null
                            )
                        )
                    }

                    1 -> {
                        // 已关注
                        tvFollow.text = mContext.resources.getString(R.string.followed)
                        ViewStyler.getInstance()
                        ViewStyler.setBackground(R.drawable.shape_followed_bg_radius_30, tvFollow)
                        ViewStyler.getInstance()
                        ViewStyler.setDrawable(tvFollow, R.drawable.icon_followed)
                        tvFollow.setTextColor(
                            mContext.resources.getColor(
                                R.color.color_999999,
                                null
                            )
                        )
                    }

                    else -> {
                        // 互相关注
                        tvFollow.text =
                            mContext.resources.getString(R.string.followed_each_other)
                        ViewStyler.getInstance()
                        ViewStyler.setBackground(R.drawable.shape_followed_bg_radius_30, tvFollow)
                        ViewStyler.getInstance()
                        ViewStyler.setDrawable(tvFollow, R.drawable.icon_followed_each_other)
                        tvFollow.setTextColor(
                            mContext.resources.getColor(
                                R.color.color_999999,
                                null
                            )
                        )
                    }
                }

                // The position is captured at bind time, so it goes stale if rows are inserted or
                // removed without this row being bound again.
                tvFollow.setOnClickListener(SpaceClickListener(position, item, this@AllHotSpaceAdapter, 0))
                // With five items the index is 4, so only the last row hides its divider.
                // INVISIBLE keeps the divider's space, so the last row stays the same height as
                // the others.
                val lineVisibleIndex = dataList.size - 1
                if (position == lineVisibleIndex) {
                    line.visibility = View.INVISIBLE
                } else {
                    line.visibility = View.VISIBLE
                }

                // The whole row gets its own listener, which is passed 1 as its last argument,
                // while the follow button's listener is passed 0.
                holder.itemView.setOnClickListener(
                    AdapterClickListener(
                        this@AllHotSpaceAdapter,
                        position,
                        item,
                        1
                    )
                )
            }
        }
    }

    /**
     * 创建空间的条目，返回处理后的条目
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params get resolved.
        val v =
            LayoutInflater.from(mContext).inflate(R.layout.item_hot_space, parent, false)
        // 查找条目布局中必需的子视图，缺失时抛出异常
        var id = R.id.cover
        // id always holds the ID currently being checked, so when a lookup fails, the exception at
        // the end names the first missing view.
        val cover = ViewBindings.findChildViewById<ImageFilterView>(v, id)
        if (cover != null) {
            id = R.id.line
            val line = ViewBindings.findChildViewById<View>(v, id)
            if (line != null) {
                id = R.id.rl_cover
                // rl_cover must be present, but it is not kept in the binding.
                if (ViewBindings.findChildViewById<RoundLayout>(v, id) != null) {
                    id = R.id.tv_follow
                    val tvFollow = ViewBindings.findChildViewById<TextView>(v, id)
                    if (tvFollow != null) {
                        id = R.id.tv_space_desc
                        val tvSpaceDesc = ViewBindings.findChildViewById<TextView>(v, id)
                        if (tvSpaceDesc != null) {
                            id = R.id.tv_space_name
                            val tvSpaceName = ViewBindings.findChildViewById<TextView>(v, id)
                            if (tvSpaceName != null) {
                                // This cast requires the root of item_hot_space to be a
                                // ConstraintLayout; any other root throws ClassCastException.
                                val spaceBinding = ItemHotSpaceBinding(
                                    v as ConstraintLayout, cover,
                                    line, tvFollow, tvSpaceDesc, tvSpaceName
                                )
                                return VH(spaceBinding)
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the lookups above returned null; getResourceName
        // gives the full package:type/name form of that ID.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    /**
     * 创建空间的viewHolder
     */
    class VH(val spaceBinding: ItemHotSpaceBinding) :
        RecyclerView.ViewHolder(spaceBinding.rootLayout)
}
