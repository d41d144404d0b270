/*
 * Ties the activity_moment layout to typed references, so callers can reach its child views
 * without looking each one up. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each required child by id in a fixed order. Only when every child is
 * found does it pass them, with the root, to the constructor. The result keeps those references in
 * public final fields and returns the root LinearLayout from getRoot. A missing child stops
 * binding at once with a NullPointerException that names the first absent id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.PullZoomRecyclerView;
import com.evtatra.main.widget.TOYInputLayout;

/**
 * Binding for the activity_moment layout.
 */
public final class ActivityMomentBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns. bind casts the passed view to
     * LinearLayout, so a layout whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final TextView doneView;

    @NonNull
    public final ImageView cameraView;

    @NonNull
    public final LinearLayout firstLayer;

    @NonNull
    public final TOYInputLayout tagInputLayout;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final PullZoomRecyclerView mRecyclerView;

    public ActivityMomentBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView backView,
            @NonNull EditText firstEditText, @NonNull TextView doneView,
            @NonNull ImageView cameraView, @NonNull LinearLayout firstLayer,
            @NonNull TOYInputLayout tagInputLayout, @NonNull TextView tagView,
            @NonNull TextView textView, @NonNull LinearLayout textLayout,
            @NonNull PullZoomRecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.backView = backView;
        this.firstEditText = firstEditText;
        this.doneView = doneView;
        this.cameraView = cameraView;
        this.firstLayer = firstLayer;
        this.tagInputLayout = tagInputLayout;
        this.tagView = tagView;
        this.textView = textView;
        this.textLayout = textLayout;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with attachToRoot false, so the new tree is attached nowhere and the
     * root element's layout_ attributes have no parent to apply to. The caller must add getRoot()
     * to a window or parent itself.
     */
    @NonNull
    public static ActivityMomentBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_moment, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityMomentBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after any break, it still holds the id
        // whose lookup returned null.
        int id;
        // Each step sets id first, then breaks out of this block on null. Success returns from
        // inside the block, so reaching the code after it always means a view is missing. For
        // example, if back_view and done_view are both absent, checking stops at back_view and the
        // message names only that id.
        missingId: {
            id = R.id.constraint_layout;
            // findChildViewById searches the root's descendants and returns null when nothing
            // matches. Because the result is assigned to a typed local, a view with this id but a
            // different class fails with a ClassCastException rather than producing null.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.back_view;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }
            id = R.id.first_edit_text;
            EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }
            id = R.id.done_view;
            TextView doneView = ViewBindings.findChildViewById(rootView, id);
            if (doneView == null) {
                break missingId;
            }
            id = R.id.cameraView;
            ImageView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }
            id = R.id.first_layer;
            LinearLayout firstLayer = ViewBindings.findChildViewById(rootView, id);
            if (firstLayer == null) {
                break missingId;
            }
            id = R.id.tag_input_layout;
            TOYInputLayout tagInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagInputLayout == null) {
                break missingId;
            }
            id = R.id.tagView;
            TextView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.textLayout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }
            id = R.id.mRecyclerView;
            PullZoomRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }
            // The root is cast only here, after every child lookup has succeeded.
            return new ActivityMomentBinding((LinearLayout) rootView, constraintLayout, backView,
                    firstEditText, doneView, cameraView, firstLayer, tagInputLayout, tagView,
                    textView, textLayout, mRecyclerView);
        }
        // getResourceName turns the remembered id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
