/*
 * Collects typed references to the views of the activity_account_binding layout: an ImageView,
 * several TextViews and three ToyEditText inputs under a LinearLayout root. inflate builds the
 * tree from the resource and hands it to bind, which resolves the ten children by ID one after
 * another and passes them all to the constructor. Because the fields are final and set only there,
 * a binding's references stay fixed to the tree it was built from.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;

/**
 * Binding for the activity_account_binding layout.
 */
public final class ActivityAccountBindingBinding implements ViewBinding {
    /**
     * Root of the tree given to bind, typed as LinearLayout; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView signUpView;

    @NonNull
    public final TextView signUpEmail;

    @NonNull
    public final TextView signUpPhone;

    @NonNull
    public final TextView areaCode;

    /**
     * Declared as the app's ToyEditText class, so bind requires the view with this ID to be of
     * that class.
     */
    @NonNull
    public final ToyEditText signupMobileTv;

    @NonNull
    public final ToyEditText accountBindingEmailTv;

    @NonNull
    public final ToyEditText accountBindingPasswordTv;

    @NonNull
    public final TextView confirmButton;

    public ActivityAccountBindingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull TextView messageView, @NonNull TextView signUpView,
            @NonNull TextView signUpEmail, @NonNull TextView signUpPhone,
            @NonNull TextView areaCode, @NonNull ToyEditText signupMobileTv,
            @NonNull ToyEditText accountBindingEmailTv,
            @NonNull ToyEditText accountBindingPasswordTv, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.messageView = messageView;
        this.signUpView = signUpView;
        this.signUpEmail = signUpEmail;
        this.signUpPhone = signUpPhone;
        this.areaCode = areaCode;
        this.signupMobileTv = signupMobileTv;
        this.accountBindingEmailTv = accountBindingEmailTv;
        this.accountBindingPasswordTv = accountBindingPasswordTv;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent with attachToRoot false yields a detached tree; nothing is
        // shown until the caller attaches getRoot.
        View rootView = inflater.inflate(R.layout.activity_account_binding, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityAccountBindingBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so that, after a break out of missingId, it identifies the
        // first view that was not found.
        int id;
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.sign_up_view;
            TextView signUpView = ViewBindings.findChildViewById(rootView, id);
            if (signUpView == null) {
                break missingId;
            }
            id = R.id.sign_up_email;
            TextView signUpEmail = ViewBindings.findChildViewById(rootView, id);
            if (signUpEmail == null) {
                break missingId;
            }
            id = R.id.sign_up_phone;
            TextView signUpPhone = ViewBindings.findChildViewById(rootView, id);
            if (signUpPhone == null) {
                break missingId;
            }
            id = R.id.area_code;
            TextView areaCode = ViewBindings.findChildViewById(rootView, id);
            if (areaCode == null) {
                break missingId;
            }
            id = R.id.signup_mobile_tv;
            // The generic lookup is checked against ToyEditText on assignment, so a plain EditText
            // or TextView carrying this ID in the layout throws ClassCastException here.
            ToyEditText signupMobileTv = ViewBindings.findChildViewById(rootView, id);
            if (signupMobileTv == null) {
                break missingId;
            }
            id = R.id.account_binding_email_tv;
            ToyEditText accountBindingEmailTv = ViewBindings.findChildViewById(rootView, id);
            if (accountBindingEmailTv == null) {
                break missingId;
            }
            id = R.id.account_binding_password_tv;
            ToyEditText accountBindingPasswordTv = ViewBindings.findChildViewById(rootView, id);
            if (accountBindingPasswordTv == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded; argument order must match the parameter
            // list, since several parameters share the TextView and ToyEditText types and a swap
            // would still compile.
            return new ActivityAccountBindingBinding((LinearLayout) rootView, backBtn, messageView,
                    signUpView, signUpEmail, signUpPhone, areaCode, signupMobileTv,
                    accountBindingEmailTv, accountBindingPasswordTv, confirmButton);
        }
        // For example, if the layout lacks area_code, the block exits with id equal to
        // R.id.area_code and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
