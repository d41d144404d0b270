/*
 * Handles taps on an image cell of ListImageAdapter. In selection mode (adapter.refreshing) a tap
 * toggles the cell's select mask and the item's select flag, then reports the new state to
 * loadListener. Otherwise it builds a MediaItem2 for every item in the adapter's data list and
 * opens the image viewer at the tapped item. The holder's position and resources fields must
 * already be set by onBindViewHolder, because they are read here at click time.
 */
package com.evtatra.main.explore.activity;

import android.view.View;

import app.imageviewer.ImageTransformer;
import app.imageviewer.ImageLoader;
import app.imageviewer2.ImageViewerLauncher;
import app.paging.MediaItem2;
import upload.ImageUrlUtils;
import viewer.ListDataSource;

import com.evtatra.main.databinding.ItemListImageVideoLayoutBinding;
import com.evtatra.main.explore.adapter.ListBaseAdapter;
import com.evtatra.main.explore.request.ResourcesBean;
import com.evtatra.main.media.business.SimpleViewerCustomizer;

import java.util.ArrayList;

public final class ImageItemClickListener implements View.OnClickListener {
    public final ListImageAdapter.ViewHolder holder;
    public final ItemListImageVideoLayoutBinding binding;

    public ImageItemClickListener(ListImageAdapter.ViewHolder holder, ItemListImageVideoLayoutBinding binding) {
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // Returns the enclosing ListImageAdapter, whose refreshing, loading, dataList and activity
        // fields drive this handler.
        ListBaseAdapter adapter = holder.owner();
        if (adapter.refreshing) {
            // The mask's visibility is taken as the current selection state.
            if (binding.selectMask.getVisibility() == View.VISIBLE) {
                binding.selectMask.setVisibility(View.GONE);
                holder.resources.setSelect(false);
            } else {
                binding.selectMask.setVisibility(View.VISIBLE);
                // Setting loading on select keeps selections when rows are rebound;
                // onBindViewHolder clears them unless both refreshing and loading are true.
                adapter.loading = true;
                holder.resources.setSelect(true);
            }
            if (adapter.loadListener != null) {
                // Reports the state after the toggle: true when the mask is now shown.
                boolean b = false;
                if (binding.selectMask.getVisibility() == View.VISIBLE) {
                    b = true;
                }
                ((app.dispatch.MusicListNameCallbacks) adapter.loadListener).onMediaSelected(b, holder.resources);
            }
        } else { // 查看
            ArrayList<MediaItem2> mediaList = new ArrayList<>();
            for (int i = 0; i < adapter.dataList.size(); i++) {
                ResourcesBean.Resources item = (ResourcesBean.Resources) adapter.dataList.get(i);
                // Long.parseLong throws NumberFormatException if an id is not numeric, which
                // aborts the click.
                long resId = Long.parseLong(item.getId());
                String fullUrl = ImageUrlUtils.INSTANCE.toFullUrl(item.getStorageKey());
                // Marks the item as large, judged from its pixel width and height.
                boolean firstLarge = ImageUrlUtils.INSTANCE.isLargeImage(adapter.activity, item.getImageWidth(), item.getImageHeight());
                mediaList.add(new MediaItem2(resId, fullUrl, "3", firstLarge, "",
                    0L, "", 0, 0,0));
            }

            // mediaList has one entry per dataList item, in the same order, so holder.position
            // indexes it directly to pick the start item.
            ImageViewerLauncher launcher = new ImageViewerLauncher(binding.ivCover.getContext(), new ImageLoader(), new ListDataSource(mediaList),
                    new ImageTransformer(),
                    mediaList.get(holder.position).getItemId());
            new SimpleViewerCustomizer().attach(mediaList, adapter.activity, launcher, holder.bound);
            launcher.showViewer();
        }
    }
}
