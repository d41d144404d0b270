/*
 * Dispatches clicks by type, casting the two untyped constructor arguments to whatever that branch
 * expects. Search items and tags go to adapter or layout listeners, and follow cancellation goes
 * to FollowManager. Gallery models open OpenGlBigActivity, while draft and image deletion each ask
 * for confirmation in a dialog first. The mine page resumes its GL view and schedules
 * ExpandMineAnimAction. Any type not among the listed constants is handled as a tag click, and
 * arguments that don't match the type fail on the cast when the view is clicked.
 */
package app.click

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.follow.FollowManager
import app.imageviewer.DispatchConsumer
import app.mine.listener.ExpandMineAnimAction
import com.evtatra.main.R
import com.evtatra.main.adapter.SearchAdapter
import com.evtatra.main.camera.fragments.photo.GalleryFragment
import com.evtatra.main.databinding.FragmentMineCenterLayoutBinding
import com.evtatra.main.explore.activity.GalleryActivity
import com.evtatra.main.explore.request.ModelBean
import com.evtatra.main.follow.view.FollowMenuDialog
import com.evtatra.main.home.adapter.SubHotStoryAdapter
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.home.bean.Node
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.narrative.dialog.InnerSettingsDialog
import com.evtatra.main.opengl.OpenGlBigActivity
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.search.widget.SearchFlowLayout
import com.evtatra.main.widget.CommonDialogFragment
import gallery.DeleteFileListener
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class MultiActionClickListener(
    private val type: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    /**
     * The values are not declared in numeric order, and 6 belongs to CLICK_CANCEL_DRAFT. The else
     * branch of onClick catches every value not listed here.
     */
    companion object {
        const val CLICK_SEARCH_ITEM: Int = 0
        const val CLICK_CANCEL_DRAFT: Int = 6
        const val CLICK_DELETE_IMAGE: Int = 1
        const val CLICK_OPEN_GL_MODEL: Int = 2
        const val CLICK_OPEN_CANCEL_FOLLOW: Int = 3
        const val CLICK_OPEN_GL_BY_HOT_IMAGE: Int = 4
        const val CLICK_SHOW_GL_VIEW: Int = 5
    }

    override fun onClick(v: View?) {
        when (type) {
            CLICK_SEARCH_ITEM -> {
                val adapter = first as SearchAdapter
                val bean = second as SearchBean
                // With no listener set, the click is ignored.
                adapter.listener?.onItemClick(bean)
            }

            CLICK_OPEN_CANCEL_FOLLOW -> {
                // Here first must be the String passed as the last argument, and second the
                // FollowMenuDialog that CancelFlwCallback wraps. The leading 0 is passed through
                // unchanged.
                FollowManager.instance.operateFollow(
                    0,
                    FollowMenuDialog.CancelFlwCallback(second as FollowMenuDialog), first as String
                )
            }

            CLICK_OPEN_GL_BY_HOT_IMAGE -> {
                (first as SubHotStoryAdapter).action(second as Node)
            }

            CLICK_OPEN_GL_MODEL -> {
                val activity = first as GalleryActivity
                val bean = second as ModelBean
                val resourceName = bean.resourceName
                val modelName = bean.modelName
                // The id is copied from the extra of the same name on the gallery activity's own
                // intent. If that intent carries none, getStringExtra returns null and null is
                // forwarded.
                val id = activity.intent.getStringExtra("id")
                val used = bean.isUsed
                val intent = Intent(activity, OpenGlBigActivity::class.java)
                intent.putExtra("modeName", modelName)
                intent.putExtra("shape", resourceName)
                intent.putExtra("id", id)
                intent.putExtra("isSelect", used)
                intent.putExtra("isImage", false)
                intent.putExtra("isShowSelect", true)
                // The whole bean is sent as modelBean next to its separate fields, so ModelBean
                // has to be storable as an intent extra.
                intent.putExtra("modelBean", bean)
                activity.startActivity(intent)
            }

            CLICK_CANCEL_DRAFT -> {
                val settingsDialog = first as InnerSettingsDialog
                val bean = second as NarrativeBean

                val title = settingsDialog.getString(R.string.dialog_draft_title)
                val message = settingsDialog.getString(R.string.dialog_draft_message)
                val cancelText = settingsDialog.getString(R.string.dialog_cancel_text)
                val confirmText = settingsDialog.getString(R.string.dialog_confirm_text)

                // The ref starts empty because MoveDraftCallback is built before the dialog
                // exists. It is filled just before show, so the callback can reach the dialog by
                // the time a button can be pressed.
                val ref = Ref.ObjectRef<CommonDialogFragment?>()
                val listener = InnerSettingsDialog.MoveDraftCallback(settingsDialog, bean, ref)

                val dialog = CommonDialogFragment()
                dialog.title = title
                dialog.message = message
                dialog.cancelText = cancelText
                dialog.confirmText = confirmText
                dialog.twoButtons = true
                dialog.listener = listener
                dialog.cancelable = false
                ref.element = dialog
                dialog.show(settingsDialog.parentFragmentManager, "CommonDialogFragment")
            }

            CLICK_DELETE_IMAGE -> {
                (first as GalleryFragment).apply {
                    val targetView = second as View
                    // The item under the view pager's current page is looked up with getOrNull, so
                    // an empty or shorter media list shows no dialog. The fragment's binding must
                    // be non-null at this point.
                    val imgInfo = mediaList.getOrNull(binding!!.viewPager.currentItem)
                    imgInfo?.let {
                        // Make an AlertDialog to confirm deletion to the user
                        val dialog = AlertDialog.Builder(
                            targetView.context,
                            android.R.style.Theme_Material_Dialog
                        )
                            .setTitle("")
                            .setMessage("")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(android.R.string.yes, DeleteFileListener(it, targetView, this@apply))
                            .setNegativeButton(android.R.string.no, null).create()
                        // FLAG_NOT_FOCUSABLE is set before show and cleared right after it. The
                        // window therefore appears without taking focus while the immersive flags
                        // below are applied, and then accepts input for its buttons.
                        dialog.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        )
                        dialog.window?.decorView?.systemUiVisibility =
                            (View.SYSTEM_UI_FLAG_LOW_PROFILE
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                        // Yes hands the media item, the clicked view and the fragment to
                        // DeleteFileListener. No has no listener and only closes the dialog.
                        dialog.show()
                        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    }
                }
            }

            CLICK_SHOW_GL_VIEW -> {
                // The BooleanRef is read at click time, so any code holding the same ref can
                // enable or disable this branch after the listener is created.
                val clickable = first as Ref.BooleanRef
                val fragment = second as NewMineFragment
                // Only reacts while the page is marked clickable
                if (clickable.element) {
                    val (animFirst, animSecond) = fragment.animParams
                    val binding = fragment.binding!! as FragmentMineCenterLayoutBinding
                    // The GL view is resumed at once, while the expand action runs 200 ms later on
                    // the main thread through DispatchConsumer. setupDragCallback runs before that
                    // delay ends.
                    binding.glView.onResume()
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            DispatchConsumer(
                                3,
                                ExpandMineAnimAction(
                                    fragment,
                                    animFirst,
                                    animSecond
                                )
                            )
                        )
                    fragment.setupDragCallback()
                }
            }

            else -> {
                // A null bean is ignored, and so is a layout with no tagClickListener. The second
                // argument must still be a SearchFlowLayout, or its cast fails first.
                val bean = first as SearchLabelBean?
                val layout = second as SearchFlowLayout
                if (bean != null) {
                    layout.tagClickListener?.onTagItemClick(bean)
                }
            }
        }

    }
}
