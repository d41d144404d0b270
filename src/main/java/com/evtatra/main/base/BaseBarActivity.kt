/*
 * A base activity that puts each page's content inside a shared layout with a title bar and a
 * floating music widget, and colors the system bars from the stored light/dark setting. It also
 * answers app-wide EventBus events: blocked account, banned content, finish-all and reload.
 * onCreate registers with EventBus, creates the disposable container and starts the heartbeat.
 * setContentView(View) fills the view fields, so the title and music helpers do little or throw
 * before it runs. onDestroy undoes the registration, clears subscriptions and stops music that is
 * not playing. Pages are kept in ActivityStack so they can be finished together, and
 * ActivityManager lookups of the top activity decide styling, heartbeat stopping and navigation.
 */
package com.evtatra.main.base

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import c4.DetailsRefreshEvent
import com.bumptech.glide.Glide
import app.util.AppFlags
import app.dispatch.PageClickListener
import com.evtatra.main.R
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.statistics.HeartBeatService
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.utils.view.ToyMusicView
import com.umeng.analytics.MobclickAgent
import app.image.ImageLoader
import app.log.ActivityStack
import app.log.Logger
import app.log.ScreenAdapter
import app.log.ToastUtils
import config.TimeoutConfig
import app.listener.UserInfo
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.ThreadMode
import model2.ActivityFinishEvent
import model2.IdLabel
import model2.LevelItem
import model2.NameInfo
import model2.ReloadDataEvent
import model2.StatusEvent
import app.statistics.HeartBeatManager
import app.statistics.MvpPresenter
import upload.ImageUrlUtils

/**
 * Subclasses must give their layout as a View through setContentView(View) to get the bar layout.
 * They can customise behaviour through the open hooks onStatusEvent, onChangeEvent, onReloadData,
 * onExtraBackPressed, shouldShowMusicWidget and isCreateExhibitsPage.
 */
abstract class BaseBarActivity : AppCompatActivity() {

    /**
     * Created in onCreate, so calling addDisposable before onCreate throws
     * UninitializedPropertyAccessException. onDestroy clears it.
     */
    lateinit var mCompositeDisposable: CompositeDisposable

    /**
     * These view fields stay null until setContentView(View) finds them in bar_layout.
     */
    var backButton: ImageView? = null
    var titleView: TextView? = null
    var rightTextView: TextView?=null
    var titleLayout: ConstraintLayout? = null
    var musicWidget: ToyMusicView? = null
    /**
     * Attached to the root content view in onCreate.
     */
    val viewRegistry= MvpPresenter()
    /**
     * The order matters: EventBus registration here is paired with the unregister at the end of
     * onDestroy, and the disposable container must exist before any subclass calls addDisposable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenAdapter.adaptScreen(this, application)
        mCompositeDisposable = CompositeDisposable()
        // Registering makes every live instance receive each posted NameInfo, IdLabel,
        // ActivityFinishEvent, ReloadDataEvent, StatusEvent and LevelItem, so the handlers below
        // run once per open page.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        val pageName = componentName.shortClassName

        val rootView = findViewById<View>(android.R.id.content)
        rootView?.let {
            viewRegistry.attach(it)
        }
        HeartBeatManager.startHeartbeat()

    }

    /**
     * default(Light mode, dark mode)
     */
    fun applyDefaultBarTheme() {
        // Draws edge to edge and sets the bars to transparent, then paints them with the theme
        // color. A KEY_THEME value of 1 gives white bars with dark icons, and any other value
        // gives black bars with light icons. This matches the final branch of applyPageBarStyle.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme == 1) {
            // Light Mode
            window.navigationBarColor = Color.parseColor(lightThemeColor)
            window.statusBarColor = Color.parseColor(lightThemeColor)
            // Setting the light appearance to true makes the platform draw dark status and
            // navigation icons, so they stay readable on the white bar.
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        } else {
            // Dark Mode
            window.navigationBarColor = Color.parseColor(darkThemeColor)
            window.statusBarColor = Color.parseColor(darkThemeColor)
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
        }
    }


    /**
     * Force dark mode
     */
    fun applyDarkBarTheme() {
        // Ignores KEY_THEME and always uses black bars with light icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        window.navigationBarColor = Color.parseColor(darkThemeColor)
        window.statusBarColor = Color.parseColor(darkThemeColor)
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false
    }

    /**
     * surface(Light mode, dark mode)
     */
    fun applySurfaceBarTheme() {
        // Works like applyDefaultBarTheme but uses the surface colors: #F8F9FC when KEY_THEME is
        // 1, and #111111 otherwise.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme == 1) {
            window.navigationBarColor = Color.parseColor(lightSurfaceColor)
            window.statusBarColor = Color.parseColor(lightSurfaceColor)
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        } else {
            window.navigationBarColor = Color.parseColor(darkSurfaceColor)
            window.statusBarColor = Color.parseColor(darkSurfaceColor)
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
        }
    }
    /**
     * Plain light color in light mode, dark surface color in dark mode
     */
    fun applyAltBarTheme() {
        // A mix of the two themes: light mode uses the plain white theme color, and dark mode uses
        // the #111111 surface color instead of black.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme == 1) {
            // Light Mode
            window.navigationBarColor = Color.parseColor(lightThemeColor)
            window.statusBarColor = Color.parseColor(lightThemeColor)
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        } else {
            // Dark Mode
            window.navigationBarColor = Color.parseColor(darkSurfaceColor)
            window.statusBarColor = Color.parseColor(darkSurfaceColor)
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
        }
    }
    /**
     * Shows the title bar with the given title
     */
    fun setTitle(title: String) {
        // This overload takes a String, so a String argument picks it over
        // Activity.setTitle(CharSequence), which does not show the bar. Before setContentView both
        // views are null, and nothing happens.
        titleView?.text = title
        // setContentView hides the title bar, so it only appears once a page calls this.
        titleLayout?.visibility = View.VISIBLE
    }

    /**
     * The icon at the right end of the title bar; null before setContentView.
     */
    fun getRightView(): ImageView? = findViewById(R.id.rightIconView)

    /**
     * Does nothing if the layout has no rightIconView, for example before setContentView.
     */
    fun setRightIcon(resId: Int) {
        getRightView()?.setImageResource(resId)
    }

    /**
     * No-op hook that subclasses override. It runs on the main thread for each StatusEvent.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    open fun onStatusEvent(event: StatusEvent?) {}


    /**
     * Throws if called before setContentView has set musicWidget. It only switches to the play
     * icon when the widget is enabled and nothing is playing, so a call while music plays leaves
     * the icons as they are.
     */
    fun showPlayButton() {

        if (musicWidget!!.showWidget && !MusicManager.getInstance().isPlaying) {
            musicWidget?.playIcon?.visibility = View.VISIBLE
            musicWidget?.pauseIcon?.visibility = View.GONE
        }
    }

    /**
     * Hides the floating music widget while the page itself shows what is playing.
     */
    fun hideMusic() {
        musicWidget?.visibility = View.GONE
    }

    /**
     * Shows the floating music widget again once the page no longer shows what is playing.
     */
    fun showMusic() {
        musicWidget?.visibility = View.VISIBLE
    }

    /**
     * The mirror of showPlayButton: it shows the pause icon only while MusicManager reports
     * playback. It also needs setContentView to have run first.
     */
    fun showPauseButton() {
        if (musicWidget!!.showWidget && MusicManager.getInstance().isPlaying) {
            musicWidget?.pauseIcon?.visibility = View.VISIBLE
            musicWidget?.playIcon?.visibility = View.GONE
        }
    }
    /**
     * Throws before setContentView. If the widget has no labelIcon, nothing is loaded.
     */
    fun loadMusicCover(song: Song?) {
        musicWidget!!.labelIcon?.let { imageView ->
            if (song != null && !TextUtils.isEmpty(song.cover)) {
                // The cover string is turned into a full URL by ImageUrlUtils before loading, and
                // the default cover drawable is passed as the fallback image.
                ImageLoader.load(
                    imageView,
                    ImageUrlUtils.toFullUrl(song.cover),
                    0,
                    R.drawable.explore_edit_music_cover
                )
                Logger.log("####initMusicCover-->${song.cover}")
            } else {
                // Load your local default icon with invalid data
                imageView.setImageResource(R.drawable.explore_edit_music_cover)
            }
        }
    }


    /**
     * Bar styling runs again on every resume, so a KEY_THEME change made on another page shows up
     * when this one comes back.
     */
    override fun onResume() {
        super.onResume()

        applyPageBarStyle()
        // Posting defers the task to the widget's message queue. If musicWidget is null, nothing
        // is posted.
        musicWidget?.post(app.dispatch.MusicWidgetTask(this, 7))
        val requestedOrientation = this.requestedOrientation
        // Every page is locked to portrait. The orientation is only written when it differs from
        // the current value.
        if(requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Paired with MobclickAgent.onPause in onPause so that Umeng can track page sessions.
        MobclickAgent.onResume(this)
    }

    /**
     * Final, so subclasses cannot change it. TextUtils.isEmpty treats null as empty. The heartbeat
     * service is therefore stopped when getTopActivityName finds no running task, or when the top
     * activity has an empty name.
     */
    final override fun onStop() {
        super.onStop()

        if (TextUtils.isEmpty(getTopActivityName(this@BaseBarActivity))) {
            val intent = Intent(BaseApplication.instance, HeartBeatService::class.java)
            BaseApplication.instance.stopService(intent)
        }
    }

    override fun onDestroy() {
        // A loading dialog built with this activity goes with it, so no later screen shows it again
        // on a window that is gone.
        val dialog = DialogHolder.dialog
        if (dialog != null && DialogHolder.isBuiltWith(this)) {
            if (dialog.isShowing) dialog.dismiss()
            DialogHolder.dialog = null
        }
        super.onDestroy()

        // The widget is removed from TimeoutConfig.registeredViews only while it is visible. A
        // hidden widget stays in that collection.
        if (musicWidget != null&&musicWidget!!.visibility == View. VISIBLE) {
            TimeoutConfig.registeredViews.remove(musicWidget!!)
        }
        // The listener is always detached, so a destroyed page no longer gets playback callbacks.
        if(MusicManager.getInstance() != null){
            MusicManager.getInstance().removeListener(musicWidget)
            // Music that is still playing survives the page being destroyed. Only when it is
            // stopped are the playlist, notification and player torn down, and wasShown reset so
            // the widget can be shown fresh later.
            if(!MusicManager.getInstance().isPlaying){
                MusicManager.getInstance().playlist.clear()
                MusicManager.getInstance().cancelNotification()
                MusicManager.getInstance().stop()
                ToyMusicView. wasShown = false
            }
        }

        // Removing the page here keeps onAllActivityFinish from calling finish on a page that is
        // already destroyed.
        ActivityStack.activities.remove(this@BaseBarActivity)
        // Release the tracked subscriptions without marking the container disposed
        mCompositeDisposable.clear()
        // This unregistration pairs with org.greenrobot.eventbus.EventBus.getDefault().register(this) in onCreate.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * Passed to the widget in setContentView. CameraxActivity pages get false, and every other
     * page gets true unless a subclass overrides this.
     */
    open fun shouldShowMusicWidget() = this !is CameraxActivity

    /**
     * 判断当前是否为创建展品页面，不是的话执行super.onBackPressed()
     */
    open fun isCreateExhibitsPage()= this is CreateExhibitsActivity
    /**
     * On CreateExhibitsActivity the default back handling is skipped entirely. Back does nothing
     * unless onExtraBackPressed is overridden.
     */
    override fun onBackPressed() {
        if(!isCreateExhibitsPage()){
            super.onBackPressed()
        }else{
            onExtraBackPressed()
        }
    }

    /**
     * Empty by default. It only runs when isCreateExhibitsPage returns true.
     */
    open fun onExtraBackPressed(){

    }
    /**
     * Empty hook. It is called on the main thread whenever a ReloadDataEvent is posted.
     */
    open fun onReloadData() {

    }

    /**
     * Only the View overload is wrapped. setContentView(layoutResID) still installs the layout
     * directly, without the title bar, the music widget or ActivityStack tracking. Here bar_layout
     * becomes the window content and the page view is added into its container.
     */
    override fun setContentView(view: View) {
        super.setContentView(R.layout.bar_layout)
        val currentActivityName = getTopActivityName(this@BaseBarActivity)
        // A page is not put into ActivityStack when the top of the running task is a HomeActivity,
        // so onAllActivityFinish leaves such pages alone.
        if(currentActivityName!=null && !currentActivityName.endsWith(".HomeActivity")){
            ActivityStack.activities.add(this@BaseBarActivity);
        }

        // Throws if bar_layout has no container view. Both this and the widget lookup below depend
        // on the layout's ids.
        findViewById<FrameLayout>(R.id.container)!!.addView(view)

        musicWidget = findViewById(R.id.tmv_music_widget)
        musicWidget!!.setShowMusicWidget(shouldShowMusicWidget())
        // The widget's click handling is set up fresh each time a content view is set.
        musicWidget!!.setOnClickListener(app.dispatch.MusicListNameCallbacks(this@BaseBarActivity,8))

        titleLayout = findViewById<ConstraintLayout>(R.id.titleLayout)
        backButton = findViewById(R.id.backBtn)
        titleView = findViewById(R.id.titleView)
        rightTextView = findViewById(R.id.tv_right)
        findViewById<ImageView>(R.id.rightIconView)
        backButton?.setOnClickListener(PageClickListener(this@BaseBarActivity,2))
        titleLayout?.visibility = View.GONE
    }

    /**
     * Every disposable added here is disposed when onDestroy clears the container.
     */
    fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        mCompositeDisposable.add(disposable)
    }

    companion object {

        /**
         * Shared default value for integer extras and fields.
         */
        const val DEFAULT_INT=0
        /**
         * Reads the first running task and returns the shortClassName of its top activity, or null
         * when the task list is empty. shortClassName removes the package prefix when the class
         * lives in that package. For package p and class p.ui.HomeActivity it returns
         * ".ui.HomeActivity", which is why callers test with endsWith(".HomeActivity").
         */
        fun getTopActivityName(mContext: Context): String? {
            val manager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            //As long as you want to get 1, you want to get the one at index 0.
            val runningTaskInfos: List<ActivityManager.RunningTaskInfo> = manager.getRunningTasks(1)
            return if (!runningTaskInfos.isEmpty()) {
                val tOpA = runningTaskInfos[0].topActivity
                // Throws if the first task reports no top activity.
                tOpA!!.shortClassName
            } else {
                null
            }
        }
    }
    /**
     * Set the light theme color of the page
     */
    val lightThemeColor = "#FFFFFF"

    /**
     * Set the dark theme color of the page
     */
    val darkThemeColor = "#000000"
    /**
     * Set the dark theme surface color of the page
     */
    val darkSurfaceColor = "#111111"
    /**
     * Set the light theme surface color of the page
     */
    val lightSurfaceColor = "#F8F9FC"
    //blocked account: notify the user and send them back to login
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountBlock(event: NameInfo) {
        // Every registered page receives this event. Each one closes a showing shared dialog and
        // shows the toast, but only the first to arrive passes the isBlockHandling guard below.
        if(!isFinishing && DialogHolder.dialog?.isShowing==true){
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
        }
        if (!TextUtils.isEmpty(event.name)) {
            ToastUtils.showToastSafely(this@BaseBarActivity, event.name!!)
        }
        if(!AppFlags.isBlockHandling){
            // On the path that reaches the navigation, this code does not set the flag back to
            // false, so later NameInfo events skip the logout.
            AppFlags.isBlockHandling = true
            AppFlags.isTokenInvalidate = true
            val currentActivityName = getTopActivityName(this@BaseBarActivity)
            // Both lookups read the top of the same running task, and either check alone returns
            // early. A null top returns at the first. On that path the flag is reset, so
            // a later event can try again.
            if(currentActivityName==null || currentActivityName.endsWith(".LoginActivity")){
                AppFlags.isBlockHandling = false
                return
            }
            val currentActivityName2 = getTopActivityName(this@BaseBarActivity)
            if(currentActivityName2==null || currentActivityName2.endsWith(".MobileOperationActivity")){
                AppFlags.isBlockHandling = false
                return
            }
            //stop HeartBeatService
            val serviceIntent = Intent(BaseApplication.instance, HeartBeatService::class.java)
            BaseApplication.instance.stopService(serviceIntent)
            //clear user information
            if (UserInfo.instance == null) {
                val created = UserInfo()
                UserInfo.instance = created
                created.updateFromBean(null)
            }
            val userInfo = UserInfo.instance!!
            // The stored token and the in-memory token are both cleared before
            // MobileOperationActivity starts, with mobileType set to 0.
            MmkvStore.remove("UserInfo.KEY_USER_TOKEN")
            userInfo.token = null
            // navigate to the mobile login page
            val intent = Intent(this@BaseBarActivity, MobileOperationActivity::class.java)
            intent.putExtra("mobileType", 0)
            startActivity(intent)
        }
    }


    //banned content: notify the user and refresh the details page if needed
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentsBanned(event: IdLabel) {
        // Each registered page dismisses the shared dialog and shows the label as a toast.
        if(!isFinishing && DialogHolder.dialog?.isShowing==true){
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
        }
        event.label?.let {
            ToastUtils.showToastSafely(this@BaseBarActivity, it)
        }
        // For that id, a refresh is posted only when the top activity is NewNodeDetailsActivity.
        // Each open page runs the check, so with several pages alive the DetailsRefreshEvent can
        // be posted once per page.
        if(event.id==220005){
            //detail delete when block the user
            var isNodeDetailPage = false
            val currentActivityName = getTopActivityName(this@BaseBarActivity)
            if(currentActivityName!=null && currentActivityName.endsWith(".NewNodeDetailsActivity")){
               isNodeDetailPage = true
            }
            if(isNodeDetailPage){
                org.greenrobot.eventbus.EventBus.getDefault().post(DetailsRefreshEvent())
            }
        }
    }

    //finish all activity which is start
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onAllActivityFinish(event: ActivityFinishEvent) {
        // Drains ActivityStack and finishes each page. Since every registered page receives the
        // event, the first handler empties the stack and later ones find it empty. A null entry
        // makes the !! below throw.
        val activities = ActivityStack.activities
        while (!activities.isEmpty() ) {
            val activity = activities.peek()
            activities.remove(activity)
            activity!!.finish()
        }
    }

    /**
     * data reload
     * @param event
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadDataEvent(event: ReloadDataEvent) {
        // Forwards to the onReloadData hook in every open page.
        onReloadData()
    }

    /**
     * Final, so subclasses cannot add their own trimming. At TRIM_MEMORY_RUNNING_LOW Glide trims
     * its caches to that level, at TRIM_MEMORY_COMPLETE it clears its memory cache, and every
     * other level only reaches super.
     */
    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> Glide.get(this).trimMemory(level)
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> Glide.get(this).clearMemory()
        }
    }

    /**
     * Paired with MobclickAgent.onResume in onResume.
     */
    override fun onPause() {
        super.onPause()

        MobclickAgent.onPause(this)
    }

    /**
     * Open hook for LevelItem events on the main thread. The base version reads the widget but
     * takes no action.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    open fun onChangeEvent(event: LevelItem?) {
        val musicWidget = musicWidget

        if (musicWidget != null) {
        }
    }

    /**
     * Applies the default bar theme unless the top page styles its own bars
     */
    fun applyPageBarStyle(){
        // Each check runs a fresh getTopActivityName query and returns without touching the window
        // when the top activity ends with one of the nine listed names. For example,
        // ".camera.CameraxActivity" returns at the first check. Every other page gets the same
        // white or black bars as applyDefaultBarTheme.
        val currentActivityName = getTopActivityName(this@BaseBarActivity)
        if(currentActivityName!=null && currentActivityName.endsWith(".CameraxActivity")){
            return
        }
        val currentActivityName2 = getTopActivityName(this@BaseBarActivity)
        if(currentActivityName2!=null && currentActivityName2.endsWith(".NewGuideActivity")){
            return
        }
        val currentActivityName3 = getTopActivityName(this@BaseBarActivity)
        if(currentActivityName3!=null && currentActivityName3.endsWith(".PosterShareActivity")){
            return
        }
        val currentActivityName4 = getTopActivityName(this@BaseBarActivity)
        if(currentActivityName4!=null && currentActivityName4.endsWith(".NewNodeDetailsActivity")){
            return
        }
        val currentActivityName5 = getTopActivityName(this@BaseBarActivity)
        if(currentActivityName5!=null && currentActivityName5.endsWith(".HomeActivity")){
            return
        }
        val currentActivityName6 = getTopActivityName(this@BaseBarActivity)
        if(currentActivityName6!=null && currentActivityName6.endsWith(".NewMultiSearchActivity")){
            return
        }
        val currentActivityName7 = getTopActivityName(this@BaseBarActivity)
        if(currentActivityName7!=null && currentActivityName7.endsWith(".SpaceActivity")){
            return
        }
        val currentActivityName8 = getTopActivityName(this@BaseBarActivity)
        if(currentActivityName8!=null && currentActivityName8.endsWith(".FollowActivity")){
            return
        }
        val currentActivityName9 = getTopActivityName(this@BaseBarActivity)
        if(currentActivityName9!=null && currentActivityName9.endsWith(".ExploreEditActivity")){
            return
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())

        // Retrieve the stored light/dark mode setting. 1: light mode, anything else: dark mode
        val theme = MmkvStore.getInt("KEY_THEME")

        if (theme == 1) {
            // Light Mode
            window.navigationBarColor = Color.parseColor(lightThemeColor)
            window.statusBarColor = Color.parseColor(lightThemeColor)
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        } else {
            // Dark Mode
            window.navigationBarColor = Color.parseColor(darkThemeColor)
            window.statusBarColor = Color.parseColor(darkThemeColor)
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
        }
    }


    /**
     * A (Long) -> Unit callback that ignores its argument and switches the widget to the pause
     * icon. It holds a strong reference to the activity for as long as the callback is kept.
     */
    class MusicPlayingAction(private val activity: BaseBarActivity) : (Long) -> Unit {
        override fun invoke(value: Long) {
            activity.showPauseButton()
        }
    }

    /**
     * The mirror callback: it ignores the value and shows the play icon through showPlayButton.
     */
    class MusicPausedAction(private val activity: BaseBarActivity) : (Long) -> Unit {
        override fun invoke(value: Long) {
            activity.showPlayButton()
        }
    }
    /**
     * Error callback that prints the stack trace of a non-null throwable and ignores null.
     */
    object ErrorLogger : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            throwable?.printStackTrace()
        }


    }

    /**
     * Does the same as ErrorLogger: it prints a non-null throwable's stack trace.
     */
    object ErrorLogger2 : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            throwable?.printStackTrace()
        }


    }
}
