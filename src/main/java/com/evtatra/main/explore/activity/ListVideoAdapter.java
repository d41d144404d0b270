/*
 * Binds video resources into grid cells that share the image cell layout. On each bind it resets
 * or restores the selection mask, shows the duration, loads a snapshot cover, and sets a new click
 * listener. That listener toggles selection and reports it to loadListener while refreshing is
 * true. Otherwise it opens the viewer over every item in dataList, starting at this cell. Unlike
 * the image adapter, the listener captures its position and resource when bound, not when clicked.
 */
package com.evtatra.main.explore.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.image.ImageLoader;
import app.imageviewer.ImageTransformer;
import app.imageviewer2.ImageViewerLauncher;
import app.paging.MediaItem2;
import app.ui.click.TimeFormatter;
import upload.ImageUrlUtils;
import viewer.ListDataSource;

import com.evtatra.main.R;
import com.evtatra.main.databinding.ItemListImageVideoLayoutBinding;
import com.evtatra.main.explore.adapter.ListBaseAdapter;
import com.evtatra.main.explore.request.ResourcesBean;
import com.evtatra.main.media.business.SimpleViewerCustomizer;

import java.util.ArrayList;

public final class ListVideoAdapter extends ListBaseAdapter {
    public ListVideoAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public ListBaseAdapter.ViewHolder createItemViewHolder(ViewGroup parent) {
        ItemListImageVideoLayoutBinding binding = ItemListImageVideoLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding,binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ListBaseAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder,position);

        if (holder instanceof ListVideoAdapter.ViewHolder) {// 纯视频
            ListVideoAdapter.ViewHolder openHolder = (ListVideoAdapter.ViewHolder) holder;

            ResourcesBean.Resources resources = (ResourcesBean.Resources) dataList.get(position);

            // Same rule as the image adapter: the select flag is cleared unless both refreshing
            // and loading are true.
            if (!refreshing || !loading) {
                openHolder.binding.selectMask.setVisibility(View.GONE);
                resources.setSelect(false);
            }

            if (!resources.isSelect()) {
                openHolder.binding.selectMask.setVisibility(View.GONE);
            } else {
                openHolder.binding.selectMask.setVisibility(View.VISIBLE);
            }

            ItemListImageVideoLayoutBinding binding = openHolder.binding;
            // The time length is divided by 1000 before formatting, and non-positive values become
            // 0. For example, 65000 is formatted from 65 and -5 from 0.
            binding.tvDuration.setText(TimeFormatter.formatDuration(
                    resources.getTimeLength() <= 0 ? 0 : resources.getTimeLength() / 1000));
            // The cover is the full storage URL with the snapshot suffix for argument 0 appended.
            String coverUrl = ImageUrlUtils.INSTANCE.toFullUrl(resources.getStorageKey())
                    + ImageUrlUtils.INSTANCE.getSnapshotSuffix(0);

            ImageLoader.loadCover(binding.ivCover, R.drawable.bg_111111_f8f9fc_radius_8, coverUrl);

            // Each bind replaces the previous listener, so a recycled holder never acts on an
            // earlier item's resources.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refreshing) {
                        if (openHolder.binding.selectMask.getVisibility() == View.VISIBLE) {
                            openHolder.binding.selectMask.setVisibility(View.GONE);
                            resources.setSelect(false);
                        } else {
                            // Setting loading on select keeps selections when rows are rebound.
                            loading = true;
                            resources.setSelect(true);
                            openHolder.binding.selectMask.setVisibility(View.VISIBLE);
                        }
                        if (loadListener != null) {
                            // Reports the state after the toggle: true when the mask is now shown.
                            boolean b = false;
                            if (openHolder.binding.selectMask.getVisibility() == View.VISIBLE) {
                                b = true;
                            }
                            ((app.dispatch.MusicListNameCallbacks) loadListener).onMediaSelected(b, resources);
                        }
                    } else {
                        ArrayList<MediaItem2> mediaList = new ArrayList<>();
                        for (int i = 0; i < dataList.size(); i++) {
                            // Long.parseLong throws NumberFormatException if an id is not numeric.
                            long resId = Long.parseLong(((ResourcesBean.Resources) dataList.get(i)).getId());
                            String fullUrl = ImageUrlUtils.INSTANCE.toFullUrl(((ResourcesBean.Resources) dataList.get(i)).getStorageKey());
                            // Every item is built with type "2", and its large flag is false.
                            mediaList.add(new MediaItem2(resId, fullUrl, "2", false,
                                    "", 0L,null, 0,0,0));
                        }
                        ImageViewerLauncher launcher = new ImageViewerLauncher(v.getContext(),
                                new app.imageviewer.ImageLoader(),
                                new ListDataSource(mediaList),
                                new ImageTransformer(),
                                mediaList.get(position).getItemId());
                        // Passes false where the image listener passes holder.bound.
                        new SimpleViewerCustomizer().attach(mediaList, activity, launcher, false);
                        launcher.showViewer();
                    }
                }
            });
        }
    }

    /**
     * A static class is enough here: the click logic lives in the adapter's anonymous listener,
     * not in the holder.
     */
    public static class ViewHolder extends ListBaseAdapter.ViewHolder {
        public final ItemListImageVideoLayoutBinding binding;

        public ViewHolder(ItemListImageVideoLayoutBinding binding, @NonNull ConstraintLayout itemView) {
            super(itemView);
            this.binding = binding;
        }
    }
}
