/*
 * Shows a list of rows, each holding up to three explore-node tiles, in one of three row layouts
 * chosen by each entry's type. onCreateViewHolder picks the layout and holder. onBindViewHolder
 * shows only as many tile containers as the entry has nodes, stores each node in the holder and
 * calls bindNode to fill that tile. Each holder gives every tile a random colour tag when it is
 * created. bindNode uses that colour when a node has no cover, and the holder's click listeners
 * pass the stored node to openNode.
 */
package com.evtatra.main.explore.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import callback.NodeCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemExploreMoreBinding
import com.evtatra.main.databinding.LeftItemExploreMoreBinding
import com.evtatra.main.databinding.RightBigItemExploreMoreBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.Node
import com.evtatra.main.explore.request.SplicingData
import com.evtatra.main.explore.widget.ExplorIconsView
import upload.ImageUrlUtils
import com.evtatra.main.utils.MmkvStore
import java.util.Random

class ExploreMoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, a tap on a tile starts NewNodeDetailsActivity directly. When false, the tap first
     * requests the node through ApiClient.
     */
    var directDetails = false

    /**
     * A null list counts as zero rows. For each entry, type picks the row layout and newNodeList
     * supplies the tile nodes.
     */
    var items: MutableList<SplicingData>? = null

    companion object {
        /**
         * Each holder copies one of these into each tile's tag when it is created. bindNode casts
         * the tag to String and passes it to Color.parseColor, so every entry must be a colour
         * string that parseColor accepts.
         */
        @JvmField
        val tagColors = arrayOf("#963D97", "#FCB827", "#E03A3C", "#6667AB", "#62BB47", "#009DDC", "#F6821F", "#60BFD3")

        @JvmStatic
        fun openNode(adapter: ExploreMoreAdapter, nodeMissing: Boolean, context: Context, nodeId: String) {
            if (nodeMissing) {
                Toast.makeText(context, R.string.trace_check_node_exist, Toast.LENGTH_SHORT).show()
            } else if (adapter.directDetails) {
                NewNodeDetailsActivity.start(context, nodeId)
            } else {
                ApiClient.getInstance().requestNode(nodeId, 2, NodeCallback(context, nodeId))
            }
        }
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * The bounds check returns the default type 0 for a position past the end, and a null entry or
     * null type also gives 0. Any type other than 1 or 2 falls through to the default
     * three-equal-tile layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (items != null && items!!.size > position) {
            return items?.get(position)?.type ?: 0
        }
        return 0
    }

    /**
     * The layout id and the holder class must agree for each viewType, because each binding's
     * bind() is given the view inflated from layoutId.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var layoutId = R.layout.item_explore_more
        if (viewType == 2) {
            layoutId = R.layout.right_big_item_explore_more
        } else if (viewType == 1) {
            layoutId = R.layout.left_item_explore_more
        }
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> RightBigViewHolder(RightBigItemExploreMoreBinding.bind(inflater.inflate(layoutId, null)))
            1 -> LeftBigViewHolder(LeftItemExploreMoreBinding.bind(inflater.inflate(layoutId, null)))
            else -> ViewHolder(ItemExploreMoreBinding.bind(inflater.inflate(layoutId, null)))
        }
    }

    /**
     * If the entry or its newNodeList is null, nothing is bound. A list size outside 1..3 leaves
     * container visibility unchanged, and at most the first three nodes are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        if (holder is ViewHolder) {
            item?.newNodeList?.let { list ->
                when (list.size) {
                    1 -> {
                        hideViews(holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                        showViews(holder.binding.clLayoutOne)
                    }
                    2 -> {
                        hideViews(holder.binding.clLayoutThree)
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo)
                    }
                    3 -> {
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                    }
                }

                // The node is kept on the holder because the click listeners set up in init read
                // it at tap time, not at bind time.
                if (list.size >= 1) {
                    holder.firstNode = list[0]
                    bindNode(list[0], holder.binding.clLayoutOne, holder.binding.ivCoverOne, holder.binding.tvCardBigTitleOne, holder.binding.tvCardTitleOne, holder.binding.viewPopOne, holder.binding.leftOneIcons)
                }

                if (list.size >= 2) {
                    holder.secondNode = list[1]
                    bindNode(list[1], holder.binding.clLayoutTwo, holder.binding.ivCoverTwo, holder.binding.tvCardBigTitleTwo, holder.binding.tvCardTitleTwo, holder.binding.viewPopTwo, holder.binding.leftTwoIcons)
                }

                if (list.size >= 3) {
                    holder.thirdNode = list[2]
                    bindNode(list[2], holder.binding.clLayoutThree, holder.binding.ivCoverThree, holder.binding.tvCardBigTitleThree, holder.binding.tvCardTitleThree, holder.binding.viewPopThree, holder.binding.leftThreeIcons)
                }
            }
        } else if (holder is LeftBigViewHolder) {
            item?.newNodeList?.let { list ->
                when (list.size) {
                    1 -> {
                        showViews(holder.binding.clLayoutOne)
                        hideViews(holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                    }
                    2 -> {
                        hideViews(holder.binding.clLayoutThree)
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo)
                    }
                    3 -> {
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                    }
                }

                if (list.size >= 1) {
                    holder.firstNode = list[0]
                    bindNode(list[0], holder.binding.clLayoutOne, holder.binding.ivCoverOne, holder.binding.tvCardBigTitleOne, holder.binding.tvCardTitleOne, holder.binding.viewPopOne, holder.binding.icons)
                }

                if (list.size >= 2) {
                    holder.secondNode = list[1]
                    bindNode(list[1], holder.binding.clLayoutTwo, holder.binding.ivCoverTwo, holder.binding.tvCardBigTitleTwo, holder.binding.tvCardTitleTwo, holder.binding.viewPopTwo, holder.binding.leftOneIcons)
                }

                if (list.size >= 3) {
                    holder.thirdNode = list[2]
                    bindNode(list[2], holder.binding.clLayoutThree, holder.binding.ivCoverThree, holder.binding.tvCardBigTitleThree, holder.binding.tvCardTitleThree, holder.binding.viewPopThree, holder.binding.leftTwoIcons)
                }
            }
        } else if (holder is RightBigViewHolder) {
            item?.newNodeList?.let { list ->
                when (list.size) {
                    1 -> {
                        hideViews(holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                        showViews(holder.binding.clLayoutOne)
                    }
                    2 -> {
                        hideViews(holder.binding.clLayoutThree)
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo)
                    }
                    3 -> {
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                    }
                }

                if (list.size >= 1) {
                    holder.firstNode = list[0]
                    bindNode(list[0], holder.binding.clLayoutOne, holder.binding.ivCoverOne, holder.binding.tvCardBigTitleOne, holder.binding.tvCardTitleOne, holder.binding.viewPopOne, holder.binding.leftOneIcons)
                }

                if (list.size >= 2) {
                    holder.secondNode = list[1]
                    bindNode(list[1], holder.binding.clLayoutTwo, holder.binding.ivCoverTwo, holder.binding.tvCardBigTitleTwo, holder.binding.tvCardTitleTwo, holder.binding.viewPopTwo, holder.binding.leftTwoIcons)
                }

                if (list.size >= 3) {
                    holder.thirdNode = list[2]
                    bindNode(list[2], holder.binding.clLayoutThree, holder.binding.ivCoverThree, holder.binding.tvCardBigTitleThree, holder.binding.tvCardTitleThree, holder.binding.viewPopThree, holder.binding.leftThreeIcons)
                }
            }
        }
    }

    /**
     * A null node leaves every view untouched. The theme is read from MmkvStore on each call, so a
     * theme change shows on the next bind. The order matters: hash icons are set first, then the
     * media icon, then the two container layouts collapse based on those results, then the cover
     * or colour branch runs.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindNode(node: Node?, root: ConstraintLayout, cover: ImageView, iconView: TextView,
                 title: TextView, popView: View, icons: ExplorIconsView) {
        val theme = MmkvStore.getInt("KEY_THEME")
        node?.let {
            val imageUrl = it.nodeCover
            val nodeName = it.nodeName
            val items = it.hashItems
            // Only clientType 1 shows the media icon.
            val showMedia = it.clientType == 1
            // An empty or null hash list hides the whole hash row, so no earlier state of the
            // individual icons is shown.
            if (items == null || items.size <= 0) {
                icons.hashIconLayout.visibility = View.GONE
            }
            if (items != null && items.size > 0) {
                icons.hashIconLayout.visibility = View.VISIBLE
                // Only indices 0..3 map to the four hash icons, and later entries are ignored. A
                // value of -1 hides its icon with INVISIBLE, so it still keeps its slot. Icons
                // past the end of a shorter list are hidden with GONE.
                hideViews(icons.hashIconOne, icons.hashIconTwo, icons.hashIconThree, icons.hashIconFour)
                for (i in 0 until items.size) {
                    when (i) {
                        3 -> {
                            icons.hashIconFour.visibility = if (items[i] == -1) View.INVISIBLE else View.VISIBLE
                        }
                        0 -> {
                            icons.hashIconOne.visibility = if (items[i] == -1) View.INVISIBLE else View.VISIBLE
                        }
                        1 -> {
                            icons.hashIconTwo.visibility = if (items[i] == -1) View.INVISIBLE else View.VISIBLE
                        }
                        2 -> {
                            icons.hashIconThree.visibility = if (items[i] == -1) View.INVISIBLE else View.VISIBLE
                        }
                    }
                }
            }
            if (showMedia) {
                icons.mediaIcon.visibility = View.VISIBLE
            } else {
                icons.mediaIcon.visibility = View.GONE
            }

            // A non-empty list can still collapse the hash row here. For example, items [-1, -1]
            // leave icons one and two INVISIBLE and three and four GONE, so none is VISIBLE and
            // the layout becomes GONE.
            if (icons.hashIconOne.visibility != View.VISIBLE
                && icons.hashIconFour.visibility != View.VISIBLE
                && icons.hashIconTwo.visibility != View.VISIBLE
                && icons.hashIconThree.visibility != View.VISIBLE) {
                icons.hashIconLayout.visibility = View.GONE
            }

            // The outer icon layout stays visible whenever anything in it is VISIBLE. For example,
            // clientType 1 with no hash items keeps it VISIBLE with only the media icon showing.
            if (icons.hashIconOne.visibility != View.VISIBLE
                && icons.hashIconFour.visibility != View.VISIBLE
                && icons.hashIconTwo.visibility != View.VISIBLE
                && icons.hashIconThree.visibility != View.VISIBLE
                && icons.mediaIcon.visibility != View.VISIBLE) {
                icons.iconsLayout.visibility = View.GONE
            } else {
                icons.iconsLayout.visibility = View.VISIBLE
            }

            // The text "NOT_FOUND" is treated the same as an empty cover. In that case the tile
            // shows its tag colour and the node name in iconView, and hides the cover, title and
            // pop views. The tag cast works only for containers whose tag a holder has set.
            if (TextUtils.isEmpty(imageUrl) || imageUrl == "NOT_FOUND") {
                root.setBackgroundColor(Color.parseColor(root.tag as String))
                iconView.visibility = View.VISIBLE
                iconView.text = if (TextUtils.isEmpty(nodeName)) "" else nodeName
                popView.visibility = View.GONE
                cover.visibility = View.GONE
                title.visibility = View.GONE
            } else {
                // The fully transparent background lets the cover image show instead of the tile's
                // tag colour.
                root.setBackgroundColor(Color.parseColor("#00000000"))
                cover.visibility = View.VISIBLE
                title.text = if (TextUtils.isEmpty(nodeName)) "" else nodeName
                iconView.visibility = View.GONE

                title.visibility = View.VISIBLE
                popView.visibility = View.VISIBLE

                // theme 1 is the light theme
                if (1 == theme) {
                    title.setTextColor(Color.parseColor("#333333"))
                    popView.setBackgroundResource(R.drawable.shape_explore_item_white)
                } else {
                    title.setTextColor(Color.parseColor("#ffffff"))
                    popView.setBackgroundResource(R.drawable.shape_explore_item_pop)
                }

                // The request timeout is in milliseconds, so 20 * 1000 gives 20000 ms. If the load
                // fails, error_img is shown in the cover.
                Glide.with(cover.context)
                    .load(ImageUrlUtils.toFullUrl(imageUrl))
                    .apply(RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img))
                    .into(cover)
            }
        }
    }

    /**
     * The check skips views already GONE, so only views that need changing are set. INVISIBLE
     * views also become GONE.
     */
    fun hideViews(vararg views: View) {
        for (v in views) {
            if (v.visibility != View.GONE) {
                v.visibility = View.GONE
            }
        }
    }

    /**
     * Mirror of hideViews: views that are GONE or INVISIBLE become VISIBLE, and views already
     * visible are left as they are.
     */
    fun showViews(vararg views: View) {
        for (v in views) {
            if (v.visibility != View.VISIBLE) {
                v.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The row has one large square tile and two small square tiles; where they sit comes from
     * left_item_explore_more. Sizes come from the screen width. For 1080 px, width = (1080 - 8) /
     * 3 = 357, so the large tile is 357 * 2 + 4 = 718 px and each small tile is 357 - 2 = 355 px.
     */
    inner class LeftBigViewHolder(val binding: LeftItemExploreMoreBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by onBindViewHolder and read by the click listeners. A null value makes openNode
         * show the missing-node toast.
         */
        var firstNode: Node? = null
        var secondNode: Node? = null
        var thirdNode: Node? = null

        init {
            // A new Random is made for each draw, and colours are picked only once per holder. A
            // recycled holder keeps its colours across binds, while two holders may show different
            // colours for the same node.
            binding.clLayoutOne.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutTwo.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutThree.tag = tagColors[Random().nextInt(tagColors.size)]

            val context = binding.root.context
            val width = (context.resources.displayMetrics.widthPixels - 8) / 3

            val firstParams = binding.clLayoutOne.layoutParams
            // The layout params are changed and then assigned back, so that the view picks up the
            // new size.
            firstParams.width = width * 2 + 4
            firstParams.height = width * 2 + 4
            binding.clLayoutOne.layoutParams = firstParams

            val secondParams = binding.clLayoutTwo.layoutParams
            secondParams.width = width - 2
            secondParams.height = width - 2
            binding.clLayoutTwo.layoutParams = secondParams

            val thirdParams = binding.clLayoutThree.layoutParams
            thirdParams.width = width - 2
            thirdParams.height = width - 2
            binding.clLayoutThree.layoutParams = thirdParams


            // The id is read when the tap happens, so the listener always opens the node from the
            // latest bind.
            binding.clLayoutOne.setOnClickListener {
                val id = firstNode?.id ?:""
                openNode(this@ExploreMoreAdapter, firstNode == null, context, id)
            }

            binding.clLayoutTwo.setOnClickListener {
                val id = secondNode?.id ?:""
                openNode(this@ExploreMoreAdapter, secondNode == null, context, id)
            }

            binding.clLayoutThree.setOnClickListener {
                val id = thirdNode?.id ?:""
                openNode(this@ExploreMoreAdapter, thirdNode == null, context, id)
            }
        }
    }

    /**
     * Uses the same sizes and tap handling as LeftBigViewHolder. Only the layout file
     * right_big_item_explore_more decides where the large tile sits.
     */
    inner class RightBigViewHolder(val binding: RightBigItemExploreMoreBinding) : RecyclerView.ViewHolder(binding.root) {

        var firstNode: Node? = null
        var secondNode: Node? = null
        var thirdNode: Node? = null

        init {
            binding.clLayoutOne.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutTwo.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutThree.tag = tagColors[Random().nextInt(tagColors.size)]

            val context = binding.root.context
            val width = (context.resources.displayMetrics.widthPixels - 8) / 3

            val firstParams = binding.clLayoutOne.layoutParams
            firstParams.width = width * 2 + 4
            firstParams.height = width * 2 + 4
            binding.clLayoutOne.layoutParams = firstParams

            val secondParams = binding.clLayoutTwo.layoutParams
            secondParams.width = width - 2
            secondParams.height = width - 2
            binding.clLayoutTwo.layoutParams = secondParams

            val thirdParams = binding.clLayoutThree.layoutParams
            thirdParams.width = width - 2
            thirdParams.height = width - 2
            binding.clLayoutThree.layoutParams = thirdParams


            binding.clLayoutOne.setOnClickListener {
                val id = firstNode?.id ?:""
                openNode(this@ExploreMoreAdapter, firstNode == null, context, id)
            }

            binding.clLayoutTwo.setOnClickListener {
                val id = secondNode?.id ?:""
                openNode(this@ExploreMoreAdapter, secondNode == null, context, id)
            }

            binding.clLayoutThree.setOnClickListener {
                val id = thirdNode?.id ?:""
                openNode(this@ExploreMoreAdapter, thirdNode == null, context, id)
            }
        }
    }

    /**
     * Used for type 0 and any unknown type. All three tiles are equal squares of (widthPixels - 8)
     * / 3. For 1080 px that is 357 px each, or 1071 px across the row.
     */
    inner class ViewHolder(val binding: ItemExploreMoreBinding) : RecyclerView.ViewHolder(binding.root) {

        var firstNode: Node? = null
        var secondNode: Node? = null
        var thirdNode: Node? = null

        init {
            // Picked once per holder like the other holders, so the no-cover colour of each tile
            // stays fixed while this holder is reused.
            binding.clLayoutOne.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutTwo.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutThree.tag = tagColors[Random().nextInt(tagColors.size)]

            val context = binding.root.context
            val width = (context.resources.displayMetrics.widthPixels - 8) / 3

            val firstParams = binding.clLayoutOne.layoutParams
            firstParams.width = width
            firstParams.height = width
            binding.clLayoutOne.layoutParams = firstParams

            val secondParams = binding.clLayoutTwo.layoutParams
            secondParams.width = width
            secondParams.height = width
            binding.clLayoutTwo.layoutParams = secondParams

            val thirdParams = binding.clLayoutThree.layoutParams
            thirdParams.width = width
            thirdParams.height = width
            binding.clLayoutThree.layoutParams = thirdParams

            // Each tile's listener reads the matching node field, so tapping an empty tile whose
            // field was never set shows the missing-node toast.
            binding.clLayoutOne.setOnClickListener {
                val id = firstNode?.id ?:""
                openNode(this@ExploreMoreAdapter, firstNode == null, context, id)
            }

            binding.clLayoutTwo.setOnClickListener {
                val id = secondNode?.id ?:""
                openNode(this@ExploreMoreAdapter, secondNode == null, context, id)
            }

            binding.clLayoutThree.setOnClickListener {
                val id = thirdNode?.id ?:""
                openNode(this@ExploreMoreAdapter, thirdNode == null, context, id)
            }
        }
    }
}
