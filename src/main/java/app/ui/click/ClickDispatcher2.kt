/*
 * Each branch casts ref and tag to the types its kind needs, so passing the wrong objects for a
 * kind throws ClassCastException when the view is clicked. Kind 1 posts a RangeItem on the default
 * EventBus and closes the fragment's activity. Kind 2 shows loading and checks the second node
 * through ElementCheckRepository. Any kind other than 0 to 3, including negative ones, calls
 * HotStoryAdapter.action with the NarrativeBean.
 */
package app.ui.click

import android.view.View
import androidx.core.net.toFile
import app.api.ElementCheckRepository
import app.explore.listeners.LinkSecondNodeCallback
import com.evtatra.main.camera.fragments.video.VideoViewerFragment
import com.evtatra.main.camera.fragments.video.VideoViewerFragmentArgs
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.request.NodeBean
import com.evtatra.main.home.adapter.HotStoryAdapter
import com.evtatra.main.home.bean.NarrativeBean
import kotlin.jvm.internal.Ref
import model2.RangeItem

/**
 * Click listener shared by several screens; kind selects the action,
 * ref and tag carry the objects it works on.
 */
class ClickDispatcher2(
    val _kind: Int,
    val _ref: Any?,
    val _tag: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (_kind) {
            0 -> {
                // The player control view's track adapters are not reachable from app code, so this kind has no action.
            }
            1 -> {
                // The RangeItem carries the int ref's current element, the number 2 and the
                // absolute path of the fragment's argument uri. androidx toFile accepts only
                // file-scheme uris.
                val codeRef = _ref as Ref.IntRef
                val fragment = _tag as VideoViewerFragment
                org.greenrobot.eventbus.EventBus.getDefault().post(
                    RangeItem(
                        codeRef.element, 2,
                        (fragment.argsLazy.value as VideoViewerFragmentArgs)
                            .uri.toFile().absolutePath
                    )
                )
                fragment.activity?.finish()
            }
            2 -> {
                val activity = _ref as NewLinkDetailsActivity
                // nodes[1] needs at least two nodes. LinkSecondNodeCallback receives the clicked
                // view, the activity and the whole list.
                val nodes = _tag as List<NodeBean>
                activity.showLoading()
                ElementCheckRepository.getInstance().checkElement(
                    nodes[1].id, 2,
                    LinkSecondNodeCallback(v, activity, nodes)
                )
            }
            3 -> {
                _ref as PaperItemViewAdapter.VideoViewHolder2
                ArrayList<Any>()
                throw NullPointerException()
            }
            else -> {
                val adapter = _ref as HotStoryAdapter
                val bean = _tag as NarrativeBean
                adapter.action(bean)
            }
        }
    }
}
