/*
 * Drives a feedback form in a RecyclerView where each FeedItem's viewType picks the row: 101 is a
 * length-limited text box, 102 a phone box, 103 a report type row, 104 a three-column image grid,
 * and any other value a plain row. The text rows report every edit to the listener, cast to
 * AcFeedBackActivity, using the row's view type as the action code. The image row copies the
 * adapter-level imagePaths into its own list each time it is bound, so new images appear only when
 * that row is bound again.
 */
package com.evtatra.main.acfeedback.adpater

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatchListener
import com.evtatra.main.R
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.databinding.ItemEditContentHolderBinding
import com.evtatra.main.databinding.ItemEditHolderBinding
import com.evtatra.main.databinding.ItemEditImgHolderBinding
import com.evtatra.main.databinding.ItemEditPhoneHolderBinding
import com.evtatra.main.databinding.ItemEditSeleceReportHolderBinding
import com.evtatra.main.widget.CommonDialogFragment

class FeedAdapter(internal val activity: FragmentActivity, private val items: List<FeedItem>) : RecyclerView.Adapter<FeedAdapter.ViewHolder>() {
    /**
     * When set, this must be an AcFeedBackActivity, because the text watchers cast it to that type
     * before calling onOptionChanged. While it is null, edits are not reported.
     */
    var listener: FeedListener? = null
    /**
     * Paths of picked images, without the "add" tile. They are read only when an image row is
     * bound, and nothing is copied while this is null.
     */
    var imagePaths: MutableList<String>? = null
    interface FeedListener {
        fun onOptionChanged(view: View?, action: Int, data: String?)
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // Only the image row overrides refresh, so each bind of a type 104 row re-reads
        // imagePaths.
        if(items[position].viewType == 104){
            holder.refresh()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType){
            101-> {
                // Inflating with a null parent drops the layout root's layout params; the base
                // ViewHolder init sets new ones.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_content_holder,null,false)
                val binding=ItemEditContentHolderBinding.bind(itemView)
                ContentHolder(binding)
            }
            102-> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_phone_holder,null,false)
                val binding=ItemEditPhoneHolderBinding.bind(itemView)
                PhoneHolder(binding)
            }
            103-> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_selece_report_holder,null,false)
                val binding=ItemEditSeleceReportHolderBinding.bind(itemView)
                SelectReportHolder(binding)
            }
            104-> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_img_holder,null,false)
                val binding=ItemEditImgHolderBinding.bind(itemView)
                ImageHolder(binding)
            }
            else-> {
                ViewHolder(ItemEditHolderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_edit_holder,null,false)).root)
            }
        }



    }

    inner class ContentHolder(private val binding: ItemEditContentHolderBinding): ViewHolder(binding.root){
        /**
         * bind shows this value in the counter, so a reused holder shows the count from its last
         * edit until the text changes again.
         */
        private var textLength=0
        /**
         * Set in bind. The watcher reads item.maxLength, so the text must not change before the
         * first bind.
         */
        private lateinit var item:FeedItem
        init {
            binding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    textLength = s.length
                    // For example, with maxLength 200, typing 12 characters shows 12/200.
                    binding.tvContent.text = "$textLength/${item.maxLength}"
                    listener?.apply {
                        (this as AcFeedBackActivity).onOptionChanged(this@ContentHolder.binding.etContent,101 ,s.toString())
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            })
        }
        override fun bind(item: FeedItem) {
            this.item=item
            // The filter cuts off input past maxLength, so a FeedItem left at its default of 0
            // accepts no text.
            binding.etContent.filters = arrayOf(InputFilter.LengthFilter(this.item.maxLength))
            binding.etContent.hint = this.item.hint
            binding.tvTitle.text=this.item.content
            binding.tvContent.text = "$textLength/${item.maxLength}"
        }
    }

    inner class SelectReportHolder(private val binding: ItemEditSeleceReportHolderBinding):ViewHolder(binding.root){
        val outer: FeedAdapter get() = this@FeedAdapter

        init {
            // the report type row opens the report type dialog (ClickDispatchListener action 1)
            binding.ivReport.setOnClickListener {
                ClickDispatchListener(this, 1).onClick(it)
            }
        }
        override fun bind(item: FeedItem) {
            // Only content is used for this row; hint and maxLength are ignored.
            binding.tvReport.text=item.content
        }
    }

    inner class PhoneHolder(private val binding: ItemEditPhoneHolderBinding):ViewHolder(binding.root){
        /**
         * PhoneHolder keeps the base no-op bind, so its FeedItem's fields never reach the view.
         * Only edits flow out, as action 102.
         */
        init {
            binding.etPhoneEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    listener?.apply {
                        (this as AcFeedBackActivity).onOptionChanged(this@PhoneHolder.binding.etPhoneEdit,102 ,s.toString())
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    inner class ImageHolder(val binding: ItemEditImgHolderBinding):ViewHolder(binding.root), FeedBackAdapter.ImageActionListener {
        val imageAdapter:FeedBackAdapter
        /**
         * This holder's own list, shared by reference with imageAdapter. It always ends with the
         * "add" entry, which FeedBackAdapter draws as the add tile.
         */
        val imagePaths = mutableListOf<String>()
        val feedAdapter: FeedAdapter get() = this@FeedAdapter
        lateinit var dialog: CommonDialogFragment
        init {
            binding.image.addItemDecoration(ImageSpacingDecoration())
            // Three columns, matching FeedBackAdapter's cells, each sized to a third of the screen
            // width minus margins.
            binding.image.layoutManager= GridLayoutManager(binding.root.context,3)
            imagePaths.add("add")
            imageAdapter= FeedBackAdapter(this,imagePaths)
            binding.image.adapter=imageAdapter
        }
        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        override fun refresh(){
            // When the adapter's list is null, the grid keeps its current contents, which at first
            // is just the add tile.
            this@FeedAdapter.imagePaths?.run {
                imagePaths.clear()
                imagePaths.addAll(this)
                imagePaths.add("add")
            }
            // The minus one leaves out the add tile: three picked images give a list of four and
            // the title 3/9.
            binding.imageTitle.text="${imagePaths.size-1}/9"
            // imageAdapter holds this same list object, so a full notify is enough to show the new
            // contents.
            imageAdapter.notifyDataSetChanged()
        }

    }
    open inner class ViewHolder(rootView: View):RecyclerView.ViewHolder(rootView){
        open fun bind(item: FeedItem)
        {

        }
        open fun refresh(){

        }

        init {
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // Replaces MATCH_PARENT with the screen width in pixels, because rows are inflated
            // without a parent and would otherwise have no layout params.
            params.width=rootView.context.resources.displayMetrics.widthPixels
            rootView.layoutParams = params //将带有固定大小的布局参数设置给ItemView
        }
    }
    /**
     * Describes one row: viewType picks the holder, and content is the title or the shown text.
     * hint and maxLength apply only to the content row.
     */
    class FeedItem(val viewType: Int) {
        var content: String?=null
        var hint: String?=null
        var maxLength=0
    }
}
