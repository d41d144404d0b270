/*
 * Routes each click to one of 25 handlers, picked by the type number given at construction. Each
 * handler casts host to one screen, dialog or view class and acts on it: it closes it, opens
 * another activity, shows a dialog or changes layout state. host is the only state the handlers
 * share, and none of them reads the clicked view v. Type and host must be paired correctly,
 * because a mismatch only shows up as a ClassCastException when the click happens.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import app.narrative2.ProgressToggleCallback
import app.log.Logger
import app.api.ElementCheckRepository
import share.SharePresenter
import app.ui.dialog.ClearCacheListener
import app.listener.UserInfo
import app.util.CacheUtils
import app.util.AppFlags
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityCreateNarrativeBinding
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.exhibits.EditMenuView
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewLinkDetailsPickerCallback
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.TabMultiMediaFragment
import com.evtatra.main.follow.view.SetAliasDialog
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.message.MessageNotificationActivity
import com.evtatra.main.mine.EditAvatarViewerActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.mine.SettingsDialogFragment
import com.evtatra.main.narrative.dialog.AddNodeDialog
import com.evtatra.main.narrative.dialog.CreateNarrativeDialog
import com.evtatra.main.narrative.dialog.SelectCreateContentDialog
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.search.activity.NewSpaceAbstractLayout
import com.evtatra.main.share.PosterShareActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.mine.AccountManagementActivity
import com.evtatra.main.ui.mine.AccountSecurityActivity
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.utils.AppThreadPool
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.version.AppUpdateDialogFragment
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.NewSelectDialogFragment
import com.evtatra.main.widget.PrivacyDialogFragment
import com.evtatra.space.NewGuideActivity
import java.io.File
import explore.ui.ExploreDataLoader
import analytics.AnalyticsManager

/**
 * host is typed as Any and cast inside each handler. A wrong host for the given type is therefore
 * not caught when the listener is built, only on the first click.
 */
class DispatchClickListener(val host: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Types 0 through 23 each map to their own handler. Every other value, including negatives
        // and anything above 23, falls through to dispatch24.
        when(type){
            0 -> dispatch0(v)
            1 -> dispatch1(v)
            2 -> dispatch2(v)
            3 -> dispatch3(v)
            4 -> dispatch4(v)
            5 -> dispatch5(v)
            6 -> dispatch6(v)
            7 -> dispatch7(v)
            8 -> dispatch8(v)
            9 -> dispatch9(v)
            10 -> dispatch10(v)
            11 -> dispatch11(v)
            12 -> dispatch12(v)
            13 -> dispatch13(v)
            14 -> dispatch14(v)
            15 -> dispatch15(v)
            16 -> dispatch16(v)
            17 -> dispatch17(v)
            18 -> dispatch18(v)
            19 -> dispatch19(v)
            20 -> dispatch20(v)
            21 -> dispatch21(v)
            22 -> dispatch22(v)
            23 -> dispatch23(v)
            else -> dispatch24(v)
        }
    }

    private fun dispatch0(v: View?) {
        // EditMenuView
        val view = host as EditMenuView
        // If a menu listener is set, it is notified with item 2. The menu view is hidden whether
        // or not a listener existed.
        if (view.menuClickListener != null) {
            view.menuClickListener!!.onMenuItemClick(2)
        }
        view.visibility = View.GONE
    }

    private fun dispatch1(v: View?) {
        // LinksListDetailActivity
        val aliasActivity = host as LinksListDetailActivity
        aliasActivity.finish()
    }

    private fun dispatch2(v: View?) {
        // NewLinkDetailsActivity
        val nlda = host as NewLinkDetailsActivity
        // The binding must be non-null and of the link-details layout type, or the !! or the cast
        // throws before anything changes.
        val binding = nlda.binding!! as ActivityNewLinkDetailsBinding
        // Closes the overflow panel before the picker dialog appears, so both are not shown at
        // once.
        binding.moreLayout.visibility = View.GONE
        val listener = NewLinkDetailsPickerCallback(nlda)
        val dialogFragment = NewSelectDialogFragment()
        dialogFragment.firstText = null
        dialogFragment.secondText = null
        dialogFragment.thirdText = null
        dialogFragment.listener = listener
        dialogFragment.cancelable = true
        // The dialog goes on the activity's fragment manager with tag "tag". The user's choice
        // comes back through NewLinkDetailsPickerCallback, which is bound to this activity.
        dialogFragment.show(nlda.supportFragmentManager, "tag")
    }

    private fun dispatch3(v: View?) {
        // NewMediaLibActivity
        val widgetVideo = host as NewMediaLibActivity
        // The visibility of the first tab's indicator serves as the marker for the current tab. If
        // tab 0 is already showing, the click does nothing; otherwise switchTab(0) runs.
        if ((widgetVideo.binding!! as ActivityNewMediaLibBinding).firstTabIndicator.visibility != View.VISIBLE) {
            widgetVideo.switchTab(0)
        }
    }
    private fun dispatch4(v: View?) {
        // TabMultiMediaFragment
        val tabMultiMediaFragment = host as TabMultiMediaFragment
        // Reads the node id and ownership from nodeDetails, which must be set before any
        // click.
        NewMediaLibActivity.start(tabMultiMediaFragment.requireActivity(), tabMultiMediaFragment.nodeDetails.nodeId, tabMultiMediaFragment.nodeDetails.isOwn, 2)
    }
    private fun dispatch5(v: View?) {
        // ExploreDataLoader
        val exploreDataLoader = host as ExploreDataLoader
        exploreDataLoader.nodeInfo.spaceId
        // Opens the clone origin's space with its space and user ids. The analytics event is sent
        // right after the load call returns.
        exploreDataLoader.loadData(1, 1, exploreDataLoader.nodeInfo.spaceId, exploreDataLoader.nodeInfo.userId)
        // The event name is read from a string resource through the loader's context, so the
        // loader must still hold a live context.
        AnalyticsManager.getInstance()
            .onEvent(exploreDataLoader.context.resources.getString(R.string.node_detail_shuttle))
    }

    private fun dispatch6(v: View?) {
        // SetAliasDialog
        val aliasDialog = host as SetAliasDialog
        aliasDialog.dismiss()
    }

    private fun dispatch7(v: View?) {
        // FullVideoActivity
        val fullVideoActivity = host as FullVideoActivity
        fullVideoActivity.finish()
    }

    private fun dispatch8(v: View?) {
        // EditAvatarViewerActivity
        val editAvatarViewerActivity = host as EditAvatarViewerActivity
        editAvatarViewerActivity.finish()
    }

    private fun dispatch9(v: View?) {
        // NewMineFragment
        val newMineFragment = host as NewMineFragment
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        val context = newMineFragment.requireContext()
        context.startActivity(Intent(context, MessageNotificationActivity::class.java))
    }
    private fun dispatch10(v: View?) {
        val settingsDialogFragment = host as SettingsDialogFragment
        // The alias dialog is shown through fm, not this fragment's own manager, so it
        // survives the dismissal below.
        val aliasDialogFragment = SetAliasDialog(settingsDialogFragment.requireActivity(), settingsDialogFragment.alias, settingsDialogFragment.userId, settingsDialogFragment.aliasListener)
        aliasDialogFragment.show(settingsDialogFragment.fm, SetAliasDialog::class.simpleName)
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss raises
        // once the host's state has been saved.
        settingsDialogFragment.dismissAllowingStateLoss()
    }

    private fun dispatch11(v: View?) {
        // AddNodeDialog
        val addNodeDialog = host as AddNodeDialog
        val context = addNodeDialog.requireContext()
        val intent = Intent(context, CreateExhibitsActivity::class.java)
        // CreateExhibitsActivity reads the "from" extra. This handler does not dismiss the
        // AddNodeDialog.
        intent.putExtra("from", 1)
        context.startActivity(intent)
    }

    private fun dispatch12(v: View?) {
        // SelectCreateContentDialog
        val selectCreateContentDialog = host as SelectCreateContentDialog
        val createNarrativeDialog = CreateNarrativeDialog()
        // The new dialog is attached to the activity's fragment manager, not to this dialog, so
        // dismissing selectCreateContentDialog on the next line leaves it on screen.
        createNarrativeDialog.show(selectCreateContentDialog.requireActivity().supportFragmentManager, "CreateNarrativeDialog")
        selectCreateContentDialog.dismiss()
    }

    private fun dispatch13(v: View?) {
        // CreateNarrativeActivity
        val createNarrativeActivity = host as CreateNarrativeActivity
        (createNarrativeActivity.binding!! as ActivityCreateNarrativeBinding).bottomLayout.visibility = View.GONE
        (createNarrativeActivity.binding!! as ActivityCreateNarrativeBinding).selectTitleLayout.visibility = View.VISIBLE
        // headerLayout may be null. The safe calls here and below then skip both hiding it and
        // resizing it.
        createNarrativeActivity.mNarrativeContentAdapter.headerLayout?.visibility = View.GONE
        val lp = createNarrativeActivity.mNarrativeContentAdapter.headerLayout?.layoutParams
        // The +0.5f rounds to the nearest pixel instead of truncating. On a density 3.0 screen: 12
        // × 3 + 0.5 = 36.5, and toInt gives 36 px.
        lp?.let {
            // 12dp in pixels
            lp.height = (12 * createNarrativeActivity.resources.displayMetrics.density + 0.5f).toInt()
        }
        (createNarrativeActivity.binding!! as ActivityCreateNarrativeBinding).selectBottomLayout.visibility = View.VISIBLE
        // Selection mode is turned on and dragging turned off before setList rebinds the
        // activity's nodes. The rebuilt items therefore appear selectable but cannot be reordered.
        createNarrativeActivity.mNarrativeContentAdapter.selectMode = true
        createNarrativeActivity.mNarrativeContentAdapter.draggableModule.isDragEnabled = false
        createNarrativeActivity.mNarrativeContentAdapter.setList(createNarrativeActivity.nodes)
    }

    private fun dispatch14(v: View?) {
        // NarrativeDetailsActivity
        val details = host as NarrativeDetailsActivity
        // In preview mode the click does nothing. Otherwise narrativeId must be non-null, or the
        // !! throws.
        if (!details.isPreview) {
            // The result of the element check goes to a ProgressToggleCallback bound to this
            // activity.
            ElementCheckRepository.getInstance().checkElement(details.narrativeId!!, 15, ProgressToggleCallback(details))
        }
    }

    private fun dispatch15(v: View?) {
        val layout = host as NewSpaceAbstractLayout
        // With no more-click listener set, the click has no effect.
        if (layout.moreClickListener != null) {
            layout.moreClickListener!!.onMoreClick()
        }
    }

    private fun dispatch16(v: View?) {
        // PosterShareActivity
        val activity = host as PosterShareActivity
        // The bitmap capture runs on AppThreadPool, while recordShare is called right away on this
        // thread, so recording does not wait for the capture. presenter and shareBean must be
        // non-null. A null poster passes a null share id.
        AppThreadPool.executeTask { activity.captureBitmap() }
        (activity.presenter!! as SharePresenter).recordShare(12, activity.shareBean!!.poster?.shareId)
    }

    private fun dispatch17(v: View?) {
        // ShareDialogFragment
        val dialog = host as ShareDialogFragment
        // If nodeShareBean is null the click is ignored. Otherwise the dialog shares by type 1,
        // with a callback bound to itself.
        dialog.nodeShareBean?.let {
            dialog.shareByType(1, ShareDialogFragment.WxMiniProgramCallback(dialog))
        }
    }

    private fun dispatch18(v: View?) {
        // MobileOperationActivity
        val operationActivity = host as MobileOperationActivity
        // The login screen opens on top, and MobileOperationActivity is not finished here.
        operationActivity.startActivity(Intent(operationActivity, LoginActivity::class.java))
    }

    private fun dispatch19(v: View?) {
        // AccountManagementActivity
        val managementActivity = host as AccountManagementActivity
        val intent = Intent(managementActivity, AccountSecurityActivity::class.java)
        managementActivity.startActivity(intent)
    }

    private fun dispatch20(v: View?) {
        // ChangePasswordActivity
        val passwordActivity = host as ChangePasswordActivity
        val intent = Intent(passwordActivity, MobileOperationActivity::class.java)
        // MobileOperationActivity reads mobileType. The guide handler below opens the same
        // activity with mobileType 0.
        intent.putExtra("mobileType", 6)
        passwordActivity.startActivity(intent)
    }
    private fun dispatch21(v: View?) {
        // NewSettingActivity
        val settingActivity = host as NewSettingActivity
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws before any size is measured.
        val path = "${settingActivity.getExternalFilesDir(null)!!.absolutePath}/Toy3D"
        val file = File(path)
        var folderSize = 0L
        // Each size source is caught separately, so one failure does not stop the other from
        // counting. If the cache read fails, folderSize stays 0 before the folder is added. For
        // example, a 2,000,000-byte cache plus a 500,000-byte folder gives 2,500,000 before
        // formatting.
        try {
            folderSize = CacheUtils.getCacheSize(settingActivity)
        }catch (e: Exception) {
            Logger.error(e.message)
        }
        try {
            folderSize += AppFlags.getFolderSize(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The formatted size is stored on the activity and also inserted into the dialog message.
        settingActivity.cacheSize = CacheUtils.formatSize(folderSize)
        val title = settingActivity.resources.getString(R.string.mine_clear_cache_title)
        val content = String.format(settingActivity.resources.getString(R.string.mine_clear_cache_message), settingActivity.cacheSize)
        val dialog = CommonDialogFragment()
        dialog.title = title
        dialog.message = content
        dialog.cancelText = null
        dialog.confirmText = null
        dialog.twoButtons = true
        // Confirming the dialog is handled by ClearCacheListener, which is bound to this activity.
        dialog.listener = ClearCacheListener(settingActivity)
        dialog.cancelable = true
        dialog.show(settingActivity.supportFragmentManager, "ClearCacheDialog")
    }

    private fun dispatch22(v: View?) {
        //AppUpdateDialogFragment
        val updateDialogFragment = host as AppUpdateDialogFragment
        // While forceUpdate is set, the dialog stays open. The listener's onCancel is called in
        // both cases.
        if (!updateDialogFragment.forceUpdate) {
            updateDialogFragment.dismiss()
        }
        updateDialogFragment.listener?.onCancel()
    }

    private fun dispatch23(v: View?) {
        //PrivacyDialogFragment
        val privacyDialogFragment = host as PrivacyDialogFragment
        // The dialog is dismissed first, then onAgree is called if a listener is set.
        privacyDialogFragment.dismiss()
        if (privacyDialogFragment.listener != null){
            privacyDialogFragment.listener!!.onAgree()
        }
    }

    private fun dispatch24(v: View?) {
        // NewGuideActivity
        val guideActivity = host as NewGuideActivity
        // The guide flag is stored before routing, so it is saved whichever screen opens next.
        MmkvStore.putValue(true, "key_new_guide_already")
        // If no UserInfo singleton exists yet, one is created, registered and filled from a null
        // bean. This gives the token check below an instance to read.
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        // A user with a token goes to HomeActivity; one without goes to MobileOperationActivity
        // with mobileType 0. The guide activity finishes in both branches.
        if (UserInfo.instance!!.hasToken()) {
            val intent = Intent()
            intent.setClass(guideActivity, HomeActivity::class.java)
            guideActivity.startActivity(intent)
        } else {
            val intent = Intent(guideActivity, MobileOperationActivity::class.java)
            intent.putExtra("mobileType", 0)
            guideActivity.startActivity(intent)
        }
        guideActivity.finish()
    }
}
