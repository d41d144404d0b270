package app.dispatch

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.explore.callbacks.CommentDeleteCallback
import app.explore.callbacks.LikeAnimationCallback
import app.explore.callbacks.ResetLikeCallback
import app.log.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evtatra.main.R
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.CommentBean
import com.evtatra.main.home.bean.NodesBean
import com.evtatra.main.narrative.view.CreateNarrativeActivity

/**
 * The app's callbacks for several pages, one per kind; target is the page the kind expects.
 */
class CommentNarrativeCallbacks(@JvmField val target: Any, @JvmField val kind: Int) :
    OnItemChildClickListener,
    DialogInterface.OnDismissListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // Comment sheet: the row's animation tells its like state (0 likes, 1 takes it back) and its
            // count follows; a delete removes the comment and updates the page's counts; a report
            // opens the report screen.
            10 -> {
                val dialog = target as CommentBottomDialog
                val bean = adapter.getItem(position) as CommentBean
                when (view.id) {
                    R.id.rl_like -> {
                        val animation = view.findViewById<LottieAnimationView>(R.id.lav_item_like)!!
                        val count = view.findViewById<TextView>(R.id.tv_like_count)!!
                        if (animation.progress == 0f) {
                            ExploreApi.instance.updateLike(COMMENT_LIKE_TYPE, LikeAnimationCallback(animation, dialog, bean.id!!, count), bean.id)
                        } else if (animation.progress == 1f) {
                            ExploreApi.instance.submitLike(COMMENT_LIKE_TYPE, ResetLikeCallback(animation, dialog, bean.id!!, count), bean.id)
                        }
                    }
                    R.id.tv_delete -> ExploreApi.instance.getContentState(bean.id, CommentDeleteCallback(dialog, bean))
                    else -> onCommentChildClick(dialog.activity as FragmentActivity, bean, view.id) {}
                }
            }
            // Create narrative: a row's node opens it; in select mode the node and line boxes toggle.
            16 -> {
                val activity = target as CreateNarrativeActivity
                val bean = adapter.getItem(position) as NodesBean
                when (view.id) {
                    R.id.cl_node -> NewNodeDetailsActivity.start(activity, bean.node?.id)
                    R.id.iv_select_node -> {
                        bean.isSelected = !bean.isSelected
                        val id = bean.id ?: return
                        if (bean.isSelected) activity.selectedNodeIds.add(id) else activity.selectedNodeIds.remove(id)
                        adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                        activity.updateSelectedCount()
                    }
                    R.id.iv_select_line -> {
                        val line = bean.line ?: return
                        line.isSelected = !line.isSelected
                        val id = line.id ?: return
                        if (line.isSelected) activity.selectedLineIds.add(id) else activity.selectedLineIds.remove(id)
                        adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                        activity.updateSelectedCount()
                    }
                }
            }
        }
    }

    /** Kind 14: the outer world guide was closed; nothing further is shown for it. */
    override fun onDismiss(dialog: DialogInterface?) {
    }

    companion object {
        /** Comments are reported as this element type. */
        const val COMMENT_TYPE = 6

        /** Comments are liked as this type, the one their like count is fetched with. */
        const val COMMENT_LIKE_TYPE = 14

        /**
         * The like, report and delete actions of a comment row; refresh runs after a like or
         * delete went through.
         */
        @JvmStatic
        fun onCommentChildClick(activity: FragmentActivity, bean: CommentBean, viewId: Int, refresh: () -> Unit) {
            val callback = object : ProgressCallback<String> {
                override fun onSuccess(data: String?) {
                    refresh()
                }

                override fun onError(o: String?, code: Int, msg: String?) {
                    ToastUtils.showToastSafely(activity, msg ?: "")
                }
            }
            when (viewId) {
                R.id.rl_like -> {
                    if (bean.alreadyLike == 1) {
                        ExploreApi.instance.submitLike(COMMENT_LIKE_TYPE, callback, bean.id)
                    } else {
                        ExploreApi.instance.updateLike(COMMENT_LIKE_TYPE, callback, bean.id)
                    }
                }
                R.id.tv_report -> AcFeedBackActivity.startReport(activity, bean.id, COMMENT_TYPE, null)
                R.id.tv_delete -> ExploreApi.instance.getContentState(bean.id, callback)
            }
        }
    }
}
