/*
 * Shows one tab of a follow list whose tab index arrives as a fragment argument. Each resume and
 * each pull-to-refresh searches FollowManager with the current search text, then shows either the
 * adapter's rows or an empty layout. Tapping a row opens that user's space. Tapping a row's child
 * views opens a positioned menu dialog, or follows a user back. The skeleton view covers the list
 * while a forced load runs and is hidden again when either callback returns.
 */
package com.evtatra.main.follow.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.callback.ProgressCallback
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabFollowBinding
import com.evtatra.main.follow.adapter.FollowItemAdapter
import com.evtatra.main.follow.bean.FollowBean
import com.evtatra.main.follow.bean.FollowItemBean
import com.evtatra.main.mine.SpaceActivity
import app.follow.FollowManager
import dornelix.AliasDialogCallback
import dornelix.FollowStatusCallback
import dornelix.SearchTextWatcher
import app.auth.WeakViewHolder
import presenter.FollowPresenter
import app.log.ToastUtils

class TabFollowFragment(
    private val activity: Activity,
    private val fragmentManager: FragmentManager
) : BaseMVPFragment<FragmentTabFollowBinding, WeakViewHolder>() {
    /**
     * Stays 0 until initData reads the tab index from the arguments.
     */
    private var position = DEFAULT_VALUE

    lateinit var mFollowItemAdapter: FollowItemAdapter

    override fun createPresenter(): WeakViewHolder {
        return FollowPresenter()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTabFollowBinding {
        return FragmentTabFollowBinding.inflate(inflater)
    }

    override fun initView() {
        binding!!.searchEditText.addTextChangedListener(SearchTextWatcher(this))
        binding!!.searchIcon.setOnClickListener {
            binding!!.searchEditText.setText("")
        }
        // The adapter receives the value position holds at this moment; a later change to the
        // field does not reach the adapter.
        mFollowItemAdapter = FollowItemAdapter(R.layout.item_follow, position)
        binding!!.recyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter = mFollowItemAdapter
        // Child clicks fire only for view ids registered here, so both ids must be listed for the
        // listener below to run.
        mFollowItemAdapter.addChildClickViewIds(R.id.iv_more, R.id.rl_follow)
        mFollowItemAdapter.setOnItemClickListener(OnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as FollowItemBean).let { SpaceActivity.startActivity(it.spaceId, it.userId) }
        })
        // Here index is the tapped row, so position refers to the fragment's tab index; in the
        // item listener above, the lambda's position parameter hides that field and means the row.
        mFollowItemAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, index ->
            val bean = adapter.getItem(index) as FollowItemBean
            if (view.id == R.id.iv_more) {
                // The row's menu opens beside the tapped button: alias, remove fan, unfollow.
                val location = IntArray(2)
                // location[1] is the button's y on screen, passed as "y" so the dialog can place
                // itself beside the row.
                view.getLocationOnScreen(location)
                val menu = FollowMenuDialog(activity, fragmentManager, AliasDialogCallback(this, bean, index))
                menu.arguments = Bundle().apply {
                    putInt("y", location[1])
                    putInt("tabPosition", position)
                    putString("alias", bean.note)
                    putString("userId", bean.userId)
                }
                menu.show(fragmentManager, FollowMenuDialog::class.java.name)
            } else if (view.id == R.id.rl_follow && position == 2 && bean.eachFollow == 0) {
                // A fan not followed back is followed back.
                FollowManager.instance.operateFollow(1, FollowStatusCallback(this, bean, index), bean.userId)
            }
        })
        // A pull-to-refresh reuses the current search text and passes false, so the skeleton stays
        // hidden and only the refresh indicator shows.
        binding!!.smartRefreshLayout.setOnRefreshListener {
            loadFollows(binding!!.searchEditText.text.toString(), false)
        }
    }

    /**
     * Both load callbacks call this, so the refresh indicator is finished whether the load
     * succeeds or fails.
     */
    override fun showLoading() {
        binding!!.skeletonView.skeletonLayout.visibility = View.GONE
        binding!!.smartRefreshLayout.finishRefresh()
    }

    /**
     * With isForcePullRefresh true, the skeleton is shown before the request starts; for example,
     * onResume passes true and a pull-to-refresh passes false.
     */
    fun loadFollows(content: String, isForcePullRefresh: Boolean) {
        if (isForcePullRefresh) {
            hideLoading()
        }
        FollowManager.instance.searchFollows(
            content,
            position,
            false,
            object : ProgressCallback<FollowBean> {
                override fun onSuccess(result: FollowBean?) {
                    showLoading()
                    val data = result?.data
                    // A null result, null data or an empty list shows the empty layout; the
                    // adapter keeps its previous rows.
                    if (data == null || data.isEmpty()) {
                        binding!!.recyclerView.visibility = View.GONE
                        binding!!.emptyLayout.visibility = View.VISIBLE
                    } else {
                        binding!!.emptyLayout.visibility = View.GONE
                        binding!!.recyclerView.visibility = View.VISIBLE

                        mFollowItemAdapter.run {
                            // The query is stored before setList, so the rows bound by setList can
                            // read the search text that produced them.
                            mContent = content
                            setList(data)
                        }
                    }
                }

                override fun onError(result: FollowBean?, code: Int, msg: String?) {
                    showLoading()
                    binding!!.recyclerView.visibility = View.GONE
                    binding!!.emptyLayout.visibility = View.VISIBLE
                    // A null message produces a toast with empty text.
                    ToastUtils.showToastSafely(activity, msg ?: "")
                }
            })
    }

    override fun hideLoading() {
        binding!!.skeletonView.skeletonLayout.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Each return to the fragment reloads with the skeleton shown, using whatever search text
        // is in the field.
        loadFollows(binding!!.searchEditText.text.toString(), true)
    }

    override fun initData() {
        // The !! throws when the fragment has no arguments; a bundle without the key yields 0.
        position = arguments?.getInt(PARAM_POSITION)!!
    }

    companion object {
        private const val PARAM_POSITION = "position"
        private const val DEFAULT_VALUE = 0

        /**
         * Construct through this so the tab index is stored in arguments, where initData reads it.
         */
        fun newInstance(
            activity: Activity, fragmentManager: FragmentManager, position: Int
        ): TabFollowFragment {
            val fragment = TabFollowFragment(activity, fragmentManager)
            val bundle = Bundle()
            bundle.putInt(PARAM_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
