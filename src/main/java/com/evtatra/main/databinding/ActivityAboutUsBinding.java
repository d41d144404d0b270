/*
 * Holds typed references to the LinearLayout root and seven TextViews of the activity_about_us
 * layout. Callers get an instance from inflate, which builds the view tree from the layout
 * resource and then calls bind, or from bind on a tree they already have. bind resolves every
 * child before it constructs the object, so a binding it returns has all of its views, and getRoot
 * hands back the root for display.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_about_us layout.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView newVersionView;

    @NonNull
    public final TextView versionView;

    @NonNull
    public final TextView emailIdView;

    @NonNull
    public final TextView sdkView;

    @NonNull
    public final TextView tvLicense;

    @NonNull
    public final TextView policyView;

    @NonNull
    public final TextView switchApi;

    public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView newVersionView,
            @NonNull TextView versionView, @NonNull TextView emailIdView, @NonNull TextView sdkView,
            @NonNull TextView tvLicense, @NonNull TextView policyView,
            @NonNull TextView switchApi) {
        this.rootView = rootView;
        this.newVersionView = newVersionView;
        this.versionView = versionView;
        this.emailIdView = emailIdView;
        this.sdkView = sdkView;
        this.tvLicense = tvLicense;
        this.policyView = policyView;
        this.switchApi = switchApi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false leaves the tree detached, and the
        // root's layout_ attributes are not resolved against any parent; the caller must attach
        // getRoot, for example through setContentView.
        View rootView = inflater.inflate(R.layout.activity_about_us, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break out of the labeled block it still
        // names the view that was not found, which is how the error message below knows which one
        // failed.
        int id;
        missingId: {
            id = R.id.new_version_view;
            // findChildViewById searches below rootView and returns null when no view has the ID;
            // its generic result is checked against TextView on assignment, so a view of another
            // class throws ClassCastException instead of breaking out.
            TextView newVersionView = ViewBindings.findChildViewById(rootView, id);
            if (newVersionView == null) {
                break missingId;
            }
            id = R.id.version_view;
            TextView versionView = ViewBindings.findChildViewById(rootView, id);
            if (versionView == null) {
                break missingId;
            }
            id = R.id.email_id_view;
            TextView emailIdView = ViewBindings.findChildViewById(rootView, id);
            if (emailIdView == null) {
                break missingId;
            }
            id = R.id.sdk_view;
            TextView sdkView = ViewBindings.findChildViewById(rootView, id);
            if (sdkView == null) {
                break missingId;
            }
            id = R.id.tv_license;
            TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
            if (tvLicense == null) {
                break missingId;
            }
            id = R.id.policy_view;
            TextView policyView = ViewBindings.findChildViewById(rootView, id);
            if (policyView == null) {
                break missingId;
            }
            id = R.id.switch_api;
            TextView switchApi = ViewBindings.findChildViewById(rootView, id);
            if (switchApi == null) {
                break missingId;
            }
            return new ActivityAboutUsBinding((LinearLayout) rootView, newVersionView, versionView,
                    emailIdView, sdkView, tvLicense, policyView, switchApi);
        }
        // Worked case: if the second lookup fails, id is R.id.version_view and getResourceName
        // gives a package:type/entry name such as com.evtatra.main:id/version_view, which ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
