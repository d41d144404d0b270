/*
 * Exposes the five count TextViews of the statistics view (articles, audio, images, links and
 * videos) plus its LinearLayout root. inflate creates the tree, optionally adds it to a parent,
 * and then calls bind. bind finds each child by id in a fixed order and either constructs the
 * binding or throws with the name of the missing id.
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
 * Binding for statistics_view.xml.
 */
public final class StatisticsViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView articleCountView;

    @NonNull
    public final TextView audioCountView;

    @NonNull
    public final TextView imgCountView;

    @NonNull
    public final TextView linkCountView;

    @NonNull
    public final TextView videoCountView;

    public StatisticsViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView articleCountView,
            @NonNull TextView audioCountView,
            @NonNull TextView imgCountView,
            @NonNull TextView linkCountView,
            @NonNull TextView videoCountView) {
        this.rootView = rootView;
        this.articleCountView = articleCountView;
        this.audioCountView = audioCountView;
        this.imgCountView = imgCountView;
        this.linkCountView = linkCountView;
        this.videoCountView = videoCountView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps the root's layout_* attributes
        // while leaving the add under this method's control; addView is then called on parent, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.statistics_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional add, so if a child is missing, the root has already been
        // added to parent before the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static StatisticsViewBinding bind(@NonNull View rootView) {
        int id;
        // The five lookups share this block; the first null breaks out with id naming that child,
        // so a layout missing both audio_count_view and link_count_view reports only
        // audio_count_view.
        missingId:
        {
            id = R.id.article_count_view;
            TextView articleCountView = ViewBindings.findChildViewById(rootView, id);
            if (articleCountView == null) {
                break missingId;
            }

            id = R.id.audio_count_view;
            TextView audioCountView = ViewBindings.findChildViewById(rootView, id);
            if (audioCountView == null) {
                break missingId;
            }

            id = R.id.img_count_view;
            TextView imgCountView = ViewBindings.findChildViewById(rootView, id);
            if (imgCountView == null) {
                break missingId;
            }

            id = R.id.link_count_view;
            TextView linkCountView = ViewBindings.findChildViewById(rootView, id);
            if (linkCountView == null) {
                break missingId;
            }

            id = R.id.video_count_view;
            TextView videoCountView = ViewBindings.findChildViewById(rootView, id);
            if (videoCountView == null) {
                break missingId;
            }

            return new StatisticsViewBinding((LinearLayout) rootView, articleCountView, audioCountView, imgCountView, linkCountView, videoCountView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
