/*
 * Binds a story layout with a LinearLayout root, a group_layer container, top and bottom
 * ConstraintLayouts, and two parallel sets of RecyclerView, count, description and title views,
 * the second set's names ending in 2. bind looks up all eleven children in alphabetical order of
 * their id names, which interleaves the two sets, and throws on the first one missing. The result
 * is a flat set of final fields; nothing records which set a view belongs to beyond its name.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_story_main.xml.
 */
public final class ItemStoryMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clItemBottom;

    @NonNull
    public final ConstraintLayout clItemTop;

    /**
     * A LinearLayout child distinct from the root; both share a type, so passing one where the
     * other is meant still compiles.
     */
    @NonNull
    public final LinearLayout groupLayer;

    /**
     * The same id name as in ItemStoryBinding but typed as a plain RecyclerView; an id name maps
     * to one R.id value across layouts, so each binding relies on its own layout declaring the
     * type it expects.
     */
    @NonNull
    public final RecyclerView rvSubStory;

    @NonNull
    public final RecyclerView rvSubStory2;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCount2;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDescription2;

    @NonNull
    public final TextView tvStoryTitle;

    @NonNull
    public final TextView tvStoryTitle2;

    /**
     * Stores the twelve views as given; the parameter order is the order bind passes them, so
     * adding a view means changing both.
     */
    public ItemStoryMainBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clItemBottom,
            @NonNull ConstraintLayout clItemTop,
            @NonNull LinearLayout groupLayer,
            @NonNull RecyclerView rvSubStory,
            @NonNull RecyclerView rvSubStory2,
            @NonNull TextView tvCount,
            @NonNull TextView tvCount2,
            @NonNull TextView tvDescription,
            @NonNull TextView tvDescription2,
            @NonNull TextView tvStoryTitle,
            @NonNull TextView tvStoryTitle2) {
        this.rootView = rootView;
        this.clItemBottom = clItemBottom;
        this.clItemTop = clItemTop;
        this.groupLayer = groupLayer;
        this.rvSubStory = rvSubStory;
        this.rvSubStory2 = rvSubStory2;
        this.tvCount = tvCount;
        this.tvCount2 = tvCount2;
        this.tvDescription = tvDescription;
        this.tvDescription2 = tvDescription2;
        this.tvStoryTitle = tvStoryTitle;
        this.tvStoryTitle2 = tvStoryTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Suffixed and unsuffixed ids are separate resources, so finding rv_sub_story2 does not
     * satisfy rv_sub_story; each one is checked on its own.
     */
    @NonNull
    public static ItemStoryMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_item_bottom;
            ConstraintLayout clItemBottom = ViewBindings.findChildViewById(rootView, id);
            if (clItemBottom == null) {
                break missingId;
            }

            id = R.id.cl_item_top;
            ConstraintLayout clItemTop = ViewBindings.findChildViewById(rootView, id);
            if (clItemTop == null) {
                break missingId;
            }

            id = R.id.group_layer;
            LinearLayout groupLayer = ViewBindings.findChildViewById(rootView, id);
            if (groupLayer == null) {
                break missingId;
            }

            id = R.id.rv_sub_story;
            RecyclerView rvSubStory = ViewBindings.findChildViewById(rootView, id);
            if (rvSubStory == null) {
                break missingId;
            }

            // If every view ending in 2 were absent, this is the first lookup to fail, so the
            // exception would name rv_sub_story2.
            id = R.id.rv_sub_story2;
            RecyclerView rvSubStory2 = ViewBindings.findChildViewById(rootView, id);
            if (rvSubStory2 == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_count2;
            TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCount2 == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_description2;
            TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription2 == null) {
                break missingId;
            }

            id = R.id.tv_story_title;
            TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStoryTitle == null) {
                break missingId;
            }

            id = R.id.tv_story_title2;
            TextView tvStoryTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStoryTitle2 == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout, the same type as groupLayer,
            // which is found separately as a child.
            return new ItemStoryMainBinding((LinearLayout) rootView, clItemBottom, clItemTop, groupLayer, rvSubStory, rvSubStory2, tvCount, tvCount2, tvDescription, tvDescription2, tvStoryTitle, tvStoryTitle2);
        }
        // Example: a layout lacking only tv_description2 reaches here with id equal to
        // R.id.tv_description2 and throws with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
