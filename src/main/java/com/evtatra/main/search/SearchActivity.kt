/*
 * Runs the node search screen: on start it fetches the recently linked nodes, excluding the
 * current node id, and later runs paged fuzzy searches by node name. onInit wires the views, sends
 * the recent-nodes request through an RxJava observer, and installs listeners. A search starts
 * from the keyboard search action, a tap on the empty layout, or scrolling to the end of the list.
 * Each path calls loadSearchResults, which records the page and posts the request with a
 * SearchResultCallback. showTags and showHistory are the TagView entry points that render the
 * recent tags or a network error state, and page, isLastPage and nodeId are the state the
 * listeners share.
 */
package com.evtatra.main.search

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import callback.LatestTagsCallback

import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.adapter.SearchAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivitySearchBinding
import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.request.bean.SearchFullBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.KeyboardVisibilityWatcher
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.SpanTextBuilder
import com.evtatra.main.widget.CommonDialogFragment

import app.view.TagView

import app.search.ui.SearchBarColorCallback
import app.search.ui.SearchBeanLinkCallback
import app.search.ui.SearchItemClickListener
import app.search.ui.SearchOffsetListener
import app.search.ui.SearchResultCallback
import app.search.ui.SearchTextWatcher
import app.search.ui.TagClickListener

import mvp.LatestTagsLoadListener
import mvp.SearchPresenter

import app.common.callback.ReleaseGPresenterRunnable
import app.common.callback.ErrorTypeConsumer
import app.common.callback.TypeRefConsumer

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import app.api.LatestNodelinkTagListType
import app.api.ElementCheckApi
import app.api.ElementCheckRepository
import app.api.SearchApi
import repository.SearchRepository

import app.log.ToastUtils

class SearchActivity : BaseMVPActivity<ActivitySearchBinding, SearchPresenter>(), TagView {


    /**
     * Created in onInit and stays null until then, which is why the listeners reach it through
     * safe calls.
     */
    var adapter: SearchAdapter? = null
    /**
     * Holds the page number of the latest request, set by loadSearchResults. The scroll listener
     * passes the stored value back as it is.
     */
    var page = 1
    /**
     * Sent as excludeNodeId in both the recent-nodes request and every search request.
     */
    var nodeId: String = ""
    /**
     * Sent as the pageSize field of every search request.
     */
    val pageSize = 20
    /**
     * While true, reaching the end of the list starts no further load.
     */
    var isLastPage = false

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The screen's view binding, for the listeners that act on its views.
         */
        @JvmStatic
        fun requireBinding(activity: SearchActivity): ActivitySearchBinding = activity.binding

        /**
         * Builds a cancellable two-button confirmation dialog whose listener is a
         * SearchBeanLinkCallback bound to the given bean, then shows it under the tag "Dialog".
         */
        @JvmStatic
        fun showBeanDialog(activity: SearchActivity, bean: SearchBean) {
            val confirmText = activity.resources.getString(R.string.dialog_confirm_text)
            val cancelText = activity.resources.getString(R.string.dialog_cancel_text)
            val title = activity.resources.getString(R.string.search_dialog_title)
            val message = activity.resources.getString(R.string.search_dialog_message)
            val linkCallback = SearchBeanLinkCallback(activity, bean)
            val fragment = CommonDialogFragment()
            fragment.title = title
            fragment.message = message
            fragment.cancelText = cancelText
            fragment.confirmText = confirmText
            fragment.twoButtons = true
            fragment.listener = linkCallback
            fragment.cancelable = true
            fragment.show(activity.supportFragmentManager, "Dialog")
        }
    }

    override fun inflateBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SearchPresenter {
        return SearchPresenter()
    }

    override fun initView() {
        intent?.getIntExtra("SEARCH_TYPE", 1)!!
        // A missing extra falls back to an empty string, which is then sent as excludeNodeId.
        nodeId = intent?.getStringExtra("INTENT_EXTRA_NODE_ID") ?: ""
        intent?.getStringExtra("INTENT_EXTRA_NODE_NAME")
    }

    override fun onInit() {
        // The layout manager must be a LinearLayoutManager, because the scroll listener below
        // casts it to one.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SearchAdapter(this)
        adapter?.notifyDataSetChanged()
        binding!!.recyclerView.adapter = adapter
        binding!!.centerTitleView.text = this.resources.getString(R.string.search_connect_title)
        binding!!.titleView.text = this.resources.getString(R.string.search_connect_title)
        binding!!.title.text = this.resources.getString(R.string.search_recently_connect_title)
        binding!!.searchView.hint = this.resources.getString(R.string.search_input_connect_hint)

        // Load the latest linked nodes, leaving out the current node
        val searchPresenter = presenter
        val id = nodeId
        // If the presenter has no view attached, the whole recent-nodes request is skipped and no
        // tags are loaded.
        val loadingView = searchPresenter!!.getView()
        if (loadingView != null) {
            loadingView.showLoading()
            val onLoadListener = LatestTagsLoadListener(loadingView)
            // The same repository instance builds the API and is handed to all three observer
            // callbacks. It also receives the observer as a disposable.
            val nodeLinkRepository = ElementCheckRepository.instance.value
            val tagsCallback = LatestTagsCallback(onLoadListener)
            val nodeLinkApi = nodeLinkRepository.create(ElementCheckApi::class.java)
            // fastjson serialises the map into a JSON object with a single excludeNodeId field,
            // which is sent as a UTF-8 application/json body.
            val params = hashMapOf("excludeNodeId" to id)
            val json = JSON.toJSONString(params)
            val call = nodeLinkApi.getLatestNodelink(
                json.toRequestBody("application/json;charset=UTF-8".toMediaType())
            )
            val typeReference = LatestNodelinkTagListType()
            val scheduler = io.reactivex.schedulers.Schedulers.io()
            // The request runs on the IO scheduler and its results arrive on the main thread, so
            // the callbacks can touch views.
            val scheduledCall = call.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // LambdaObserver takes its slots in the order onNext, onError, onComplete,
            // onSubscribe. Here onNext parses with typeReference into tagsCallback, and
            // onSubscribe does nothing.
            val observer = io.reactivex.internal.observers.LambdaObserver(
                TypeRefConsumer(nodeLinkRepository, tagsCallback, typeReference),
                ErrorTypeConsumer(nodeLinkRepository, tagsCallback),
                ReleaseGPresenterRunnable(nodeLinkRepository), io.reactivex.internal.functions.Functions.emptyConsumer()
            )
            scheduledCall.subscribe(observer)
            // LambdaObserver is itself a Disposable, so the repository can keep this subscription
            // and dispose of it later.
            nodeLinkRepository.addDisposable(observer)
        }

        binding!!.searchView.addTextChangedListener(SearchTextWatcher(this))

        binding!!.flowlayout.setOnTagItemClickListener(
            TagClickListener(this)
        )

        binding!!.appbarlayout.addOnOffsetChangedListener(SearchOffsetListener(this))

        adapter?.listener = SearchItemClickListener(this)
        binding!!.backBtn.setOnClickListener {
            finish()
        }
        // Retries from page 1 with the trimmed text. A blank field still sends a search, with an
        // empty name.
        binding!!.emptyLayout.setOnClickListener {
            val nodeText = binding!!.searchView.text?.toString()?.trim()
            nodeText?.let {
                loadSearchResults(1, it)
            }
        }
        initSearchListeners()
        KeyboardVisibilityWatcher(this).listener = SearchBarColorCallback(this)

        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With an empty adapter, findLastVisibleItemPosition returns -1, which would equal
                // 0 - 1 and start a load. This guard stops that.
                if (adapter?.itemCount == 0) {
                    return
                }
                // Load the next results once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = binding!!.recyclerView.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // For example, with 20 items shown, a last visible position of 19 equals 20 -
                    // 1, so the stored page is requested again with the current text.
                    if (lastVisiblePosition == adapter?.itemCount!! - 1 && !isLastPage) {
                        val name = binding!!.searchView.text.trim().toString()
                        loadSearchResults(page, name)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

    }

    /**
     * Stores the page, shows the shared loading dialog, and posts a fuzzy search. The callback
     * receives the same page and name so it can handle the response.
     */
    fun loadSearchResults(page: Int, name: String) {
        this.page = page
        if (!isFinishing) {
            // The dialog is created once in DialogHolder and reused on later calls. It cancels
            // neither on an outside touch nor on back, so only code can dismiss it.
            DialogHolder.dialog ?: run {
                DialogHolder.dialog = LoadingDialog.Builder(this)
                    .setCancelOutside(false)
                    .setCancelable(false)
                    .setMessage(null)
                    .create()
            }
            // The dialog is not shown while the activity is finishing, but the request below is
            // still sent.
            DialogHolder.dialog!!.show()
        }
        val searchRepository = SearchRepository.instance
        val excludeNodeId = nodeId
        val pageNum = this.page
        val searchCallback = SearchResultCallback(page, this, name)
        val searchApi = searchRepository.createService(SearchApi::class.java)
        // For page 2, name "abc" and nodeId "n1", the body holds nodeName "abc", pageNum "2",
        // pageSize "20" and excludeNodeId "n1", all as strings and in HashMap order.
        val params = hashMapOf("nodeName" to name)
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        params["excludeNodeId"] = excludeNodeId
        val json = JSON.toJSONString(params)
        searchRepository.request(
            searchApi.fuzzyExploreNode(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
            searchCallback,
            SearchFullBean::class.java
        )
    }

    /**
     * Left empty, since search progress is shown with the shared LoadingDialog instead.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }


    override fun showHistory(msg: String) {
        // Only a message exactly equal to the network_error string changes the screen. Any other
        // message is ignored.
        if (msg == resources.getString(R.string.network_error)) {
            ToastUtils.showToastSafely(this, resources.getString(R.string.network_error))
            binding!!.emptyImage.setImageResource(R.drawable.network_error_icon)
            val sb = SpanTextBuilder()
            sb.appendPendingText()
            sb.pendingText = resources.getString(R.string.network_error)
            sb.foregroundColor = resources.getColor(R.color.color_F3F3F3, null)
            sb.appendPendingText()
            // The two CRLF pairs put a blank line between the error title and the detail message.
            sb.pendingText = "\r\n\r\n"
            sb.appendPendingText()
            sb.pendingText = resources.getString(R.string.network_error_message)
            sb.foregroundColor = resources.getColor(R.color.color_999999, null)
            sb.appendPendingText()
            binding!!.emptyView.text = sb.builder
            binding!!.emptyLayout.visibility = View.VISIBLE // 确保布局可见
        }
    }



    /**
     * An empty list hides the recent section. Otherwise the results list is hidden and the tag
     * node names fill the flow layout in order.
     */
    override fun showTags(tags: List<LatestNodelinkBean.Tag>) {
        if (tags.isEmpty()) {
            binding!!.recentlyLayout.visibility = View.GONE
        } else {
            val contents: MutableList<String> = mutableListOf<String>()
            run {
                tags.forEach { tag ->
                    contents.add(tag.nodeName)
                }
            }
            binding!!.recyclerView.visibility = View.GONE
            binding!!.recentlyLayout.visibility = View.VISIBLE
            binding!!.flowlayout.setData(contents)
            binding!!.flowlayout.bgResourceType = 1
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initSearchListeners() {

        // Returning true consumes the search action, and any other editor action falls through to
        // default handling.
        binding!!.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadSearchResults(1, binding!!.searchView.text.trim().toString())
                true
            } else {
                false
            }
        }

        binding!!.searchView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand drawable. With width = 1000 and a 48 px wide drawable, a release at
                // x >= 852 clears the text, allowing 100 px of slack.
                val bounds: android.graphics.Rect? = binding!!.searchView.compoundDrawables.getOrNull(2)?.bounds
                if (bounds != null && event.x >= binding!!.searchView.width.minus(bounds.width()) - 100) {
                    binding!!.searchView.setText("")
                }
            }
            false
        }

        // Clears the query through a separate clear button, which does the same as the drawable
        // tap handled above.
        binding!!.clearView.setOnClickListener {
            binding!!.searchView.setText("")
        }
    }

    /**
     * On ACTION_DOWN it decides whether to hide the keyboard and then dispatches normally. Other
     * events go to the window first and then to onTouchEvent, the same order Activity uses by
     * default.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            // Hide the soft keyboard when the touch lands outside the focused EditText
            var shouldHide = true
            val focusView = currentFocus
            if (focusView != null && focusView is EditText) {
                val location = intArrayOf(0, 0)
                // For an EditText at (40, 200) that is 600 by 120, only touches strictly inside x
                // 40 to 640 and y 200 to 320 keep the keyboard, and the edges count as outside.
                focusView.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = focusView.height + top
                val right = focusView.width + left
                if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                    shouldHide = false
                }
            } else {
                // When no EditText has focus, the keyboard is left alone.
                shouldHide = false
            }
            if (shouldHide) {
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (currentFocus != null) {
                    manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                } else {
                    manager.hideSoftInputFromWindow(
                        findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                        0
                    )
                }
            }
            return super.dispatchTouchEvent(event)
        }
        if (window.superDispatchTouchEvent(event)) {
            return true
        }
        return onTouchEvent(event)
    }

    override fun onResume() {
        // Clears any typed query whenever the screen comes back to the foreground. Clearing only
        // non-empty text avoids firing SearchTextWatcher with no change.
        super.onResume()
        if (!TextUtils.isEmpty(binding!!.searchView.text.toString())) {
            binding!!.searchView.setText("")
        }
    }
}
