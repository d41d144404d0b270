package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;

/**
 * Holds the change password views: three ToyEditText inputs plus the submit button, icon and
 * title.
 */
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

    @NonNull
    public final AppCompatTextView submitButton;

    @NonNull
    public final ToyEditText confirmPasswordInput;

    /**
     * Parameters are positional. oldPasswordInput, newPasswordInput and confirmPasswordInput share
     * a type, so an order mix-up compiles and silently binds the wrong fields.
     */
    public ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView iconView, @NonNull TextView titleText,
                                          @NonNull ToyEditText oldPasswordInput,
                                          @NonNull ToyEditText newPasswordInput,
                                          @NonNull AppCompatTextView submitButton,
                                          @NonNull ToyEditText confirmPasswordInput) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.submitButton = submitButton;
        this.confirmPasswordInput = confirmPasswordInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
