/*
 * Provides typed references to seventeen views of the activity_create_narrative layout under a
 * LinearLayout root, among them ConstraintLayouts, LinearLayout containers, TextViews, an
 * ImageView, an ImageFilterView and a RecyclerView. inflate builds the tree from the layout
 * resource and passes it to bind, which looks each child up by ID in declaration order and
 * constructs the binding only after all of them are found. The constructor stores every reference
 * in a final field, so the binding stays tied to one view tree.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_create_narrative layout.
 */
public final class ActivityCreateNarrativeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clInitialBar;

    @NonNull
    public final ImageView ivBack;

    /**
     * Declared as the constraintlayout library's ImageFilterView, so the element with this ID must
     * be that class for bind to succeed.
     */
    @NonNull
    public final ImageFilterView ifvSaveDraft;

    @NonNull
    public final TextView tvSaveDraft;

    @NonNull
    public final TextView tvPostNarrative;

    @NonNull
    public final LinearLayout selectTitleLayout;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final TextView cancelSelectText;

    /**
     * The only RecyclerView field; bind checks only its presence and class, and setting an adapter
     * or layout manager is left to the caller.
     */
    @NonNull
    public final RecyclerView rvNarrativeContent;

    /**
     * Several LinearLayout fields share this type with the root; each is found by its own ID and
     * is a distinct object from rootView.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout createBottomLayout;

    @NonNull
    public final TextView btnSelect;

    @NonNull
    public final TextView btnPreview;

    @NonNull
    public final LinearLayout selectBottomLayout;

    @NonNull
    public final TextView tvRemove;

    @NonNull
    public final ConstraintLayout clBottomPanelRemove;

    /**
     * Parameters follow the lookup order in bind; with many TextView and LinearLayout parameters,
     * a reordering would compile yet store views in the wrong fields.
     */
    public ActivityCreateNarrativeBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clInitialBar, @NonNull ImageView ivBack,
            @NonNull ImageFilterView ifvSaveDraft, @NonNull TextView tvSaveDraft,
            @NonNull TextView tvPostNarrative, @NonNull LinearLayout selectTitleLayout,
            @NonNull TextView btnCancel, @NonNull TextView tvSelectedCount,
            @NonNull TextView cancelSelectText, @NonNull RecyclerView rvNarrativeContent,
            @NonNull LinearLayout bottomLayout, @NonNull LinearLayout createBottomLayout,
            @NonNull TextView btnSelect, @NonNull TextView btnPreview,
            @NonNull LinearLayout selectBottomLayout, @NonNull TextView tvRemove,
            @NonNull ConstraintLayout clBottomPanelRemove) {
        this.rootView = rootView;
        this.clInitialBar = clInitialBar;
        this.ivBack = ivBack;
        this.ifvSaveDraft = ifvSaveDraft;
        this.tvSaveDraft = tvSaveDraft;
        this.tvPostNarrative = tvPostNarrative;
        this.selectTitleLayout = selectTitleLayout;
        this.btnCancel = btnCancel;
        this.tvSelectedCount = tvSelectedCount;
        this.cancelSelectText = cancelSelectText;
        this.rvNarrativeContent = rvNarrativeContent;
        this.bottomLayout = bottomLayout;
        this.createBottomLayout = createBottomLayout;
        this.btnSelect = btnSelect;
        this.btnPreview = btnPreview;
        this.selectBottomLayout = selectBottomLayout;
        this.tvRemove = tvRemove;
        this.clBottomPanelRemove = clBottomPanelRemove;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateNarrativeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached and its root layout_
        // attributes unresolved; the caller attaches getRoot, typically with setContentView.
        View rootView = inflater.inflate(R.layout.activity_create_narrative, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityCreateNarrativeBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still names the ID that was not
        // found.
        int id;
        // Any null lookup exits this labeled block at once, skipping the remaining lookups and the
        // constructor, so only the first missing view is reported.
        missingId: {
            id = R.id.cl_initial_bar;
            // findChildViewById searches the views below rootView and returns null if none has the
            // ID; its generic result is checked against ConstraintLayout on assignment, so a wrong
            // class throws ClassCastException instead of breaking out.
            ConstraintLayout clInitialBar = ViewBindings.findChildViewById(rootView, id);
            if (clInitialBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ifv_save_draft;
            ImageFilterView ifvSaveDraft = ViewBindings.findChildViewById(rootView, id);
            if (ifvSaveDraft == null) {
                break missingId;
            }
            id = R.id.tv_save_draft;
            TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveDraft == null) {
                break missingId;
            }
            id = R.id.tv_post_narrative;
            TextView tvPostNarrative = ViewBindings.findChildViewById(rootView, id);
            if (tvPostNarrative == null) {
                break missingId;
            }
            id = R.id.select_title_layout;
            LinearLayout selectTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectTitleLayout == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.tv_selected_count;
            TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }
            id = R.id.cancel_select_text;
            TextView cancelSelectText = ViewBindings.findChildViewById(rootView, id);
            if (cancelSelectText == null) {
                break missingId;
            }
            id = R.id.rv_narrative_content;
            // A view with this ID that is not a RecyclerView fails the assignment check with
            // ClassCastException.
            RecyclerView rvNarrativeContent = ViewBindings.findChildViewById(rootView, id);
            if (rvNarrativeContent == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.create_bottom_layout;
            LinearLayout createBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (createBottomLayout == null) {
                break missingId;
            }
            id = R.id.btn_select;
            TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }
            id = R.id.btn_preview;
            TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }
            id = R.id.select_bottom_layout;
            LinearLayout selectBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectBottomLayout == null) {
                break missingId;
            }
            id = R.id.tv_remove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }
            id = R.id.cl_bottom_panel_remove;
            ConstraintLayout clBottomPanelRemove = ViewBindings.findChildViewById(rootView, id);
            if (clBottomPanelRemove == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups succeeded; casting rootView throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityCreateNarrativeBinding((LinearLayout) rootView, clInitialBar, ivBack,
                    ifvSaveDraft, tvSaveDraft, tvPostNarrative, selectTitleLayout, btnCancel,
                    tvSelectedCount, cancelSelectText, rvNarrativeContent, bottomLayout,
                    createBottomLayout, btnSelect, btnPreview, selectBottomLayout, tvRemove,
                    clBottomPanelRemove);
        }
        // Worked case: if tv_remove is missing, the first fifteen lookups pass, the sixteenth
        // breaks out with id equal to R.id.tv_remove, and getResourceName supplies its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a missing view must catch NullPointerException, since that
        // is the type thrown here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
