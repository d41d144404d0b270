/*
 * Fills a grid of square tiles from a list of file paths, where the entry "add" stands for the
 * add-image tile. Real paths are loaded with Glide and make imageView visible. The add tile shows
 * an icon until the list holds more than nine entries. Each holder records its path so the click
 * handlers set in its init can act on it.
 */
package com.evtatra.main.acfeedback.adpater

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.databinding.AdapterFeedBackBinding
import app.ui.style.ViewStyler
import app.ui.click.ClickActionListener
import app.ui.click.ClickHandler
import java.io.File

class FeedBackAdapter(
    val listener: ImageActionListener,
    private val imagePaths: List<String>
) : RecyclerView.Adapter<FeedBackAdapter.ViewHolder>() {
    /**
     * The most recently created holder, which is not necessarily the last one bound.
     */
    lateinit var lastHolder: ViewHolder
    /**
     * It has no members, so any class that implements it can be passed as listener.
     */
    interface ImageActionListener
    override fun getItemCount(): Int {
        return imagePaths.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reset first, because holders are reused between the add tile and image tiles.
        holder.binding.cornerImage.visibility=View.VISIBLE
        if (imagePaths[position] == "add") {
            // More than nine entries means nine images plus the add tile, so the add tile is
            // hidden once that limit is reached.
            if (imagePaths.size > 9) {
                holder.binding.cornerImage.visibility=View.GONE
            }else
            {
                holder.binding.cornerImage.visibility=View.VISIBLE
                ViewStyler.getInstance().setBackground(R.drawable.shape_ac_feed_back_et_content, holder.binding.cornerImage)
                ViewStyler.getInstance().setImageResource(holder.binding.cornerImage, R.drawable.icon_add)

                // 43 dp converted to pixels and rounded: at density 2.0, 86.5 becomes 86 px on
                // each side.
                with(43 * holder.binding.root.context.resources.displayMetrics.density+0.5f){
                    holder.binding.cornerImage.setPadding(this.toInt(),this.toInt(),this.toInt(), this.toInt())
                }

            }

            holder. binding.imageView.visibility=View.GONE
        }else
        {
            // Clears the padding that a reused add-tile holder would still carry.
            holder.binding.cornerImage.setPadding(0,0,0,0)
            holder. binding.imageView.visibility=View.VISIBLE
            Glide.with(holder.binding.root.context)
                .load(Uri.fromFile(File(imagePaths[position])))
                .error(R.drawable.error_img)
                .into(holder.binding.cornerImage)
        }

        holder.imagePath=  imagePaths[position]
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_feed_back,null,false)
        val binding=AdapterFeedBackBinding.bind(itemView)
        val viewHolder=ViewHolder(binding)
        lastHolder=viewHolder
        return viewHolder
    }

    inner class ViewHolder(val binding: AdapterFeedBackBinding):RecyclerView.ViewHolder(binding.root) {
        var imagePath:String?=null
        val adapter: FeedBackAdapter get() = this@FeedBackAdapter

        init {
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // Square cells, each a third of the screen width after removing 80 dp: 1080 px at
            // density 3 gives (1080 - 240) / 3 = 280 px.
            params.height=(binding.root.context.resources.displayMetrics.widthPixels-(80 * binding.root.context.resources.displayMetrics.density + 0.5f).toInt())/3
            params.width=(binding.root.context.resources.displayMetrics.widthPixels-(80 * binding.root.context.resources.displayMetrics.density + 0.5f).toInt())/3
            binding.root.layoutParams = params

            binding.root.setOnClickListener {
                ClickHandler(this, 2).onClick(it)
            }
            binding.imageView.setOnClickListener {
                ClickActionListener(this, 1).onClick(it)
            }
        }

    }


}
