/*
 * Binds the activity_exhibits_result_layout tree to eleven final fields: a back TextView, two
 * LinearLayouts, and eight image and text views for node, source-node and target-node covers,
 * names and links. inflate creates the tree without a parent and passes it to bind. bind looks up
 * each view by ID in field order and throws on the first one absent. Otherwise it casts the root
 * to LinearLayout and hands all views to the constructor. There are no alias fields, so each field
 * holds the result of its own lookup.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_exhibits_result_layout layout.
 */
public final class ActivityExhibitsResultLayoutBinding implements ViewBinding {
    /**
     * The object getRoot returns. bind fills it by casting the view it was given, not by a lookup.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed TextView, unlike the ImageView back controls in other bindings. Code that treats it as
     * an image will not compile against this field.
     */
    @NonNull
    public final TextView tvBack;

    /**
     * Looked up from the root like every other view, so bind does not check which container the
     * cover, name and link views actually sit in.
     */
    @NonNull
    public final LinearLayout nodeLayerView;

    @NonNull
    public final ImageView ivNodeCover;

    @NonNull
    public final TextView tvNodeName;

    @NonNull
    public final TextView tvNodeLink;

    @NonNull
    public final LinearLayout linkLayerView;

    @NonNull
    public final ImageView ivSourceNodeCover;

    @NonNull
    public final TextView tvSourceNodeName;

    @NonNull
    public final ImageView ivTargetNodeCover;

    @NonNull
    public final TextView tvTargetNodeName;

    @NonNull
    public final TextView tvLink;

    public ActivityExhibitsResultLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBack, @NonNull LinearLayout nodeLayerView,
            @NonNull ImageView ivNodeCover, @NonNull TextView tvNodeName,
            @NonNull TextView tvNodeLink, @NonNull LinearLayout linkLayerView,
            @NonNull ImageView ivSourceNodeCover, @NonNull TextView tvSourceNodeName,
            @NonNull ImageView ivTargetNodeCover, @NonNull TextView tvTargetNodeName,
            @NonNull TextView tvLink) {
        this.rootView = rootView;
        this.tvBack = tvBack;
        this.nodeLayerView = nodeLayerView;
        this.ivNodeCover = ivNodeCover;
        this.tvNodeName = tvNodeName;
        this.tvNodeLink = tvNodeLink;
        this.linkLayerView = linkLayerView;
        this.ivSourceNodeCover = ivSourceNodeCover;
        this.tvSourceNodeName = tvSourceNodeName;
        this.ivTargetNodeCover = ivTargetNodeCover;
        this.tvTargetNodeName = tvTargetNodeName;
        this.tvLink = tvLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExhibitsResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless inflate leaves attaching the root to the caller. bind then works the same
        // as for a tree built any other way.
        View rootView = inflater.inflate(R.layout.activity_exhibits_result_layout, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityExhibitsResultLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the exception after a break names the right
        // view.
        int id;
        missingId: {
            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }
            // The lookups run in this order. If several IDs are missing, only the first one in
            // this sequence is reported.
            id = R.id.node_layer_view;
            LinearLayout nodeLayerView = ViewBindings.findChildViewById(rootView, id);
            if (nodeLayerView == null) {
                break missingId;
            }
            id = R.id.iv_node_cover;
            // A view of a different class under iv_node_cover causes a ClassCastException at this
            // assignment rather than a break.
            ImageView ivNodeCover = ViewBindings.findChildViewById(rootView, id);
            if (ivNodeCover == null) {
                break missingId;
            }
            id = R.id.tv_node_name;
            TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvNodeName == null) {
                break missingId;
            }
            id = R.id.tv_node_link;
            TextView tvNodeLink = ViewBindings.findChildViewById(rootView, id);
            if (tvNodeLink == null) {
                break missingId;
            }
            id = R.id.link_layer_view;
            LinearLayout linkLayerView = ViewBindings.findChildViewById(rootView, id);
            if (linkLayerView == null) {
                break missingId;
            }
            id = R.id.iv_source_node_cover;
            ImageView ivSourceNodeCover = ViewBindings.findChildViewById(rootView, id);
            if (ivSourceNodeCover == null) {
                break missingId;
            }
            id = R.id.tv_source_node_name;
            TextView tvSourceNodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceNodeName == null) {
                break missingId;
            }
            id = R.id.iv_target_node_cover;
            ImageView ivTargetNodeCover = ViewBindings.findChildViewById(rootView, id);
            if (ivTargetNodeCover == null) {
                break missingId;
            }
            id = R.id.tv_target_node_name;
            TextView tvTargetNodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetNodeName == null) {
                break missingId;
            }
            // The last required lookup. Reaching the constructor below requires all eleven
            // children to be present.
            id = R.id.tv_link;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }
            // The root cast comes after the lookups. A non-LinearLayout root with all children
            // present fails here with ClassCastException.
            return new ActivityExhibitsResultLayoutBinding((LinearLayout) rootView, tvBack,
                    nodeLayerView, ivNodeCover, tvNodeName, tvNodeLink, linkLayerView,
                    ivSourceNodeCover, tvSourceNodeName, ivTargetNodeCover, tvTargetNodeName,
                    tvLink);
        }
        // Only reached by a break. getResourceName turns the integer ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
