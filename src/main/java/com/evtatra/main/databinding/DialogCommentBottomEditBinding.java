/*
 * Binds dialog_comment_bottom_edit, a LinearLayout root holding one TOYInputLayout under
 * R.id.til_edit. inflate() builds the tree against an optional parent and may attach it, and
 * bind() finds the input view or throws, naming its id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYInputLayout;

/**
 * Binding for the dialog_comment_bottom_edit layout.
 */
public final class DialogCommentBottomEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TOYInputLayout tilEdit;

    public DialogCommentBottomEditBinding(@NonNull LinearLayout rootView,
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
    public static DialogCommentBottomEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives the root its layout params, but attaching is left to the addView below
        // so that bind() always receives the inflated root rather than the parent.
        View rootView = inflater.inflate(R.layout.dialog_comment_bottom_edit, parent, false);
        // attachToParent true with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DialogCommentBottomEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.til_edit;
            TOYInputLayout tilEdit = ViewBindings.findChildViewById(rootView, id);
            if (tilEdit == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new DialogCommentBottomEditBinding((LinearLayout) rootView, tilEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
