/*
 * Gives typed access to the title and description text views of the
 * activity_account_privacy_setting layout. inflate creates the view tree without a parent and
 * passes its root to bind. bind resolves both views by id and returns a binding holding them with
 * the root, or throws naming the first id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ActivityAccountPrivacySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    public ActivityAccountPrivacySettingBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached to any parent, so the caller has to add it, typically by
        // passing getRoot() to setContentView.
        View root = inflater.inflate(R.layout.activity_account_privacy_setting, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityAccountPrivacySettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first view not found, leaving id at
            // that view's id. For example, if title_text is found but description_text is missing,
            // id is R.id.description_text and the exception message ends with
            // ":id/description_text".
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Both views are present at this point. The cast needs a ConstraintLayout root and
            // throws ClassCastException otherwise.
            return new ActivityAccountPrivacySettingBinding((ConstraintLayout) rootView, titleText,
                    descriptionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
