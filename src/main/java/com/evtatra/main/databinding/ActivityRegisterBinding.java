package com.evtatra.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

/**
 * Binding for the registration screen. codeInput is a ToyTimeCountEditText, while phoneInput is a
 * plain ToyEditText.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CheckBox agreementCheck;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ToyEditText phoneInput;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final ToyTimeCountEditText codeInput;

    /**
     * Here agreementCheck comes second, unlike in ActivityLoginBinding. titleText, subtitleText
     * and sendCodeText are all TextView, so swapping them compiles silently.
     */
    public ActivityRegisterBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull CheckBox agreementCheck, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ToyEditText phoneInput, @NonNull TextView sendCodeText,
            @NonNull ToyTimeCountEditText codeInput) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.agreementCheck = agreementCheck;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneInput = phoneInput;
        this.sendCodeText = sendCodeText;
        this.codeInput = codeInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
