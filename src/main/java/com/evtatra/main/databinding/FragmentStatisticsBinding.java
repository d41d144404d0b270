/*
 * Binds a statistics layout: a LinearLayout root with five TextViews for counts of fragments,
 * connections, images, videos and audio items, plus a LinearLayout named audiosView. inflate
 * creates the tree, optionally adds it to a parent, and passes it to bind. bind resolves all six
 * children or throws with the resource name of the first one that is missing. The binding holds
 * views only; filling the count texts is left to the caller.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the fragment_statistics layout.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView fragmentCountView;

    @NonNull
    public final TextView connectionCountView;

    @NonNull
    public final TextView imageCountView;

    @NonNull
    public final TextView videoCountView;

    @NonNull
    public final TextView audioCountView;

    /**
     * Typed as a LinearLayout rather than a TextView, so it is the only field here that can hold
     * child views. A view of another class under audios_view fails the lookup's cast.
     */
    @NonNull
    public final LinearLayout audiosView;

    public FragmentStatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fragmentCountView, @NonNull TextView connectionCountView,
            @NonNull TextView imageCountView, @NonNull TextView videoCountView,
            @NonNull TextView audioCountView, @NonNull LinearLayout audiosView) {
        this.rootView = rootView;
        this.fragmentCountView = fragmentCountView;
        this.connectionCountView = connectionCountView;
        this.imageCountView = imageCountView;
        this.videoCountView = videoCountView;
        this.audioCountView = audioCountView;
        this.audiosView = audiosView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is passed to the inflater only to derive the root's LayoutParams, since attach is
     * false there. The root joins the parent through addView only when attachToParent is true,
     * which then requires a non-null parent.
     */
    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_statistics, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried so the message after the labeled block can name it. It is
        // assigned before every break, so it is definitely assigned where it is read.
        int id;
        missingId: {
            id = R.id.fragment_count_view;
            TextView fragmentCountView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCountView == null) {
                break missingId;
            }
            id = R.id.connection_count_view;
            TextView connectionCountView = ViewBindings.findChildViewById(rootView, id);
            if (connectionCountView == null) {
                break missingId;
            }
            id = R.id.image_count_view;
            TextView imageCountView = ViewBindings.findChildViewById(rootView, id);
            if (imageCountView == null) {
                break missingId;
            }
            id = R.id.video_count_view;
            TextView videoCountView = ViewBindings.findChildViewById(rootView, id);
            if (videoCountView == null) {
                break missingId;
            }
            id = R.id.audio_count_view;
            TextView audioCountView = ViewBindings.findChildViewById(rootView, id);
            if (audioCountView == null) {
                break missingId;
            }
            id = R.id.audios_view;
            LinearLayout audiosView = ViewBindings.findChildViewById(rootView, id);
            if (audiosView == null) {
                break missingId;
            }
            return new FragmentStatisticsBinding((LinearLayout) rootView, fragmentCountView,
                    connectionCountView, imageCountView, videoCountView, audioCountView,
                    audiosView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
