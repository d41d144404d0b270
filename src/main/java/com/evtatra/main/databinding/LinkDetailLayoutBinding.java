/*
 * Wraps one inflated view tree in a holder whose final fields point at nine child views found by
 * id, plus the root, so callers reach them without searching again. inflate builds the tree from
 * link_detail_layout and hands it to bind. bind looks up each child in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. If all are found, it casts
 * the root to FrameLayout and passes every view to the constructor.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.SlideContentLayout;
import com.evtatra.main.explore.widget.DandelionView;
import com.evtatra.main.explore.widget.MySlideRecyclerView;

/**
 * Binding for link_detail_layout.xml.
 */
public final class LinkDetailLayoutBinding implements ViewBinding {
    /**
     * The root is never found by id; bind gets it by casting the view it was given, and getRoot
     * returns it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final DandelionView epView;

    @NonNull
    public final LinearLayout llLinkTitle;

    @NonNull
    public final MySlideRecyclerView rvLinke;

    @NonNull
    public final SlideContentLayout slLayout;

    @NonNull
    public final TextView tvLinkNum;

    @NonNull
    public final TextView tvLinkTitle;

    @NonNull
    public final TextView tvMyTitle;

    @NonNull
    public final ImageView viewBack;

    /**
     * Only stores references and checks nothing, so a caller that skips bind must itself supply
     * views that belong to one tree.
     */
    public LinkDetailLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clLayout,
            @NonNull DandelionView epView,
            @NonNull LinearLayout llLinkTitle,
            @NonNull MySlideRecyclerView rvLinke,
            @NonNull SlideContentLayout slLayout,
            @NonNull TextView tvLinkNum,
            @NonNull TextView tvLinkTitle,
            @NonNull TextView tvMyTitle,
            @NonNull ImageView viewBack) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.epView = epView;
        this.llLinkTitle = llLinkTitle;
        this.rvLinke = rvLinke;
        this.slLayout = slLayout;
        this.tvLinkNum = tvLinkNum;
        this.tvLinkTitle = tvLinkTitle;
        this.tvMyTitle = tvMyTitle;
        this.viewBack = viewBack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the XML root's layout attributes are
     * not turned into layout params here; whoever adds getRoot() to a container supplies them.
     */
    @NonNull
    public static LinkDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.link_detail_layout, null, false));
    }

    /**
     * Each step stores the id before its lookup, so when a lookup returns null the break leaves id
     * naming exactly the view that was missing; lookups run in ascending order of id name,
     * cl_layout first and view_back last.
     */
    @NonNull
    public static LinkDetailLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_layout;
            // The result type is inferred from this variable, so a view with this id but a class
            // that is not ConstraintLayout fails here with ClassCastException, not with the
            // missing-view error.
            ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLayout == null) {
                break missingId;
            }

            id = R.id.ep_view;
            DandelionView epView = ViewBindings.findChildViewById(rootView, id);
            if (epView == null) {
                break missingId;
            }

            id = R.id.ll_link_title;
            LinearLayout llLinkTitle = ViewBindings.findChildViewById(rootView, id);
            if (llLinkTitle == null) {
                break missingId;
            }

            id = R.id.rv_linke;
            MySlideRecyclerView rvLinke = ViewBindings.findChildViewById(rootView, id);
            if (rvLinke == null) {
                break missingId;
            }

            id = R.id.sl_layout;
            SlideContentLayout slLayout = ViewBindings.findChildViewById(rootView, id);
            if (slLayout == null) {
                break missingId;
            }

            id = R.id.tv_link_num;
            TextView tvLinkNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkNum == null) {
                break missingId;
            }

            id = R.id.tv_link_title;
            TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkTitle == null) {
                break missingId;
            }

            id = R.id.tv_my_title;
            TextView tvMyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyTitle == null) {
                break missingId;
            }

            id = R.id.view_back;
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new LinkDetailLayoutBinding((FrameLayout) rootView, clLayout, epView, llLinkTitle, rvLinke, slLayout, tvLinkNum, tvLinkTitle, tvMyTitle, viewBack);
        }
        // getResourceName turns the last id tried into a name of the form package:id/cl_layout, so
        // the message says which view the tree lacks; a local String may share the label's name
        // because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
