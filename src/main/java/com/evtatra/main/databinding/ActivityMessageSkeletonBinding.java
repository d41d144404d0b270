/*
 * Checks that a ConstraintLayout root contains nine content views and a title view, then wraps the
 * root as both rootLayout and skeletonLayout. The child views are tested only for presence and are
 * not kept. There is no inflate method, so the view must be inflated elsewhere and passed to bind.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ActivityMessageSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout skeletonLayout;

    /**
     * Both parameters are given the same root view by bind.
     */
    public ActivityMessageSkeletonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout skeletonLayout) {
        this.rootLayout = rootLayout;
        this.skeletonLayout = skeletonLayout;
    }

    @NonNull
    public static ActivityMessageSkeletonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child exists.
            ConstraintLayout skeletonLayout = (ConstraintLayout) rootView;
            // Each lookup is typed as plain View, so any view class with the ID passes. The result
            // is used only for the null check.
            id = R.id.tv_content1;
            // Only descendants of rootView are searched, so the root's own ID never satisfies
            // these checks.
            View tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            View tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_content3;
            View tvContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tv_content4;
            View tvContent4 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent4 == null) {
                break missingId;
            }

            id = R.id.tv_content5;
            View tvContent5 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent5 == null) {
                break missingId;
            }

            id = R.id.tv_content6;
            View tvContent6 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent6 == null) {
                break missingId;
            }

            id = R.id.tv_content7;
            View tvContent7 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent7 == null) {
                break missingId;
            }

            id = R.id.tv_content8;
            View tvContent8 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent8 == null) {
                break missingId;
            }

            id = R.id.tv_content9;
            View tvContent9 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent9 == null) {
                break missingId;
            }

            // tv_titleView is checked last, so a layout missing both it and any tv_content view
            // reports the tv_content ID first.
            id = R.id.tv_titleView;
            View tvTitleView = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleView == null) {
                break missingId;
            }

            // rootView and skeletonLayout are the same object, so both fields point to one view
            // and none of the checked children can be reached through this binding.
            return new ActivityMessageSkeletonBinding((ConstraintLayout) rootView, skeletonLayout);
        }
        // id still holds the ID that failed, and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root that is also exposed as skeletonLayout.
        return rootLayout;
    }
}
