/*
 * Swaps between this list and a separate empty-state view according to the adapter's item count.
 * setAdapter moves one AdapterDataObserver from the previous adapter to the new one and runs it
 * once straight away. Every data-change callback funnels into onChanged, which does the switching.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 空视图
 */
public class RecyclerViewForEmpty extends RecyclerView {
    public RecyclerViewForEmpty(Context context) {
        super(context);
    }

    public View emptyView;

    public RecyclerViewForEmpty(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public final void onChanged() {
            Adapter adapter = getAdapter();
            // Nothing changes until an empty view is set, an adapter exists and a tag is set on
            // this view; setEmptyView alone does not refresh the state.
            if (emptyView != null && adapter != null && getTag() != null) {
                // A count of exactly 1 shows the empty view and hides the list; any other count,
                // including 0, shows the list.
                if (adapter.getItemCount() == 1) {
                    emptyView.setVisibility(View.VISIBLE);
                    setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    private Adapter observedAdapter;

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops a replaced adapter from toggling visibility afterwards.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterDataObserver);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
            observedAdapter = adapter;
        }
        // Runs once so the visibility matches the new adapter without waiting for a change
        // notification.
        adapterDataObserver.onChanged();
    }

}
