/*
 * Runs a multi-tab search screen that keeps per-space recent-search history and can switch into a
 * label search. On creation the history keys are fixed from the current user; initView reads the
 * intent, and initData then builds matching tab items and fragments and hands them to the pager.
 * Typed text is debounced into SearchTextObserver, and searches are posted on EventBus as JsResult
 * after a short delay. enterLabelMode rebuilds tabs, fragments and pager around a label, then
 * posts and records that label. Pager position and the selection in binding.m are kept in step
 * through the page-change callback.
 */
package com.evtatra.main.search.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.request.bean.NewMultiSearchBean
import com.evtatra.main.ui.main.MyFragmentAdapter
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.KeyboardVisibilityWatcher
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import app.search.callback.AutoSearchItemClickHandler
import app.search.callback.NewMultiSearchTouchListener
import app.search.callback.SearchTermSelected
import app.search.callback.SearchTextObserver
import app.search.callback.SoftKeyboardListener
import app.ui.click.ClickActionListener
import app.ui.click.ClickDispatchListener
import app.ui.click.ClickDispatcher
import app.search.view.SearchResultListener
import app.webview.data.JsResult
import dornelix.EditorActionHandler
import app.log.Logger
import app.log.ToastUtils
import app.ui.model.IndicatorItem
import model2.NamedItem
import app.search.SearchLoader
import app.listener.UserInfo
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewMultiSearchActivity : BaseMVPActivity<NewActivityMultiSearchBinding, SearchLoader>(), SearchResultListener {


    companion object {
        /**
         * Page index shown first, used both for the pager's current item and for the selection in
         * binding.m.
         */
        const val INITIAL_TAB = 0

        /**
         * The screen's view binding, for the listeners that act on its views.
         */
        @JvmStatic
        fun bindingOf(activity: NewMultiSearchActivity): NewActivityMultiSearchBinding = activity.binding
    }

    /**
     * Fragment references are replaced each time the fragment lists are rebuilt, so they point at
     * the latest pager contents.
     */
    var mainFragment: MainSearchFragment? = null
    var nodeFragment: NodeFragment? = null
    var linkFragment: LinkFragment? = null
    var articleFragment: ArticleFragment? = null
    var labelFragment: LabelFragment? = null
    var spaceFragment: SearchSpaceFragment? = null
    var narrativeFragment: NarrativeFragment? = null
    var autoSearchAdapter: AutoSearchAdapter? = null
    var pendingFlag = false
    /**
     * Updated only from the pager's onPageSelected callback.
     */
    var currentPage = 0
    var paused = false
    var fragments: ArrayList<Fragment>? = null
    val tabItems = ArrayList<IndicatorItem>()
    var pagerAdapter: MyFragmentAdapter? = null
    var spaceId: String? = null
    /**
     * Normalized in initView to exactly 4 or 5; 5 selects the full tab set and the internal
     * history key, and 4 selects the four-tab set and the external key.
     */
    var accessType = 5

    override fun createPresenter(): SearchLoader {
        return SearchLoader()
    }

    /**
     * Per-user key patterns whose %s is filled with spaceId; for userId "u1" and spaceId "s9" the
     * internal key becomes "u1_s9_recentlyRecord".
     */
    val recentlyKeyFormat: String
    val externalRecentlyKeyFormat: String
    var recentlyAdapter: RecentlySearchAdapter? = null
    var labelSearch = false
    var label: String? = null
    val defaultMode = 1


    /**
     * Both key formats are fixed once, at construction, from whatever user is current then. If no
     * UserInfo exists yet, one is created and updated from a null bean before its userId is read.
     */
    init {
        if (UserInfo.instance == null) {
            val info = UserInfo()
            UserInfo.instance = info
            info.updateFromBean(null)
        }
        recentlyKeyFormat = UserInfo.instance!!.userId + "_%s_recentlyRecord"
        if (UserInfo.instance == null) {
            val info = UserInfo()
            UserInfo.instance = info
            info.updateFromBean(null)
        }
        externalRecentlyKeyFormat = UserInfo.instance!!.userId + "_%s_externalRecentlyRecord"
    }

    override fun initView() {
        // An empty or missing "spaceId" extra falls back to the current user's spaceId.
        spaceId = if (TextUtils.isEmpty(intent?.getStringExtra("spaceId"))) {
            if (UserInfo.instance == null) {
                val info = UserInfo()
                UserInfo.instance = info
                info.updateFromBean(null)
            }
            UserInfo.instance!!.spaceId
        } else {
            intent?.getStringExtra("spaceId")
        }
        accessType = intent?.getIntExtra("accessType", 5)!!
        labelSearch = intent?.getBooleanExtra("labelSearch", false) ?: false
        label = intent?.getStringExtra("label")
        // Collapses any value into two modes: 3 becomes 4, while 5 or 7 stays or becomes 5.
        accessType = if(accessType < 5) 4 else 5
    }


    override fun inflateBinding(): NewActivityMultiSearchBinding {
        return NewActivityMultiSearchBinding.inflate(layoutInflater, null, false)
    }


    override fun initData() {
        // Tab titles and fragments are added in the same order because the pager page index is
        // also the tab index used by binding.m.select.
        if(accessType == 5) {
            setupTabs()
            setupFragmentsForLabel()
        }else {
            tabItems.clear()
            tabItems.addAll(arrayListOf(
                IndicatorItem(resources.getString(R.string.search_all_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
                IndicatorItem(resources.getString(R.string.search_space_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
                IndicatorItem(resources.getString(R.string.search_narrative_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
                IndicatorItem(resources.getString(R.string.search_fragment_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0)
            ))

            binding!!.m.removeAllViews()
            binding!!.m.items.clear()
            binding!!.m.selectedIndex = 0
            // populate receives exactly the four items just added; the pairing is
            // all/MainSearchFragment, space/SearchSpaceFragment, narrative/NarrativeFragment,
            // fragment-title/NodeFragment.
            binding!!.m.populate(1,2, 48, tabItems[0], tabItems[1], tabItems[2], tabItems[3])
            binding!!.m.select(0, false)

            fragments = ArrayList()
            mainFragment = MainSearchFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString("spaceId", spaceId)
                    bundle.putInt("accessType", accessType)
                }
            }
            spaceFragment = SearchSpaceFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString("spaceId", spaceId)
                    bundle.putInt("accessType", accessType)
                }
            }
            narrativeFragment = NarrativeFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString("spaceId", spaceId)
                    bundle.putInt("accessType", accessType)
                }
            }
            nodeFragment = NodeFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString("spaceId", spaceId)
                    bundle.putInt("accessType", accessType)
                }
            }
            fragments!!.add(mainFragment!!)
            fragments!!.add(spaceFragment!!)
            fragments!!.add(narrativeFragment!!)
            fragments!!.add(nodeFragment!!)

        }
        // Must run after either branch, since it reads the fragments list that both branches fill.
        setupViewPager()

        binding!!.k.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recentlyAdapter = RecentlySearchAdapter(this, SearchTermSelected(this))
        binding!!.k.adapter = recentlyAdapter
        // Each mode reads its own history under its own key, so internal and external searches in
        // the same space keep separate lists.
        val json: String? = if (accessType == 5) {
            MmkvStore.getString(String.format(recentlyKeyFormat, spaceId))
        } else {
            MmkvStore.getString(String.format(externalRecentlyKeyFormat, spaceId))
        }
        // With saved history present, the stored JSON array is shown and binding.m is hidden; with
        // none, the history views stay hidden.
        if (!TextUtils.isEmpty(json)) {
            val list: MutableList<String> = JSON.parseArray(json, String::class.java)
            binding!!.i.visibility = View.VISIBLE
            binding!!.c.visibility = View.VISIBLE
            binding!!.h.visibility = View.INVISIBLE
            binding!!.m.visibility = View.GONE
            recentlyAdapter!!.setData(list)
        } else {
            binding!!.i.visibility = View.GONE
        }
        binding!!.c.setOnClickListener(ClickDispatcher(this, 13))

        val searchView = binding!!.l
        if (searchView == null) {
            throw NullPointerException("view == null")
        }
        // Text changes reach SearchTextObserver only after 500 ms without further typing, on the
        // main thread. RxBinding also emits the field's current text on subscribe, so the initial
        // text arrives after the same delay. The subscription is handed to addDisposable.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(searchView).also {
            it.debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { d -> addDisposable(d) }
                .subscribe(SearchTextObserver(this))
        }

        binding!!.l.setOnTouchListener(NewMultiSearchTouchListener(this))
        KeyboardVisibilityWatcher(this).also {
            it.listener = SoftKeyboardListener(this)
        }
        binding!!.b.setOnClickListener(ClickDispatchListener(this, 19))

        binding!!.l.setOnEditorActionListener(EditorActionHandler(this, 1))

        binding!!.d.setOnClickListener(ClickActionListener(this, 20))

        binding!!.j.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        autoSearchAdapter = AutoSearchAdapter(this, AutoSearchItemClickHandler(this))
        binding!!.j.adapter = autoSearchAdapter
        // Runs last because enterLabelMode calls saveRecentSearch, which needs recentlyAdapter to
        // exist.
        if (label != null) {
            enterLabelMode(label!!)
        }

        applySurfaceBarTheme()
    }

    /**
     * Creates all six fragments with the same spaceId and accessType arguments, but adds only four
     * when labelSearch is set. Both orders follow the title order in setupTabs, so labelSearch
     * must already hold its final value before either is called.
     */
    fun setupFragmentsForLabel() {
        fragments = ArrayList()
        mainFragment = MainSearchFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString("spaceId", spaceId)
                bundle.putInt("accessType", accessType)
            }
        }
        narrativeFragment = NarrativeFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString("spaceId", spaceId)
                bundle.putInt("accessType", accessType)
            }
        }
        nodeFragment = NodeFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString("spaceId", spaceId)
                bundle.putInt("accessType", accessType)
            }
        }
        linkFragment = LinkFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString("spaceId", spaceId)
                bundle.putInt("accessType", accessType)
            }
        }
        articleFragment = ArticleFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString("spaceId", spaceId)
                bundle.putInt("accessType", accessType)
            }
        }
        labelFragment = LabelFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString("spaceId", spaceId)
                bundle.putInt("accessType", accessType)
            }
        }
        if (labelSearch) {
            fragments!!.add(mainFragment!!)
        fragments!!.add(nodeFragment!!)
        fragments!!.add(linkFragment!!)
        fragments!!.add(articleFragment!!)
        }else {
            fragments!!.add(mainFragment!!)
            fragments!!.add(narrativeFragment!!)
            fragments!!.add(nodeFragment!!)
            fragments!!.add(linkFragment!!)
            fragments!!.add(articleFragment!!)
            fragments!!.add(labelFragment!!)
        }
    }

    @SuppressLint("ResourceAsColor")
    fun setupTabs() {
        tabItems.clear()
        // Label mode drops the narrative and label tabs, leaving four titles; the normal mode has
        // six.
        if (labelSearch) {
            tabItems.addAll(arrayListOf(
                IndicatorItem(resources.getString(R.string.search_all_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
                IndicatorItem(resources.getString(R.string.search_fragment_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
                IndicatorItem(resources.getString(R.string.search_connection_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
                IndicatorItem(resources.getString(R.string.search_article_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0)
            ))
        } else{
        tabItems.addAll(arrayListOf(
            IndicatorItem(resources.getString(R.string.search_all_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
            IndicatorItem(resources.getString(R.string.search_narrative_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
            IndicatorItem(resources.getString(R.string.search_fragment_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
            IndicatorItem(resources.getString(R.string.search_connection_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
            IndicatorItem(resources.getString(R.string.search_article_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0),
            IndicatorItem(resources.getString(R.string.search_label_title), R.color.color_999999, R.color.color_F3F3F3, 24, 0)
        ))}

        binding!!.m.removeAllViews()
        binding!!.m.items.clear()
        binding!!.m.selectedIndex = 0
        // The item count passed to populate must equal the size of tabItems chosen above, or
        // indexing past the list throws.
        if(labelSearch) {
            binding!!.m.populate(1,2, 48, tabItems[0], tabItems[1], tabItems[2], tabItems[3])
        }else {
            binding!!.m.populate(1,2, 48, tabItems[0], tabItems[1], tabItems[2], tabItems[3], tabItems[4], tabItems[5])
        }
        binding!!.m.select(0, false)
    }

    /**
     * Focus and the forced soft keyboard are applied only outside label mode.
     */
    override fun onRetry() {
        if (!labelSearch) {
            binding!!.l.isFocusable = true
            binding!!.l.isFocusableInTouchMode = true
            binding!!.l.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding!!.l, InputMethodManager.SHOW_FORCED)
        }
    }
    /**
     * Label mode reads the label text from binding.e instead of binding.l; both results are
     * trimmed.
     */
    fun getSearchText(): String {
        return if (labelSearch) {
            binding!!.e.text.trim().toString()
        } else {
            binding!!.l.text.trim().toString()
        }
    }

    fun setupViewPager() {
        binding!!.n.orientation=ViewPager2.ORIENTATION_HORIZONTAL
        // Setting the limit to the fragment count keeps every page retained while the user swipes
        // between them.
        binding!!.n.offscreenPageLimit = fragments!!.size
        pagerAdapter = MyFragmentAdapter(this, fragments!!)//创建适配器
        binding!!.n.adapter = pagerAdapter
        binding!!.n.setCurrentItem(INITIAL_TAB, false)
        binding!!.m.select(INITIAL_TAB, false)
        binding!!.m.setOnItemChangedCallback(app.dispatch.DateTabProfileCallbacks(this, 20))
        binding!!.n.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Keeps the selection in binding.m and currentPage in line with swipes made on the
            // pager.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding!!.m.select(position, false)
                currentPage = position
            }
        })
    }

    /**
     * The loading dialog lives in the shared DialogHolder, is built lazily on first use, and is
     * not shown once the activity is finishing.
     */
    override fun showLoading() {
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = ""
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    override fun hideLoading() {
        if (!isFinishing) {
            // Clearing the holder after dismissing means the next showLoading builds a new dialog
            // for the activity that asks for it.
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun onSearchError(message: String) {
        ToastUtils.showToastSafely(this, message)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked. The soft keyboard is hidden when the focused view is an
        // EditText and the touch lies outside its window-relative rectangle; a focused non-text
        // view leaves the keyboard alone.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            var shouldCloseSoftKeyboard: Boolean
            val v = currentFocus
            if (v != null && (v is EditText)) {
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val bottom = top + v.getHeight()
                val right = left + v.width
                // The comparisons are strict, so a touch exactly on an edge counts as outside.
                // With left 0, width 300, top 100 and height 50, a touch at (150, 120) keeps the
                // keyboard, and (150, 200) hides it.
                shouldCloseSoftKeyboard = !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
            } else {
                shouldCloseSoftKeyboard = false
            }
            if (shouldCloseSoftKeyboard) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                } else {
                    imm.hideSoftInputFromWindow(findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
                }
            }

            return super.dispatchTouchEvent(ev)
        }
        // Any other action follows the activity's usual path: the window gets the event first,
        // then onTouchEvent.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    fun postSearch2(keyword: String, labelSearch: Boolean) {
        // An empty or blank keyword is dropped only in mode 4; in mode 5 it is still posted.
        if (TextUtils.isEmpty(keyword.trim()) && accessType == 4) return
        // The JsResult is posted on EventBus 100 ms later on the main thread, and the timer is
        // registered with addDisposable.
        addDisposable(io.reactivex.Observable.timer(100L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { EventBus.getDefault()
                    .post(JsResult(keyword, labelSearch)) })
    }



    /**
     * Adds the current text to the front of the history and keeps at most 20 entries. A
     * case-insensitive, trimmed match is removed first, so existing ["Tea", "milk"] plus a search
     * for "tea" gives ["tea", "milk"].
     */
    fun saveRecentSearch() {
        var json = recentlyAdapter?.dataList ?: ArrayList<String>()
        val text = if (labelSearch) {
            binding!!.e.text.trim().toString()
        } else {
            binding!!.l.text.trim().toString()
        }
        if (!TextUtils.isEmpty(text)) {
            val iterator = json.listIterator()
            while (iterator.hasNext()) {
                if (iterator.next().trim().uppercase(Locale.ROOT) == text.trim().uppercase(Locale.ROOT)) {
                    iterator.remove()
                    break
                }
            }
            json.add(0, text)
        }
        // A 21st entry, the oldest at the end, is cut off here.
        if (json.size > 20) {
            json = json.subList(0, 20)
        }
        // When there is no text and no prior history, nothing is shown or written.
        if (json.isNullOrEmpty()) return
        recentlyAdapter?.setData(json)

        val jsonString = JSON.toJSONString(json)

        Logger.log("json=$jsonString")
        // The entry under this mode's key is removed and then written again with the full list.
        if (accessType == 5) {
            MmkvStore.remove(String.format(recentlyKeyFormat, spaceId))
            MmkvStore.putValue(jsonString, String.format(recentlyKeyFormat, spaceId))
        } else {
            MmkvStore.remove(String.format(externalRecentlyKeyFormat, spaceId))
            MmkvStore.putValue(jsonString, String.format(externalRecentlyKeyFormat, spaceId))
        }
    }

    /**
     * labelSearch is set before the rebuild because setupTabs and setupFragmentsForLabel branch on
     * it. The label is placed into binding.e first, so the saveRecentSearch call at the end, which
     * reads binding.e in label mode, stores the label in history.
     */
    fun enterLabelMode(label: String) {
        binding!!.l.hint = ""
        binding!!.f.visibility = View.VISIBLE
        binding!!.d.visibility = View.VISIBLE
        binding!!.e.text = label
        binding!!.l.isFocusable = false
        binding!!.i.visibility = View.GONE
        binding!!.h.visibility = View.VISIBLE
        binding!!.m.visibility = View.VISIBLE
        binding!!.l.setText(" ")
        labelSearch = true
        // Tabs, fragments and pager are rebuilt together so titles and pages keep the same
        // four-entry order.
        setupTabs()
        setupFragmentsForLabel()
        setupViewPager()
        postSearch2(label, labelSearch)
        saveRecentSearch()
        binding!!.d.visibility = View.VISIBLE
    }
    fun getViewPager() : ViewPager2 {
        return binding!!.n
    }

    /**
     * The adapter's keyword is taken from the current field text before the new records are set; a
     * null name leaves setData with null.
     */
    override fun onSearchResult(item: NewMultiSearchBean) {
        autoSearchAdapter?.also {
         it.keyword = binding!!.l.text.toString().trim()
        }
        autoSearchAdapter?.apply {
            this.setData(item.name?.records)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Triple the pager's touch slop so horizontal swipes are less sensitive
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding!!.n) as RecyclerView

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField.set(recyclerView, touchSlop * 3)
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on the main thread for every NamedItem posted on EventBus and enters label mode with
     * that item's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLabelClickEvent(event: NamedItem) {
        enterLabelMode(event.name)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    /**
     * Starts the screen with accessType 5, labelSearch true and the given label. initData then
     * builds the four label tabs, and the non-null label makes initView's data pass call
     * enterLabelMode.
     */
    class LabelSearchLauncher {
        companion object {
            fun start(context: Context, spaceId: String?, label: String) {
                context.startActivity(Intent(context, NewMultiSearchActivity::class.java).also {
                    it.putExtra("spaceId", spaceId)
                    it.putExtra("accessType", 5)
                    it.putExtra("labelSearch", true)
                    it.putExtra("label", label)
                })
            }
        }
    }
}
