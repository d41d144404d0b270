package app.home.listeners

import com.evtatra.main.home.bean.NarrativeBean

// No-op callback for narrative items
object NarrativeNoopHandlerAlt : Function1<NarrativeBean, Unit> {
    /**
     * Same as NarrativeNoopHandler: a stateless object that ignores every item.
     */
    override fun invoke(bean: NarrativeBean) {}
}
