/*
 * Shows combined search results as sections for spaces, narratives, nodes, links, articles and
 * labels, each shown only when its record list is non-empty. initView reads the query and label
 * flag from the hosting NewMultiSearchActivity, links each section's "more" click to a selector
 * callback and links pull-to-refresh to a presenter search, while initData takes spaceId and
 * accessType from the fragment arguments. Pull-to-refresh, a sort change and an EventBus JsResult
 * event all start a search with the shared fields, and every call passes the same trailing
 * arguments DEFAULT_INDEX + 1, 12 and false. Results arrive in onSearchResult or onSearchError,
 * and both end the refresh animation. inflateBinding builds the view binding by hand and throws if
 * any expected child view is missing.
 */
package com.evtatra.main.search.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.search.callback.MainSearchTabListener
import app.search.callback.NoteTabSelector
import app.search.callback.TabFiveSelector
import app.search.callback.TabOneSelector
import app.search.callback.ToggleTabSelector
import app.search.callback.UserTabSelector
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.ActivityMultiSearchSkeletonBinding
import com.evtatra.main.databinding.MultiAllResultLayoutBinding
import com.evtatra.main.request.bean.NewMultiSearchBean
import com.evtatra.main.widget.TOYEmptyLayout
import app.webview.data.JsResult
import app.search.view.SearchResultListener
import app.search.SearchLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.ToastUtils

class MainSearchFragment : BaseMVPFragment<MultiAllResultLayoutBinding, SearchLoader>(), SearchResultListener {

    companion object {
        /**
         * Every search call adds 1 to this value, so each passes 1.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read from the "spaceId" argument in initData; it stays null when there are no arguments or
     * the key is absent, and it is passed to the presenter unchanged.
     */
    var spaceId:String?=null
    /**
     * Set from the hosting activity in initView and replaced by each onSearchEvent; each search
     * sends the value current at that moment.
     */
    var searchText: String? = null
    /**
     * Comes from the activity at first and later from the event's success flag; it is also passed
     * on to the section layouts when they render.
     */
    var labelSearch:Boolean = false

    /**
     * Defaults to 5 and is overwritten by the "accessType" argument, which also falls back to 5. A
     * value of 4 switches onSearchResult to its space/narrative/node branch.
     */
    var accessType = 5 // search scope passed to the presenter
    /**
     * Changed only by the sort bar listener set in onSearchResult; the refresh and event searches
     * reuse whatever value was last chosen.
     */
    var sortType = 1 // sort order chosen in the sort bar

    /**
     * Casts the host to NewMultiSearchActivity, so attaching this fragment to any other activity
     * throws a ClassCastException here.
     */
    override fun initView() {
        searchText = (requireActivity() as NewMultiSearchActivity).getSearchText()
        labelSearch = (requireActivity() as NewMultiSearchActivity).labelSearch

        binding!!.fragmentLayout.setIMoreClickListener(MainSearchTabListener(this))
        binding!!.connectionLayout.setIMoreClickListener(UserTabSelector(this))
        binding!!.contentLayout.setIMoreClickListener(NoteTabSelector(this))
        binding!!.labelLayout.setIMoreClickListener(TabFiveSelector(this))
        binding!!.spaceLayout.setIMoreClickListener(TabOneSelector(this))
        binding!!.narrativeLayout.setIMoreClickListener(ToggleTabSelector(this))
        // A pull repeats the current query with the current accessType and sortType. The spinner
        // stops only when onSearchResult or onSearchError calls finishRefresh.
        binding!!.smartRefreshLayout.setOnRefreshListener {
            presenter!!.search(spaceId, searchText, 0, labelSearch, accessType, sortType,
                DEFAULT_INDEX + 1, 12, false)
        }
    }

    override fun showLoading() {
    }

    /**
     * showLoading does nothing, so the skeleton is made visible only in onSearchEvent and is
     * hidden here.
     */
    override fun hideLoading() {
        binding!!.skeletonView.skeletonLayout.visibility = View.GONE
    }

    /**
     * Sections whose response part or record list is null keep their earlier visibility. Only
     * sections that come back with an empty list are hidden.
     */
    override fun onSearchResult(response: NewMultiSearchBean) {
        binding!!.smartRefreshLayout.finishRefresh()
        // accessType 4 shows only spaces, narratives and nodes, with a sort bar
        if (accessType == 4){
            // Example: space, narrative and node records all null or empty: the empty view is
            // shown, the scroll view and the sort bar are hidden, and the early return skips the
            // final visibility lines.
            if (response.space?.records.isNullOrEmpty() && response.narrative?.records.isNullOrEmpty() && response.node?.records.isNullOrEmpty()){
                binding!!.emptyLayout.visibility = View.VISIBLE
                binding!!.nestedScrollView.visibility = View.GONE
                binding!!.sortLayout.visibility = View.GONE
                return
            }
            binding!!.sortLayout.visibility = View.VISIBLE
            // A null space or null records list leaves spaceLayout as it was. An empty list hides
            // it, and a non-empty list shows it and renders it with the query for display.
            response.space?.let {
                it.records?.let { spaces ->
                    if (spaces.isEmpty()){
                        binding!!.spaceLayout.visibility = View.GONE
                    }else{
                        binding!!.spaceLayout.visibility = View.VISIBLE
                        binding!!.spaceLayout.showSpaces(spaces, searchText, labelSearch)
                    }
                }
            }
            val narrative = response.narrative
            if (narrative != null){
                narrative.records?.let { it1 ->
                    if (it1.isEmpty()){
                        binding!!.narrativeLayout.visibility = View.GONE
                    }else{
                        binding!!.narrativeLayout.visibility = View.VISIBLE
                        binding!!.narrativeLayout.showNarratives(it1, searchText, labelSearch, accessType)
                    }
                }
            }

            val nodes = response.node
            if (nodes != null){
                nodes.records?.let { it1 ->
                    if (it1.isEmpty()){
                        binding!!.fragmentLayout.visibility = View.GONE
                    }else{
                        binding!!.fragmentLayout.visibility = View.VISIBLE
                        // The non-null check above makes response.node safe to dereference here.
                        // The total is passed with the records so the section can show the overall
                        // count.
                        binding!!.fragmentLayout.showNodes(it1, labelSearch, response.node!!.total)
                    }
                }
            }

            // The listener is set again on every non-empty result in this branch. Choosing a sort
            // stores the new sortType on the fragment, so later refreshes keep it, and then
            // searches again at once.
            binding!!.sortLayout.setSortItemClickListener(object :SearchSortLayout.SortChangeListener{
                override fun onSortChanged(sortType: Int) {
                    this@MainSearchFragment.sortType = sortType
                    presenter!!.search(spaceId, searchText, 0, labelSearch, accessType, this@MainSearchFragment.sortType, DEFAULT_INDEX + 1, 12, false)
                }
            })

        }else{
            // Spaces are not checked in this branch and the sort bar is left untouched, so its
            // visibility from any earlier accessType-4 result remains.
            if (response.narrative?.records.isNullOrEmpty() && response.node?.records.isNullOrEmpty() &&
                response.link?.records.isNullOrEmpty() && response.article?.records.isNullOrEmpty() &&
                response.label?.records.isNullOrEmpty()){
                binding!!.emptyLayout.visibility = View.VISIBLE
                binding!!.nestedScrollView.visibility = View.GONE
                return
            }
            val narrative = response.narrative
            if (narrative != null){
                narrative.records?.let { it1 ->
                    if (it1.isEmpty()){
                        binding!!.narrativeLayout.visibility = View.GONE
                    }else{
                        binding!!.narrativeLayout.visibility = View.VISIBLE
                        binding!!.narrativeLayout.showNarratives(it1, searchText, labelSearch, accessType)
                    }
                }
            }
            val nodes = response.node
            if (nodes != null){
                nodes.records?.let { it1 ->
                    if (it1.isEmpty()){
                        binding!!.fragmentLayout.visibility = View.GONE
                    }else{
                        binding!!.fragmentLayout.visibility = View.VISIBLE
                        binding!!.fragmentLayout.showNodes(it1, labelSearch, response.node!!.total)
                    }
                }
            }

            val link = response.link
            if (link != null){
                link.records?.let { it1 ->
                    if (it1.isEmpty()){
                        binding!!.connectionLayout.visibility = View.GONE
                    }else{
                        binding!!.connectionLayout.visibility = View.VISIBLE
                        binding!!.connectionLayout.showLinks(it1, searchText, labelSearch, response.link!!.total)
                    }
                }
            }
            val article = response.article
            if (article != null){
                article.records?.let { it1 ->
                    if (it1.isEmpty()){
                        binding!!.contentLayout.visibility = View.GONE
                    }else{
                        binding!!.contentLayout.visibility = View.VISIBLE
                        binding!!.contentLayout.showArticles(it1, searchText, labelSearch, response.article!!.total)
                    }
                }
            }
            val label = response.label
            if (label != null){
                label.records?.let { it1 ->
                    if (it1.isEmpty()){
                        binding!!.labelLayout.visibility = View.GONE
                    }else{
                        binding!!.labelLayout.visibility = View.VISIBLE
                        binding!!.labelLayout.showLabels(response.label!!.total, it1)
                    }
                }
            }

        }
        // Reached only when at least one checked section had records, so this undoes any earlier
        // empty state.
        binding!!.nestedScrollView.visibility = View.VISIBLE
        binding!!.emptyLayout.visibility = View.GONE

    }

    /**
     * Section visibility is left unchanged, so the last good results stay on screen. The toast is
     * skipped when the fragment is detached and has no activity.
     */
    override fun onSearchError(msg: String) {
        binding!!.smartRefreshLayout.finishRefresh()
        activity?.let {
            ToastUtils.showToastSafely(it, msg)
        }
    }

    /**
     * Runs on the main thread through EventBus. The event's message becomes the query and its
     * success flag becomes labelSearch before the search starts, and the skeleton stays visible
     * until hideLoading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: JsResult) {
        binding!!.skeletonView.skeletonLayout.visibility = View.VISIBLE
        searchText = event.message
        labelSearch = event.success
        presenter!!.search(spaceId, searchText, 0, labelSearch, accessType, sortType, DEFAULT_INDEX + 1, 12, false)
    }


    override fun createPresenter(): SearchLoader = SearchLoader()

    /**
     * With no arguments, spaceId stays null and accessType stays 5.
     */
    override fun initData() {
        arguments?.let {
            spaceId = it.getString("spaceId")
            accessType = it.getInt("accessType", 5)
        }
    }

    /**
     * Inflates without a parent and ignores container, then casts the root to ConstraintLayout,
     * which throws if the layout's root is another view type.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MultiAllResultLayoutBinding {
        val view = inflater.inflate(R.layout.multi_all_result_layout, null, false)
        val root = view as ConstraintLayout
        // binds every child view; the id of the first missing one is reported below
        var id = R.id.contentLayout
        // Each lookup first stores its id in id, so when a lookup returns null the id that failed
        // is the one left for the exception message.
        val contentLayout = ViewBindings.findChildViewById<NewContentAbstractLayout>(view, id)
        if (contentLayout != null) {
            id = R.id.fragmentLayout
            val fragmentLayout = ViewBindings.findChildViewById<NewFragmentAbstractLayout>(view, id)
            if (fragmentLayout != null) {
                id = R.id.labelLayout
                val labelLayout = ViewBindings.findChildViewById<NewLabelAbstractLayout>(view, id)
                if (labelLayout != null) {
                    id = R.id.linkLayout
                    val linkLayout = ViewBindings.findChildViewById<NewConnectionAbstractLayout>(view, id)
                    if (linkLayout != null) {
                        id = R.id.main_emptyLayout
                        val emptyLayout = ViewBindings.findChildViewById<TOYEmptyLayout>(view, id)
                        if (emptyLayout != null) {
                            id = R.id.narrativeLayout
                            val narrativeLayout = ViewBindings.findChildViewById<NewNarrativeAbstractLayout>(view, id)
                            if (narrativeLayout != null) {
                                id = R.id.scrollView
                                val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                                if (scrollView != null) {
                                    id = R.id.skeletonView
                                    val skeletonView = ViewBindings.findChildViewById<View>(view, id)
                                    if (skeletonView != null) {
                                        // The skeleton view gets its own generated binding, which
                                        // lets hideLoading and onSearchEvent reach skeletonLayout
                                        // through it.
                                        val skeletonBinding = ActivityMultiSearchSkeletonBinding.bind(skeletonView)
                                        id = R.id.smartRefreshLayout
                                        val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, id)
                                        if (refreshLayout != null) {
                                            id = R.id.sort_layout
                                            val sortLayout = ViewBindings.findChildViewById<SearchSortLayout>(view, id)
                                            if (sortLayout != null) {
                                                id = R.id.spaceLayout
                                                val spaceLayout = ViewBindings.findChildViewById<NewSpaceAbstractLayout>(view, id)
                                                if (spaceLayout != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The argument order must match the binding class
                                                    // constructor.
                                                    return MultiAllResultLayoutBinding(root, contentLayout, fragmentLayout,
                                                        labelLayout, linkLayout, emptyLayout, narrativeLayout, scrollView,
                                                        skeletonBinding, refreshLayout, sortLayout, spaceLayout)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
