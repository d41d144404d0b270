// Stand-in for the image viewer com.github.iielse:imageviewer:2.1.23 (refused by the registry): the viewer
// dialog: a black background under a pager of the items that the viewer's builder left in its shared
// components (viewer.ViewerComponents, the app's copy of the library's Components), opened at the item of the
// initial id, with the builder's overlay on top; closed by back or by a "dismiss" action, and the components
// released on close as the library does. Photo pages (item type 1) hold a PhotoView2, large ones (2) a
// SubsamplingScaleImageView2, videos (3) an ExoVideoView2 prepared with the item's address; the builder's
// listeners hear of each page made and selected.
package com.github.iielse.imageviewer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.iielse.imageviewer.viewholders.PhotoViewHolder;
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder;
import com.github.iielse.imageviewer.viewholders.VideoViewHolder;
import com.github.iielse.imageviewer.widgets.BackgroundView;
import com.github.iielse.imageviewer.widgets.PhotoView2;
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

import java.util.ArrayList;
import java.util.List;

import app.paging.MediaItem2;
import kotlin.Pair;
import viewer.ViewerComponents;

public class ImageViewerDialogFragment extends BaseDialogFragment {
    private final List<MediaItem2> items = new ArrayList<>();
    private ViewPager2 pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        BackgroundView background = new BackgroundView(inflater.getContext());
        background.setBackgroundColor(Color.BLACK);
        root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager = new ViewPager2(inflater.getContext());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ConstraintLayout overlay = new ConstraintLayout(inflater.getContext());
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (ViewerComponents.INSTANCE.getViewerCallback() != null) {
            View view = ViewerComponents.INSTANCE.getViewerCallback().createOverlay(overlay);
            if (view != null) overlay.addView(view);
        }
        if (ViewerComponents.INSTANCE.getDataProvider() != null) {
            // The items are copied once here and never grow, unlike the library's viewer, which
            // asks its data provider for more items as the pager nears either end.
            items.addAll(ViewerComponents.INSTANCE.getDataProvider().getItems());
        }
        // No page gets a drag listener here, so dragging a page neither fades the background nor
        // closes the viewer, unlike the library's viewer.
        pager.setAdapter(new Pages());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                // the page's holder is there once the pager has laid it out
                pager.post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView list = (RecyclerView) pager.getChildAt(0);
                        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                        if (holder != null && ViewerComponents.INSTANCE.getTransitionListener() != null) {
                            ViewerComponents.INSTANCE.getTransitionListener().onSelected(holder, position);
                        }
                    }
                });
            }
        });
        Long start = ViewerComponents.INSTANCE.getInitialPosition();
        for (int i = 0; i < items.size(); i++) {
            if (start != null && items.get(i).getId() == start) pager.setCurrentItem(i, false);
        }
        return root;
    }

    public ViewPager2 getPager() {
        return pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel.class).getActionLiveData()
                .observe(getViewLifecycleOwner(), new Observer<Pair<String, Object>>() {
                    @Override
                    public void onChanged(Pair<String, Object> action) {
                        if (action != null && "dismiss".equals(action.getFirst())) {
                            dismissAllowingStateLoss();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewerComponents.INSTANCE.setInitialized(false);
        ViewerComponents.INSTANCE.setImageLoader(null);
        ViewerComponents.INSTANCE.setDataProvider(null);
        ViewerComponents.INSTANCE.setTransformer(null);
        ViewerComponents.INSTANCE.setInitialPosition(null);
        ViewerComponents.INSTANCE.setViewerCallback(null);
        ViewerComponents.INSTANCE.setPagerListener(null);
        ViewerComponents.INSTANCE.setTransitionListener(null);
    }

    private final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getItemType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            RecyclerView.ViewHolder holder;
            if (type == 3) {
                ExoVideoView2 video = new ExoVideoView2(parent.getContext());
                video.setId(com.evtatra.main.R.id.videoView);
                page.addView(video);
                holder = new VideoViewHolder(page);
            } else if (type == 2) {
                SubsamplingScaleImageView2 large = new SubsamplingScaleImageView2(parent.getContext());
                large.setId(com.evtatra.main.R.id.subsamplingView);
                page.addView(large);
                holder = new SubsamplingViewHolder(page);
            } else {
                PhotoView2 photo = new PhotoView2(parent.getContext());
                photo.setId(com.evtatra.main.R.id.photoView);
                page.addView(photo);
                holder = new PhotoViewHolder(page);
            }
            if (ViewerComponents.INSTANCE.getPagerListener() != null) {
                ViewerComponents.INSTANCE.getPagerListener().onViewHolderBound(holder, type);
            }
            return holder;
        }

        /**
         * Only photo pages go through the image loader here; videos are prepared directly and
         * large-image pages load nothing, unlike the library, whose loader has a load call for
         * each of the three page kinds.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View photo = holder.itemView.findViewById(com.evtatra.main.R.id.photoView);
            if (photo instanceof PhotoView2 && ViewerComponents.INSTANCE.getImageLoader() != null) {
                ViewerComponents.INSTANCE.getImageLoader().load((PhotoView2) photo, items.get(position).getUrl(), holder);
            }
            View video = holder.itemView.findViewById(com.evtatra.main.R.id.videoView);
            if (video instanceof ExoVideoView2) ((ExoVideoView2) video).prepare(items.get(position).getUrl());
        }
    }
}
