/*
 * Collects the views of the activity_new_setting layout: a LinearLayout root, a back button, and
 * nine pairs of a ConstraintLayout and a TextView. inflate creates the tree without a parent and
 * passes it to bind. bind looks up the nineteen children in order and builds the binding; the
 * first absent id ends the search and raises a NullPointerException naming it. Fields are final
 * and set once, one per constructor parameter, with no aliases.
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
 * Binding for the activity_new_setting layout.
 */
public final class ActivityNewSettingBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts the supplied view to LinearLayout only after every lookup has
     * passed.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Each cl field is paired with the tv field that follows, under ids that differ only in the
     * prefix, such as cl_clear_cache and tv_clear_cache; both halves of every pair are required.
     */
    @NonNull
    public final ConstraintLayout clMediaContent;

    @NonNull
    public final TextView tvMediaContent;

    @NonNull
    public final ConstraintLayout clRecentBrowse;

    @NonNull
    public final TextView tvRecentBrowse;

    @NonNull
    public final ConstraintLayout clAccountSafety;

    @NonNull
    public final TextView tvAccountSafety;

    @NonNull
    public final ConstraintLayout clPrivacySetting;

    @NonNull
    public final TextView tvPrivacySetting;

    @NonNull
    public final ConstraintLayout clModeShift;

    @NonNull
    public final TextView tvModeShift;

    @NonNull
    public final ConstraintLayout clClearCache;

    @NonNull
    public final TextView tvClearCache;

    @NonNull
    public final ConstraintLayout clCommFeedback;

    @NonNull
    public final TextView tvCommFeedback;

    @NonNull
    public final ConstraintLayout clAboutLianwu;

    @NonNull
    public final TextView tvAboutLianwu;

    @NonNull
    public final ConstraintLayout clLogout;

    @NonNull
    public final TextView tvLogout;

    /**
     * Stores each argument in the field of the same name, with no checks; bind is the path that
     * confirms every view was found.
     */
    public ActivityNewSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ConstraintLayout clMediaContent, @NonNull TextView tvMediaContent,
            @NonNull ConstraintLayout clRecentBrowse, @NonNull TextView tvRecentBrowse,
            @NonNull ConstraintLayout clAccountSafety, @NonNull TextView tvAccountSafety,
            @NonNull ConstraintLayout clPrivacySetting, @NonNull TextView tvPrivacySetting,
            @NonNull ConstraintLayout clModeShift, @NonNull TextView tvModeShift,
            @NonNull ConstraintLayout clClearCache, @NonNull TextView tvClearCache,
            @NonNull ConstraintLayout clCommFeedback, @NonNull TextView tvCommFeedback,
            @NonNull ConstraintLayout clAboutLianwu, @NonNull TextView tvAboutLianwu,
            @NonNull ConstraintLayout clLogout, @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.clMediaContent = clMediaContent;
        this.tvMediaContent = tvMediaContent;
        this.clRecentBrowse = clRecentBrowse;
        this.tvRecentBrowse = tvRecentBrowse;
        this.clAccountSafety = clAccountSafety;
        this.tvAccountSafety = tvAccountSafety;
        this.clPrivacySetting = clPrivacySetting;
        this.tvPrivacySetting = tvPrivacySetting;
        this.clModeShift = clModeShift;
        this.tvModeShift = tvModeShift;
        this.clClearCache = clClearCache;
        this.tvClearCache = tvClearCache;
        this.clCommFeedback = clCommFeedback;
        this.tvCommFeedback = tvCommFeedback;
        this.clAboutLianwu = clAboutLianwu;
        this.tvAboutLianwu = tvAboutLianwu;
        this.clLogout = clLogout;
        this.tvLogout = tvLogout;
    }

    /**
     * Returns the same LinearLayout given to the constructor, as ViewBinding requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent with attachToRoot false leaves the root detached and drops
        // layout parameters declared on the XML root, so whoever adds it to a container supplies
        // them.
        View rootView = inflater.inflate(R.layout.activity_new_setting, null, false);
        return bind(rootView);
    }

    /**
     * Only descendants of rootView are searched, since ViewBindings.findChildViewById walks the
     * root's children; an id on the root itself would not match.
     */
    @NonNull
    public static ActivityNewSettingBinding bind(@NonNull View rootView) {
        // Declared before the block so the failure path can still read the id of the last lookup
        // attempted.
        int id;
        // Lookups go in field order, iv_back first, then each cl_ id followed by its tv_ id. A
        // null result breaks out at once, so with cl_mode_shift missing, id is R.id.cl_mode_shift,
        // and tv_mode_shift and the later ids are never searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.cl_media_content;
            ConstraintLayout clMediaContent = ViewBindings.findChildViewById(rootView, id);
            if (clMediaContent == null) {
                break missingId;
            }
            id = R.id.tv_media_content;
            TextView tvMediaContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaContent == null) {
                break missingId;
            }
            id = R.id.cl_recent_browse;
            ConstraintLayout clRecentBrowse = ViewBindings.findChildViewById(rootView, id);
            if (clRecentBrowse == null) {
                break missingId;
            }
            id = R.id.tv_recent_browse;
            TextView tvRecentBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentBrowse == null) {
                break missingId;
            }
            id = R.id.cl_account_safety;
            ConstraintLayout clAccountSafety = ViewBindings.findChildViewById(rootView, id);
            if (clAccountSafety == null) {
                break missingId;
            }
            id = R.id.tv_account_safety;
            TextView tvAccountSafety = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountSafety == null) {
                break missingId;
            }
            id = R.id.cl_privacy_setting;
            ConstraintLayout clPrivacySetting = ViewBindings.findChildViewById(rootView, id);
            if (clPrivacySetting == null) {
                break missingId;
            }
            id = R.id.tv_privacy_setting;
            TextView tvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacySetting == null) {
                break missingId;
            }
            id = R.id.cl_mode_shift;
            ConstraintLayout clModeShift = ViewBindings.findChildViewById(rootView, id);
            if (clModeShift == null) {
                break missingId;
            }
            id = R.id.tv_mode_shift;
            TextView tvModeShift = ViewBindings.findChildViewById(rootView, id);
            if (tvModeShift == null) {
                break missingId;
            }
            id = R.id.cl_clear_cache;
            ConstraintLayout clClearCache = ViewBindings.findChildViewById(rootView, id);
            if (clClearCache == null) {
                break missingId;
            }
            id = R.id.tv_clear_cache;
            TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
            if (tvClearCache == null) {
                break missingId;
            }
            id = R.id.cl_comm_feedback;
            ConstraintLayout clCommFeedback = ViewBindings.findChildViewById(rootView, id);
            if (clCommFeedback == null) {
                break missingId;
            }
            id = R.id.tv_comm_feedback;
            TextView tvCommFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvCommFeedback == null) {
                break missingId;
            }
            id = R.id.cl_about_lianwu;
            ConstraintLayout clAboutLianwu = ViewBindings.findChildViewById(rootView, id);
            if (clAboutLianwu == null) {
                break missingId;
            }
            id = R.id.tv_about_lianwu;
            TextView tvAboutLianwu = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutLianwu == null) {
                break missingId;
            }
            id = R.id.cl_logout;
            ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
            if (clLogout == null) {
                break missingId;
            }
            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }
            // Argument order must match the constructor exactly; the cl and tv parameters
            // alternate, so shifting one by a position fails to compile on type, while swapping
            // two TextViews would compile and bind the wrong rows.
            return new ActivityNewSettingBinding((LinearLayout) rootView, ivBack, clMediaContent,
                    tvMediaContent, clRecentBrowse, tvRecentBrowse, clAccountSafety,
                    tvAccountSafety, clPrivacySetting, tvPrivacySetting, clModeShift, tvModeShift,
                    clClearCache, tvClearCache, clCommFeedback, tvCommFeedback, clAboutLianwu,
                    tvAboutLianwu, clLogout, tvLogout);
        }
        // getResourceName converts the failed id to its package:id/entry name, giving a message
        // ending in id/tv_logout when the logout text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
