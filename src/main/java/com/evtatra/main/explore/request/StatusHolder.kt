package com.evtatra.main.explore.request

import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix

/**
 * A comment's text with its expanded or collapsed state, as the expandable text view keeps it.
 */
class StatusHolder(var content: String?) : ExpandableStatusFix {
    private var status: StatusType? = null

    override fun setStatus(status: StatusType?) {
        this.status = status
    }

    override fun getStatus(): StatusType? = status
}
