/*
 * Gives typed access to the views of an item_audio_banner tree: a RelativeLayout root holding two
 * ImageViews, a plain View, a LottieAnimationView, a SeekBar and four TextViews. There is no
 * inflate method; the caller inflates the layout and passes its root to bind. bind looks up the
 * nine children in a fixed order, reports the first one that is absent, and otherwise hands them
 * all to the constructor. Each binding refers to the single tree it was bound to.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;

/**
 * Binding for item_audio_banner.xml.
 */
public final class ItemAudioBannerBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivPause;

    /**
     * Declared as View, so any view class carrying the layerView id satisfies the lookup.
     */
    @NonNull
    public final View layerView;

    /**
     * Only the reference to this animation view is held; nothing here starts or stops it.
     */
    @NonNull
    public final LottieAnimationView playingView;

    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSeekTime;

    @NonNull
    public final TextView tvSuffix;

    @NonNull
    public final TextView tvTotalTime;

    public ItemAudioBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBanner,
            @NonNull ImageView ivPause,
            @NonNull View layerView,
            @NonNull LottieAnimationView playingView,
            @NonNull SeekBar sbProgress,
            @NonNull TextView tvName,
            @NonNull TextView tvSeekTime,
            @NonNull TextView tvSuffix,
            @NonNull TextView tvTotalTime) {
        // Plain assignments with no null checks; bind makes sure each argument is non-null before
        // it calls this constructor.
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.ivPause = ivPause;
        this.layerView = layerView;
        this.playingView = playingView;
        this.sbProgress = sbProgress;
        this.tvName = tvName;
        this.tvSeekTime = tvSeekTime;
        this.tvSuffix = tvSuffix;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioBannerBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a failed lookup leaves the failing id here for the error
        // message.
        int id;
        missingId:
        {
            // Lookups run in declaration order; with iv_banner present and iv_pause missing, the
            // break leaves id at R.id.iv_pause and the remaining seven lookups are skipped.
            id = R.id.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_pause;
            ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPause == null) {
                break missingId;
            }

            id = R.id.layerView;
            View layerView = ViewBindings.findChildViewById(rootView, id);
            if (layerView == null) {
                break missingId;
            }

            id = R.id.playingView;
            LottieAnimationView playingView = ViewBindings.findChildViewById(rootView, id);
            if (playingView == null) {
                break missingId;
            }

            id = R.id.sb_progress;
            SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_seek_time;
            TextView tvSeekTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekTime == null) {
                break missingId;
            }

            id = R.id.tv_suffix;
            TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvSuffix == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all nine children were found.
            id = R.id.tv_totalTime;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemAudioBannerBinding((RelativeLayout) rootView, ivBanner, ivPause, layerView, playingView, sbProgress, tvName, tvSeekTime, tvSuffix, tvTotalTime);
        }
        // A missing seek bar, for example, gives a resource name ending in id/sb_progress, which
        // is appended to the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
