/*
 * Binds a LinearLayout-rooted layout to fifteen typed child views, among them two RecyclerViews,
 * an EditText, a TabLayout and a ViewPager2. inflate() creates the view tree and passes its root
 * to bind(). bind() resolves every child by ID and fails fast on the first missing one. Five
 * getters return some of the same views under descriptive names. Each getter returns the exact
 * field reference, so both routes lead to one view object.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.R;
import com.evtatra.main.message.widget.TabLayout;

/**
 * Binding for new_activity_multi_search.xml.
 */
public final class NewActivityMultiSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final LinearLayout f;

    @NonNull
    public final View h;

    @NonNull
    public final LinearLayout i;

    @NonNull
    public final RecyclerView j;

    @NonNull
    public final RecyclerView k;

    @NonNull
    public final EditText l;

    @NonNull
    public final TabLayout m;

    @NonNull
    public final ViewPager2 n;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final LinearLayout suggestionLayout;

    @NonNull
    public final LinearLayout noResultLayout;

    /**
     * Takes views already resolved by bind() and performs no checks of its own, so direct callers
     * must pass the matching views themselves.
     */
    public NewActivityMultiSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView b,
            @NonNull ImageView c,
            @NonNull ImageView d,
            @NonNull TextView e,
            @NonNull LinearLayout f,
            @NonNull View h,
            @NonNull LinearLayout i,
            @NonNull RecyclerView j,
            @NonNull RecyclerView k,
            @NonNull EditText l,
            @NonNull TabLayout m,
            @NonNull ViewPager2 n,
            @NonNull LinearLayout tipLayout,
            @NonNull LinearLayout suggestionLayout,
            @NonNull LinearLayout noResultLayout) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.tipLayout = tipLayout;
        this.suggestionLayout = suggestionLayout;
        this.noResultLayout = noResultLayout;
    }

    // The search callbacks name some views by what they hold.
    @NonNull
    public EditText getSearchInput() {
        // Same EditText as field l, so text or listeners set through one reference are seen
        // through the other.
        return l;
    }

    @NonNull
    public TabLayout getResultTabs() {
        return m;
    }

    @NonNull
    public ViewPager2 getResultPager() {
        return n;
    }

    @NonNull
    public LinearLayout getHistoryLayout() {
        // Returns field i, a LinearLayout, under the history name; the binding itself does not
        // check what that layout contains.
        return i;
    }

    @NonNull
    public RecyclerView getSuggestionList() {
        // Returns field j; the other RecyclerView, k, has no named getter and is reached only
        // through its field.
        return j;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewActivityMultiSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent so its layout params come from it. Passing false
        // makes inflate return the layout root rather than the parent, and addView then attaches
        // it by hand. When attachToParent is true a non-null parent is required, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.new_activity_multi_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewActivityMultiSearchBinding bind(@NonNull View rootView) {
        // bind resolves all fifteen children in declaration order. id tracks the current lookup so
        // the shared error path below can name it.
        int id;
        missingId:
        {
            // Lookup order matters only for the error message: when several views are missing, the
            // first in this sequence is the one reported.
            id = R.id.b;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.c;
            ImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = R.id.d;
            ImageView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = R.id.f;
            LinearLayout f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = R.id.h;
            // Typed as plain View, so a widget of any class under this ID passes the lookup
            // without a cast failure.
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }

            id = R.id.i;
            LinearLayout i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            id = R.id.j;
            RecyclerView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = R.id.k;
            RecyclerView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }

            id = R.id.l;
            EditText l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }

            id = R.id.m;
            TabLayout m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }

            id = R.id.n;
            ViewPager2 n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }

            id = R.id.tip_layout;
            LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.suggestion_layout;
            LinearLayout suggestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (suggestionLayout == null) {
                break missingId;
            }

            id = R.id.no_result_layout;
            LinearLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (noResultLayout == null) {
                break missingId;
            }

            // All fifteen lookups passed; the root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new NewActivityMultiSearchBinding((LinearLayout) rootView, b, c, d, e, f, h, i, j, k, l, m, n,
                    tipLayout, suggestionLayout, noResultLayout);
        }
        // Example: if b through n resolve but tip_layout is absent, id equals R.id.tip_layout. The
        // exception then reads "Missing required view with ID: " followed by that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
