/*
 * Binds the activity_full_video layout, whose FrameLayout root contains a video container, two
 * MyPlayerControlView instances, a ConstraintLayout play background, a back ImageView, a timer
 * TextView and an ExoVideoView2. inflate creates the tree from the resource and delegates to bind.
 * bind resolves seven children one after another and builds the binding only when all seven are
 * present. A single absent id aborts the whole bind with a NullPointerException that names that
 * id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.media.business.MyPlayerControlView;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

/**
 * Binding for the activity_full_video layout.
 */
public final class ActivityFullVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final MyPlayerControlView playerView;

    /**
     * This is a second MyPlayerControlView, separate from playerView: it is resolved from the
     * playerControlView id, while playerView comes from player_view.
     */
    @NonNull
    public final MyPlayerControlView playerControlView;

    @NonNull
    public final ConstraintLayout centerExoPlayBg;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView timerView;

    @NonNull
    public final ExoVideoView2 videoPlayer;

    public ActivityFullVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoLayout,
            @NonNull MyPlayerControlView playerView, @NonNull MyPlayerControlView playerControlView,
            @NonNull ConstraintLayout centerExoPlayBg, @NonNull ImageView backBtn,
            @NonNull TextView timerView, @NonNull ExoVideoView2 videoPlayer) {
        this.rootView = rootView;
        this.videoLayout = videoLayout;
        this.playerView = playerView;
        this.playerControlView = playerControlView;
        this.centerExoPlayBg = centerExoPlayBg;
        this.backBtn = backBtn;
        this.timerView = timerView;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent returns a detached view whose root layout attributes are not
        // converted to LayoutParams.
        View rootView = inflater.inflate(R.layout.activity_full_video, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityFullVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each find-and-check below follows the same pattern: store the id, look it up in the tree
        // under rootView, and break out of this block on null so the shared throw reports that id.
        missingId: {
            id = R.id.video_layout;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }
            id = R.id.player_view;
            MyPlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.playerControlView;
            MyPlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
            if (playerControlView == null) {
                break missingId;
            }
            id = R.id.center_exo_play_bg;
            ConstraintLayout centerExoPlayBg = ViewBindings.findChildViewById(rootView, id);
            if (centerExoPlayBg == null) {
                break missingId;
            }
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.timer_view;
            TextView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }
            id = R.id.video_player;
            ExoVideoView2 videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }
            // Reached only after all seven lookups have succeeded, so every constructor argument
            // is non-null as the @NonNull annotations require; the root cast expects a
            // FrameLayout.
            return new ActivityFullVideoBinding((FrameLayout) rootView, videoLayout, playerView,
                    playerControlView, centerExoPlayBg, backBtn, timerView, videoPlayer);
        }
        // Turns the stored numeric id into its resource name, so the exception message shows the
        // layout id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
