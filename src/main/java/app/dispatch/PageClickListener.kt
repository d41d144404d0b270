/*
 * One click listener serves many pages. The constructor's kind picks a branch in onClick, and
 * target is cast to the page type that branch expects, so a wrong pairing throws
 * ClassCastException only when clicked. Branches open another page with intent extras, show a
 * CommonDialogFragment whose listener does the work once confirmed, or post a JSON body through
 * ExploreApi with a callback bound to the activity. A kind with no branch does nothing.
 */
package app.dispatch

import android.content.Intent
import android.view.Gravity
import android.view.View
import app.api.request.ApiService
import app.api2.ExploreApi
import app.explore.listeners.MediaLibDialogCallback
import app.explore.listeners.MediaLibSelectCallback
import app.explore.listeners.NodeDetailsLoadCallback
import app.jump.JumpNavigator
import app.ui.dialog.PrivacySettingListener
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.opengl.OpenGlBigActivity
import com.evtatra.main.opengl.SelectConfirmListener
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.mine.AccountPrivacyActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.widget.CommonDialogFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's click listeners for several pages, one per kind; target is the page the kind expects.
 */
class PageClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The clicked view is never read, so a null v changes nothing.
     */
    override fun onClick(v: View?) {
        // Kinds not listed below fall through with no effect and no error.
        when (kind) {
            // Title bar back button.
            2 -> (target as BaseBarActivity).onBackPressed()
            // Link details "more": the delete/report popup built in initData.
            6 -> {
                val activity = target as NewLinkDetailsActivity
                // With no popup built yet, the safe call skips showing and the click does nothing;
                // otherwise it is anchored to the window's decor view at the bottom with no
                // offset.
                activity.deletePopup?.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
            }
            // Media library delete: asks first, then deletes the selected resources.
            7 -> {
                val activity = target as NewMediaLibActivity
                // An empty selection returns before any dialog, so the delete prompt never appears
                // with nothing chosen.
                if (activity.selectedResources.isEmpty()) return
                val dialog = CommonDialogFragment()
                dialog.title = activity.getString(R.string.dialog_delete_title)
                dialog.message = activity.getString(R.string.dialog_delete_message)
                // The deletion itself is left to these callbacks, which run only when the dialog's
                // listener is called; this branch sends no request.
                dialog.listener = MediaLibDialogCallback(activity, MediaLibSelectCallback(activity))
                // The dialog is also kept on the activity, not only in the fragment manager.
                activity.commonDialog = dialog
                dialog.show(activity.supportFragmentManager, "MediaDeleteDialog")
            }
            // Node details clone: clones the node; a name clash answers with the name popup.
            8 -> {
                val activity = target as NewNodeDetailsActivity
                val client = ExploreApi.instance
                // Only nodeId is sent here; the follow-up clone in MusicListNameCallbacks sends
                // nodeName as well.
                val body = JSON.toJSONString(mapOf("nodeId" to activity.nodeId))
                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
                // The answer is parsed as NodeDetailsBean and handed to the load callback, which
                // owns the success and clash handling.
                client.requestWithClassCallback(
                    client.create(ApiService::class.java).cloneExteriorNode(body),
                    NodeDetailsLoadCallback(activity),
                    NodeDetailsBean::class.java
                )
            }
            // Space search: searches inside the shown space.
            16 -> {
                val activity = target as SpaceActivity
                val intent = Intent(activity, NewMultiSearchActivity::class.java)
                intent.putExtra("spaceId", activity.spaceId)
                intent.putExtra("accessType", 5)
                // Each tap starts a new search page; nothing here checks for one already open.
                activity.startActivity(intent)
            }
            // Save draft, when only a draft can be saved.
            19 -> (target as CreateNarrativeActivity).saveNarrative(1, false)
            // Narrative details world name: opens the narrative's space.
            20 -> {
                val activity = target as NarrativeDetailsActivity
                // Before the narrative has loaded, the bean is null and the tap is ignored.
                val bean = activity.narrativeBean ?: return
                val jumpInfo = JumpInfoBean()
                jumpInfo.elementId = bean.spaceId
                jumpInfo.userId = bean.userId
                jumpInfo.elementType = 1
                // The jump target is resolved from the filled bean by the navigator, not chosen
                // here.
                JumpNavigator(activity, jumpInfo).resolveAndJump()
            }
            // Model viewer "set as cover", unless it is already the cover.
            21 -> {
                val activity = target as OpenGlBigActivity
                // When this model is already selected as the cover, no request is sent.
                if (activity.isSelect) return
                val client = ExploreApi.instance
                val params = HashMap<String, Any?>()
                params["id"] = activity.modelId
                // The shape comes from the extras that launched this page; the map is built even
                // when that extra is missing.
                params["shape"] = activity.intent.getStringExtra("shape")
                val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
                // The reply is read as a plain String and handed to the confirm listener.
                client.requestWithStringCallback(
                    client.create(ApiService::class.java).updateNodeShape(body),
                    SelectConfirmListener(activity),
                    String::class.java
                )
            }
            // Account login title: switches to the mobile login.
            25 -> {
                val activity = target as LoginActivity
                val intent = Intent(activity, MobileOperationActivity::class.java)
                intent.putExtra("mobileType", 0)
                activity.startActivity(intent)
            }
            // Privacy state: asks before switching between public and private.
            26 -> {
                val activity = target as AccountPrivacyActivity
                val dialog = CommonDialogFragment()
                dialog.title = activity.getString(R.string.mine_account_manage_privacy_setting)
                dialog.message = activity.getString(
                    if (activity.privacyState == 2) R.string.mine_account_manage_privacy_public_tip
                    else R.string.mine_account_manage_privacy_private_tip
                )
                // The listener gets privacyState as it was at click time, so a change while the
                // dialog is open is not seen by it.
                dialog.listener = PrivacySettingListener(activity.privacyState, activity)
                dialog.show(activity.supportFragmentManager, "PrivacySettingDialog")
            }
            // Settings privacy row: opens the privacy page.
            27 -> {
                val activity = target as NewSettingActivity
                activity.startActivity(Intent(activity, AccountPrivacyActivity::class.java))
            }
        }
    }
}
