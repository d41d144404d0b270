/*
 * Adapter for the explore page that hands out two kinds of holders: a model list holder and paging
 * carousel holders. Holders are cached in the public fields when created. Binding gives a model
 * list holder a callback and then refreshes its inner adapter, and it sets a carousel's empty text
 * and resource display. Attach and detach keep each carousel's music listener registered with the
 * MusicManager singleton only while its view is on screen.
 */
package com.evtatra.main.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.utils.music.MusicManager;

public class ExplorePageAdapter extends RecyclerView.Adapter {
    public MyViewHolder viewHolder;
    public ModelListHolder modelListHolder;

    @Override
    public final int getItemViewType(int position) {
        // Every position is its own view type, so position 0 alone yields the model list holder
        // and every other position reaches the carousel branch.
        return position;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModelListHolder) {
            ((ModelListHolder) holder).listener = new HolderRefreshCallback(holder);
        }
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.emptyView.setText(R.string.search_no_content_message);
            myHolder.adapter.setShowResources(false);
        }
        if (holder instanceof ModelListHolder) {
            RecyclerView.Adapter adapter = ((ModelListHolder) holder).adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

    /**
     * Each holder is built once and kept in its field; type 0 returns the same model list holder,
     * and each later pager type gets a holder of its own.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View modelView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_adapter_meun, viewGroup, false);
        if (modelListHolder == null) {
            modelListHolder = new ModelListHolder(modelView);
        }
        View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_adapter_meun, viewGroup, false);
        // A call for type 0 also builds viewHolder. So if type 0 comes first, the next non-zero
        // type finds viewHolder already set and gets a fresh holder, not the cached one.
        if (viewHolder == null) {
            viewHolder = new MyViewHolder(view2);
        } else if (viewType != 0) {
            return new MyViewHolder(view2);
        }
        return viewType == 0 ? modelListHolder : viewHolder;
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // Paired with the removal on detach; without it an off-screen holder would keep
            // receiving progress callbacks.
            MusicManager.getInstance().addListener(myHolder.musicListener);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            MusicManager.getInstance().removeListener(myHolder.musicListener);
        }
    }
}
