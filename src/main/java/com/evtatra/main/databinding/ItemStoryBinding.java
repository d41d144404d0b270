/*
 * Binds a story list item whose ConstraintLayout root holds a swipe-menu layout, delete and save
 * icons, a NoTouchRecyclerView for sub-stories and four text views. bind tries ten ids in
 * alphabetical order of their names, stops at the first one missing and reports it by resource
 * name; otherwise it casts the root and hands all eleven views to the constructor. Unlike the
 * other bindings here, the root is stored in a field named rootLayout, which is what getRoot
 * returns.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.widget.NoTouchRecyclerView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * Binding for item_story.xml.
 */
public final class ItemStoryBinding implements ViewBinding {
    /**
     * The same object as the view passed to bind, only cast; code that needs the item root reads
     * this field or getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clNarrativeItem;

    /**
     * Swipe container from the easyswipemenulibrary import, so the view at esm_narrative_item must
     * be that class or a subclass for the lookup's cast to succeed.
     */
    @NonNull
    public final EasySwipeMenuLayout esmNarrativeItem;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivSave;

    /**
     * Typed as the app's NoTouchRecyclerView rather than a plain RecyclerView, so the view with id
     * rv_sub_story in this layout must be that class.
     */
    @NonNull
    public final NoTouchRecyclerView rvSubStory;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvStoryTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVisible;

    /**
     * Parameter order mirrors the field list; the constructor stores values without checks, so
     * bind's call is what guarantees they are non-null.
     */
    public ItemStoryBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clNarrativeItem,
            @NonNull EasySwipeMenuLayout esmNarrativeItem,
            @NonNull ImageView ivDelete,
            @NonNull ImageView ivSave,
            @NonNull NoTouchRecyclerView rvSubStory,
            @NonNull TextView tvCount,
            @NonNull TextView tvDescription,
            @NonNull TextView tvStoryTitle,
            @NonNull TextView tvTime,
            @NonNull TextView tvVisible) {
        this.rootLayout = rootLayout;
        this.clNarrativeItem = clNarrativeItem;
        this.esmNarrativeItem = esmNarrativeItem;
        this.ivDelete = ivDelete;
        this.ivSave = ivSave;
        this.rvSubStory = rvSubStory;
        this.tvCount = tvCount;
        this.tvDescription = tvDescription;
        this.tvStoryTitle = tvStoryTitle;
        this.tvTime = tvTime;
        this.tvVisible = tvVisible;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The order of checks matters only for error reporting: if both tv_count and tv_time are
     * absent, the message names tv_count because it is tried first.
     */
    @NonNull
    public static ItemStoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_narrative_item;
            ConstraintLayout clNarrativeItem = ViewBindings.findChildViewById(rootView, id);
            if (clNarrativeItem == null) {
                break missingId;
            }

            id = R.id.esm_narrative_item;
            EasySwipeMenuLayout esmNarrativeItem = ViewBindings.findChildViewById(rootView, id);
            if (esmNarrativeItem == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.rv_sub_story;
            NoTouchRecyclerView rvSubStory = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tv_story_title;
            TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStoryTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_visible;
            TextView tvVisible = ViewBindings.findChildViewById(rootView, id);
            if (tvVisible == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException after
            // every lookup has already succeeded.
            return new ItemStoryBinding((ConstraintLayout) rootView, clNarrativeItem, esmNarrativeItem, ivDelete, ivSave, rvSubStory, tvCount, tvDescription, tvStoryTitle, tvTime, tvVisible);
        }
        // Converts the int id, for example R.id.iv_save, into a readable name of the form
        // package:id/iv_save for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
