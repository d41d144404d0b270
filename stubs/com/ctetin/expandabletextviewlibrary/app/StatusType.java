// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary:0.1.4, refused by the registry):
// whether a text is shown whole or cut short.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT;

    public boolean isExpand() {
        return this == STATUS_EXPAND;
    }
}
