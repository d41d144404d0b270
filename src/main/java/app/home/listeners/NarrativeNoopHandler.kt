package app.home.listeners

import com.evtatra.main.home.bean.NarrativeBean

// No-op callback for narrative items
object NarrativeNoopHandler : Function1<NarrativeBean, Unit> {
    /**
     * Stateless singleton; accepts any item and does nothing with it.
     */
    override fun invoke(bean: NarrativeBean) {}
}
