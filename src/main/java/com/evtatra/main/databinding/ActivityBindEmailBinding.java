/*
 * Gives typed access to five views of the activity_bind_email layout: the icon, the hint text, the
 * email input, the action text and the code input. inflate creates the view tree without a parent
 * and passes its root to bind. bind resolves each view by id in a fixed order and returns a
 * binding holding all five with the root. If any is absent, it throws naming the first id it could
 * not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

public final class ActivityBindEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ToyEditText emailInput;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ToyTimeCountEditText codeInput;

    public ActivityBindEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
                                     @NonNull TextView hintText, @NonNull ToyEditText emailInput,
                                     @NonNull TextView actionText, @NonNull ToyTimeCountEditText codeInput) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.hintText = hintText;
        this.emailInput = emailInput;
        this.actionText = actionText;
        this.codeInput = codeInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root has no parent, so the caller must attach getRoot() itself.
        View root = inflater.inflate(R.layout.activity_bind_email, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityBindEmailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup, so on break it still holds the id that failed.
            // For example, a layout missing only email_input fails with a message ending
            // ":id/email_input", and the later action_text and code_input lookups never run.
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.email_input;
            // findChildViewById is generic, so the cast to ToyEditText happens at this assignment.
            // A view of another class with this id throws ClassCastException here, not the
            // NullPointerException below.
            ToyEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.code_input;
            // The same typed-assignment rule applies to ToyTimeCountEditText, which is the last
            // required view; only after it is found can a binding be built.
            ToyTimeCountEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            // All five views are non-null here. The root itself must be a ConstraintLayout or the
            // cast throws.
            return new ActivityBindEmailBinding((ConstraintLayout) rootView, iconView, hintText,
                    emailInput, actionText, codeInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing is dereferenced; the
        // message carries the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
