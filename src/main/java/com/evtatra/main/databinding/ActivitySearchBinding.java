/*
 * Binds the activity_search layout. inflate creates a detached tree, and bind finds fifteen
 * required views below the root in a fixed order, failing with the name of the first absent id.
 * The constructor stores each found view and also fills second names for five of them, so several
 * fields share one object. searchBarContainer is not looked up by id at all; it is taken from the
 * search field's parent when the binding is built.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the activity_search layout.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbarlayout;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView centerTitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final ImageView clearView;

    @NonNull
    public final LinearLayout recentlyLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final ToyFlowLayout flowlayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView emptyActionView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView backToTopButton;

    /**
     * Never passed in. The constructor copies searchView into it, so listeners or text set through
     * either field affect the same EditText.
     */
    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView emptyImageView;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final RecyclerView resultRecyclerView;

    @NonNull
    public final LinearLayout historyLayout;

    /**
     * Derived, not looked up: it is whatever parent the search EditText had when the binding was
     * built, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout searchBarContainer;

    /**
     * Takes only the root and the fifteen looked-up views. The six remaining fields are filled
     * from these arguments, so a direct caller cannot give an alias a view different from its
     * source field.
     */
    public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarlayout,
            @NonNull ImageView backBtn, @NonNull TextView centerTitleView,
            @NonNull TextView titleView, @NonNull EditText searchView, @NonNull ImageView clearView,
            @NonNull LinearLayout recentlyLayout, @NonNull TextView title,
            @NonNull ToyFlowLayout flowlayout, @NonNull LinearLayout emptyLayout,
            @NonNull ImageView emptyImage, @NonNull TextView emptyView,
            @NonNull TextView emptyActionView, @NonNull RecyclerView recyclerView,
            @NonNull ImageView backToTopButton) {
        this.rootView = rootView;
        this.appbarlayout = appbarlayout;
        this.backBtn = backBtn;
        this.centerTitleView = centerTitleView;
        this.titleView = titleView;
        this.searchView = searchView;
        this.clearView = clearView;
        this.recentlyLayout = recentlyLayout;
        this.title = title;
        this.flowlayout = flowlayout;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.emptyView = emptyView;
        this.emptyActionView = emptyActionView;
        this.recyclerView = recyclerView;
        this.backToTopButton = backToTopButton;
        // These five assignments reuse arguments: searchEditText, emptyImageView, emptyTextView,
        // resultRecyclerView and historyLayout equal searchView, emptyImage, emptyView,
        // recyclerView and recentlyLayout in every instance.
        this.searchEditText = searchView;
        this.emptyImageView = emptyImage;
        this.emptyTextView = emptyView;
        this.resultRecyclerView = recyclerView;
        this.historyLayout = recentlyLayout;
        // The search field's direct parent must be a LinearLayout, or this cast throws
        // ClassCastException. When bind is the caller, the field was found inside rootView, so it
        // has a parent.
        this.searchBarContainer = (LinearLayout) searchView.getParent();
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag return the tree unattached; the caller places
        // getRoot() on screen itself.
        View rootView = inflater.inflate(R.layout.activity_search, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so on a break it still holds the id that was not
        // found. For example, if clear_view is absent the lookups stop there, flowlayout and later
        // ids are never searched, and the message names clear_view.
        missingId: {
            id = R.id.appbarlayout;
            AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarlayout == null) {
                break missingId;
            }
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.center_title_view;
            TextView centerTitleView = ViewBindings.findChildViewById(rootView, id);
            if (centerTitleView == null) {
                break missingId;
            }
            // titleView and title are distinct ids, each searched separately and both required.
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.search_view;
            EditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.clear_view;
            ImageView clearView = ViewBindings.findChildViewById(rootView, id);
            if (clearView == null) {
                break missingId;
            }
            id = R.id.recently_layout;
            LinearLayout recentlyLayout = ViewBindings.findChildViewById(rootView, id);
            if (recentlyLayout == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.flowlayout;
            ToyFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
            if (flowlayout == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.empty_action_view;
            TextView emptyActionView = ViewBindings.findChildViewById(rootView, id);
            if (emptyActionView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.back_to_top_button;
            ImageView backToTopButton = ViewBindings.findChildViewById(rootView, id);
            if (backToTopButton == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout. The searches above never check its type, so
            // a root of another type passes every lookup and then fails here with
            // ClassCastException.
            return new ActivitySearchBinding((LinearLayout) rootView, appbarlayout, backBtn,
                    centerTitleView, titleView, searchView, clearView, recentlyLayout, title,
                    flowlayout, emptyLayout, emptyImage, emptyView, emptyActionView, recyclerView,
                    backToTopButton);
        }
        // On failure, getResourceName converts the last recorded id into a readable resource name
        // for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
