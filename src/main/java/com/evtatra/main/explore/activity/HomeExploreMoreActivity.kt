/*
 * Shows an explore screen with two list views, an inner space list and an outer space list, and
 * chooses between a two-tab "world" switcher and a single-space view from the "from" and
 * "tab_position" intent extras. onInit reads those extras, sets each view's access type and
 * visibility, and starts either presenter.requestData or a theme-list load. The presenter answers
 * through onSpaceInfoLoaded, onThemeLoaded, onShowError and onRequestFailed, which fill whichever
 * view the result code selects. The filter and refresh listeners and the EventBus subscribers
 * trigger further reloads or patch the rows already loaded. Page indices, fromType, the last
 * loaded bean and the unread flags are shared activity state. The loading dialog lives in
 * DialogHolder, so every show and hide goes through that one shared slot.
 */
package com.evtatra.main.explore.activity

import app.listener.UserInfo
import action.ConfirmClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import api.PosterListType
import app.api2.ExploreApi
import batch.SaveBatchEvent
import callback.ConditionClickCallback
import callback.DismissCallback
import click.ClickDelegate
import click.SearchIconClickListener
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.explore.ExploreMoreDataView
import com.evtatra.main.explore.PosterDialogHelper
import com.evtatra.main.explore.adapter.ThemeBannerAdapter
import com.evtatra.main.explore.request.ExploreRecBean
import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.explore.request.IntroductionBean
import com.evtatra.main.explore.request.Statistics
import com.evtatra.main.guide.GuideDialogFragment
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.opengl.SelectMode
import com.evtatra.main.theme.bean.ThemeBean
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.CommonDialogFragment
import app.log.AnimUtil
import app.log.Logger
import app.log.ToastUtils
import config.NodeCollectionManageApi
import config.NodeCollectionManageService
import config.NodeCollectionType
import contract.ExploreMoreView
import event.DeleteFragmentEvent
import event.HidePopLayoutEvent
import exploremore.ExploreMorePresenter
import exploremore.ThemeCallback
import handler.GuideDismissListener
import handler.InnerRefreshListener
import handler.NodeCollectionPositionCallback
import handler.OuterRefreshListener
import handler.StatisticsCallback
import callback.LinkDetailCallback
import language.LanguageRefreshEvent
import language.SystemLanguageChangeEvent
import listener.IndexedClickListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import j7.ClickListenerImpl
import org.greenrobot.eventbus.ThreadMode
import poster.PosterClickListener
import poster.PosterDismissListener
import recommend.EditIconClickListener
import analytics.AnalyticsManager
import app.api.request.ApiService
import app.ui.style.ViewStyler
import startup.StartupHelper
import themeview.ThemeView
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.DialogHolder
import java.util.Locale

/**
 * Activity that acts as the presenter's view (ExploreMoreView), receives theme callbacks
 * (ThemeView) and handles search clicks from both ExploreMoreDataView instances, which are given
 * this activity as their search listener in onInit.
 */
@java.lang.Deprecated
class HomeExploreMoreActivity : BaseMVPActivity<ActivityHomeExploreMoreBinding, ExploreMorePresenter>(), ExploreMoreView,
    ThemeView, ExploreMoreDataView.OnSearchClickListener {
    companion object {
        /**
         * Equals the default onInit uses when the "from" extra is absent.
         */
        const val DEFAULT_FROM = 0

        @JvmStatic
        fun startWithTab(context: Context, userId: String?, nickname: String?, spaceId: String?, position: Int) {
            val intent = Intent()
            intent.setClass(context, HomeExploreMoreActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("nickname", nickname)
            intent.putExtra("from", -1)
            intent.putExtra("spaceId", spaceId)
            intent.putExtra("tab_position", position)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithFrom(context: Context, userId: String?, nickname: String?, spaceId: String?, from: Int) {
            val intent = Intent()
            intent.setClass(context, HomeExploreMoreActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("nickname", nickname)
            intent.putExtra("from", from)
            intent.putExtra("spaceId", spaceId)
            context.startActivity(intent)
        }
    }

    /**
     * Filled from the "userId" extra in onInit and replaced by an empty string when the extra is
     * missing, so it is non-null after init.
     */
    @JvmField
    var userId: String? = null
    /**
     * Space whose data is requested; every request in this class sends it as an empty string when
     * it is null.
     */
    @JvmField
    var spaceId: String? = null
    /**
     * Condition position passed to resetCondition on the outer view once a filter-triggered
     * response arrives.
     */
    @JvmField
    var outerSelectedPosition = 0
    /**
     * Set to true when a response with code 0 fills the inner view; this class never resets it to
     * false.
     */
    @JvmField
    var innerDataLoaded = false
    /**
     * Set to true when a response with a code other than 0 and 404 fills the outer view.
     */
    @JvmField
    var outerDataLoaded = false
    /**
     * Last bean handed to onSpaceInfoLoaded, stored even when it is null or came with code 404;
     * onHidePopLayout checks it for the empty-state message.
     */
    @JvmField
    var spaceBean: HomeExploreMoreBean? = null
    /**
     * Created by requestPosters only when the poster list is non-empty; onResume uses it to show
     * the current poster again.
     */
    @JvmField
    var posterDialogHelper: PosterDialogHelper? = null
    /**
     * Page index handed to the inner view's setData; reset to 1 before reloads caused by events.
     */
    @JvmField
    var innerPageIndex = 1
    /**
     * Page index handed to the outer view's setData; reset to 1 by onSaveBatchEvent before the
     * outer view reloads.
     */
    @JvmField
    var outerPageIndex = 1
    /**
     * Condition position passed to resetCondition on the inner view after a filter-triggered
     * response; starts at -1.
     */
    @JvmField
    var innerSelectedPosition = -1
    /**
     * Screen mode taken from the "from" extra. The branches below handle -1, 0, 1, 3, 4 and 5;
     * onInit resets it to 0 when the inner tab opens.
     */
    @JvmField
    var fromType = 0
    /**
     * Whether the add button currently offers "add" (true) or "remove" (false); onSpaceAdded,
     * onSpaceRemoved and setupRecommendButton set it.
     */
    @JvmField
    var showAddButton = false
    /**
     * Taken at the end of onInit; onDestroy subtracts it from the current time to get the stay
     * duration.
     */
    @JvmField
    var startTimeMillis: Long = 0L
    /**
     * Tab from the "tab_position" extra: 1 selects the outer world, anything else the inner world.
     */
    @JvmField
    var tabPosition = 0
    /**
     * Set to true when switchWorld selects the inner tab; nothing in this class sets it back to
     * false.
     */
    @JvmField
    var innerWorldSelected = false
    /**
     * Set to true when switchWorld selects the outer tab; nothing in this class sets it back to
     * false.
     */
    @JvmField
    var outerWorldSelected = false
    /**
     * Last value given to checkUnreadView; the red dots stay visible while this or hasMessageMark
     * is true.
     */
    @JvmField
    var hasUnread = false
    /**
     * Derived from the last MessageMarkBean: true when either of its mark counts is above zero.
     */
    @JvmField
    var hasMessageMark = false

    /**
     * Returns a new presenter on each call; the base class decides when to call it.
     */
    public override fun createPresenter(): ExploreMorePresenter {
        return ExploreMorePresenter()
    }

    @SuppressLint("SetTextI18n")
    override fun onSpaceInfoLoaded(bean: HomeExploreMoreBean?, code: Int) {
        hideLoadingView()
        // Only a view tagged by applyFilter is reset here, so responses to plain loads and
        // refreshes leave the condition bars alone.
        if (binding!!.outSpaceLayout.getTag() != null && "click_tag" == binding!!.outSpaceLayout.getTag()) {
            if (code == 404) {
                ToastUtils.showToast(this, resources.getString(R.string.explore_more_check_untoast))
            }
            binding!!.outSpaceLayout.resetCondition(outerSelectedPosition)
            binding!!.outSpaceLayout.setTag(null)
        }
        if (binding!!.innerSpaceLayout.getTag() != null && "click_tag" == binding!!.innerSpaceLayout.getTag()) {
            if (code == 404) {
                ToastUtils.showToast(this, resources.getString(R.string.explore_more_check_untoast))
            }
            binding!!.innerSpaceLayout.resetCondition(innerSelectedPosition)
            binding!!.innerSpaceLayout.setTag(null)
        }
        // Stored before the code check, so a failed response still replaces the previously kept
        // bean.
        spaceBean = bean
        if (bean != null && code != 404) {
            // Code 0 marks inner-world data. The inner view hides the add button and the search
            // icon that the outer branch can show.
            if (code == 0) {
                innerDataLoaded = true
                binding!!.innerSpaceLayout.setData(bean, innerPageIndex, fromType)
                binding!!.addView.setVisibility(View.GONE)
                binding!!.singleSearchView.setVisibility(View.GONE)
            } else {
                outerDataLoaded = true
                binding!!.addView.setVisibility(View.VISIBLE)
                binding!!.tvSpaceName.setVisibility(View.VISIBLE)
                // Values not listed, such as 0 or 2 arriving with a non-zero code, get only the
                // visible add button and space name, then the outer setData call below.
                when (fromType) {
                    1 -> {
                        // Mode 1 sets up the add/remove button, shows the space name from the
                        // extra info when present, and shows the search icon.
                        setupRecommendButton(bean)
                        bean.getExtraInfo()?.getSpaceInfo()?.let { showSpaceName(it.getSpaceName()) }
                        setupBottomButton()
                    }

                    -1 -> {
                        // Mode -1 is the outer tab opened by startWithTab, which hides the
                        // single-space buttons.
                        binding!!.addView.setVisibility(View.GONE)
                        binding!!.singleSearchView.setVisibility(View.GONE)
                        // The Kotlin Boolean.equals used here matches only a stored Boolean false;
                        // any other result, null included, skips the empty-state check.
                        if (false.equals(MmkvStore.get("KEY_WORLD_SELECT_STATUS"))) {
                            showEmptyMessageIfNeeded(bean)
                        }
                    }

                    3, 4, 5 -> {
                        binding!!.tvSpaceName.setOnClickListener(ClickListenerImpl(this@HomeExploreMoreActivity, 3))
                        // Theme and introduction modes (3, 4 and 5) also make the space name
                        // clickable, then set up the add/remove button and the search icon.
                        setupRecommendButton(bean)
                        setupBottomButton()
                    }
                }
                // Outer data goes to the outer view with the outer page index, after the
                // fromType-specific buttons are set up.
                binding!!.outSpaceLayout.setData(bean, outerPageIndex, fromType)
            }
            // Statistics are requested for every fromType below 4 except -1, so also for 0, 1, 2
            // and 3. A null spaceId is sent as an empty string.
            if (fromType != -1 && fromType < 4) {
                val client = ExploreApi.Companion.get()
                val statisticsCallback = StatisticsCallback(this, fromType)
                val service = client.create(ApiService::class.java)
                val params = HashMap<String, String>()
                params["spaceId"] = spaceId ?: ""
                client.subscribe(service.getStatistics(params), statisticsCallback, Statistics::class.java)
            }
            // Returning here keeps the two setData(null) calls below for the bean == null or code
            // 404 case only.
            return
        }
        // Reached when the bean is null or the code is 404: both views are given null data with
        // their current page indices.
        binding!!.innerSpaceLayout.setData(null, innerPageIndex, fromType)
        binding!!.outSpaceLayout.setData(null, outerPageIndex, fromType)
    }

    /**
     * Puts the add button back into its "add" state, using the same text and color as
     * setupRecommendButton uses when showAdd is true, and confirms the removal with a toast.
     */
    override fun onSpaceRemoved() {
        showAddButton = true
        binding!!.addView.setText(R.string.explore_out_space_rec_add_text)
        ViewStyler.getInstance().setTextColor(binding!!.addView, R.color.color_F3F3F3)
        ToastUtils.showToast(this, getString(R.string.explore_out_space_remove_success_toast))
    }

    /**
     * Fills the outer view's theme banner. Mode 4 marks every theme as selected. Mode 5 marks only
     * the theme whose id equals the "nodeCollectionId" extra and scrolls the banner to
     * "nodeCollectionPosition". Every mode then refreshes the theme view and installs the
     * item-select listener.
     */
    override fun onThemeLoaded(themeBean: ThemeBean) {
        hideLoadingView()
        if (fromType == 4) {
            val data = themeBean.getData()
            for (bean in data) {
                bean.setSelected(true)
            }
            binding!!.outSpaceLayout.getThemeBannerAdapter().setList(data)
        } else if (fromType == 5) {
            val data = themeBean.getData()
            val nodeCollectionId = intent.getStringExtra("nodeCollectionId")
            val nodeCollectionPosition = intent.getStringExtra("nodeCollectionPosition")
            for (bean in data) {
                // Compares by value, so several entries with the same id would all be marked; a
                // missing extra matches nothing, because ids are compared against null.
                if (bean.getId() == nodeCollectionId) {
                    bean.setSelected(true)
                }
            }
            binding!!.outSpaceLayout.getThemeBannerAdapter().setList(data)
            val themeRv: RecyclerView = binding!!.outSpaceLayout.getThemeRv()
            // The "nodeCollectionPosition" extra must be decimal text: Integer.parseInt throws
            // NumberFormatException on null or non-numeric input. Example: "3" gives position 3.
            val selectedThemePosition = Integer.parseInt(nodeCollectionPosition)
            themeRv.scrollToPosition(selectedThemePosition)
            val layoutManager = themeRv.layoutManager as LinearLayoutManager?
            layoutManager!!.scrollToPositionWithOffset(selectedThemePosition, 0)
        }
        binding!!.outSpaceLayout.refreshThemeView()
        // Installed on every theme load, after the refresh above, whatever the fromType.
        binding!!.outSpaceLayout.setThemeItemSelectListener(app.dispatch.ThemeBannerUploadCallbacks(this, 7))
    }

    /**
     * Posts {"spaceId", "triggerType"} as a JSON body and shows the loading dialog until the call
     * ends. A non-null IntroductionBean opens IntroductionDialogFragment under the tag
     * "introduction". A failure shows a toast only when triggerType is 2. showSpaceName calls this
     * with 1, so the automatic fetch fails without a message.
     */
    fun requestIntroduction(triggerType: Int) {
        showLoadingView()
        val client = ExploreApi.Companion.get()
        val callback: LinkDetailCallback<Any> = object : LinkDetailCallback<Any> {
            override fun failed(err: String?) {
                hideLoadingView()
                if (triggerType == 2) {
                    // A null error message becomes an empty toast text.
                    ToastUtils.showToast(this@HomeExploreMoreActivity, err ?: "")
                }
            }

            override fun succeed(bean: Any) {
                // The response is cast to IntroductionBean; a null result dismisses the loading
                // dialog and shows nothing.
                val introduction = bean as IntroductionBean?
                hideLoadingView()
                if (introduction != null) {
                    val dialogFragment = IntroductionDialogFragment()
                    dialogFragment.introduction = introduction
                    dialogFragment.show(this@HomeExploreMoreActivity.supportFragmentManager, "introduction")
                }
            }
        }
        val service = client.create(ApiService::class.java)
        val paramsMap = HashMap<String, Any>()
        // A null spaceId is sent as "", so the JSON body still has the key.
        paramsMap["spaceId"] = spaceId ?: ""
        paramsMap["triggerType"] = triggerType
        client.subscribe(
            service.getIntroduction(
                JSON.toJSONString(paramsMap).toRequestBody("application/json;charset=UTF-8".toMediaType())
            ), callback, IntroductionBean::class.java
        )
    }

    /**
     * Puts the add button into its "remove" state, matching setupRecommendButton when showAdd is
     * false, and confirms the addition with a toast.
     */
    override fun onSpaceAdded() {
        showAddButton = false
        binding!!.addView.setText(R.string.explore_out_space_rec_remove_text)
        ViewStyler.getInstance().setTextColor(binding!!.addView, R.color.color_999999)
        ToastUtils.showToast(this, getString(R.string.explore_out_space_rec_success_toast))
    }

    fun back(view: View?) {
        // Ends the activity; the view parameter is not read.
        finish()
    }

    /**
     * Reads the launch extras and builds one of two layouts. With fromType < 1 it builds the world
     * switcher: tab 1 shows the outer world, any other tab shows the inner world and loads it, and
     * once per process it runs startup work and a configuration query. With fromType >= 1 it shows
     * a single space in the outer view and loads either its data or, for modes 4 and 5, its theme
     * list. The refresh, condition and search listeners are attached in every mode, and the stay
     * timer starts last.
     */
    override fun onInit() {
        super.onInit()
        tabPosition = intent.getIntExtra("tab_position", 0)
        // Missing "from" gives 0, which selects the world switcher with the inner tab.
        fromType = intent.getIntExtra("from", 0)
        Logger.log("fromFriend-->$fromType")
        userId = intent.getStringExtra("userId")
        spaceId = intent.getStringExtra("spaceId")
        if (userId == null) {
            userId = ""
        }
        // Read only when fromType >= 1, to show the space name.
        val nickname = if (intent.getStringExtra("nickname") == null) "" else intent.getStringExtra("nickname")
        if (fromType < 1) {
            // Updates the tab icons, title and indicators first. For tab 0 it may also show the
            // internal-world guide or the edit guide.
            switchWorld(tabPosition)
            binding!!.tbInner.setOnClickListener(IndexedClickListener(this, 5))
            binding!!.tbOuter.setOnClickListener(ClickDelegate(this, 6))
            binding!!.momentEditIcon.setOnClickListener(ConfirmClickListener(this, 6))
            // Outer tab: both views are configured, the top bar is shown, and the back button and
            // space name are hidden because the navigation bar is visible.
            if (tabPosition == 1) {
                binding!!.outSpaceLayout.setAccessType(4)
                binding!!.innerSpaceLayout.setAccessType(5)
                binding!!.innerSpaceLayout.setShowTopBarView(true)
                binding!!.outSpaceLayout.setShowTopBarView(true)
                binding!!.navigationBar.setVisibility(View.VISIBLE)
                binding!!.tvSpaceName.setVisibility(View.GONE)
                binding!!.ivBack.setVisibility(View.GONE)
                // Runs the listener attached to tbOuter just above, as if the user had tapped the
                // outer tab; the listener must therefore be set before this call.
                binding!!.tbOuter.performClick()
                // The flag is written before the dialog is shown, so the external-world guide
                // appears once, and not again if the dialog is closed early. switchWorld uses the
                // same flag, so only one of the two places shows it.
                if (true.equals(MmkvStore.get("KEY_GUIDE_EXTERNAL_WORLD")).not()) {
                    MmkvStore.put("KEY_GUIDE_EXTERNAL_WORLD", true)
                    val spaceIntro = GuideDialogFragment.SpaceIntroBean().apply {
                        setMainTitle("Welcome to External World")
                        setTypeTitle(resources.getString(R.string.guide_out_world_title))
                        setDesc(resources.getString(R.string.guide_out_world_desc))
                        setPlayTitle(resources.getString(R.string.guide_out_world_play_title))
                        setPlayDesc(resources.getString(R.string.guide_out_world_play_desc))
                    }
                    val dismissCallback = GuideDismissListener(this, 0)
                    val guideFragment = GuideDialogFragment().apply {
                        this.spaceIntro = spaceIntro
                        dismissListener = dismissCallback
                    }
                    guideFragment.show(supportFragmentManager, "spaceDialog")
                }
            } else {
                // Any tab other than 1 is treated as the inner world with fromType 0. Later checks
                // depend on this: the bind-mobile prompt below needs fromType 0, and onDestroy
                // reports no stay time for fromType 0.
                fromType = 0
                binding!!.outSpaceLayout.setAccessType(4)
                binding!!.innerSpaceLayout.setAccessType(5)
                binding!!.innerSpaceLayout.setShowTopBarView(true)
                binding!!.outSpaceLayout.setShowTopBarView(true)
                binding!!.navigationBar.setVisibility(View.VISIBLE)
                binding!!.innerSpaceLayout.setVisibility(View.VISIBLE)
                binding!!.outSpaceLayout.setVisibility(View.GONE)
                binding!!.tvSpaceName.setVisibility(View.GONE)
                binding!!.ivBack.setVisibility(View.GONE)
                // The inner list is loaded right away with the view's current filters, an empty
                // fifth argument, the spaceId (or "") and fromType.
                showLoadingView()
                presenter!!.requestData(
                    binding!!.innerSpaceLayout.getAccessType(),
                    binding!!.innerSpaceLayout.getCollId(),
                    binding!!.innerSpaceLayout.getFilerCloned(),
                    binding!!.innerSpaceLayout.filterModel,
                    "",
                    binding!!.innerSpaceLayout.getSortType(),
                    spaceId ?: "",
                    fromType
                )
            }
            // These flags live on ViewStyler, not on the activity. Startup work and the
            // configuration query therefore run once even if this screen is created again.
            if (!ViewStyler.startupDone) {
                ViewStyler.startupDone = true
                StartupHelper.run(this, true)
            }
            if (!ViewStyler.configRequested) {
                ViewStyler.configRequested = true
                val client = NodeCollectionManageApi.Companion.get()
                val positionCallback = NodeCollectionPositionCallback(this)
                val service = client.create(NodeCollectionManageService::class.java)
                val params = HashMap<String, Any>()
                val languageCode = MmkvStore.getString("KEY_LANGUAGE")
                // A missing language gives a null here, which differs from "ZH" and so sends 1.
                // "zh" becomes "ZH" and sends 0; "en" sends 1.
                val upperLanguage = languageCode?.uppercase(Locale.ROOT)
                // languageType is 0 for Chinese and 1 for every other language
                params["languageType"] = if (upperLanguage != "ZH") 1 else 0
                params["platform"] = 22
                client.subscribeWithType(
                    service.query(
                        JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
                    ), positionCallback, NodeCollectionType()
                )
            }
            // The bind-mobile prompt is offered only on the inner tab and only after the
            // internal-world guide flag is stored as true.
            if (fromType == 0 && tabPosition == 0) {
                if (true.equals(MmkvStore.get("KEY_GUIDE_INTERNAL_WORLD_DONE"))) {
                    showBindMobileDialog()
                }
            }
        } else {
            // Single-space mode: the nickname (or "") is shown as the title, only the outer view
            // is visible, with access type 5, and a back button replaces the navigation bar.
            showSpaceName(nickname)
            binding!!.outSpaceLayout.setAccessType(5)
            binding!!.innerSpaceLayout.setShowTopBarView(false)
            binding!!.outSpaceLayout.setShowTopBarView(false)
            binding!!.outSpaceLayout.setVisibility(View.VISIBLE)
            binding!!.ivBack.setVisibility(View.VISIBLE)
            binding!!.navigationBar.setVisibility(View.GONE)
            binding!!.innerSpaceLayout.setVisibility(View.GONE)
            // Modes other than 4 and 5 load the outer list directly; modes 4 and 5 first build a
            // theme banner and load the theme list.
            if (fromType != 4 && fromType != 5) {
                presenter!!.requestData(
                    binding!!.outSpaceLayout.getAccessType(),
                    binding!!.outSpaceLayout.getCollId(),
                    binding!!.outSpaceLayout.getFilerCloned(),
                    binding!!.outSpaceLayout.filterModel,
                    "",
                    binding!!.outSpaceLayout.getSortType(), spaceId ?: "", fromType
                )
            } else {
                // theme worlds show a horizontal theme banner above the data list
                val outerView = binding!!.outSpaceLayout
                // The banner uses the outer view's own rvTheme list with a horizontal
                // LinearLayoutManager and an empty ThemeBannerAdapter, filled later by
                // onThemeLoaded.
                outerView.themeList = outerView.viewBinding.rvTheme
                outerView.themeList.setVisibility(View.VISIBLE)
                outerView.bannerAdapter = ThemeBannerAdapter(R.layout.item_theme_world_banner, ArrayList())
                outerView.themeList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
                outerView.themeList.setAdapter(outerView.bannerAdapter)
                outerView.bannerAdapter.setOnItemClickListener(app.dispatch.ThemeBannerItemClickListener(outerView, 7))
                outerView.themeSubject = io.reactivex.subjects.PublishSubject.create()
                // Values pushed into themeSubject pass through a 500 ms debounce, so a burst of
                // theme taps reaches the subscriber only as the last one, on the main thread. The
                // returned disposable is kept on the outer view.
                outerView.themeDisposable = outerView.themeSubject.debounce(500L, java.util.concurrent.TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(DismissCallback(outerView, 6)) as io.reactivex.internal.observers.LambdaObserver<*>
                val themePresenter = presenter!!
                val themeSpaceId = spaceId ?: ""
                val viewRef = themePresenter.viewRef
                // When the presenter holds a view reference, the loading dialog is shown through
                // it and the theme list is requested from its repository for this space. Without
                // one, neither happens.
                if (viewRef != null) {
                    val loadingView = viewRef.get()
                    loadingView?.showLoadingView()
                    themePresenter.repository.loadThemeList(themeSpaceId, ThemeCallback(viewRef))
                }
            }
        }
        // These listeners are attached after the mode-specific setup in every mode, including the
        // hidden view's.
        binding!!.innerSpaceLayout.setRefreshLayout(InnerRefreshListener(this))
        binding!!.outSpaceLayout.setRefreshLayout(OuterRefreshListener(this))
        binding!!.innerSpaceLayout.setOnConditionClickListener(DismissCallback(this, 8))
        binding!!.outSpaceLayout.setOnConditionClickListener(ConditionClickCallback(this, 11))
        binding!!.outSpaceLayout.setSearchClickListener(this)
        binding!!.innerSpaceLayout.setSearchClickListener(this)
        // Taken after all init work, so the stay time reported in onDestroy excludes setup.
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Shows the edit hint at most once for the stored flag: the flag is saved as true before the
     * hint becomes visible.
     */
    fun showEditGuide() {
        if (true.equals(MmkvStore.get("KEY_GUIDE_EDIT")).not()) {
            MmkvStore.put("KEY_GUIDE_EDIT", true);
            binding!!.tvGuide.setVisibility(View.VISIBLE)
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialogs list exists only after requestPosters has built it, so a resume before any
        // posters arrive does nothing.
        if (posterDialogHelper != null && posterDialogHelper!!.dialogs != null) {
            posterDialogHelper!!.showCurrentPoster()
        }
    }

    //获取海报
    fun requestPosters() {
        // Sends an empty JSON object as the body. fastjson writes an empty map as "{}".
        val client = ExploreApi.Companion.get()
        val callback = object : LinkDetailCallback<Any> {
            override fun succeed(bean: Any) {
                @Suppress("UNCHECKED_CAST")
                val posters = bean as List<Nothing>?
                if (posters != null && posters.size != 0) {
                    posterDialogHelper = PosterDialogHelper(this@HomeExploreMoreActivity, posters)
                    val helper = posterDialogHelper!!
                    helper.dialogs = ArrayList()
                    val size = helper.posters.size
                    // One PosterDialogFragment per poster, in list order, each sharing a
                    // PosterClickListener built on the same helper.
                    for (i in 0 until size) {
                        Logger.log("noticeDialog index:$i")
                        val poster = helper.posters[i].poster
                        val skipTargetConfig = helper.posters[i].skipTargetConfig
                        val clickListener = PosterClickListener(helper)
                        val fragment = PosterDialogFragment()
                        fragment.poster = poster
                        fragment.skipTargetConfig = skipTargetConfig
                        fragment.clickListener = clickListener
                        helper.dialogs!!.add(fragment)
                    }
                    // The current poster is shown before the dismiss listeners and the helper
                    // callback below are attached to the fragments.
                    helper.showCurrentPoster()
                    val currentHelper = posterDialogHelper!!
                    if (currentHelper.dialogs != null) {
                        if (currentHelper.dialogs!!.size > 0) {
                            for (dialog in currentHelper.dialogs!!) {
                                (dialog as PosterDialogFragment).dismissListener = PosterDismissListener(currentHelper)
                            }
                        }
                    }
                    posterDialogHelper!!.callback = app.dispatch.ExploreMoreCallbacks(this, 6)
                }
            }

            // Failures are ignored, with no toast and no loading dialog to dismiss, because this
            // request never shows one.
            override fun failed(err: String?) {}
        }
        val service = client.create(ApiService::class.java)
        val postMap = HashMap<String, String>()
        client.subscribeWithType(
            service.getPosters(
                JSON.toJSONString(
                    postMap
                ).toRequestBody("application/json;charset=UTF-8".toMediaType())
            ), callback, PosterListType()
        )
    }

    /**
     * Same handling as onRequestFailed: the loading dialog is dismissed and the message is shown
     * as a toast.
     */
    override fun onShowError(message: String) {
        hideLoadingView()
        ToastUtils.showToast(this, message)
    }

    override fun onRequestFailed(message: String) {
        hideLoadingView()
        ToastUtils.showToast(this, message)
    }

    @NonNull
    override fun inflateBinding(): ActivityHomeExploreMoreBinding {
        // A null root means the root's layout parameters are not resolved against a parent here.
        val view = layoutInflater.inflate(R.layout.activity_home_explore_more, null, false)
        // every required child is looked up in turn; the first missing one is reported
        var id = R.id.addView
        val addView = ViewBindings.findChildViewById<TextView>(view, id)
        if (addView != null) {
            id = R.id.bottomlayout
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.inner_space_layout
                val innerSpaceLayout = ViewBindings.findChildViewById<ExploreMoreDataView>(view, id)
                if (innerSpaceLayout != null) {
                    id = R.id.iv_back
                    val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivBack != null) {
                        id = R.id.left_indicator
                        val leftIndicator = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (leftIndicator != null) {
                            id = R.id.moment_edit_icon
                            val momentEditIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (momentEditIcon != null) {
                                id = R.id.navigationBar
                                val navigationBar = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                if (navigationBar != null) {
                                    id = R.id.out_space_layout
                                    val outSpaceLayout = ViewBindings.findChildViewById<ExploreMoreDataView>(view, id)
                                    if (outSpaceLayout != null) {
                                        id = R.id.right_indicator
                                        val rightIndicator = ViewBindings.findChildViewById<ImageView>(view, id)
                                        if (rightIndicator != null) {
                                            id = R.id.singleSearchView
                                            val singleSearchView = ViewBindings.findChildViewById<ImageView>(view, id)
                                            if (singleSearchView != null) {
                                                id = R.id.tb_inner
                                                val tbInner = ViewBindings.findChildViewById<ImageView>(view, id)
                                                if (tbInner != null) {
                                                    id = R.id.tb_outer
                                                    val tbOuter = ViewBindings.findChildViewById<ImageView>(view, id)
                                                    if (tbOuter != null) {
                                                        id = R.id.titleView
                                                        val titleView = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (titleView != null) {
                                                            id = R.id.tv_guide
                                                            val tvGuide = ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (tvGuide != null) {
                                                                id = R.id.tv_space_name
                                                                val tvSpaceName =
                                                                    ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (tvSpaceName != null) {
                                                                    // The root must be a ConstraintLayout; the cast
                                                                    // throws ClassCastException otherwise.
                                                                    return ActivityHomeExploreMoreBinding(
                                                                        view as ConstraintLayout,
                                                                        addView, innerSpaceLayout, ivBack, leftIndicator,
                                                                        momentEditIcon, navigationBar, outSpaceLayout,
                                                                        rightIndicator, singleSearchView, tbInner, tbOuter,
                                                                        titleView, tvGuide, tvSpaceName
                                                                    )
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
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Tags the view with "click_tag", toggles one filter and reloads with it. Type 4 swaps sort 2
     * to 1, and any other sort to 2. Type 3 swaps filerCloned 1 to 0, and any other value to 1.
     * Type 6 negates filterModel. Other types only leave the tag, which the next onSpaceInfoLoaded
     * clears. Example: sort 2 with type 4 requests sort 1, and the response resets that view's
     * condition bar.
     */
    fun applyFilter(type: Int, view: ExploreMoreDataView, pageIndex: Int) {
        // The tag is set before the type is checked, so onSpaceInfoLoaded treats the next response
        // for this view as filter-triggered.
        view.setTag("click_tag")
        if (type == 4) {
            val sortType = if (view.getSortType() == 2) 1 else 2
            view.setSortType(sortType)
            presenter!!.requestData(
                view.getAccessType(),
                view.getCollId(),
                view.getFilerCloned(),
                view.filterModel,
                "",
                view.getSortType(), spaceId ?: "", pageIndex
            )
        }
        if (type == 3) {
            view.setFilerCloned(if (view.getFilerCloned() == 1) 0 else 1)
            presenter!!.requestData(
                view.getAccessType(),
                view.getCollId(),
                view.getFilerCloned(),
                view.filterModel,
                "",
                view.getSortType(), spaceId ?: "", pageIndex
            )
        }
        if (type == 6) {
            view.setFilterModel(view.filterModel.not())
            presenter!!.requestData(
                view.getAccessType(),
                view.getCollId(),
                view.getFilerCloned(),
                view.filterModel,
                "",
                view.getSortType(), spaceId ?: "", pageIndex
            )
        }
    }

    /**
     * Shows the search icon and gives it a click listener; called in modes 1, 3, 4 and 5.
     */
    fun setupBottomButton() {
        binding!!.singleSearchView.setVisibility(View.VISIBLE)
        binding!!.singleSearchView.setOnClickListener(SearchIconClickListener(this, 5))
    }

    /**
     * Sets the add button's text and color from the extra info's showAdd flag and attaches a click
     * listener carrying the spaceId and a type. Recommended spaces (isRec 1) use type 3; others
     * use their own spaceType. Example: isRec 1 with spaceType 2 sends 3. Without extra info or
     * space info the button keeps its current text and listener.
     */
    fun setupRecommendButton(bean: HomeExploreMoreBean) {
        if (bean.getExtraInfo() == null || bean.getExtraInfo().getSpaceInfo() == null) {
            return
        }
        showAddButton = bean.getExtraInfo().isShowAdd()
        Logger.log("showAdd>>>" + showAddButton)
        if (showAddButton) {
            binding!!.addView.setText(R.string.explore_out_space_rec_add_text)
            ViewStyler.getInstance().setTextColor(binding!!.addView, R.color.color_F3F3F3)
        } else {
            binding!!.addView.setText(R.string.explore_out_space_rec_remove_text)
            ViewStyler.getInstance().setTextColor(binding!!.addView, R.color.color_999999)
        }
        val spaceType =
            if (bean.getExtraInfo().getSpaceInfo().getIsRec() == 1) 3 else bean.getExtraInfo()
                .getSpaceInfo().getSpaceType()
        // The click payload is a new ExploreRecBean built from the activity's spaceId, not from
        // the loaded bean.
        val bean = ExploreRecBean()
        bean.spaceId = spaceId
        bean.type = spaceType
        binding!!.addView.setOnClickListener(EditIconClickListener(this, bean, 6))
    }

    /**
     * Stores whether either mark count is positive; a null bean counts as no marks. Both views'
     * red dots then follow hasUnread OR hasMessageMark. Example: unread false with detailMark 2
     * shows both dots.
     */
    override fun onMessageMark(bean: MessageMarkBean?) {
        super.onMessageMark(bean)
        hasMessageMark =
            if (bean != null && (bean.interactiveMark > 0 || bean.detailMark > 0)) true else false
        if (hasUnread || hasMessageMark) {
            binding!!.innerSpaceLayout.getRedDotView().visibility = View.VISIBLE
            binding!!.outSpaceLayout.getRedDotView().visibility = View.VISIBLE
        } else {
            binding!!.innerSpaceLayout.getRedDotView().visibility = View.GONE
            binding!!.outSpaceLayout.getRedDotView().visibility = View.GONE
        }
    }

    /**
     * Keeps the unread flag and applies the same OR rule as onMessageMark, so whichever callback
     * arrives last still takes the other flag into account.
     */
    override fun checkUnreadView(hasUnread: Boolean) {
        super.checkUnreadView(hasUnread)
        this.hasUnread = hasUnread
        if (hasUnread || hasMessageMark) {
            binding!!.innerSpaceLayout.getRedDotView().visibility = View.VISIBLE
            binding!!.outSpaceLayout.getRedDotView().visibility = View.VISIBLE
        } else {
            binding!!.innerSpaceLayout.getRedDotView().visibility = View.GONE
            binding!!.outSpaceLayout.getRedDotView().visibility = View.GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showSpaceName(name: String?) {
        binding!!.tvSpaceName.setText(name)
        var drawable: Drawable? = null
        if (fromType >= 3) {
            drawable = getDrawable(R.drawable.info_icon)
            requestIntroduction(1)
        }
        binding!!.tvSpaceName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFragmentEvent(event: DeleteFragmentEvent?) {
        if (event == null || TextUtils.isEmpty(event.id)) {
            return
        }
        val deleteId: String = event.id!!
        if ("101" == deleteId) {
            return
        }
        if ("-10000" == deleteId && fromType > -1) {
            innerPageIndex = 1
            presenter!!.requestData(
                binding!!.innerSpaceLayout.getAccessType(),
                binding!!.innerSpaceLayout.getCollId(),
                binding!!.innerSpaceLayout.getFilerCloned(),
                binding!!.innerSpaceLayout.filterModel,
                "",
                binding!!.innerSpaceLayout.getSortType(), spaceId ?: "", fromType
            )
        } else {
            // mark every node with this id in the inner list as deleted
            val dataView = binding!!.innerSpaceLayout
            val exploreAdapter = dataView.exploreAdapter
            if (exploreAdapter != null) {
                val dataList = exploreAdapter.items
                if (dataList != null && dataList.size > 0) {
                    for (i in 0 until dataView.exploreAdapter.items!!.size) {
                        // Each row's newNodeList must be non-null; the !! throws otherwise.
                        for (node in dataView.exploreAdapter.items!![i].newNodeList!!) {
                            if (node.getId().equals(deleteId)) {
                                node.isDelete = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the stay time for the space when spaceId is non-empty and fromType is not 0, so
     * plain inner-world visits are not reported.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!TextUtils.isEmpty(spaceId) && fromType != 0) {
            // time spent on the page, in seconds
            AnalyticsManager.Companion.get().reportStay(spaceId, 1, ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt())
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onHidePopLayout(event: HidePopLayoutEvent?) {
        if (binding!!.outSpaceLayout.getSpaceUpdateLayout().getVisibility() == View.VISIBLE) {
            binding!!.outSpaceLayout.getSpaceUpdateLayout().setVisibility(View.GONE)
            if (true.equals(MmkvStore.get("KEY_GUIDE_THEME_WORLD"))) {
                MmkvStore.put("KEY_GUIDE_THEME_WORLD", false)
                // 空状态是否展示
                showEmptyMessageIfNeeded(spaceBean)
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onSystemLanguageChangeEvent(event: SystemLanguageChangeEvent?) {
        // Relays the system change as a LanguageRefreshEvent(true) on the default bus.
        org.greenrobot.eventbus.EventBus.getDefault().post(LanguageRefreshEvent(true))
    }

    /**
     * Position 0 selects the inner world and any other value the outer one. The selected tab icon
     * swaps, the other indicator is cleared to alpha 0 and the selected indicator fades from 0 to
     * 1. The edit icon is shown only for the inner world. Each world's intro guide shows once for
     * its stored flag; once the inner guide has been seen, the edit hint is offered instead.
     */
    fun switchWorld(position: Int) {
        if (position == 0) {
            innerWorldSelected = true
            binding!!.tbInner.setImageResource(R.drawable.inner_space_selected)
            binding!!.tbOuter.setImageResource(R.drawable.out_space_normal)
            binding!!.rightIndicator.setAlpha(0f)
            binding!!.titleView.setText(getString(R.string.explore_internal_title))
            if (true.equals(MmkvStore.get("KEY_GUIDE_INTERNAL_WORLD"))) {
                showEditGuide()
            } else {
                // The flag is saved before the guide is shown, so the guide does not come back if
                // the activity is recreated while it is open.
                MmkvStore.put("KEY_GUIDE_INTERNAL_WORLD", true)
                val spaceIntro = GuideDialogFragment.SpaceIntroBean().apply {
                    setMainTitle("Welcome to Internal World")
                    setTypeTitle(resources.getString(R.string.guide_internal_world_title))
                    setDesc(resources.getString(R.string.guide_internal_world_desc))
                    setPlayTitle(resources.getString(R.string.guide_internal_world_play_title))
                    setPlayDesc(resources.getString(R.string.guide_internal_world_play_desc))
                }
                val dismissCallback = GuideDismissListener(this, 1)
                val guideFragment = GuideDialogFragment().apply {
                    this.spaceIntro = spaceIntro
                    dismissListener = dismissCallback
                }
                guideFragment.show(supportFragmentManager, "spaceDialog")
            }
            AnimUtil.animateAlpha(binding!!.leftIndicator, 0f, 1f, app.dispatch.ExploreMoreCallbacks(this, 5));
            binding!!.momentEditIcon.setVisibility(View.VISIBLE)
        } else {
            outerWorldSelected = true
            binding!!.tbOuter.setImageResource(R.drawable.out_space_selected)
            binding!!.tbInner.setImageResource(R.drawable.inner_space_normal)
            binding!!.leftIndicator.setAlpha(0f)
            binding!!.titleView.setText(getString(R.string.explore_external_title))
            AnimUtil.animateAlpha(binding!!.rightIndicator, 0f, 1f, app.dispatch.ThemeMomentMessageCallbacks(this, 8));
            binding!!.momentEditIcon.setVisibility(View.GONE)
            // Uses the same flag as onInit's tab-1 branch, so whichever runs first shows the
            // external-world guide and the other skips it.
            if (true.equals(MmkvStore.get("KEY_GUIDE_EXTERNAL_WORLD")).not()) {
                MmkvStore.put("KEY_GUIDE_EXTERNAL_WORLD", true)
                val spaceIntro = GuideDialogFragment.SpaceIntroBean().apply {
                    setMainTitle("Welcome to External World")
                    setTypeTitle(resources.getString(R.string.guide_out_world_title))
                    setDesc(resources.getString(R.string.guide_out_world_desc))
                    setPlayTitle(resources.getString(R.string.guide_out_world_play_title))
                    setPlayDesc(resources.getString(R.string.guide_out_world_play_desc))
                }
                val dismissCallback = app.dispatch.CommentNarrativeCallbacks(this, 14)
                val guideFragment = GuideDialogFragment().apply {
                    this.spaceIntro = spaceIntro
                    dismissListener = dismissCallback
                }
                guideFragment.show(supportFragmentManager, "spaceDialog")
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveBatchEvent(event: SaveBatchEvent) {
        if (event.type == 4) {
            if (tabPosition == 0) {
                return
            }
            outerPageIndex = 1
            presenter!!.requestData(
                binding!!.outSpaceLayout.getAccessType(),
                binding!!.outSpaceLayout.getCollId(),
                binding!!.outSpaceLayout.getFilerCloned(),
                binding!!.outSpaceLayout.filterModel,
                "",
                binding!!.outSpaceLayout.getSortType(),
                spaceId ?: "",
                fromType
            )
        } else {
            innerPageIndex = 1
            presenter!!.requestData(
                binding!!.innerSpaceLayout.getAccessType(),
                null,
                binding!!.innerSpaceLayout.getFilerCloned(),
                binding!!.innerSpaceLayout.filterModel,
                "",
                binding!!.innerSpaceLayout.getSortType(),
                spaceId ?: "",
                fromType
            )
        }
    }

    /**
     * One loading dialog is kept in DialogHolder and reused across calls. Nothing is shown
     * once the activity is finishing.
     */
    override fun showLoadingView() {
        val message = resources.getString(R.string.loading)
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this).apply {
                    this.message = message
                }
                DialogHolder.dialog = builder.create(false, false)
            }
            // show() is called on every request, even when the shared dialog is already on screen.
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * Alias used by the presenter's view contract; it shares the dialog in DialogHolder.
     */
    override fun showLoading() = showLoadingView()

    override fun hideLoading() = hideLoadingView()

    /**
     * Skipped once the activity is destroyed. The holder is cleared only when the dialog is
     * showing, so a created dialog that is not on screen stays there for the next showLoadingView.
     */
    override fun hideLoadingView() {
        if (!isDestroyed) {
            if (DialogHolder.dialog != null) {
                if (DialogHolder.dialog!!.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectModeEvent(bean: SelectMode?) {
        if (bean == null) {
            return
        }
        val dataView = binding!!.innerSpaceLayout
        val nodeId = bean.getId()
        val url = bean.getUrl()
        val isMode = bean.isMode
        val dataList = dataView.exploreAdapter.items
        if (dataList != null) {
            // only the first three nodes of each row can carry the selected node
            for (i in 0 until dataList.size) {
                // The !! requires every row to have a node list; a null list throws.
                val newNodeList = dataList[i].newNodeList!!
                if (newNodeList.size >= 1) {
                    val node = newNodeList[0]
                    if (node.getId().equals(nodeId)) {
                        node.setNodeCover(url)
                        node.setClientType(if (isMode) 1 else 2)
                        dataView.exploreAdapter.notifyItemChanged(i)
                        return
                    }
                }
                if (newNodeList.size >= 2) {
                    val node = newNodeList[1]
                    if (node.getId().equals(nodeId)) {
                        node.setNodeCover(url)
                        node.setClientType(if (isMode) 1 else 2)
                        dataView.exploreAdapter.notifyItemChanged(i)
                        return
                    }
                }
                if (newNodeList.size >= 3) {
                    val node = newNodeList[2]
                    if (node.getId().equals(nodeId)) {
                        node.setNodeCover(url)
                        node.setClientType(if (isMode) 1 else 2)
                        dataView.exploreAdapter.notifyItemChanged(i)
                        return
                    }
                }
            }
        }
    }

    /**
     * Makes the outer view's update layout visible and sets its messageView text from the given
     * string resource; that child must exist, or the !! throws.
     */
    fun showSpaceUpdateMessage(resId: Int) {
        binding!!.outSpaceLayout.getSpaceUpdateLayout().setVisibility(View.VISIBLE)
        val message = binding!!.outSpaceLayout.getSpaceUpdateLayout().findViewById<TextView>(R.id.messageView)
        message!!.setText(resources.getString(resId))
    }

    /**
     * A null bean, a null node list or an empty node list all show the empty-space message; a bean
     * with at least one node shows nothing.
     */
    fun showEmptyMessageIfNeeded(innerSpaceBean: HomeExploreMoreBean?) {
        if (innerSpaceBean == null || innerSpaceBean.getNode() == null || innerSpaceBean.getNode()
                .isEmpty()
        ) {
            showSpaceUpdateMessage(R.string.explore_out_space_empty_message)
        }
    }

    /**
     * bindStatus 1 counts as bound. The prompt is shown at most once per process through the
     * ViewStyler flag and cannot be dismissed by touching outside.
     */
    fun showBindMobileDialog() {
        // Read from the user singleton at call time.
        val isMobile: Boolean = UserInfo.SingletonHolder.getInstance().bindMobile == 1
        if (!isMobile && !ViewStyler.bindMobileShown) {
            ViewStyler.bindMobileShown = true
            val bindTitle: String = resources.getString(R.string.mine_bind_mobile_number_title)
            val bindMessage: String = resources.getString(R.string.mine_bind_mobile_number_message)
            val noText: String = resources.getString(R.string.dialog_skip_text)
            val yesText: String = resources.getString(R.string.dialog_yes_text)
            val clickListener = object : CommonDialogFragment.CommonDialogListener {
                override fun onConfirm() {
                    // Confirming opens MobileOperationActivity with the argument 1; skipping only
                    // closes the dialog.
                    MobileOperationActivity.start(this@HomeExploreMoreActivity, 1)
                }

                override fun onCancel() {}
            }
            val fragment = CommonDialogFragment().apply {
                title = bindTitle
                message = bindMessage
                cancelText = noText
                confirmText = yesText
                twoButtons = true
                listener = clickListener
                cancelable = false
            }
            fragment.show(supportFragmentManager, "bindMobileDialog")
        }
    }
}
