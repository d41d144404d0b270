/*
 * An activity that lists the user's followed worlds, lets each be toggled or all be toggled at
 * once, and records in MmkvStore whether any is selected. initData wires the views, adapter and
 * click handlers; onResume shows the skeleton and requests the spaces through SpaceModel with a
 * SelectCallback. onSelected takes the resulting SelectBean, switches between the list and an
 * empty state, fills the adapter and reports the follow, theme and friend entries to
 * VisitReporter. The fields adapter, selectBean and hasFollows are shared by these steps, so
 * initData must run before onSelected touches the lateinit views and adapter.
 */
package com.evtatra.main.select.view

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.select.callback.CastBridge
import app.select.callback.SelectCallback
import app.ui.click.ClickHandler
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivitySelectWorldBinding
import com.evtatra.main.databinding.ActivitySelectWorldSkeletonBinding
import com.evtatra.main.select.adapter.RecommendAdapter
import com.evtatra.main.select.bean.FollowWorldBean
import com.evtatra.main.select.bean.SelectBean
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.opengl.ShapeBlurView
import com.evtatra.main.widget.TOYEmptyLayout
import com.evtatra.main.widget.image.RoundLayout
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import app.log.ToastUtils
import app.explore.listeners.CollectingConsumer
import app.explore.listeners.ResourceBannerCollector
import app.select.FollowListCollector
import app.select.SelectListener
import app.select.SelectWorldEmptyListener
import app.auth.WeakViewHolder
import app.space.SpaceModel
import request.SelectRequestCallback
import app.statistics.VisitReporter
import app.ui.style.ViewStyler
import model.ValueHolder
import java.util.ArrayList

/**
 * 选择世界
 */
open class SelectWorldActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>(), SelectListener {

    /**
     * Its data holds the FollowWorldBean rows whose selected flags updateSelectStatus scans;
     * assigned in initData.
     */
    lateinit var adapter: RecommendAdapter
    lateinit var selectAllText: TextView
    /**
     * Gates the select-all toggle and selectAllFollows; set true only when onSelected receives a
     * non-empty follows list.
     */
    var hasFollows = false
    /**
     * The last response passed to onSelected; selectAllFollows dereferences it and its follows
     * with !!, relying on hasFollows having been set from that same response.
     */
    var selectBean: SelectBean? = null
    lateinit var recyclerView: RecyclerView
    lateinit var confirmButton: Button

    /**
     * Inflates the layout with no parent, checks every required view by id, throws a
     * NullPointerException naming the resource for the first one missing, and builds the binding
     * from the views it keeps.
     */
    override fun inflateBinding(): ViewBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_select_world, null, false)

        // getResourceName puts the full resource name of the missing id into the message.
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Every required view of the layout has to be present
        ViewBindings.findChildViewById<BannerViewPager<*>>(view, R.id.banner_view_pager)
            ?: throw missingView(view, R.id.banner_view_pager)
        // Lookups whose result is discarded only check presence; btnConfirm, nsvSelectWorld,
        // rvRecommend, skeletonView and toyEmptyLayout are kept for the binding.
        val btnConfirm = ViewBindings.findChildViewById<Button>(view, R.id.btn_confirm)
            ?: throw missingView(view, R.id.btn_confirm)
        ViewBindings.findChildViewById<IndicatorView>(view, R.id.indicator_view)
            ?: throw missingView(view, R.id.indicator_view)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_reddot)
            ?: throw missingView(view, R.id.iv_reddot)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_banner)
            ?: throw missingView(view, R.id.ll_banner)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_recommend)
            ?: throw missingView(view, R.id.ll_recommend)
        val nsvSelectWorld = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nsv_select_world)
            ?: throw missingView(view, R.id.nsv_select_world)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_banner_indicator)
            ?: throw missingView(view, R.id.rl_banner_indicator)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_btn_bottom)
            ?: throw missingView(view, R.id.rl_btn_bottom)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_recommend)
            ?: throw missingView(view, R.id.rl_recommend)
        val rvRecommend = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_recommend)
            ?: throw missingView(view, R.id.rv_recommend)
        ViewBindings.findChildViewById<ShapeBlurView>(view, R.id.sbv_indicator)
            ?: throw missingView(view, R.id.sbv_indicator)
        val skeletonView = ViewBindings.findChildViewById<View>(view, R.id.skeletonView)
            ?: throw missingView(view, R.id.skeletonView)

        // The skeleton placeholder is checked against its own resources
        for (iconId in intArrayOf(
            R.id.iv_world_icon, R.id.iv_world_icon2, R.id.iv_world_icon3, R.id.iv_world_icon4,
            R.id.iv_world_icon5, R.id.iv_world_icon6, R.id.iv_world_icon7, R.id.iv_world_icon8
        )) {
            // The eight icon ids are searched inside skeletonView, not the activity root, and the
            // error uses skeletonView's resources.
            ViewBindings.findChildViewById<ImageFilterView>(skeletonView, iconId)
                ?: throw missingView(skeletonView, iconId)
        }
        // Throws ClassCastException if the skeleton root is not a LinearLayout; this runs only
        // after all eight icon checks pass.
        val skeletonRoot = skeletonView as LinearLayout
        for (cellId in intArrayOf(
            R.id.view1, R.id.view2, R.id.view21, R.id.view22, R.id.view31, R.id.view32,
            R.id.view41, R.id.view42, R.id.view51, R.id.view52, R.id.view61, R.id.view62,
            R.id.view71, R.id.view72, R.id.view81, R.id.view82
        )) {
            // Sixteen cell ids are checked the same way, each expected to be a RoundLayout.
            ViewBindings.findChildViewById<RoundLayout>(skeletonView, cellId)
                ?: throw missingView(skeletonView, cellId)
        }
        // The same LinearLayout is passed for both constructor arguments.
        val skeletonBinding = ActivitySelectWorldSkeletonBinding(skeletonRoot, skeletonRoot)

        val toyEmptyLayout = ViewBindings.findChildViewById<TOYEmptyLayout>(view, R.id.toy_empty_layout)
            ?: throw missingView(view, R.id.toy_empty_layout)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_banner_title)
            ?: throw missingView(view, R.id.tv_banner_title)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_other_world)
            ?: throw missingView(view, R.id.tv_other_world)

        // The fields read later (actionButton, recyclerView, scrollView, skeleton, emptyLayout)
        // come from these arguments; the root must be a RelativeLayout or the cast throws.
        return ActivitySelectWorldBinding(
            view as RelativeLayout,
            btnConfirm,
            nsvSelectWorld,
            rvRecommend,
            skeletonBinding,
            toyEmptyLayout
        )
    }

    override fun initData() {
        // Throws if the base activity provides no right text view; selectAllText must be set
        // before updateSelectAllText colors it.
        selectAllText = rightTextView!!
        recyclerView = (binding as ActivitySelectWorldBinding).recyclerView
        confirmButton = (binding as ActivitySelectWorldBinding).actionButton
        setTitle(getString(R.string.title_follow_world))
        // Starts as cancel_all; onSelected later replaces the label according to selectedAll.
        updateSelectAllText(getString(R.string.cancel_all))

        adapter = RecommendAdapter(R.layout.item_select_world)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Toggles by comparing the current label: with cancel_all shown, a tap switches it to
        // select_all, deselects every row and stores false. Taps do nothing until hasFollows is
        // true.
        selectAllText.setOnClickListener {
            if (hasFollows) {
                if (selectAllText.text == getString(R.string.cancel_all)) {
                    updateSelectAllText(getString(R.string.select_all))
                    selectAllFollows(false)
                } else if (selectAllText.text == getString(R.string.select_all)) {
                    updateSelectAllText(getString(R.string.cancel_all))
                    selectAllFollows(true)
                }
                updateSelectStatus()
            }
        }
        // Only these two icons raise child clicks; an item click elsewhere recomputes the stored
        // flag without toggling anything.
        adapter.addChildClickViewIds(R.id.iv_icon_selected, R.id.iv_icon_unselected)
        adapter.setOnItemClickListener { _, _, _ ->
            updateSelectStatus()
        }
        adapter.setOnItemChildClickListener { adapter, _, position ->
            if (position != RecyclerView.NO_POSITION) {
                // Flips the row's selected flag, redraws just that row and rewrites the stored
                // flag; NO_POSITION is skipped because there is no row to index.
                val followWorldBean = adapter.data[position] as FollowWorldBean
                followWorldBean.selected = !followWorldBean.selected
                adapter.notifyItemChanged(position)
                updateSelectStatus()
            }
        }

        // Saves the selected spaces; with nothing selected, or selectBean null, an empty list is
        // still sent.
        confirmButton.setOnClickListener(ClickHandler(this, 18))
        // Clears the stored flag until updateSelectStatus writes it again after data arrives.
        MmkvStore.remove("KEY_WORLD_SELECT_STATUS")
    }

    /**
     * Stops at the first selected row: for rows false, true, false it stores true after the
     * second. Before initData assigns the adapter it stores false.
     */
    fun updateSelectStatus() {
        var selectStatus = false
        if (::adapter.isInitialized) {
            for (followWorldBean in adapter.data) {
                if (followWorldBean.selected) {
                    selectStatus = true
                    break
                }
            }
        }
        MmkvStore.putValue(selectStatus, "KEY_WORLD_SELECT_STATUS")
    }

    /**
     * After initData, rightTextView and selectAllText are the same view; a text other than the two
     * labels keeps its current color.
     */
    fun updateSelectAllText(text: String) {
        rightTextView?.text = text
        if (text == getString(R.string.cancel_all)) {
            ViewStyler.getInstance().setTextColor(selectAllText, R.color.color_999999)
        } else if (text == getString(R.string.select_all)) {
            ViewStyler.getInstance().setTextColor(selectAllText, R.color.color_988DFC)
        }
    }

    /**
     * Sets every FollowWorldBean in selectBean.follows in place, then hands that same list back to
     * the adapter so all rows redraw; does nothing while hasFollows is false.
     */
    fun selectAllFollows(selectAll: Boolean) {
        if (hasFollows) {
            val follows: List<FollowWorldBean> = selectBean!!.follows!!
            for (followWorldBean in follows) {
                followWorldBean.selected = selectAll
            }
            adapter.setList(follows)
        }
    }

    override fun showMessage(message: String) {
        // The skeleton is hidden before the toast, so a message also ends loading.
        hideLoading()
        ToastUtils.showToast(this, message)
    }

    override fun isCreateExhibitsPage(): Boolean {
        return true
    }

    /**
     * Loading is shown as the skeleton's content layout; hideLoading sets it to GONE.
     */
    override fun showLoading() {
        (binding as ActivitySelectWorldBinding).skeleton.contentLayout.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        (binding as ActivitySelectWorldBinding).skeleton.contentLayout.visibility = View.GONE
    }

    override fun createPresenter(): WeakViewHolder {
        // onResume casts the presenter back to CastBridge, so the type returned here must stay in
        // step with that cast.
        return CastBridge()
    }

    override fun onDismiss() {
        // Posts ValueHolder(4) on the default EventBus before the activity finishes.
        org.greenrobot.eventbus.EventBus.getDefault().post(ValueHolder(4))
        finish()
    }

    /**
     * Runs on every resume, so the list is reloaded each time the activity returns to the
     * foreground; nothing is requested if the presenter holds no view reference.
     */
    override fun onResume() {
        super.onResume()
        val castBridge = presenter as CastBridge
        val viewRef = castBridge.viewRef
        if (viewRef != null) {
            viewRef.get()?.showLoading()
            val callback = SelectCallback(viewRef)
            SpaceModel.instance.loadSelectedSpaces(SelectRequestCallback(callback))
        }
    }

    override fun showWarning(warn: String) {
        ToastUtils.showToast(this, warn)
    }

    /**
     * Sets the label from selectedAll, shows either the list or the empty state, gathers entries
     * for the visit report and finally recomputes the stored flag.
     */
    override fun onSelected(selectBean: SelectBean) {
        this.selectBean = selectBean
        if (selectBean.selectedAll) {
            updateSelectAllText(getString(R.string.cancel_all))
        } else {
            updateSelectAllText(getString(R.string.select_all))
        }

        // A non-empty follows list shows the scroll view, confirm button and select-all label,
        // hides the empty layout and fills the adapter.
        if (selectBean.follows != null && selectBean.follows!!.size != 0) {
            (binding as ActivitySelectWorldBinding).scrollView.visibility = View.VISIBLE
            confirmButton.visibility = View.VISIBLE
            selectAllText.visibility = View.VISIBLE
            (binding as ActivitySelectWorldBinding).emptyLayout.visibility = View.GONE
            hasFollows = true
            adapter.setList(selectBean.follows)
        } else {
            (binding as ActivitySelectWorldBinding).scrollView.visibility = View.GONE
            confirmButton.visibility = View.GONE
            selectAllText.visibility = View.GONE
            (binding as ActivitySelectWorldBinding).emptyLayout.visibility = View.VISIBLE
            (binding as ActivitySelectWorldBinding).emptyLayout.showEmptyState(
                2,
                R.drawable.null_data_friend,
                getString(R.string.no_follow_space_content)
            )
            (binding as ActivitySelectWorldBinding).emptyLayout.setEmptyClickListener(SelectWorldEmptyListener(this))
        }

        // Filled from follows, theme and friend in that order; each collector receives this list
        // and is applied to every element of its source.
        val spaceSpaces = ArrayList<Any>()

        val followSpaces = selectBean.follows
        val themeSpaces = selectBean.theme
        val friendSpaces = selectBean.friend

        if (followSpaces != null && !followSpaces.isEmpty()) {
            followSpaces.forEach(CollectingConsumer(spaceSpaces, 1))
        }
        if (themeSpaces != null && !themeSpaces.isEmpty()) {
            themeSpaces.forEach(ResourceBannerCollector(spaceSpaces, 1))
        }
        if (friendSpaces != null && !friendSpaces.isEmpty()) {
            friendSpaces.forEach(FollowListCollector(spaceSpaces))
        }

        // The cast is unchecked, so the element types of spaceSpaces are not verified at this
        // point.
        @Suppress("UNCHECKED_CAST")
        VisitReporter.reportVisit(1, spaceSpaces as List<String?>)

        // Runs after the adapter list has been replaced, so the stored flag reflects the new rows.
        updateSelectStatus()
    }


    override fun onExtraBackPressed() {
        // The flag is written false only when it was stored as true; the activity finishes either
        // way.
        if(MmkvStore.getBoolean("first_click_external_space") == true){
            MmkvStore.putValue(false, "first_click_external_space")
        }
        finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
