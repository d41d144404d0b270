/*
 * Binds the activity_login_mobile_new layout, resolving fifteen views under a LinearLayout root,
 * among them ImageViews, TextViews, a ToyEditText, a ToyTimeCountEditText, a CheckBox and two
 * nested LinearLayouts. The constructor also fills seven more fields that are aliases of those
 * views rather than separate lookups, so each alias and its source refer to the same object.
 * inflate builds the tree and calls bind, which constructs the binding only when all fifteen ids
 * are found and otherwise throws, naming the first absent one.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

/**
 * Binding for the activity_login_mobile_new layout.
 */
public final class ActivityLoginMobileNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView ivSlogan;

    @NonNull
    public final TextView signupTitle;

    @NonNull
    public final TextView tvTipsView;

    @NonNull
    public final TextView areaCode;

    @NonNull
    public final ToyEditText signupMobileTv;

    @NonNull
    public final ToyTimeCountEditText signupVerificationTv;

    @NonNull
    public final TextView signInButton;

    @NonNull
    public final LinearLayout privacyLayout;

    @NonNull
    public final CheckBox privacyCheckBox;

    @NonNull
    public final TextView privacyView;

    @NonNull
    public final LinearLayout phoneLoginLayer;

    @NonNull
    public final TextView loginWechat;

    @NonNull
    public final TextView loginAccount;

    /**
     * mobileInput and phoneInput are both assigned signupMobileTv in the constructor, so all three
     * fields name one ToyEditText; a listener or text set through any of them is seen through the
     * others.
     */
    @NonNull
    public final ToyEditText mobileInput;

    @NonNull
    public final ToyEditText phoneInput;

    /**
     * codeInput holds the same ToyTimeCountEditText as signupVerificationTv, and confirmButton the
     * same TextView as signInButton.
     */
    @NonNull
    public final ToyTimeCountEditText codeInput;

    @NonNull
    public final TextView confirmButton;

    /**
     * agreementCheckBox and agreementCheck both alias privacyCheckBox, and agreementLayout aliases
     * privacyLayout; changing the check state through one name changes it for all three.
     */
    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final CheckBox agreementCheck;

    @NonNull
    public final LinearLayout agreementLayout;

    /**
     * Takes fifteen views but sets twenty-two fields: the last seven assignments copy references
     * that were already passed in, so the alias fields add neither a lookup to bind nor a
     * parameter here.
     */
    public ActivityLoginMobileNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull ImageView ivSlogan, @NonNull TextView signupTitle,
            @NonNull TextView tvTipsView, @NonNull TextView areaCode,
            @NonNull ToyEditText signupMobileTv, @NonNull ToyTimeCountEditText signupVerificationTv,
            @NonNull TextView signInButton, @NonNull LinearLayout privacyLayout,
            @NonNull CheckBox privacyCheckBox, @NonNull TextView privacyView,
            @NonNull LinearLayout phoneLoginLayer, @NonNull TextView loginWechat,
            @NonNull TextView loginAccount) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.ivSlogan = ivSlogan;
        this.signupTitle = signupTitle;
        this.tvTipsView = tvTipsView;
        this.areaCode = areaCode;
        this.signupMobileTv = signupMobileTv;
        this.signupVerificationTv = signupVerificationTv;
        this.signInButton = signInButton;
        this.privacyLayout = privacyLayout;
        this.privacyCheckBox = privacyCheckBox;
        this.privacyView = privacyView;
        this.phoneLoginLayer = phoneLoginLayer;
        this.loginWechat = loginWechat;
        this.loginAccount = loginAccount;
        // Each alias copies a reference from a parameter, and all fields are final, so an alias
        // and its source always point to the same view for the life of the binding.
        this.mobileInput = signupMobileTv;
        this.phoneInput = signupMobileTv;
        this.codeInput = signupVerificationTv;
        this.confirmButton = signInButton;
        this.agreementCheckBox = privacyCheckBox;
        this.agreementCheck = privacyCheckBox;
        this.agreementLayout = privacyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginMobileNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view is returned unattached, and its root layout attributes are
        // not turned into LayoutParams.
        View rootView = inflater.inflate(R.layout.activity_login_mobile_new, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityLoginMobileNewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the fifteen lookups, so a break leaves id on the first
        // missing view; for example, if phone_login_layer is absent, the eleven earlier lookups
        // succeed and the message names phone_login_layer.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.iv_slogan;
            ImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
            if (ivSlogan == null) {
                break missingId;
            }
            id = R.id.signup_title;
            TextView signupTitle = ViewBindings.findChildViewById(rootView, id);
            if (signupTitle == null) {
                break missingId;
            }
            id = R.id.tv_tips_view;
            TextView tvTipsView = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsView == null) {
                break missingId;
            }
            id = R.id.area_code;
            TextView areaCode = ViewBindings.findChildViewById(rootView, id);
            if (areaCode == null) {
                break missingId;
            }
            id = R.id.signup_mobile_tv;
            ToyEditText signupMobileTv = ViewBindings.findChildViewById(rootView, id);
            if (signupMobileTv == null) {
                break missingId;
            }
            id = R.id.signup_verification_tv;
            ToyTimeCountEditText signupVerificationTv = ViewBindings.findChildViewById(rootView,
                    id);
            if (signupVerificationTv == null) {
                break missingId;
            }
            id = R.id.sign_in_button;
            TextView signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }
            id = R.id.privacy_layout;
            LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyLayout == null) {
                break missingId;
            }
            id = R.id.privacy_check_box;
            CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (privacyCheckBox == null) {
                break missingId;
            }
            id = R.id.privacy_view;
            TextView privacyView = ViewBindings.findChildViewById(rootView, id);
            if (privacyView == null) {
                break missingId;
            }
            id = R.id.phone_login_layer;
            LinearLayout phoneLoginLayer = ViewBindings.findChildViewById(rootView, id);
            if (phoneLoginLayer == null) {
                break missingId;
            }
            id = R.id.login_wechat;
            TextView loginWechat = ViewBindings.findChildViewById(rootView, id);
            if (loginWechat == null) {
                break missingId;
            }
            id = R.id.login_account;
            TextView loginAccount = ViewBindings.findChildViewById(rootView, id);
            if (loginAccount == null) {
                break missingId;
            }
            // The alias fields are derived inside the constructor, so only the fifteen looked-up
            // views are passed. Argument order matters because many neighbouring parameters share
            // the TextView or ImageView type.
            return new ActivityLoginMobileNewBinding((LinearLayout) rootView, backBtn, ivSlogan,
                    signupTitle, tvTipsView, areaCode, signupMobileTv, signupVerificationTv,
                    signInButton, privacyLayout, privacyCheckBox, privacyView, phoneLoginLayer,
                    loginWechat, loginAccount);
        }
        // Runs only after a break; getResourceName turns the stored id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
