/*
 * Binds image resources into grid cells. Each holder hides the video-only views and gets one
 * ImageItemClickListener when it is created. On each bind the cell's selection is restored or
 * reset, the holder's position and resources are updated for that listener, and a thumbnail is
 * loaded.
 */
package com.evtatra.main.explore.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.image.ImageLoader;
import upload.ImageUrlUtils;

import com.evtatra.main.R;
import com.evtatra.main.databinding.ItemListImageVideoLayoutBinding;
import com.evtatra.main.explore.adapter.ListBaseAdapter;
import com.evtatra.main.explore.request.ResourcesBean;

/**
 *
 * @Description: 列表图片
 */
public final class ListImageAdapter extends ListBaseAdapter {

    public ListImageAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public ListBaseAdapter.ViewHolder createItemViewHolder(ViewGroup parent) {
        ItemListImageVideoLayoutBinding binding = ItemListImageVideoLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        ViewHolder viewHolder = new ViewHolder(binding, binding.getRoot());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ListBaseAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof ListImageAdapter.ViewHolder) {
            ListImageAdapter.ViewHolder openHolder = (ListImageAdapter.ViewHolder) holder;
            // Guards against an empty data list before indexing into it.
            if (dataList.size() == 0) {
                return;
            }
            ResourcesBean.Resources resources = (ResourcesBean.Resources) dataList.get(position);
            // Selection survives a rebind only while both refreshing and loading are true. For
            // example, refreshing true with loading false clears the item's select flag.
            if (!refreshing || !loading) {
                openHolder.binding.selectMask.setVisibility(View.GONE);
                resources.setSelect(false);
            }
            // The click listener is created once per holder, so it reads these fields at tap time.
            // They must be refreshed on every bind.
            openHolder.position = position;
            openHolder.resources = resources;
            if (resources.isSelect()) {
                openHolder.binding.selectMask.setVisibility(View.VISIBLE);
            } else {
                openHolder.binding.selectMask.setVisibility(View.GONE);
            }

            // The thumbnail URL is built from the cover, the resource size and the image
            // dimensions. The drawable is shown as the placeholder.
            ImageLoader.loadImage(openHolder.binding.ivCover,
                    ImageUrlUtils.INSTANCE.toThumbnailUrl(
                            resources.getWholeCover(),resources.getResourceSize(),
                            resources.getImageWidth(), resources.getImageHeight()),
                    R.drawable.bg_111111_f8f9fc_radius_8, 0);
        }
    }

    /**
     * A non-static inner class, so owner() can return the enclosing adapter.
     */
    public class ViewHolder extends ListBaseAdapter.ViewHolder {
        public final ItemListImageVideoLayoutBinding binding;
        public ResourcesBean.Resources resources;
        public int position;

        public ViewHolder(ItemListImageVideoLayoutBinding binding, @NonNull ConstraintLayout itemView) {
            super(itemView);
            this.binding = binding;
            // These cells show images, so the duration label and the video flag are hidden once
            // per holder.
            this.binding.tvDuration.setVisibility(View.GONE);
            this.binding.videoFlag.setVisibility(View.GONE);

            // Attached once here rather than per bind; the listener depends on position and
            // resources being refreshed in onBindViewHolder.
            itemView.setOnClickListener(new ImageItemClickListener(this,binding));
        }

        ListImageAdapter owner() {
            return ListImageAdapter.this;
        }
    }
}
