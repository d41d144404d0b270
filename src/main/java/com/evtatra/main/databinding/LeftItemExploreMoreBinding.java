/*
 * Binds an explore item with a LinearLayout root and three numbered sets (one, two, three) of
 * ConstraintLayout, cover image, big title, title and view_pop views, plus three ExplorIconsView
 * widgets. bind resolves eighteen children in alphabetical order of their id names, so within each
 * group the sets are checked as one, three, two, and the first missing id ends the search with a
 * NullPointerException naming it. On success the constructor stores every reference unchanged, and
 * getRoot returns the root.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.widget.ExplorIconsView;

/**
 * Binding for left_item_explore_more.xml.
 */
public final class LeftItemExploreMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Fields ending One, Two and Three form parallel sets; they are declared and passed in
     * alphabetical order, so Three sits between One and Two here and in the constructor.
     */
    @NonNull
    public final ConstraintLayout clLayoutOne;

    @NonNull
    public final ConstraintLayout clLayoutThree;

    @NonNull
    public final ConstraintLayout clLayoutTwo;

    /**
     * Three fields share the ExplorIconsView type; only the id given to each lookup tells them
     * apart, so swapping ids still compiles.
     */
    @NonNull
    public final ExplorIconsView icons;

    @NonNull
    public final ImageView ivCoverOne;

    @NonNull
    public final ImageView ivCoverThree;

    @NonNull
    public final ImageView ivCoverTwo;

    @NonNull
    public final ExplorIconsView leftOneIcons;

    @NonNull
    public final ExplorIconsView leftTwoIcons;

    @NonNull
    public final TextView tvCardBigTitleOne;

    @NonNull
    public final TextView tvCardBigTitleThree;

    @NonNull
    public final TextView tvCardBigTitleTwo;

    @NonNull
    public final TextView tvCardTitleOne;

    @NonNull
    public final TextView tvCardTitleThree;

    @NonNull
    public final TextView tvCardTitleTwo;

    /**
     * Typed as plain View, so any widget class placed at view_pop_one satisfies the lookup.
     */
    @NonNull
    public final View viewPopOne;

    @NonNull
    public final View viewPopThree;

    @NonNull
    public final View viewPopTwo;

    /**
     * Nineteen parameters, many of the same type, so the compiler cannot catch two same-typed
     * arguments given in the wrong order; bind's call is the reference for that order.
     */
    public LeftItemExploreMoreBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clLayoutOne,
            @NonNull ConstraintLayout clLayoutThree,
            @NonNull ConstraintLayout clLayoutTwo,
            @NonNull ExplorIconsView icons,
            @NonNull ImageView ivCoverOne,
            @NonNull ImageView ivCoverThree,
            @NonNull ImageView ivCoverTwo,
            @NonNull ExplorIconsView leftOneIcons,
            @NonNull ExplorIconsView leftTwoIcons,
            @NonNull TextView tvCardBigTitleOne,
            @NonNull TextView tvCardBigTitleThree,
            @NonNull TextView tvCardBigTitleTwo,
            @NonNull TextView tvCardTitleOne,
            @NonNull TextView tvCardTitleThree,
            @NonNull TextView tvCardTitleTwo,
            @NonNull View viewPopOne,
            @NonNull View viewPopThree,
            @NonNull View viewPopTwo) {
        this.rootView = rootView;
        this.clLayoutOne = clLayoutOne;
        this.clLayoutThree = clLayoutThree;
        this.clLayoutTwo = clLayoutTwo;
        this.icons = icons;
        this.ivCoverOne = ivCoverOne;
        this.ivCoverThree = ivCoverThree;
        this.ivCoverTwo = ivCoverTwo;
        this.leftOneIcons = leftOneIcons;
        this.leftTwoIcons = leftTwoIcons;
        this.tvCardBigTitleOne = tvCardBigTitleOne;
        this.tvCardBigTitleThree = tvCardBigTitleThree;
        this.tvCardBigTitleTwo = tvCardBigTitleTwo;
        this.tvCardTitleOne = tvCardTitleOne;
        this.tvCardTitleThree = tvCardTitleThree;
        this.tvCardTitleTwo = tvCardTitleTwo;
        this.viewPopOne = viewPopOne;
        this.viewPopThree = viewPopThree;
        this.viewPopTwo = viewPopTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup assigns id before searching, so a break leaves id on the failing view; moving a
     * lookup changes which id is reported when several are missing, not whether binding succeeds.
     */
    @NonNull
    public static LeftItemExploreMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The three card containers are checked first, so a layout missing any of them fails
            // before the cover and title views are looked up.
            id = R.id.cl_layout_one;
            ConstraintLayout clLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (clLayoutOne == null) {
                break missingId;
            }

            id = R.id.cl_layout_three;
            ConstraintLayout clLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (clLayoutThree == null) {
                break missingId;
            }

            id = R.id.cl_layout_two;
            ConstraintLayout clLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (clLayoutTwo == null) {
                break missingId;
            }

            // icons is checked before the numbered covers because ids are sorted by name; if icons
            // and iv_cover_one were both missing, the message would name icons.
            id = R.id.icons;
            ExplorIconsView icons = ViewBindings.findChildViewById(rootView, id);
            if (icons == null) {
                break missingId;
            }

            id = R.id.iv_cover_one;
            ImageView ivCoverOne = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverOne == null) {
                break missingId;
            }

            id = R.id.iv_cover_three;
            ImageView ivCoverThree = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverThree == null) {
                break missingId;
            }

            id = R.id.iv_cover_two;
            ImageView ivCoverTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverTwo == null) {
                break missingId;
            }

            // leftOneIcons and leftTwoIcons have ids separate from icons, and all three must exist
            // for bind to succeed.
            id = R.id.left_one_icons;
            ExplorIconsView leftOneIcons = ViewBindings.findChildViewById(rootView, id);
            if (leftOneIcons == null) {
                break missingId;
            }

            id = R.id.left_two_icons;
            ExplorIconsView leftTwoIcons = ViewBindings.findChildViewById(rootView, id);
            if (leftTwoIcons == null) {
                break missingId;
            }

            id = R.id.tv_card_big_title_one;
            TextView tvCardBigTitleOne = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBigTitleOne == null) {
                break missingId;
            }

            id = R.id.tv_card_big_title_three;
            TextView tvCardBigTitleThree = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBigTitleThree == null) {
                break missingId;
            }

            id = R.id.tv_card_big_title_two;
            TextView tvCardBigTitleTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBigTitleTwo == null) {
                break missingId;
            }

            id = R.id.tv_card_title_one;
            TextView tvCardTitleOne = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitleOne == null) {
                break missingId;
            }

            id = R.id.tv_card_title_three;
            TextView tvCardTitleThree = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitleThree == null) {
                break missingId;
            }

            id = R.id.tv_card_title_two;
            TextView tvCardTitleTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitleTwo == null) {
                break missingId;
            }

            // The last group of lookups; name sorting gives the order one, three, two, so with
            // view_pop_three and view_pop_two both absent the error names view_pop_three.
            id = R.id.view_pop_one;
            View viewPopOne = ViewBindings.findChildViewById(rootView, id);
            if (viewPopOne == null) {
                break missingId;
            }

            id = R.id.view_pop_three;
            View viewPopThree = ViewBindings.findChildViewById(rootView, id);
            if (viewPopThree == null) {
                break missingId;
            }

            id = R.id.view_pop_two;
            View viewPopTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewPopTwo == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly; the root cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new LeftItemExploreMoreBinding((LinearLayout) rootView, clLayoutOne, clLayoutThree, clLayoutTwo, icons, ivCoverOne, ivCoverThree, ivCoverTwo, leftOneIcons, leftTwoIcons, tvCardBigTitleOne, tvCardBigTitleThree, tvCardBigTitleTwo, tvCardTitleOne, tvCardTitleThree, tvCardTitleTwo, viewPopOne, viewPopThree, viewPopTwo);
        }
        // Example: a missing R.id.tv_card_title_two yields a name of the form
        // package:id/tv_card_title_two, which becomes the tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
