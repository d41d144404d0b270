/*
 * Binds a video banner whose FrameLayout root holds one MyCoverVideoPlayer; bind finds that player
 * by video_player, casts the root and stores both, or throws with the id's resource name if the
 * player is absent.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.widget.MyCoverVideoPlayer;

/**
 * Binding for item_video_banner.xml.
 */
public final class ItemVideoBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as the app's player class, so the view at video_player must be that class or a
     * subclass, or the lookup's cast fails.
     */
    @NonNull
    public final MyCoverVideoPlayer videoPlayer;

    public ItemVideoBannerBinding(@NonNull FrameLayout rootView,
            @NonNull MyCoverVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.video_player;
            MyCoverVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Only one lookup precedes this return, so the error path can only ever report
            // video_player.
            return new ItemVideoBannerBinding((FrameLayout) rootView, videoPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
