/*
 * Gives typed access to the close icon and the country list of the activity_country layout.
 * inflate builds the tree without a parent and passes its root to bind. bind finds close_icon,
 * then country_list, returning a binding holding both with the root, or throwing a
 * NullPointerException naming the first id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.ui.login.widget.ContactRecyclerView;

public final class ActivityCountryBinding implements ViewBinding{

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    /**
     * ContactRecyclerView comes from the app's login widget package; it is stored as that type, so
     * the layout must declare that exact class or a subclass under this id.
     */
    @NonNull
    public final ContactRecyclerView countryList;

    public ActivityCountryBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView closeIcon, @NonNull ContactRecyclerView countryList) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.countryList = countryList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached because the parent is null, so the caller must place
        // getRoot() on screen.
        View root = inflater.inflate(R.layout.activity_country, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityCountryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // close_icon is checked first, so a layout missing both views reports close_icon and
            // never looks up country_list.
            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.country_list;
            // The generic lookup casts at this assignment, so a plain RecyclerView with the
            // country_list id throws ClassCastException here.
            ContactRecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
            if (countryList == null) {
                break missingId;
            }

            return new ActivityCountryBinding((ConstraintLayout) rootView, closeIcon, countryList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing country_list the message is "Missing required view with ID: " followed by
        // a name of the form package:id/country_list.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
