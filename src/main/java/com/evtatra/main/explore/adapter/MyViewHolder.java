/*
 * Holder for a horizontal, page-snapping carousel of resources with a page indicator. While the
 * user scrolls, the snapped page and its two neighbours are scaled by their distance from the
 * centre. When scrolling stops, the activity's floating music view is hidden or shown depending on
 * whether the current song belongs to the page's resource. currentPosition is written by the
 * scroll listener and read by the music listener, which the adapter registers only while the
 * holder is attached. The music UI changes need activity to be set, since it starts as null.
 */
package com.evtatra.main.explore.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.base.BaseMVPActivity;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.ResourcesBean;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.utils.music.data.Song;
import com.evtatra.main.utils.view.ToyMusicView;

import java.util.ArrayList;

import listener.ClickListener2;
import listener.MusicStateListener;

public class MyViewHolder extends RecyclerView.ViewHolder {

    /**
     * Added with 1 to the zero-based page, so page index 2 shows as 3 in the indicator.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built with no data and with autoPlay's value at construction time; later changes to autoPlay
     * do not reach it.
     */
    public final PaperItemViewAdapter adapter;
    public final PagerSnapHelper snapHelper;
    public final RecyclerView pagerRecyclerView;
    public final TextView pageIndicator;
    public final TextView emptyView;

    public FragmentActivity activity = null;
    /**
     * Index of the snapped page, matched against both adapter.dataList and resourcesList.
     */
    public int currentPosition;
    /**
     * Raw list whose elements are cast to ResourcesBean.Resources when scrolling stops; it must
     * line up index for index with the pages.
     */
    public ArrayList resourcesList = new ArrayList();
    public boolean autoPlay = true;

    public MyViewHolder(@NonNull View itemView) {
        super(itemView);
        pagerRecyclerView = itemView.findViewById(R.id.my_recyclerview);
        pageIndicator = itemView.findViewById(R.id.tv_page);
        itemView.findViewById(R.id.tv_tag).setVisibility(View.GONE);
        FrameLayout uploadView = itemView.findViewById(R.id.up_data_multimedia);
        emptyView = itemView.findViewById(R.id.text);
        pageIndicator.setVisibility(View.VISIBLE);
        View horizontalScrollView = itemView.findViewById(R.id.ll_horizontal_scoll);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new PaperItemViewAdapter(null, null, autoPlay);
        horizontalScrollView.setVisibility(View.GONE);
        snapHelper = new PagerSnapHelper();
        // The snap helper keeps one page centred, and both scroll callbacks use its findSnapView
        // to find that page.
        snapHelper.attachToRecyclerView(pagerRecyclerView);
        pagerRecyclerView.setLayoutManager(layoutManager);
        pagerRecyclerView.setAdapter(adapter);
        // Field initializers run before the constructor body, so scrollListener is already built
        // here even though it is declared further down.
        pagerRecyclerView.addOnScrollListener(scrollListener);
        uploadView.setOnClickListener(new ClickListener2(this, 9));
    }

    public MusicStateListener musicListener = new MusicStateListener() {
        @Override
        public void onStateChanged(int type, Song info) {

        }

        @Override
        public void onStopped() {

        }

        // This acts only when the playing song's textId equals the id of the resource on the
        // current page. A negative position is never matched here.
        @Override
        public void onProgressChanged(int max, int position, Song currentPlayInfo, String maxInfo, String posInfo) {
            if (currentPlayInfo == null) {
                return;
            }

            // Each guard returns early, so currentPosition 3 with a three-item dataList does
            // nothing.
            if (MyViewHolder.this.adapter != null) {
                if (MyViewHolder.this.currentPosition >= 0) {
                    if (MyViewHolder.this.adapter.dataList == null) {
                        return;
                    }
                    if (MyViewHolder.this.currentPosition >= MyViewHolder.this.adapter.dataList.size()) {
                        return;
                    }
                    if (MyViewHolder.this.adapter.dataList.get(MyViewHolder.this.currentPosition) != null) {
                        ResourcesBean.Resources resource = MyViewHolder.this.adapter.dataList.get(MyViewHolder.this.currentPosition);
                        if (currentPlayInfo.textId == null || !currentPlayInfo.textId.equals(resource.getId())) {
                            return;
                        }
                        // Only the two details activities are affected: the floating music view is
                        // hidden and its shown flag cleared.
                        if (MyViewHolder.this.activity instanceof NewNodeDetailsActivity || MyViewHolder.this.activity instanceof NewLinkDetailsActivity) {
                            ((BaseMVPActivity) MyViewHolder.this.activity).hideMusic();
                            ToyMusicView.Companion.setWasShown(false);
                            MyViewHolder.this.activity.setTitle("activity");
                        }
                    }
                }
            }
        }
    };

    /**
     * Scale falls linearly from 1.0 at the parent's centre to 0.85 at half the parent's size away,
     * and stays 0.85 beyond that. A null child returns -1, which callers do not apply. dx and dy
     * are only logged.
     */
    public final float computeScale(RecyclerView recyclerView, View childView, int dx, int dy) {
        if (childView == null) {
            return -1;
        }
        // The axis comes from the layout manager; this holder's pager is horizontal, so left,
        // right and width are used.
        boolean isVertical = recyclerView.getLayoutManager().canScrollVertically();

        int start;
        if (isVertical) {
            start = childView.getTop();
        } else {
            start = childView.getLeft();
        }

        int end;
        if (isVertical) {
            end = childView.getBottom();
        } else {
            end = childView.getRight();
        }
        Log.e("xxxxxxxxxx", (end/10) + "ddd" + dx + "dxxxxx" + dy);
        int childMiddle = (start + end) / 2;
        int parentHeight;
        if (isVertical) {
            parentHeight = recyclerView.getHeight();
        } else {
            parentHeight = recyclerView.getWidth();
        }
        int parentCenter = parentHeight / 2;
        int childCenter = Math.abs(childMiddle - parentCenter);
        if (childCenter > parentCenter) {
            return 0.85f;
        }
        // Example with width 1000: a child centred at 750 is 250 from the centre 500, giving 0.5
        // and a scale of 0.925.
        float center = 1 - ((float)childCenter / (float)parentCenter);
        Log.e("xxxxxxxxxx", center + "childCenter" + dx);
        return 0.85f + (1 - 0.85f) * center;
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Runs on every state change (dragging, settling, idle), so the indicator follows the
            // page before the pager settles.
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            View snapView = snapHelper.findSnapView(manager);
            if (manager != null) {
                currentPosition = manager.getPosition(snapView);
                pageIndicator.setText((currentPosition + DEFAULT_INDEX + 1) + "/" + getIndicatorTips());
                // Music UI switches only once the pager has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The size check keeps the cast and lookup inside resourcesList.
                    if (resourcesList != null && resourcesList.size() > currentPosition) {
                        ResourcesBean.Resources resource = (ResourcesBean.Resources) resourcesList.get(currentPosition);
                        // With no current song, the music UI is left as it is.
                        if (MusicManager.getInstance().currentSong != null) {
                            // Hides the floating view when the page's resource owns the current
                            // song; otherwise shows it if something is playing.
                            if (TextUtils.equals(resource.getId(), MusicManager.getInstance().currentSong.textId)) {
                                if (activity instanceof NewNodeDetailsActivity || activity instanceof NewLinkDetailsActivity) {
                                    ((BaseMVPActivity) activity).hideMusic();
                                    ToyMusicView.Companion.setWasShown(false);
                                    activity.setTitle("activity");
                                }
                            } else {
                                if (MusicManager.getInstance().isPlaying()) {
                                    ((BaseMVPActivity) activity).showMusic();
                                    ToyMusicView.Companion.setWasShown(true);
                                    activity.setTitle(null);
                                }
                            }
                        }
                    }
                }
                // Loads more when the one-based page reaches the item count minus 3; with 10
                // items, page index 6 gives 7, which meets 7.
                if ((currentPosition + DEFAULT_INDEX + 1) >= adapter.getItemCount() - 3) {
                    getMoreResources();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Nothing to scale while the pager has no children.
            if (pagerRecyclerView == null || pagerRecyclerView.getChildCount() == 0) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = pagerRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            // 居中view
            View snapView = snapHelper.findSnapView(layoutManager);
            // The neighbours at pos - 1 and pos + 1 may not be laid out, in which case
            // findViewByPosition gives null and the checks below skip them.
            int pos = pagerRecyclerView.getChildAdapterPosition(snapView);

            View leftView = layoutManager.findViewByPosition(pos - 1);
            View rightView = layoutManager.findViewByPosition(pos + 1);

            float leftSV = computeScale(pagerRecyclerView, leftView, dx, dy);
            float rightSV = computeScale(pagerRecyclerView, rightView, dx, dy);
            float centerSV = computeScale(pagerRecyclerView, snapView, dx, dy);
            // Runs on every scroll frame, so the centred page grows back towards 1.0 as it nears
            // the middle.
            snapView.setScaleX(centerSV);
            snapView.setScaleY(centerSV);
            if (leftView != null) {
                leftView.setScaleX(leftSV);
                leftView.setScaleY(leftSV);
            }

            if (rightView != null) {
                rightView.setScaleX(rightSV);
                rightView.setScaleY(rightSV);
            }
        }
    };

    private void getMoreResources() {
    }

    private int getIndicatorTips() {
        return 0;
    }

}
