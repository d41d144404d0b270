// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary:0.1.4, refused by the registry):
// an item that keeps whether its text is shown whole or cut short, across rebinds.
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
