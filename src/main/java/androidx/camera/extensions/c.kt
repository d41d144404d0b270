/*
 * Adapts a single stored object to six unrelated callback interfaces from CameraX futures, Media3,
 * a refresh-layout library and app code. Every method casts `delegate` to a different type, so
 * only the methods matching the delegate's actual runtime type succeed; any other method throws
 * ClassCastException. Instances share no state beyond that delegate, and no call order is
 * required.
 */
package androidx.camera.extensions

import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.ExtractorsFactory

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtatra.main.databinding.FragmentMineCenterLayoutBinding
import com.evtatra.main.databinding.FragmentTabFollowBinding
import com.evtatra.main.follow.view.TabFollowFragment
import com.evtatra.main.mine.NewMineFragment

import jobs.JobRunner

import app.log.AnimUtil

import sync.Guard

// Forwards each callback to the object it was created with.
class c(@JvmField val delegate: Any) :
    CallbackToFutureAdapter.Resolver<Any?>,
    Guard.Block,
    AnimUtil.Callback,
    ListenerSet.Event<Player.Listener>,
    ProgressiveMediaExtractor.Factory,
    OnRefreshListener {

    /**
     * The returned object is kept by CallbackToFutureAdapter as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        ExtensionsManager.d(delegate as ExtensionsManager, completer)

    override fun callback() {
        val fragment = delegate as NewMineFragment
        // `binding!!` throws NullPointerException if the fragment's binding has already been
        // cleared, for example after its view is destroyed.
        val binding = fragment.binding
        (binding!! as FragmentMineCenterLayoutBinding).overlayView.visibility = View.GONE
    }

    override fun execute(): Any? {
        (delegate as JobRunner).store.reset()
        // Always returns null, so callers get no result value from the reset.
        return null
    }

    override fun invoke(listener: Player.Listener) {
        // The Cast player's timeline came from the remote queue.
        listener.onTimelineChanged(delegate as Timeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor =
        ProgressiveMediaSource.Factory.a(delegate as ExtractorsFactory, playerId)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val fragment = delegate as TabFollowFragment
        val binding = fragment.binding
        // Reloads follows using whatever is currently typed in the search box, so an empty box
        // passes an empty string.
        fragment.loadFollows(
            (binding!! as FragmentTabFollowBinding).searchEditText.text.toString(),
            false
        )
    }
}
