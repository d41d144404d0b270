package com.evtatra.main.explore.adapter.holder;

import androidx.annotation.NonNull;

import com.evtatra.main.databinding.RvItemFooterBinding;
import com.evtatra.main.explore.adapter.ListBaseAdapter;

/**
 * The "loading more" row at the end of a ListBaseAdapter list.
 */
public class LoadingMoreViewHolder extends ListBaseAdapter.ViewHolder {
    @NonNull
    public final RvItemFooterBinding binding;

    public LoadingMoreViewHolder(@NonNull RvItemFooterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
