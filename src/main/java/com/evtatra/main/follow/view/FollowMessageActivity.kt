/*
 * Shows a vertical list of follow messages fetched through FollowManager, with a skeleton
 * placeholder while a load runs and an empty layout when nothing comes back. initData builds the
 * adapter, attaches the click and refresh listeners and then starts the first load.
 * loadFollowMessages calls showLoading, and both its success and error callbacks call hideLoading
 * before choosing between the list and the empty view.
 */
package com.evtatra.main.follow.view

import android.view.LayoutInflater
import android.view.View
import app.dispatch.ResultAndClickCallbacks
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityFollowMessageBinding
import com.evtatra.main.follow.adapter.FollowMessageItemAdapter
import com.evtatra.main.follow.bean.FollowBean
import app.common.callback.ProgressCallback
import app.explore.listeners.ClickDispatcher
import app.follow.FollowManager
import app.log.ToastUtils
import dornelix.FollowRefreshListener
import presenter.CreateNarrativePresenter

class FollowMessageActivity : BaseMVPActivity<ActivityFollowMessageBinding,
        CreateNarrativePresenter>() {
    /**
     * Created in initData, so reading it before initData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFollowMessageItemAdapter: FollowMessageItemAdapter

    override fun inflateBinding(): ActivityFollowMessageBinding {
        return ActivityFollowMessageBinding.inflate(LayoutInflater.from(this))
    }

    override fun createPresenter(): CreateNarrativePresenter {
        return CreateNarrativePresenter()
    }

    override fun initData() {
        mFollowMessageItemAdapter = FollowMessageItemAdapter(R.layout.item_follow_message)
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FollowMessageActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mFollowMessageItemAdapter
        }
        // Only taps on these child view ids reach the item-child listener set on the next line.
        mFollowMessageItemAdapter.addChildClickViewIds(
            R.id.rl_item_msg, R.id.rl_follow, R.id.fl_right_delete
        )
        mFollowMessageItemAdapter.setOnItemChildClickListener(ResultAndClickCallbacks(this, 8))
        binding!!.iconView.setOnClickListener(ClickDispatcher(this, 7))
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(FollowRefreshListener(this))
        loadFollowMessages()
    }

    fun loadFollowMessages() {
        showLoading()
        FollowManager.instance.searchFollows(null, 3, true, object : ProgressCallback<FollowBean> {
            override fun onSuccess(result: FollowBean?) {
                hideLoading()
                val list = result?.data
                // A null result, a null data field and an empty list all lead to the same empty
                // state.
                if (list == null || list.isEmpty()) {
                    binding!!.recyclerView.visibility = View.GONE
                    binding!!.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding!!.emptyLayout.visibility = View.GONE
                    binding!!.recyclerView.visibility = View.VISIBLE
                    // setList replaces the adapter's whole content, so each reload drops the
                    // earlier items instead of appending to them.
                    mFollowMessageItemAdapter.setList(list)
                }
            }

            // The list is hidden even if it still holds items from an earlier load, and a null
            // message falls back to an empty string for the toast.
            override fun onError(result: FollowBean?, statusCode: Int, message: String?) {
                hideLoading()
                binding!!.recyclerView.visibility = View.GONE
                binding!!.emptyLayout.visibility = View.VISIBLE
                ToastUtils.showToastSafely(this@FollowMessageActivity, message ?: "")
            }
        })
    }

    /**
     * Also ends the pull-to-refresh animation, so both callback paths stop the refresh indicator
     * through this one method.
     */
    override fun hideLoading() {
        binding!!.skeletonBinding.skeletonLayout.visibility = View.GONE
        binding!!.refreshLayout.finishRefresh()
    }

    override fun showLoading() {
        binding!!.skeletonBinding.skeletonLayout.visibility = View.VISIBLE
    }

}
