/*
 * Binds a LinearLayout-rooted layout to a RecyclerView and five TextViews. Only bind() is offered,
 * so the caller inflates the layout elsewhere and passes in the resulting root. bind() resolves
 * the six children by ID in a fixed sequence and either constructs the binding or throws with the
 * first missing ID. The fields are final and set once in the constructor, so a binding always
 * points to the views found at bind time.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for new_item_narrative_result_layout.xml.
 */
public final class NewItemNarrativeResultLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSubStory;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvOriginName;

    @NonNull
    public final TextView tvSpace;

    @NonNull
    public final TextView tvStoryTitle;

    public NewItemNarrativeResultLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSubStory,
            @NonNull TextView tvCount,
            @NonNull TextView tvDescription,
            @NonNull TextView tvOriginName,
            @NonNull TextView tvSpace,
            @NonNull TextView tvStoryTitle) {
        this.rootView = rootView;
        this.rvSubStory = rvSubStory;
        this.tvCount = tvCount;
        this.tvDescription = tvDescription;
        this.tvOriginName = tvOriginName;
        this.tvSpace = tvSpace;
        this.tvStoryTitle = tvStoryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewItemNarrativeResultLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup; the value it holds on a break identifies the
        // failing view for the message below.
        int id;
        missingId:
        {
            id = R.id.rv_sub_story;
            // rv_sub_story is checked first, so if it and any TextView are both missing,
            // rv_sub_story is the one reported.
            RecyclerView rvSubStory = ViewBindings.findChildViewById(rootView, id);
            if (rvSubStory == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_origin_name;
            TextView tvOriginName = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginName == null) {
                break missingId;
            }

            id = R.id.tv_space;
            TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
            if (tvSpace == null) {
                break missingId;
            }

            id = R.id.tv_story_title;
            TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStoryTitle == null) {
                break missingId;
            }

            // Six successful lookups lead here. The root itself is never searched by ID, only
            // cast, which throws ClassCastException if it is not a LinearLayout.
            return new NewItemNarrativeResultLayoutBinding((LinearLayout) rootView, rvSubStory, tvCount, tvDescription, tvOriginName, tvSpace, tvStoryTitle);
        }
        // Example: if rv_sub_story, tv_count and tv_description resolve but tv_origin_name does
        // not, the break leaves id at R.id.tv_origin_name. tv_space and tv_story_title are then
        // never searched, and tv_origin_name's full name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
