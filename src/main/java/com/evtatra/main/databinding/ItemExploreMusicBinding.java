/*
 * Binds item_explore_music, holding its LinearLayout root in a field named main, plus two
 * ImageViews, a plain View and two TextViews found below it. inflate creates the tree with no
 * parent and passes it to bind, which resolves the five children in order and throws on the first
 * one that is absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_explore_music.xml.
 */
public final class ItemExploreMusicBinding implements ViewBinding {
    /**
     * The root, stored under the name main rather than rootView; getRoot returns it.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ImageView ivMusicCover;

    @NonNull
    public final ImageView menu;

    /**
     * Typed as View, so the lookup accepts any view class carrying playing_layer.
     */
    @NonNull
    public final View playingLayer;

    @NonNull
    public final TextView tvMusicTime;

    @NonNull
    public final TextView tvMusicTitle;

    public ItemExploreMusicBinding(@NonNull LinearLayout main,
            @NonNull ImageView ivMusicCover,
            @NonNull ImageView menu,
            @NonNull View playingLayer,
            @NonNull TextView tvMusicTime,
            @NonNull TextView tvMusicTitle) {
        this.main = main;
        this.ivMusicCover = ivMusicCover;
        this.menu = menu;
        this.playingLayer = playingLayer;
        this.tvMusicTime = tvMusicTime;
        this.tvMusicTitle = tvMusicTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return main;
    }

    @NonNull
    public static ItemExploreMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root comes back detached and its layout_ attributes are
        // not applied; the caller adds it to a container.
        return bind(inflater.inflate(R.layout.item_explore_music, null, false));
    }

    @NonNull
    public static ItemExploreMusicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_music_cover;
            ImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicCover == null) {
                break missingId;
            }

            // If iv_music_cover is found and menu is not, id stays R.id.menu and the error names
            // menu.
            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.playing_layer;
            View playingLayer = ViewBindings.findChildViewById(rootView, id);
            if (playingLayer == null) {
                break missingId;
            }

            id = R.id.tv_music_time;
            TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicTime == null) {
                break missingId;
            }

            id = R.id.tv_music_title;
            TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new ItemExploreMusicBinding((LinearLayout) rootView, ivMusicCover, menu, playingLayer, tvMusicTime, tvMusicTitle);
        }
        // The name ends in id/ followed by the first missing view in lookup order, for example
        // id/tv_music_time when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
