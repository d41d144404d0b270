package com.evtatra.main.explore.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 节点详情 -- 标签         holder
 */
public class DetailTagHolder extends RecyclerView.ViewHolder {
    public DetailTagHolder() {
        super(null);
    }

    public DetailTagHolder(View itemView) {
        super(itemView);
    }
}
