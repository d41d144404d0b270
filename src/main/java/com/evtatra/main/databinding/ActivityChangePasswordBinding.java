/*
 * Gives typed access to the views of the activity_change_password layout: the icon, the title,
 * three ToyEditText password inputs, a submit text view and a forgotten-password text. inflate
 * creates the tree without a parent and hands its root to bind. bind looks up all seven views in
 * the same order as the constructor's parameters. It returns a binding holding them with the root,
 * or throws a NullPointerException naming the first id not found.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ToyEditText oldPasswordInput;

    @NonNull
    public final ToyEditText newPasswordInput;

    /**
     * The submit control is an AppCompatTextView rather than a Button; the lookup below assigns it
     * as that type.
     */
    @NonNull
    public final AppCompatTextView submitButton;

    /**
     * Stored after submitButton because the layout lookup order puts confirm_password_input after
     * submit_button, and the constructor follows that order.
     */
    @NonNull
    public final ToyEditText confirmPasswordInput;

    @NonNull
    public final TextView forgottenPsd;

    public ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView iconView, @NonNull TextView titleText,
                                          @NonNull ToyEditText oldPasswordInput,
                                          @NonNull ToyEditText newPasswordInput,
                                          @NonNull AppCompatTextView submitButton,
                                          @NonNull ToyEditText confirmPasswordInput,
                                          @NonNull TextView forgottenPsd) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.submitButton = submitButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.forgottenPsd = forgottenPsd;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent returns the root unattached, so the caller must attach getRoot()
        // itself.
        View root = inflater.inflate(R.layout.activity_change_password, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup overwrites id before searching, so id names the failing view when the
            // block is left. ViewBindings.findChildViewById searches the root's child subtrees and
            // never matches the root itself.
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.old_password_input;
            // The three password inputs are found separately by their own ids. Because the
            // assignment casts to ToyEditText, a plain EditText with one of these ids would throw
            // ClassCastException here.
            ToyEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordInput == null) {
                break missingId;
            }

            id = R.id.new_password_input;
            ToyEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }

            // Because submit_button is looked up before confirm_password_input, a layout missing
            // both reports submit_button. Only after submit_button is added does the
            // confirm_password_input lookup run.
            id = R.id.submit_button;
            AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.confirm_password_input;
            ToyEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }

            // This is the last required view; if it is missing, id is R.id.forgotten_psd and the
            // message ends with ":id/forgotten_psd".
            id = R.id.forgotten_psd;
            TextView forgottenPsd = ViewBindings.findChildViewById(rootView, id);
            if (forgottenPsd == null) {
                break missingId;
            }

            // All seven views were found. The root must be a ConstraintLayout or the cast throws
            // ClassCastException.
            return new ActivityChangePasswordBinding((ConstraintLayout) rootView, iconView,
                    titleText, oldPasswordInput, newPasswordInput, submitButton,
                    confirmPasswordInput, forgottenPsd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
