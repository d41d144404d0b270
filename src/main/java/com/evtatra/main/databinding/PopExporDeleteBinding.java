/*
 * Inflates R.layout.pop_expor_delete and checks that its FrameLayout root contains fourteen
 * required children. Eleven of those children are kept in fields. There is no separate bind
 * method; inflate does the lookups inline and returns the binding or throws, naming the first ID
 * that is absent. Because the view is inflated with no parent, the caller decides where the root
 * goes, for example as a popup's content.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class PopExporDeleteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout cloneLayout;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final LinearLayout privateLayout;

    @NonNull
    public final LinearLayout reportLayout;

    @NonNull
    public final LinearLayout startCloneLayout;

    @NonNull
    public final TextView cloneOriginView;

    @NonNull
    public final TextView deleteView;

    @NonNull
    public final TextView privateView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView userView;

    /**
     * The parameters follow the field order: root, then six LinearLayouts, then five TextViews.
     */
    public PopExporDeleteBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout cloneLayout, @NonNull LinearLayout deleteLayout, @NonNull LinearLayout privateLayout, @NonNull LinearLayout reportLayout, @NonNull LinearLayout startCloneLayout, @NonNull TextView cloneOriginView, @NonNull TextView deleteView, @NonNull TextView privateView, @NonNull TextView titleView, @NonNull TextView userView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cloneLayout = cloneLayout;
        this.deleteLayout = deleteLayout;
        this.privateLayout = privateLayout;
        this.reportLayout = reportLayout;
        this.startCloneLayout = startCloneLayout;
        this.cloneOriginView = cloneOriginView;
        this.deleteView = deleteView;
        this.privateView = privateView;
        this.titleView = titleView;
        this.userView = userView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PopExporDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from the XML are not applied and the
        // view is left unattached.
        View rootView = inflater.inflate(R.layout.pop_expor_delete, null, false);
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            id = R.id.ll_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            // Each lookup sets id first, so the IDs are tried in the order written. For example,
            // if ll_report (fifth) and tv_user (fourteenth) are both missing, the message names
            // ll_report.
            id = R.id.ll_clone;
            LinearLayout cloneLayout = ViewBindings.findChildViewById(rootView, id);
            if (cloneLayout == null) {
                break missingId;
            }
            id = R.id.ll_delete;
            LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }
            id = R.id.ll_private;
            LinearLayout privateLayout = ViewBindings.findChildViewById(rootView, id);
            if (privateLayout == null) {
                break missingId;
            }
            id = R.id.ll_report;
            LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportLayout == null) {
                break missingId;
            }
            id = R.id.ll_start_clone;
            LinearLayout startCloneLayout = ViewBindings.findChildViewById(rootView, id);
            if (startCloneLayout == null) {
                break missingId;
            }
            id = R.id.tv_clone;
            // tv_clone must be present for binding to succeed, yet it is not passed to the
            // constructor. tv_report and tv_start_clone below are handled the same way, so none of
            // the three can be reached through the binding.
            TextView cloneView = ViewBindings.findChildViewById(rootView, id);
            if (cloneView == null) {
                break missingId;
            }
            id = R.id.tv_clone_origin;
            TextView cloneOriginView = ViewBindings.findChildViewById(rootView, id);
            if (cloneOriginView == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView deleteView = ViewBindings.findChildViewById(rootView, id);
            if (deleteView == null) {
                break missingId;
            }
            id = R.id.tv_private;
            TextView privateView = ViewBindings.findChildViewById(rootView, id);
            if (privateView == null) {
                break missingId;
            }
            id = R.id.tv_report;
            TextView reportView = ViewBindings.findChildViewById(rootView, id);
            if (reportView == null) {
                break missingId;
            }
            id = R.id.tv_start_clone;
            TextView startCloneView = ViewBindings.findChildViewById(rootView, id);
            if (startCloneView == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tv_user;
            TextView userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all fourteen children have been found, so
            // a root of another type fails here with ClassCastException.
            return new PopExporDeleteBinding((FrameLayout) rootView, bottomLayout, cloneLayout, deleteLayout,
                    privateLayout, reportLayout, startCloneLayout, cloneOriginView, deleteView, privateView,
                    titleView, userView);
        }
        // getResourceName gives the readable name of the failing ID, which completes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
