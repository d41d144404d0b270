/*
 * Binds a music pop-up inside a LinearLayout root. It has an AppBarLayout, a top LinearLayout,
 * close, cover, previous, play and next images, a SeekBar, a RecyclerView, and text views for the
 * current time, duration, playlist title, title and toolbar title. Only bind is offered, so the
 * caller inflates the layout and passes the root. bind looks up fourteen children in a fixed order
 * and returns a binding only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing id. The fields are final, so a binding stays tied to one inflated view.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for pop_explore_music.xml.
 */
public final class PopExploreMusicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The field is named appBarLayout but the id looked up is R.id.appbarLayout, so the two names
     * differ in case and renaming one does not change the other.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPrevious;

    /**
     * Only the RecyclerView itself is bound; this binding sets no adapter or items on it.
     */
    @NonNull
    public final RecyclerView rvMusic;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvPlaylistTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView toolbarTitleView;

    @NonNull
    public final LinearLayout topLayout;

    public PopExploreMusicBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivCover,
            @NonNull ImageView ivNext,
            @NonNull ImageView ivPlay,
            @NonNull ImageView ivPrevious,
            @NonNull RecyclerView rvMusic,
            @NonNull SeekBar seekBar,
            @NonNull TextView tvCurrentTime,
            @NonNull TextView tvDuration,
            @NonNull TextView tvPlaylistTitle,
            @NonNull TextView tvTitle,
            @NonNull TextView toolbarTitleView,
            @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPrevious = ivPrevious;
        this.rvMusic = rvMusic;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvPlaylistTitle = tvPlaylistTitle;
        this.tvTitle = tvTitle;
        this.toolbarTitleView = toolbarTitleView;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopExploreMusicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup searches the root's descendants, not the root itself, so the root
            // LinearLayout is never matched even if it carried one of these ids.
            id = R.id.appbarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_previous;
            ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = R.id.rv_music;
            RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
            if (rvMusic == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_playlist_title;
            TextView tvPlaylistTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaylistTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title_view;
            TextView toolbarTitleView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleView == null) {
                break missingId;
            }

            // top_layout is looked up as a LinearLayout separate from the root. It is the last
            // lookup, so a layout lacking only this view still runs the thirteen earlier searches
            // before failing.
            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly. Neighbours share
            // types (five ImageViews and five TextViews), so a swap would compile and quietly
            // cross-wire buttons or labels.
            return new PopExploreMusicBinding((LinearLayout) rootView, appBarLayout, ivClose, ivCover, ivNext, ivPlay, ivPrevious, rvMusic, seekBar, tvCurrentTime, tvDuration, tvPlaylistTitle, tvTitle, toolbarTitleView, topLayout);
        }
        // For example, a layout without seek_bar passes the first seven lookups and breaks with id
        // set to R.id.seek_bar. The message then ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
