package com.evtatra.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;

/**
 * Binding for the login screen. phoneInput and passwordInput share the ToyEditText type, so
 * swapping their constructor arguments compiles but binds the wrong views.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ToyEditText phoneInput;

    @NonNull
    public final AppCompatTextView registerText;

    @NonNull
    public final ToyEditText passwordInput;

    @NonNull
    public final TextView forgetText;

    @NonNull
    public final CheckBox agreementCheck;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView linkText;

    /**
     * Keep argument order in step with the fields. titleText, forgetText, infoText and linkText
     * are all TextView, and an AppCompatTextView also fits those slots, so a swap here compiles
     * silently.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull ToyEditText phoneInput, @NonNull AppCompatTextView registerText,
            @NonNull ToyEditText passwordInput, @NonNull TextView forgetText, @NonNull CheckBox agreementCheck,
            @NonNull TextView infoText, @NonNull TextView linkText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.phoneInput = phoneInput;
        this.registerText = registerText;
        this.passwordInput = passwordInput;
        this.forgetText = forgetText;
        this.agreementCheck = agreementCheck;
        this.infoText = infoText;
        this.linkText = linkText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
