package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;

/**
 * Binding for the set-password screen. passwordInput and confirmInput are both ToyEditText, so
 * swapping their arguments compiles but binds the wrong views.
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ToyEditText passwordInput;

    @NonNull
    public final ToyEditText confirmInput;

    @NonNull
    public final TextView submitText;

    /**
     * Keep argument order in step with the fields.
     */
    public ActivitySetPasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull ToyEditText passwordInput, @NonNull ToyEditText confirmInput,
            @NonNull TextView submitText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
