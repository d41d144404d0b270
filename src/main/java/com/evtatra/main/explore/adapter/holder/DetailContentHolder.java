package com.evtatra.main.explore.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 节点详情 -- 正文             holder
 */
public class DetailContentHolder extends RecyclerView.ViewHolder {
    protected DetailContentHolder() {
        super(null);
    }
}
