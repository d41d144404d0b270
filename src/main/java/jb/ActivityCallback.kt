package jb

import com.evtatra.main.explore.request.NodeDetailsBean

/**
 * The link edit screen as the presenter's callback: the details of one of the link's nodes
 * arrived.
 */
interface ActivityCallback {
    fun requestNodeDetails(bean: NodeDetailsBean?, nodeDetailsId: String?)
}
