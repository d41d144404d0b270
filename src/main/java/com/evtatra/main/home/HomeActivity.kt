/*
 * Hosts the app's three-tab home screen: a ViewPager2 with swiping turned off holds a recommend, a
 * browse and a mine fragment, and it stays in step with a NavigationTabLayout in both directions.
 * initData builds the fragments and adapter, starts the X5 web engine setup, requests OSS
 * configuration and runs the once-per-process version check. Login state controls the login guide,
 * the tab red dot and how many pages stay alive, and logout arrives either as an intent or as a
 * UserLogoutEvent. Intents and sticky LinkInfo events that ask to open a comment or a detail
 * screen are acted on after a short Rx timer on the main thread.
 */
package com.evtatra.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.api.AccountRepository
import app.appupdate.AppUpdateChecker
import app.auth.WeakViewHolder
import app.webview.X5InitCallback
import app.util.AppFlags
import com.tencent.smtt.sdk.QbSdk
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.browse.BrowseFragment
import com.evtatra.main.databinding.ActivityHomeLayoutBinding
import com.evtatra.main.databinding.FragmentMineCenterLayoutBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.home.tab.NavigationTabLayout
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.mine.SpaceNodeFragment
import com.evtatra.main.mine.StoryFragment
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.ui.login.widget.LoginGuideView
import com.evtatra.main.ui.main.MyFragmentAdapter
import app.imageviewer.DispatchConsumer
import app.listener.ModeConsumer
import app.listener.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import account.UserLogoutEvent
import jump.JumpHelper
import io.reactivex.Observable
import app.home.listeners.NavigationTabListener
import app.home.listeners.OssResultCallback
import model2.LinkInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.ThreadMode
import model2.RefreshEvent
import java.util.concurrent.TimeUnit

class HomeActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>(), LifecycleEventObserver {
    /**
     * Opens the home screen from elsewhere. It sets the shared launchedExternally flag before
     * starting the activity so that onNewIntent will accept a non-logout intent. The extras use
     * the keys "comment_id" and "logout_Status", and initView and onNewIntent read them back with
     * exactly that spelling.
     */
    object Launcher {
        @JvmStatic
        fun start(context: Context, commentId: String?, isLogout: Boolean) {
            launchedExternally = true
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("comment_id", commentId)
            intent.putExtra("logout_Status", isLogout)
            context.startActivity(intent)
        }


    }

    /**
     * These fragment references let onMessageMark, onReloadData, onNewIntent and
     * onExtraBackPressed reach the tabs directly; they stay null until initData runs.
     */
    var mineFragment : NewMineFragment? = null
    var recommendFragment: RecommendFragment? = null
    var browseFragment: BrowseFragment? = null
    /**
     * Pages in pager order: index 0 is recommend, 1 is browse and 2 is mine. The hard-coded tab
     * indexes in this class depend on this order.
     */
    var fragments : ArrayList<BaseMVPFragment<*, *>>? = null

    var pagerAdapter: MyFragmentAdapter? = null
    var commentId: String? = null
    /**
     * Index of the last selected page, updated by the pager callback and by logout handling;
     * onReloadData selects it again.
     */
    var currentTab : Int = 0
    override fun createPresenter(): WeakViewHolder {
        return WeakViewHolder()
    }



    override fun initView() {
        // Read before initData, because the mine fragment's arguments and the starting page both
        // depend on it.
        commentId = intent?.getStringExtra("comment_id")
    }

    /**
     * Inflates without a parent and checks each required child in turn, keeping the id being
     * looked up in missingId so the exception names the first one that is absent. For example, if
     * the tab layout is not found, missingId holds R.id.tabLayout and the message carries its
     * resource name.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_home_layout, null, false)
        var missingId = R.id.login_guide_view
        val loginGuideView = ViewBindings.findChildViewById<LoginGuideView>(view, missingId)
        if (loginGuideView != null) {
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<NavigationTabLayout>(view, missingId)
            if (tabLayout != null) {
                missingId = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                if (viewPager != null) {
                    return ActivityHomeLayoutBinding(view as ConstraintLayout, loginGuideView, tabLayout, viewPager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        fragments = ArrayList<BaseMVPFragment<*, *>>()
        recommendFragment = RecommendFragment()

        val newBrowseFragment = BrowseFragment()
        newBrowseFragment.arguments = Bundle()
        browseFragment = newBrowseFragment

        val newMineFragment = NewMineFragment()
        val mineArguments = Bundle()
        mineArguments.putString("comment_id", commentId)
        newMineFragment.arguments = mineArguments
        mineFragment = newMineFragment
        // Despite its name, tabCount is the fragments list itself, so adding to it fills
        // fragments.
        val tabCount = fragments!!

        tabCount.add(recommendFragment!!)
        tabCount.add(browseFragment!!)
        tabCount.add(mineFragment!!)
        (binding as ActivityHomeLayoutBinding).viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // UserInfo.instance is created on demand here and in several other methods just before a
        // !! dereference, and each !! relies on such a check running first.
        if (UserInfo.instance == null) {
            val created = UserInfo()
            UserInfo.instance = created
            created.updateFromBean(null)
        }
        (binding as ActivityHomeLayoutBinding).viewPager.offscreenPageLimit = if (UserInfo.instance!!.hasToken()) fragments!!.size else -1

        (binding as ActivityHomeLayoutBinding).viewPager.isUserInputEnabled = false
        pagerAdapter = MyFragmentAdapter(this, fragments!!)
        (binding as ActivityHomeLayoutBinding).viewPager.setAdapter(pagerAdapter)
        // A non-empty comment id opens the mine tab (index 2), whose arguments carry that id; a
        // null or empty id falls back to the recommend tab.
        if (!TextUtils.isEmpty(commentId)) {
            (binding as ActivityHomeLayoutBinding).viewPager.currentItem = 2
            (binding as ActivityHomeLayoutBinding).navigationTab.selectTab(2, false)
        } else {
            (binding as ActivityHomeLayoutBinding).viewPager.currentItem = 0
            (binding as ActivityHomeLayoutBinding).navigationTab.selectTab(0, false)
        }
        (binding as ActivityHomeLayoutBinding).navigationTab.setOnItemChangedCallback(NavigationTabListener(this))
        (binding as ActivityHomeLayoutBinding).viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Keeps the tab bar and currentTab following page changes; because swiping is
            // disabled, these come from code that sets currentItem.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (binding as ActivityHomeLayoutBinding).navigationTab.selectTab(position, false)
                currentTab = position
            }
        })

        // The TBS settings map is passed before initX5Environment is called, and the keys are
        // handed over exactly as written.
        val map = HashMap<String?, Any?>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.initX5Environment(BaseApplication.instance, X5InitCallback())
        QbSdk.setDownloadWithoutWifi(true)


        AccountRepository.getInstance().getOssConfig(OssResultCallback())
        // The version check runs only once per process
        if (!AppFlags.isVersionChecked) {
            AppFlags.isVersionChecked = true
            AppUpdateChecker.checkVersion(this, true)
        }
        // Registers the activity as its own lifecycle observer so that onStateChanged receives
        // ON_STOP and ON_RESUME.
        lifecycle.addObserver(this)


    }

    /**
     * A positive count in any of the interactive, detail or follow marks shows both the mine
     * header icon and the tab red dot. A null bean, or all three counts at zero or below, hides
     * both. For example, interactiveMark 0 with detailMark 3 shows them.
     */
    override fun onMessageMark(messageMarkBean: MessageMarkBean?) {
        if (messageMarkBean != null && (messageMarkBean.interactiveMark > 0 || messageMarkBean.detailMark > 0 || messageMarkBean.userFollowMark > 0)) {
            mineFragment?.headerIcon?.visibility = View.VISIBLE
            setTabRedDotVisible(true)
        } else {
            mineFragment?.headerIcon?.visibility = View.GONE
            setTabRedDotVisible(false)
        }
    }

    fun setTabRedDotVisible(visible: Boolean) {
        (binding as ActivityHomeLayoutBinding).navigationTab.setRedDotViewVisibility(visible)
    }

    /**
     * A tab's fragment has resumed. The home screen styles no bars of its own, so the default bar
     * theme is applied.
     */
    fun onFragmentResumed() {
        applyDefaultBarTheme()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Hides the login guide, selects the current tab again, then refreshes each fragment. The mine
     * tab and its child lists reload only once the mine fragment has a root view.
     */
    override fun onReloadData() {
        (binding as ActivityHomeLayoutBinding).loginGuide.visibility = View.GONE
        (binding as ActivityHomeLayoutBinding).navigationTab.selectTab(currentTab, false)
        recommendFragment?.loadData()
        browseFragment?.fetchSelectStatus()
        val mine = mineFragment
        // Reset the mine tab's lists to their first page and reload them
        if (mine != null && mine.rootView != null) {
            (mine.binding as FragmentMineCenterLayoutBinding).appBarLayout.setExpanded(true)
            mine.refreshData()
            val spaceNodeFragment: SpaceNodeFragment? = mine.spaceNodeFragment
            if (spaceNodeFragment != null) {
                // Resetting pageNum to 1 and clearing sessionId makes the next load start from the
                // first page instead of continuing an earlier paging session.
                spaceNodeFragment.pageNum = 1
                spaceNodeFragment.sessionId = null
                if (UserInfo.instance == null) {
                    val created = UserInfo()
                    UserInfo.instance = created
                    created.updateFromBean(null)
                }
                spaceNodeFragment.userId = UserInfo.instance!!.userId
                spaceNodeFragment.loadData()
            }
            val storyFragment: StoryFragment? = mine.storyFragment
            if (storyFragment != null) {
                storyFragment.pageNum = 1
                if (UserInfo.instance == null) {
                    val created = UserInfo()
                    UserInfo.instance = created
                    created.updateFromBean(null)
                }
                storyFragment.userId = UserInfo.instance!!.userId
                if (UserInfo.instance == null) {
                    val created = UserInfo()
                    UserInfo.instance = created
                    created.updateFromBean(null)
                }
                storyFragment.userName = UserInfo.instance!!.nickname
                storyFragment.loadData()
            }
            // Posted only inside this branch, so no RefreshEvent goes out while the mine fragment
            // has no root view.
            EventBus.getDefault().post(RefreshEvent(2))
        }

    }


    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra both count as not a logout.
        val isLogout = intent?.getBooleanExtra("logout_Status", false) ?: false
        if (isLogout) {
            if (UserInfo.instance == null) {
                val created = UserInfo()
                UserInfo.instance = created
                created.updateFromBean(null)
            }
            // On a logout intent, if a token is still present the guide is hidden and all pages
            // are kept alive. Without a token, the guide is shown and the recommend tab is
            // selected.
            if (UserInfo.instance!!.hasToken()) {
                (binding as ActivityHomeLayoutBinding).loginGuide.visibility = View.GONE
                (binding as ActivityHomeLayoutBinding).viewPager.offscreenPageLimit = fragments!!.size
            } else {
                (binding as ActivityHomeLayoutBinding).loginGuide.visibility = View.VISIBLE
                (binding as ActivityHomeLayoutBinding).navigationTab.selectTab(0, false)
                currentTab = 0
            }
        } else {
            // A non-logout intent is handled only if Launcher.start ran since the last ON_STOP;
            // any other new intent is ignored.
            if (!launchedExternally)
                return

            commentId = intent?.getStringExtra("comment_id")
            (binding as ActivityHomeLayoutBinding).navigationTab.selectTab(2, false)
            currentTab = 2
            // Once the mine tab is selected, this waits 200 ms, then on the main thread hands the
            // comment id to the mine fragment and opens its comment dialog. The subscription is
            // passed to addDisposable.
            val observer = Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(DispatchConsumer(2) {
                    mineFragment?.commentId = commentId
                    mineFragment?.showCommentDialog()
                })
            addDisposable(observer)
        }

    }

    /**
     * On a logout event, shows the login guide and returns to the recommend tab. Unlike the logout
     * intent path, it leaves offscreenPageLimit unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavigationChangeEvent(notification: UserLogoutEvent) {
        (binding as ActivityHomeLayoutBinding).loginGuide.visibility = View.VISIBLE
        currentTab = 0
        (binding as ActivityHomeLayoutBinding).navigationTab.selectTab(currentTab, false)
    }

    override fun isCreateExhibitsPage(): Boolean {
        return true

    }

    /**
     * If the mine fragment is initialized and its action view is visible, back clicks that view
     * and keeps the activity open; in every other case the activity finishes.
     */
    override fun onExtraBackPressed() {
        if (mineFragment != null && mineFragment!!.isInitialized) {
            val mBaseMVPFragment: BaseMVPFragment<*, *> = mineFragment!!
            val actionView = mBaseMVPFragment.binding as FragmentMineCenterLayoutBinding
            if (actionView.actionView.visibility == View.VISIBLE) {
                actionView.actionView.performClick()
                return
            }
        }
        finish()
    }


    /**
     * A sticky subscription, so a LinkInfo posted before this activity registered is still
     * delivered. After 500 ms, a title of "1" goes to JumpHelper.openJump with the link and cover,
     * "2" opens node details, and "3" opens narrative details. A null or any other title does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStartFromH5Event(info: LinkInfo) {
        val openType = info.title
        val id = info.link
        val imgCover = info.cover
        // Consume the sticky event only if it is still the current one
        val mEventBus = EventBus.getDefault()
        mEventBus.removeStickyEvent(info)
        val observer = Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ModeConsumer(2) {
                if (openType != null) {
                    when (openType) {
                        "1" -> JumpHelper.openJump(this@HomeActivity, id, imgCover)
                        "2" -> NewNodeDetailsActivity.start(this@HomeActivity, id)
                        "3" -> NarrativeDetailsActivity.launch(this@HomeActivity, id, null)
                    }
                }
            })

        addDisposable(observer)
    }

    /**
     * ON_STOP clears launchedExternally so later plain intents are ignored. ON_RESUME hides the
     * red dot when there is no token; showing the dot is left to onMessageMark.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            launchedExternally = false
        } else if (event == Lifecycle.Event.ON_RESUME) {

            if (UserInfo.instance == null) {
                val created = UserInfo()
                UserInfo.instance = created
                created.updateFromBean(null)
            }
            if (!UserInfo.instance!!.hasToken()) {
                (binding as ActivityHomeLayoutBinding).navigationTab.setRedDotViewVisibility(false)
            }
        }
    }

    companion object {
        /**
         * A process-wide flag shared by Launcher.start, onNewIntent and onStateChanged. It lives
         * in the companion object so it can be set before any HomeActivity instance exists.
         */
        @JvmField
        var launchedExternally: Boolean = false
    }
}
