/*
 * Binds dialog_new_node_bottom_edit, a LinearLayout root with one required TOYInputLayout under
 * R.id.til_edit. inflate() creates the tree with no parent, and bind() either wraps the found
 * input view or throws NullPointerException naming the id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYInputLayout;

/**
 * Binding for the dialog_new_node_bottom_edit layout.
 */
public final class DialogNewNodeBottomEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TOYInputLayout tilEdit;

    public DialogNewNodeBottomEditBinding(@NonNull LinearLayout rootView,
            @NonNull TOYInputLayout tilEdit) {
        this.rootView = rootView;
        this.tilEdit = tilEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewNodeBottomEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from its layout_ attributes and
        // is not attached.
        View rootView = inflater.inflate(R.layout.dialog_new_node_bottom_edit, null, false);
        return bind(rootView);
    }

    @NonNull
    public static DialogNewNodeBottomEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup searches only the tree passed to bind(), so it resolves within this
            // layout even though the comment edit binding uses the same til_edit id name.
            id = R.id.til_edit;
            TOYInputLayout tilEdit = ViewBindings.findChildViewById(rootView, id);
            if (tilEdit == null) {
                break missingId;
            }
            return new DialogNewNodeBottomEditBinding((LinearLayout) rootView, tilEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
