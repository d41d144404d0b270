/*
 * Binds SpaceBean search results into rows showing a highlighted space name, a formatted account
 * id, fan and node counts, a Glide-loaded cover and a follow button styled by followStatus. Each
 * holder's binding is inflated once in onCreateViewHolder and refilled on every onBindViewHolder,
 * so every bind must set each view it touches or a recycled row keeps stale values. Clicks leave
 * through listener objects built from the adapter, the row position and the bean:
 * AdapterClickListener for the follow button, and AdapterItemClickListener with a fixed 1 for the
 * whole row.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message.callback.AdapterClickListener
import app.message.callback.AdapterItemClickListener
import com.bumptech.glide.Glide
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.NewItemSpaceResultLayoutBinding
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.utils.Utils
import app.ui.click.TimeFormatter
import com.bumptech.glide.request.RequestOptions
import app.ui.style.ViewStyler

class NewSpaceSearchAdapter(
    context: Context, val onItemAction: (search: Int, position: Int, spaceBean: SpaceBean) -> Unit
) : BaseRecyclerViewAdapter<SpaceBean, RecyclerView.ViewHolder>(context) {

    class VH(val binding: NewItemSpaceResultLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The row is inflated with the parent for layout params but not attached (false);
         * RecyclerView attaches it itself.
         */
        val binding = NewItemSpaceResultLayoutBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return VH(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter only ever creates VH, so the cast holds; any other holder type would throw
        // ClassCastException.
        holder as VH
        // A null item returns early and leaves the holder showing whatever it last displayed.
        val data = getItem(position) as SpaceBean? ?: return
        // spaceName must be non-null here, since the !! throws a NullPointerException for a bean
        // without a name.
        holder.binding.fragmentView.text =
            Utils.stringToHighLight(
                0,
                0,
                data.spaceName!!,
                14,
                null
            )
        val tvId = String.format(
            mContext.getString(R.string.space_account_id),
            data.userAccount
        )
        holder.binding.tvAccountId.text = tvId
        holder.binding.tvFansCount.text = TimeFormatter.formatCount(data.fansNum)
        holder.binding.tvNodeCount.text = TimeFormatter.formatCount(data.nodeNum)
        // No image request is made when headSculpture is null; the cover is reset to the placeholder.
        data.headSculpture?.let {
            Glide.with(holder.binding.cover.context).load(it)
                .apply(
                    RequestOptions().placeholder(R.drawable.bg_black_4_raduis)
                        .error(R.drawable.error_img)
                )
                .into(holder.binding.cover)
        } ?: run {
            // Clearing first cancels any Glide request still in flight for the item this recycled
            // holder showed before, so it cannot replace the placeholder later.
            Glide.with(holder.binding.cover.context).clear(holder.binding.cover)
            holder.binding.cover.setImageResource(R.drawable.bg_black_4_raduis)
        }
        // Status 0 and 1 each get their own text, background, icon and colour, and any other value
        // falls to the third style; every branch sets all four so no style leaks between recycled
        // rows.
        when (data.followStatus) {
            0 -> {
                holder.binding.tvFollow.text = mContext.resources.getString(R.string.unfollow)
                holder.binding.tvFollow.setBackgroundResource(R.drawable.shape_follow_bg_radius_30)
                ViewStyler.getInstance().applyIcon(holder.binding.tvFollow, R.drawable.icon_unfollow)
                holder.binding.tvFollow.setTextColor(mContext.resources.getColor(R.color.color_988DFC, null))
            }

            1 -> {
                holder.binding.tvFollow.text = mContext.resources.getString(R.string.followed)
                ViewStyler.getInstance().applyBackground(R.drawable.shape_followed_bg_radius_30, holder.binding.tvFollow)
                ViewStyler.getInstance().applyIcon(holder.binding.tvFollow, R.drawable.icon_followed)
                holder.binding.tvFollow.setTextColor(
                    mContext.resources.getColor(
                        R.color.color_999999, null
                    )
                )
            }

            else -> {
                holder.binding.tvFollow.text = mContext.resources.getString(R.string.followed_each_other)
                ViewStyler.getInstance().applyBackground(R.drawable.shape_followed_bg_radius_30, holder.binding.tvFollow)
                ViewStyler.getInstance().applyIcon(holder.binding.tvFollow, R.drawable.icon_followed_each_other)
                holder.binding.tvFollow.setTextColor(
                    mContext.resources.getColor(
                        R.color.color_999999, null
                    )
                )
            }
        }

        // Listeners are replaced on each bind and capture the position as of that bind, so a click
        // reports the position from this row's last bind.
        holder.binding.tvFollow.setOnClickListener(AdapterClickListener(data, this, position))
        holder.itemView.setOnClickListener(
            AdapterItemClickListener(
                this,
                position,
                data,
                1
            )
        )
    }
}
