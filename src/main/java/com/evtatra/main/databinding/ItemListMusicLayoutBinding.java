/*
 * Binds a music list item with a ConstraintLayout root and eleven child views: the
 * ConstraintLayout groups clCover and clSeekBar, the images ivMusicCover, ivMusicCoverPlay,
 * ivPause and selectState, the SeekBar sbProgress, and the text views tvMusicTitle,
 * tvSeekBarMaxTime, tvSeekBarTime and tvSp. inflate builds the item and calls bind, which looks
 * the children up by id one at a time and builds the binding only when all eleven are found; any
 * absent one ends the search with an exception naming it. The fields are final, so a binding
 * always refers to the views found at bind time.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_list_music_layout.xml.
 */
public final class ItemListMusicLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCover;

    @NonNull
    public final ConstraintLayout clSeekBar;

    @NonNull
    public final ImageView ivMusicCover;

    @NonNull
    public final ImageView ivMusicCoverPlay;

    @NonNull
    public final ImageView ivPause;

    /**
     * Only a reference is kept; progress and max live on the SeekBar itself, and nothing in this
     * class updates tvSeekBarTime or tvSeekBarMaxTime from it.
     */
    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final ImageView selectState;

    @NonNull
    public final TextView tvMusicTitle;

    @NonNull
    public final TextView tvSeekBarMaxTime;

    @NonNull
    public final TextView tvSeekBarTime;

    @NonNull
    public final TextView tvSp;

    /**
     * The constructor stores its twelve arguments without checks; bind is the path that makes sure
     * none is null.
     */
    public ItemListMusicLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCover,
            @NonNull ConstraintLayout clSeekBar,
            @NonNull ImageView ivMusicCover,
            @NonNull ImageView ivMusicCoverPlay,
            @NonNull ImageView ivPause,
            @NonNull SeekBar sbProgress,
            @NonNull ImageView selectState,
            @NonNull TextView tvMusicTitle,
            @NonNull TextView tvSeekBarMaxTime,
            @NonNull TextView tvSeekBarTime,
            @NonNull TextView tvSp) {
        this.rootView = rootView;
        this.clCover = clCover;
        this.clSeekBar = clSeekBar;
        this.ivMusicCover = ivMusicCover;
        this.ivMusicCoverPlay = ivMusicCoverPlay;
        this.ivPause = ivPause;
        this.sbProgress = sbProgress;
        this.selectState = selectState;
        this.tvMusicTitle = tvMusicTitle;
        this.tvSeekBarMaxTime = tvSeekBarMaxTime;
        this.tvSeekBarTime = tvSeekBarTime;
        this.tvSp = tvSp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout parameters only; attaching is left to the check below so the
        // returned view is the item root bind expects.
        View root = inflater.inflate(R.layout.item_list_music_layout, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListMusicLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before the lookup, so a break leaves id on the view that was not
        // found and the later lookups are skipped.
        missingId:
        {
            id = R.id.cl_cover;
            ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
            if (clCover == null) {
                break missingId;
            }

            id = R.id.cl_seek_bar;
            ConstraintLayout clSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (clSeekBar == null) {
                break missingId;
            }

            id = R.id.iv_music_cover;
            ImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicCover == null) {
                break missingId;
            }

            id = R.id.iv_music_cover_play;
            ImageView ivMusicCoverPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicCoverPlay == null) {
                break missingId;
            }

            id = R.id.iv_pause;
            ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPause == null) {
                break missingId;
            }

            id = R.id.sb_progress;
            SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.select_state;
            ImageView selectState = ViewBindings.findChildViewById(rootView, id);
            if (selectState == null) {
                break missingId;
            }

            id = R.id.tv_music_title;
            TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicTitle == null) {
                break missingId;
            }

            id = R.id.tv_seek_bar_max_time;
            TextView tvSeekBarMaxTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekBarMaxTime == null) {
                break missingId;
            }

            id = R.id.tv_seek_bar_time;
            TextView tvSeekBarTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekBarTime == null) {
                break missingId;
            }

            id = R.id.tv_sp;
            TextView tvSp = ViewBindings.findChildViewById(rootView, id);
            if (tvSp == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; swapping two of the same type,
            // such as tvSeekBarMaxTime and tvSeekBarTime, would still compile but bind the wrong
            // views.
            return new ItemListMusicLayoutBinding((ConstraintLayout) rootView, clCover, clSeekBar, ivMusicCover, ivMusicCoverPlay, ivPause, sbProgress, selectState, tvMusicTitle, tvSeekBarMaxTime, tvSeekBarTime, tvSp);
        }
        // Example: if sb_progress is missing, the five lookups before it succeed, id stays
        // R.id.sb_progress, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
