/*
 * Shows a list of NodeContentBean rows in a dialog, each with a title, an update time and a
 * horizontal strip of media thumbnails; tapping a row opens ExploreEditActivity with a NodeData
 * extra or, in link mode, shows a LinkDescribeDialog. Binding first copies fields from a nested
 * article into the bean, so both the row and the later click read the article's values. Each
 * ViewHolder keeps its row background in step with the stored "KEY_THEME" value through a shared
 * listener list that it joins only while attached. The type passed in (3 or 31 against any other)
 * decides title visibility, link-icon visibility and the reported_type sent on.
 */
package com.evtatra.main.explore.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ExploreCallback
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogExploreDetailsContBinding
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.dialog.LinkDescribeDialog
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.explore.request.NodeData
import com.evtatra.main.utils.MmkvStore
import app.audio.ui.NullResultFunction
import app.explore.SharedList

/**
 * isLinkMode is a var read at click time, so changing it affects rows that are already bound;
 * recyclerView is only checked for null.
 */
class DialogExploreNodesAdapter(
    private val activity: FragmentActivity,
    private val type: Int,
    private val recyclerView: RecyclerView?,
    var isLinkMode: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list gives a count of 0; assigning a new list does not notify the adapter by itself.
     */
    var items: List<NodeContentBean>? = null
    /**
     * Gets onDelete from the delete icon; while null, delete taps do nothing.
     */
    var listener: ExploreCallback? = null
    /**
     * Copied into NodeData.isMyExplore or LinkDetailBean.isOwn when a row is tapped.
     */
    @JvmField var myExplore: Boolean = false

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount already guards null, so the !! only runs on a set list; a null element
        // skips binding and leaves the holder as last bound.
        val bean = items!![position] ?: return
        val viewHolder = holder as ViewHolder
        viewHolder.bean = bean

        // Mutates the bean held in items, so the click handler later sees these copied refId,
        // articleContent and resources; refType is stored as a string.
        bean.article?.let { article ->
            bean.refId = article.refId
            bean.refType = article.refType.toString()
            bean.articleContent = article.articleContent
            bean.resources = article.resources
        }

        val binding = viewHolder.binding
        // For types 3 and 31 title visibility is not changed here; for the others the title hides
        // when articleContent is empty, even though the text shown comes from content.
        if (type != 31 && type != 3) {
            if (TextUtils.isEmpty(bean.articleContent)) {
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
            }
        }
        if (TextUtils.isEmpty(bean.content)) {
            binding.tvTitle.text = binding.tvTitle.context.getString(R.string.node_link_associate_with)
        } else {
            binding.tvTitle.text = bean.content
        }
        val mediaList = bean.resources
        val mediaAdapter = viewHolder.mediaAdapter
        // With media, the title is clamped to 1 line next to the strip; without media it may use 3
        // lines.
        if (mediaList == null || mediaList.isEmpty()) {
            binding.rvMedia.visibility = View.GONE
            binding.tvTitle.maxLines = 3
        } else {
            binding.rvMedia.visibility = View.VISIBLE
            binding.tvTitle.maxLines = 1
            mediaAdapter.items = mediaList
            mediaAdapter.notifyDataSetChanged()
        }
        binding.tvTime.text = bean.updateTime
        // The row, the media list and each media item share one listener, which reads this
        // holder's current bean, so any tap in the row acts the same.
        binding.rvMedia.setOnClickListener(viewHolder.clickListener)
        mediaAdapter.itemClickListener = viewHolder.clickListener
        binding.root.setOnClickListener(viewHolder.clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DialogExploreDetailsContBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return ViewHolder(binding)
    }

    /**
     * Inner so its handlers can read the adapter's type, recyclerView, listener, myExplore and
     * isLinkMode.
     */
    inner class ViewHolder(binding: DialogExploreDetailsContBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val mediaAdapter: LinksMediaAdapter
        val binding: DialogExploreDetailsContBinding
        /**
         * Set in onBindViewHolder; the delete and click handlers read it, so they only work after
         * the first bind.
         */
        lateinit var bean: NodeContentBean
        val adapter: DialogExploreNodesAdapter
            get() = this@DialogExploreNodesAdapter

        init {

            // The !! throws if the store gives null; theme 1 clears the background, any other
            // value uses the popup drawable.
            val defaultDrawable: Int = MmkvStore.getInt("KEY_THEME")!!

            if (1 == defaultDrawable) {
                binding.slLayout.background = null
            } else {
                binding.slLayout.setBackgroundResource(R.drawable.shape_explore_details_pop)
            }
            this.binding = binding
            // Only a default: the type check further down sets the final visibility.
            binding.ivLinkeIcon.visibility = View.VISIBLE
            val themeListener: (Int) -> Unit = { theme ->
                if (1 == theme) {
                    binding.slLayout.background = null
                } else {
                    binding.slLayout.setBackgroundResource(R.drawable.shape_explore_details_pop)
                }
            }
            // Registered in the shared listener list only while the row is attached
            val listeners = SharedList.instance.items
            // The contains check stops a second registration on re-attach, and the current theme
            // is applied again because changes made while detached were missed; removal on detach
            // keeps the shared list from holding detached rows.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (!listeners.contains(themeListener)) {
                        listeners.add(themeListener)
                    }
                    themeListener(MmkvStore.getInt("KEY_THEME")!!)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    listeners.remove(themeListener)
                }
            })
            val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvMedia.layoutManager = layoutManager
            binding.rvMedia.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val outMetrics = view.context.resources.displayMetrics
                    // Converts 12dp to pixels with rounding, e.g. density 2.75 gives 33 + 0.5 =
                    // 33.5, truncated to 33.
                    val right = (12 * outMetrics.density + 0.5f).toInt()
                    outRect.right = right
                }
            })
            mediaAdapter = LinksMediaAdapter()
            binding.rvMedia.adapter = mediaAdapter
            // The link icon shows only for types 3 and 31, and only when a RecyclerView was passed
            // in.
            if (type == 31 || type == 3) {
                if (recyclerView == null) {
                    binding.ivLinkeIcon.visibility = View.GONE
                } else {
                    binding.ivLinkeIcon.visibility = View.VISIBLE
                }
            } else {
                binding.ivLinkeIcon.visibility = View.GONE
            }
            binding.llRoot.setBackgroundResource(R.drawable.right_bg)
            binding.ivDelet.setOnClickListener {
                listener?.onDelete(bean)
            }
        }

        val clickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                // Types 3 and 31 send reported_type 3, all others 2; "KV_SPACE_TYPE" is reset to 0
                // before the activity starts, and spaceId is sent as null.
                if (!isLinkMode) {
                    val intent = Intent()
                    intent.putExtra("EXTRA_NODE_DATA", NodeData().apply {
                        id = bean.id
                        refId = bean.refId
                        articleContent = bean.articleContent
                        nodeName = ""
                        refType = type
                        reported_type = if (type != 3 && type != 31) 2 else 3
                        isMyExplore = myExplore
                        spaceId = null
                    })
                    MmkvStore.putValue(0, "KV_SPACE_TYPE")
                    intent.setClass(view.context, ExploreEditActivity::class.java)
                    view.context.startActivity(intent)
                } else {
                    // The dialog is tagged with this adapter's simple class name in the activity's
                    // fragment manager.
                    LinkDescribeDialog(
                        activity,
                        LinkDetailBean().apply {
                            content = bean.content
                            linkType = bean.linkType
                            id = bean.id
                            isOwn = myExplore
                        },
                        NullResultFunction()
                    ).show(activity.supportFragmentManager, DialogExploreNodesAdapter::class.java.simpleName)
                }
            }
        }
    }
}
