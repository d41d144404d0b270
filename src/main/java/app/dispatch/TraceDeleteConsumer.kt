package app.dispatch

import com.evtatra.main.trace.TraceAdapter
import io.reactivex.functions.Consumer

/**
 * The app's click consumer for a trace row's delete button (kind 2): the list's owner is asked to
 * delete the row at position.
 */
class TraceDeleteConsumer(@JvmField val target: Any, @JvmField val position: Int, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        val adapter = target as TraceAdapter
        adapter.actionCallback.invoke(position, adapter.dataList)
    }
}
