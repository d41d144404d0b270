/*
 * Gives typed access to twenty views of the activity_account_manage layout under a LinearLayout
 * root: TextViews, ImageViews, two ConstraintLayouts, a nested LinearLayout and a plain View.
 * inflate builds the tree from the layout resource and calls bind; bind resolves the children by
 * ID in declaration order and passes them to the constructor, which stores each in a final field.
 * The binding holds no other state and stays tied to the tree it was built from, since the
 * references are never reassigned.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_account_manage layout.
 */
public final class ActivityAccountManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAccountId;

    /**
     * Typed as ConstraintLayout, so the layout element with this ID must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout accountMobileLayout;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final TextView mobileView;

    @NonNull
    public final TextView mobileNumberView;

    @NonNull
    public final TextView mobileStatusView;

    @NonNull
    public final ConstraintLayout bindingLayout;

    @NonNull
    public final ImageView wechatIcon;

    @NonNull
    public final TextView wechatView;

    @NonNull
    public final ImageView accountIv;

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final TextView tvWechatNickname;

    @NonNull
    public final TextView wechatNumberView;

    @NonNull
    public final TextView accountView;

    @NonNull
    public final TextView emailBindStatusView;

    /**
     * Typed only as View, so bind accepts any view class for this ID and callers get only the View
     * API without a cast.
     */
    @NonNull
    public final View line2;

    /**
     * The one nested LinearLayout among the fields; it is a different object from rootView even
     * though both share the type.
     */
    @NonNull
    public final LinearLayout unbindEmailLayer;

    @NonNull
    public final TextView tvSettingPassword;

    @NonNull
    public final TextView tvCancelAccount;

    /**
     * Parameters arrive in the same order as the lookups in bind; many are TextView, so a
     * reordering would compile yet store views in the wrong fields.
     */
    public ActivityAccountManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccount,
            @NonNull TextView tvAccountId, @NonNull ConstraintLayout accountMobileLayout,
            @NonNull ImageView phoneIcon, @NonNull TextView mobileView,
            @NonNull TextView mobileNumberView, @NonNull TextView mobileStatusView,
            @NonNull ConstraintLayout bindingLayout, @NonNull ImageView wechatIcon,
            @NonNull TextView wechatView, @NonNull ImageView accountIv, @NonNull TextView accountTv,
            @NonNull TextView tvWechatNickname, @NonNull TextView wechatNumberView,
            @NonNull TextView accountView, @NonNull TextView emailBindStatusView,
            @NonNull View line2, @NonNull LinearLayout unbindEmailLayer,
            @NonNull TextView tvSettingPassword, @NonNull TextView tvCancelAccount) {
        this.rootView = rootView;
        this.tvAccount = tvAccount;
        this.tvAccountId = tvAccountId;
        this.accountMobileLayout = accountMobileLayout;
        this.phoneIcon = phoneIcon;
        this.mobileView = mobileView;
        this.mobileNumberView = mobileNumberView;
        this.mobileStatusView = mobileStatusView;
        this.bindingLayout = bindingLayout;
        this.wechatIcon = wechatIcon;
        this.wechatView = wechatView;
        this.accountIv = accountIv;
        this.accountTv = accountTv;
        this.tvWechatNickname = tvWechatNickname;
        this.wechatNumberView = wechatNumberView;
        this.accountView = accountView;
        this.emailBindStatusView = emailBindStatusView;
        this.line2 = line2;
        this.unbindEmailLayer = unbindEmailLayer;
        this.tvSettingPassword = tvSettingPassword;
        this.tvCancelAccount = tvCancelAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root typed as LinearLayout, narrowing the View return type declared by the
        // ViewBinding interface.
        return rootView;
    }

    @NonNull
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation uses no parent, so the root's layout_ attributes are not resolved against a
        // container and the caller must attach getRoot itself, for example through setContentView.
        View rootView = inflater.inflate(R.layout.activity_account_manage, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityAccountManageBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; it is what the code after the labeled block reports
        // when any lookup breaks out.
        int id;
        // Each of the twenty checks exits this block on the first null, so later lookups are
        // skipped and only one missing ID is named even if several are absent.
        missingId: {
            id = R.id.tv_account;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view has the ID.
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }
            id = R.id.tv_account_id;
            TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountId == null) {
                break missingId;
            }
            id = R.id.account_mobile_layout;
            ConstraintLayout accountMobileLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountMobileLayout == null) {
                break missingId;
            }
            id = R.id.phone_icon;
            ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
                break missingId;
            }
            id = R.id.mobile_view;
            TextView mobileView = ViewBindings.findChildViewById(rootView, id);
            if (mobileView == null) {
                break missingId;
            }
            id = R.id.mobile_number_view;
            TextView mobileNumberView = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberView == null) {
                break missingId;
            }
            id = R.id.mobile_status_view;
            TextView mobileStatusView = ViewBindings.findChildViewById(rootView, id);
            if (mobileStatusView == null) {
                break missingId;
            }
            id = R.id.binding_layout;
            ConstraintLayout bindingLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindingLayout == null) {
                break missingId;
            }
            id = R.id.wechat_icon;
            ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (wechatIcon == null) {
                break missingId;
            }
            id = R.id.wechat_view;
            TextView wechatView = ViewBindings.findChildViewById(rootView, id);
            if (wechatView == null) {
                break missingId;
            }
            id = R.id.account_iv;
            ImageView accountIv = ViewBindings.findChildViewById(rootView, id);
            if (accountIv == null) {
                break missingId;
            }
            id = R.id.account_tv;
            TextView accountTv = ViewBindings.findChildViewById(rootView, id);
            if (accountTv == null) {
                break missingId;
            }
            id = R.id.tv_wechat_nickname;
            TextView tvWechatNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatNickname == null) {
                break missingId;
            }
            id = R.id.wechat_number_view;
            TextView wechatNumberView = ViewBindings.findChildViewById(rootView, id);
            if (wechatNumberView == null) {
                break missingId;
            }
            id = R.id.account_view;
            TextView accountView = ViewBindings.findChildViewById(rootView, id);
            if (accountView == null) {
                break missingId;
            }
            id = R.id.email_bind_status_view;
            TextView emailBindStatusView = ViewBindings.findChildViewById(rootView, id);
            if (emailBindStatusView == null) {
                break missingId;
            }
            id = R.id.line2;
            // The generic result is assigned to View, so no class check happens here, unlike the
            // typed lookups around it.
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }
            id = R.id.unbind_email_layer;
            LinearLayout unbindEmailLayer = ViewBindings.findChildViewById(rootView, id);
            if (unbindEmailLayer == null) {
                break missingId;
            }
            id = R.id.tv_setting_password;
            TextView tvSettingPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingPassword == null) {
                break missingId;
            }
            id = R.id.tv_cancel_account;
            TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelAccount == null) {
                break missingId;
            }
            // Reached only when all twenty lookups returned non-null; the cast of rootView throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityAccountManageBinding((LinearLayout) rootView, tvAccount, tvAccountId,
                    accountMobileLayout, phoneIcon, mobileView, mobileNumberView, mobileStatusView,
                    bindingLayout, wechatIcon, wechatView, accountIv, accountTv, tvWechatNickname,
                    wechatNumberView, accountView, emailBindStatusView, line2, unbindEmailLayer,
                    tvSettingPassword, tvCancelAccount);
        }
        // Worked case: if tv_setting_password is missing, the first eighteen lookups succeed, the
        // nineteenth breaks out with id set to R.id.tv_setting_password, and the message ends with
        // that ID's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced; callers
        // handling a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
