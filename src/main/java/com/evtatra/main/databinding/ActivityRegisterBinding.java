/*
 * Resolves a sign-up form layout rooted in a ConstraintLayout into eight typed children: an image,
 * a CheckBox, title and subtitle text, a ToyEditText, a send-code text view, a
 * ToyTimeCountEditText and a submit text view. inflate creates a parentless tree and passes it to
 * bind. bind checks each ID in a fixed order and either returns the full binding or throws for the
 * first absent view.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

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

    @NonNull
    public final TextView registerButton;

    public ActivityRegisterBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull CheckBox agreementCheck, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ToyEditText phoneInput, @NonNull TextView sendCodeText,
            @NonNull ToyTimeCountEditText codeInput, @NonNull TextView registerButton) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.agreementCheck = agreementCheck;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneInput = phoneInput;
        this.sendCodeText = sendCodeText;
        this.codeInput = codeInput;
        this.registerButton = registerButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned without a parent, so the caller is responsible for attaching
        // getRoot().
        View root = inflater.inflate(R.layout.activity_register, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        int id;
        // After any break, id holds the failed lookup. With agreement_check missing, the message
        // names agreement_check even if later views are absent too.
        missingId: {
            id = R.id.image_view;
            // The generic lookup result is cast at this assignment, so a wrong view class fails
            // here with ClassCastException.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.agreement_check;
            CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheck == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.phone_input;
            // phone_input must be a ToyEditText.
            ToyEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.send_code_text;
            TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeText == null) {
                break missingId;
            }

            id = R.id.code_input;
            // code_input must be a ToyTimeCountEditText; a plain ToyEditText with this ID would
            // fail the cast at this assignment.
            ToyTimeCountEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.register_button;
            TextView registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which here matches the lookup
            // order. Changing one means changing the other.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, imageView,
                    agreementCheck, titleText, subtitleText, phoneInput, sendCodeText, codeInput,
                    registerButton);
        }
        // The resource name of the failed ID, in package:type/entry form, is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
