/*
 * Binds a tag summary result block: a SearchFlowLayout, a fold icon, a title and a more label, all
 * under a LinearLayout root. inflate creates the block against an optional parent and calls bind.
 * bind resolves each child by id and builds the binding only when all four exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.search.widget.SearchFlowLayout;

/**
 * Binding for new_tag_abstract_result_layout.xml.
 */
public final class NewTagAbstractResultLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The field is typed as the app's SearchFlowLayout, so bind's lookup yields that class
     * directly. A view with this id but of another class fails with ClassCastException at the
     * assignment in bind.
     */
    @NonNull
    public final SearchFlowLayout flowlayout;

    @NonNull
    public final ImageView ivFold;

    @NonNull
    public final TextView labelTitleView;

    @NonNull
    public final TextView tvMore;

    public NewTagAbstractResultLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull SearchFlowLayout flowlayout,
            @NonNull ImageView ivFold,
            @NonNull TextView labelTitleView,
            @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.flowlayout = flowlayout;
        this.ivFold = ivFold;
        this.labelTitleView = labelTitleView;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewTagAbstractResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false even when the caller asks to attach, so
        // bind always receives the inflated root itself. Inflating with true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.new_tag_abstract_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewTagAbstractResultLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.flowlayout;
            SearchFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
            if (flowlayout == null) {
                break missingId;
            }

            id = R.id.ivFold;
            ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
            if (ivFold == null) {
                break missingId;
            }

            id = R.id.label_title_view;
            TextView labelTitleView = ViewBindings.findChildViewById(rootView, id);
            if (labelTitleView == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The constructor arguments follow the field order. Swapping the two TextView
            // arguments would still compile but would give the title and the more label each
            // other's views.
            return new NewTagAbstractResultLayoutBinding((LinearLayout) rootView, flowlayout, ivFold, labelTitleView, tvMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
