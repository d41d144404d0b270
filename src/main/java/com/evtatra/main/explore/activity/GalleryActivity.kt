/*
 * Shows two three-column grids, one for pictures and one for 3D models, filled from a single
 * GllerMedoBeans result fetched through GalleryPresenter with the intent's "id" extra. Both
 * adapters read the activity's nullable pictureList and modelList fields directly, so after those
 * fields are replaced the adapters must be notified. The header tabs switch which grid is visible
 * and show the empty layout when that tab's list is null or empty. A SelectMode event delivered on
 * the main thread reloads both lists, and the shared dialog in DialogHolder is shown at start and
 * dismissed when a reload ends.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.RequestCallback
import adapter.click.AdapterClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityGallerBinding
import com.evtatra.main.explore.request.GllerMedoBeans
import com.evtatra.main.explore.request.ModelBean
import com.evtatra.main.opengl.SelectMode
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import gallery.GalleryLoadCallback
import app.explore.listeners.ItemOffsetDecoration
import app.explore.listeners.ItemSpacingDecoration
import app.click.MultiActionClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenter.GalleryPresenter
import app.ui.style.ViewStyler
import app.log.Logger
import app.log.ToastUtils

/**
 * Title:GalleryActivity
 **/

class GalleryActivity : BaseMVPActivity<ActivityGallerBinding, GalleryPresenter>(),
    View.OnClickListener {

    /**
     * Replaced as a whole by onSelectMode; pictureAdapter reads it on each bind, so a null value
     * shows zero rows.
     */
    var pictureList: List<GllerMedoBeans.Picture>? = null
    /**
     * Counterpart of pictureList for the 3D grid, read by modelAdapter and by the tab handler to
     * decide whether the empty layout shows.
     */
    var modelList: List<ModelBean>? = null

    /**
     * Adapter for the picture grid, declared inline so it can read pictureList and the activity
     * context directly; it keeps no copy of the data.
     */
    val pictureAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            // A null list gives 0 items, so no bind is requested while pictureList is null and the
            // !! in onBindViewHolder is not reached then.
            return if (pictureList == null) 0 else pictureList?.size!!
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val pictureBeans = pictureList!![position]
            if (pictureBeans != null) {
                // The views come from item_gallery_holder, which both adapters inflate; a missing
                // id would throw here because of the !!.
                val ivCover: ImageView = holder.itemView.findViewById<ImageView>(R.id.iv_cover)!!
                val tvText: TextView = holder.itemView.findViewById<TextView>(R.id.tv_text)!!
                // Glide loads the cover with a 20 * 1000 = 20000 ms timeout, showing the rounded
                // placeholder while loading and error_img on failure.
                Glide.with(ivCover.context)
                    .load(pictureBeans.wholeCover)
                    .apply(RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis).error(R.drawable.error_img))
                    .into(ivCover)
                val tvIcon: View = holder.itemView.findViewById<View>(R.id.tv_icon)!!
                // Both branches set the marker and the text because recycled holders keep what the
                // previous item set; a holder reused from a used picture would otherwise keep its
                // visible tv_icon.
                if (pictureBeans.isUsed) {
                    tvIcon.visibility = View.VISIBLE
                    tvText.setText(R.string.galler_select_data)
                } else {
                    tvIcon.visibility = View.GONE
                    tvText.text = ""
                }
            }
            // 设置点击事件
            holder.itemView.setOnClickListener(
                AdapterClickListener(4,
                    this@GalleryActivity, pictureBeans)
            )
        }

        // Inflates with the parent but without attaching, so the row gets the grid's layout params
        // and RecyclerView adds it itself.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(this@GalleryActivity).inflate(R.layout.item_gallery_holder, parent, false)
            return PictureViewHolder(view)
        }
    }

    /**
     * Same structure as pictureAdapter but bound to modelList, with the click listener set only
     * inside the non-null check.
     */
    val modelAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return if (modelList == null) 0 else modelList?.size!!
        }


        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val modelBeans = modelList!![position]
            if (modelBeans != null) {
                Logger.log("model config:" + modelBeans.fovInDegrees + ",name:" + modelBeans.modelName)
                val tvText: TextView = holder.itemView.findViewById<TextView>(R.id.tv_text)!!
                val ivCover: ImageView = holder.itemView.findViewById<ImageView>(R.id.iv_cover)!!
                Glide.with(ivCover.context)
                    .load(modelBeans.wholeCover)
                    .apply(RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis).error(R.drawable.error_img))
                    .into(ivCover)
                val tvIcon: View = holder.itemView.findViewById<View>(R.id.tv_icon)!!
                // isUsed:当前使用的模型 选中状态
                if (modelBeans.isUsed) {
                    tvIcon.visibility = View.VISIBLE
                    tvText.setText(R.string.galler_select_data)
                } else {
                    tvIcon.visibility = View.GONE
                    tvText.text = ""
                }
                // 设置点击事件
                holder.itemView.setOnClickListener(
                    MultiActionClickListener(2, this@GalleryActivity, modelBeans)
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(this@GalleryActivity).inflate(R.layout.item_gallery_holder, parent, false)
            return ModelViewHolder(view)
        }
    }

    override fun createPresenter(): GalleryPresenter {
        return GalleryPresenter()
    }

    override fun inflateBinding(): ActivityGallerBinding {
        return ActivityGallerBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Wires the tab and back clicks to onClick, sets up both grids, shows the shared dialog
     * through hideLoading and starts the first request.
     */
    override fun initData() {
        binding.tv3d.setOnClickListener(this)
        binding.tvImg.setOnClickListener(this)
        binding.viewBack.setOnClickListener(this)

        // Each RecyclerView needs its own GridLayoutManager, since one manager cannot be attached
        // to two lists; both use 3 columns.
        val layoutManager = GridLayoutManager(this, 3)
        // The 3D grid and the picture grid use different spacing decorations.
        binding.rcSelect3d.addItemDecoration(ItemSpacingDecoration())
        binding.rcSelectImg.addItemDecoration(ItemOffsetDecoration())

        val layoutManager1 = GridLayoutManager(this, 3)
        binding.rcSelect3d.layoutManager = layoutManager
        binding.rcSelectImg.layoutManager = layoutManager1

        binding.rcSelectImg.adapter = pictureAdapter
        binding.rcSelect3d.adapter = modelAdapter
        hideLoading()
        // getStringExtra returns null when the "id" extra is absent, and that null is passed on
        // unchanged.
        presenter!!.getPresenter(intent.getStringExtra("id"), GalleryLoadCallback(this))
    }

    /**
     * Acts only while the activity is not finishing; dismisses the shared dialog if it is showing
     * and clears the reference, so the next hideLoading builds a new one.
     */
    override fun showLoading() {
        if (!isFinishing) {
            if (null != DialogHolder.dialog && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    /**
     * Creates the shared dialog only when none is held, then shows it; skipped while finishing so
     * no dialog is shown for a closing activity.
     */
    override fun hideLoading() {
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = ""
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * Handles back and both tabs; the three checks are separate ifs, but a view matches at most
     * one of them.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onClick(view: View) {
        // A fresh underline drawable is loaded on every click; setCompoundDrawables draws with the
        // drawable's own bounds, so they are set to its intrinsic size first or it would not
        // appear.
        val drawable = resources.getDrawable(R.drawable.galler_select_bt, null)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // 返回
        if (view == binding.viewBack) {
            finish()
        }
        // 头部选择按钮我的3D/我的图片
        if (view == binding.tv3d) {
            // Selecting the 3D tab moves the bottom drawable to tv3d, shows the model grid and
            // highlights tv3d's text while dimming tvImg.
            binding.tvImg.setCompoundDrawables(null, null, null, null)
            binding.tv3d.setCompoundDrawables(null, null, null, drawable)
            binding.rcSelect3d.visibility = View.VISIBLE
            binding.rcSelectImg.visibility = View.GONE
            ViewStyler.getInstance().setTextColor(binding.tv3d, R.color.color_F3F3F3)
            ViewStyler.getInstance().setTextColor(binding.tvImg, R.color.color_666666)
            // The empty layout shows when modelList is null or empty; a size of 0 shows it and a
            // size of 3 hides it.
            if (modelList !== null && modelList!!.size > 0) binding.emptyLayout.visibility =
                View.GONE else binding.emptyLayout.visibility = View.VISIBLE
        }

        // Mirror of the 3D tab branch, with the roles of the two tabs and grids swapped.
        if (view == binding.tvImg) {
            binding.tv3d.setCompoundDrawables(null, null, null, null)
            binding.tvImg.setCompoundDrawables(null, null, null, drawable)
            binding.rcSelectImg.visibility = View.VISIBLE
            binding.rcSelect3d.visibility = View.GONE
            ViewStyler.getInstance().setTextColor(binding.tvImg, R.color.color_F3F3F3)
            ViewStyler.getInstance().setTextColor(binding.tv3d, R.color.color_666666)

            // Same empty-layout rule as the 3D tab, applied to pictureList.
            if (pictureList !== null && pictureList!!.size > 0) binding.emptyLayout.visibility =
                View.GONE else binding.emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectMode(mode: SelectMode?) {
        // A null event is ignored; any non-null SelectMode triggers a fresh request with the same
        // "id" extra.
        if (mode != null) {
            presenter!!.getPresenter(intent.getStringExtra("id"), object : RequestCallback<GllerMedoBeans> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(data: GllerMedoBeans) {
                    // Both lists are replaced from model and picture before the adapters are told,
                    // so each grid rebinds from the new lists.
                    data.apply { modelList = model;pictureList = picture }
                    // notifyDataSetChanged fits here because the whole list is swapped, not edited
                    // item by item.
                    pictureAdapter.notifyDataSetChanged()
                    modelAdapter.notifyDataSetChanged()
                    showLoading()
                }

                override fun onError(msg: String?) {
                    // On failure the lists keep their previous values; the dialog is dismissed and
                    // the message toasted, as an empty string when msg is null.
                    showLoading()
                    ToastUtils.showToastSafely(this@GalleryActivity, msg ?: "")
                }
            })
        }
    }

    /**
     * Plain holders; the adapters look their views up with findViewById on each bind rather than
     * caching them here.
     */
    class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
