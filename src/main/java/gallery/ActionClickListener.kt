/*
 * Handles a click in one of two ways, chosen by action. With action 0, target must be a
 * PreViewerFragment and payload a Ref.IntRef: the fragment's uri is resolved to a file, its path
 * is logged, a Range built from the int value, 3 and that path is posted to the default EventBus,
 * and the fragment's activity is finished. Any other action casts target to HotStoryAdapter and
 * payload to NarrativeBean and passes the bean to the adapter's action. A mismatched type fails
 * the cast with ClassCastException.
 */
package gallery

import android.view.View
import com.evtatra.main.camera.fragments.photo.PreViewerFragment
import com.evtatra.main.home.adapter.HotStoryAdapter
import com.evtatra.main.home.bean.NarrativeBean
import kotlin.jvm.internal.Ref
import app.log.Logger
import model2.RangeItem as Range

class ActionClickListener(val action: Int, val target: Any?, val payload: Any?) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = target as PreViewerFragment
                val intRef = payload as Ref.IntRef
                // The !! throws if resolveFile returns null for the fragment's uri.
                Logger.log("####picture path-->" + PreViewerFragment.resolveFile(fragment.requireContext(), fragment.navArgs.uri)!!.absolutePath)
                org.greenrobot.eventbus.EventBus.getDefault().post(Range(intRef.element, 3, PreViewerFragment.resolveFile(fragment.requireContext(), fragment.navArgs.uri)!!.absolutePath))
                // If the fragment has no activity, the safe call skips finish.
                fragment.activity?.finish()
            }
            else -> {
                val adapter = target as HotStoryAdapter
                adapter.action.invoke(payload as NarrativeBean)
            }
        }
    }
}
