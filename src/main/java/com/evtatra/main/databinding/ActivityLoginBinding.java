/*
 * Resolves a form layout rooted in a ConstraintLayout into ten typed child views: an image, a
 * title, two ToyEditText inputs, several text views, a CheckBox and a text view used as the login
 * control. inflate creates a detached tree and passes it to bind. bind looks each child up by ID
 * in declaration order and either returns a fully filled binding or throws, naming the first ID it
 * did not find. Every field is final and non-null after a successful bind.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;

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

    @NonNull
    public final TextView loginButton;

    public ActivityLoginBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull ToyEditText phoneInput, @NonNull AppCompatTextView registerText,
            @NonNull ToyEditText passwordInput, @NonNull TextView forgetText, @NonNull CheckBox agreementCheck,
            @NonNull TextView infoText, @NonNull TextView linkText, @NonNull TextView loginButton) {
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
        this.loginButton = loginButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root keeps no parent, so the caller has to attach getRoot()
        // itself.
        View root = inflater.inflate(R.layout.activity_login, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first failure. If phone_input and password_input are both missing,
        // the message names phone_input, because it is looked up first and the break skips
        // everything after it.
        missingId: {
            id = R.id.image_view;
            // The result of findChildViewById is cast to the variable's declared type here, so an
            // image_view that is not an ImageView throws ClassCastException rather than reaching
            // the missing-view path.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.phone_input;
            ToyEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.register_text;
            // This view must be an AppCompatTextView, which is stricter than the plain TextView
            // type used for the other text fields.
            AppCompatTextView registerText = ViewBindings.findChildViewById(rootView, id);
            if (registerText == null) {
                break missingId;
            }

            id = R.id.password_input;
            // phone_input and password_input must both be ToyEditText views; either one found as a
            // plain EditText would fail this assignment.
            ToyEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.forget_text;
            TextView forgetText = ViewBindings.findChildViewById(rootView, id);
            if (forgetText == null) {
                break missingId;
            }

            id = R.id.agreement_check;
            // agreement_check must be a CheckBox, so the field exposes its checked state directly.
            CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheck == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.link_text;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.login_button;
            // login_button is typed as TextView, so any TextView subclass with this ID satisfies
            // the lookup.
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // The constructor arguments follow the field order, not the lookup order. Reordering
            // either one needs a matching change to the constructor call.
            return new ActivityLoginBinding((ConstraintLayout) rootView, imageView, titleText,
                    phoneInput, registerText, passwordInput, forgetText, agreementCheck, infoText,
                    linkText, loginButton);
        }
        // getResourceName gives the package:type/entry name of the failed ID, for example a name
        // ending in id/forget_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
