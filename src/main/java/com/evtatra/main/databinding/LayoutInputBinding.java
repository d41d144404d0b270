/*
 * Binds an input bar: a ConstraintLayout root with an EditText and a TextView with id tv_confirm.
 * bind resolves et_input, then tv_confirm, stopping at the first missing view and throwing with
 * its resource name; on success the final fields reference views found under the passed root.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for layout_input.xml.
 */
public final class LayoutInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as EditText, so entered text is read through this field; a view of another type at
     * et_input makes the lookup's cast fail.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvConfirm;

    public LayoutInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etInput,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInputBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, which getRoot then returns with that
            // type.
            return new LayoutInputBinding((ConstraintLayout) rootView, etInput, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
