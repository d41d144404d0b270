/*
 * A view holder with no fields or binding; its one constructor passes a null item view.
 */
package com.evtatra.main.explore.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 节点详情 -- 链接         holder
 */
public class LinksDetailContentHolder extends RecyclerView.ViewHolder {
    public LinksDetailContentHolder() {
        super(null);
    }
}
