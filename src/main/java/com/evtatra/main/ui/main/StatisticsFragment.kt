package com.evtatra.main.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import api.ExploreApi
import callbacks.StatisticsCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentStatisticsBinding
import com.evtatra.main.explore.request.ExploreList
import com.evtatra.main.explore.request.HomeExploreMoreBean
import model2.RefreshEvent
import listeners.StatisticsClickListener
import app.log.Logger
import u9.ApiManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.auth.WeakViewHolder
import statistics.StatisticsLoadListener
import statistics.StatisticsPresenter
import statisticsview.StatisticsView
import views.LoadingView

@Deprecated("连物v1.0.0 废弃")
class StatisticsFragment : BaseMVPFragment<FragmentStatisticsBinding, WeakViewHolder>() ,
    StatisticsView {
    val overflowText = "99999+"
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshStatistics(event: RefreshEvent) {
        Logger.info("onRefreshStatistics")
        val statisticsPresenter = presenter!! as StatisticsPresenter
        val viewRef = statisticsPresenter.viewRef
        if (viewRef != null) {
            (viewRef.get() as LoadingView?)?.showLoadingView()
            if (statisticsPresenter.model != null) {
                val loadListener = StatisticsLoadListener(statisticsPresenter)
                val client = ApiManager.instance.client()
                val callback = StatisticsCallback(loadListener)
                val api = client.create(ExploreApi::class.java)
                // The statistics request is posted with an empty JSON body
                val params = HashMap<String, Any>()
                val body = JSON.toJSONString(params)
                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
                client.request(api.getStatistics(body), callback, ExploreList::class.java)
            }
        }
    }

    override fun showStatistics(it: HomeExploreMoreBean?, pageIndex: Int) {
        if (it == null)return
        if(pageIndex==1) return
        if(it.statistics == null) return
        it.statistics?.let { stics->
            "it.imageTotal.toString():" + stics.imageCount
            // Counts longer than five digits are shown as overflowText
            binding!!.let {
                it.fragmentCountView.setText(
                    if (stics.nodeCount.toString().length > 5)
                        "$overflowText" else stics.nodeCount.toString()
                )
                it.connectionCountView.setText(
                    if (stics.linkCount.toInt().toString().length > 5) "$overflowText" else stics.linkCount.toInt()
                        .toString()
                )
                it.imageCountView.setText(
                    if (stics.imageCount.toString().length > 5)
                        "$overflowText" else stics.imageCount.toString()
                )
                it.videoCountView.setText(
                    if (stics.videoCount.toString().length > 5)
                        "$overflowText" else stics.videoCount.toString()
                )
                it.audioCountView.setText(
                    if (stics.audioCount.toString().length > 5)
                        "$overflowText" else stics.audioCount.toString()
                )
                it.audiosView.setOnClickListener(
                    StatisticsClickListener(stics, this, 4)
                )

            }
        }
    }

    override fun showErrorMessage(msg: String) {
    }

    override fun hideLoadingView() {
    }

    override fun showLoadingView() {
    }


    override fun createPresenter(): WeakViewHolder = StatisticsPresenter()
    override fun onRefreshDone() {
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentStatisticsBinding.inflate(inflater, container, false)

    override fun onVisible() {
    }
    override fun initData() {
    }
    override fun initView() {
    }

}
