/*
 * Implements the model list holder's listener and keeps the holder it was created for.
 */
package com.evtatra.main.explore.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderRefreshCallback implements ModelListHolder.ModelListener {
    public final RecyclerView.ViewHolder holder;

    public HolderRefreshCallback(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }
}
