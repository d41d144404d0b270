/*
 * Wraps an explore summary item whose root is a LinearLayout, exposing its description, image, 3D
 * icon, content and space name views as fields. inflate builds the view tree and passes it to
 * bind, which finds the five children by id in a fixed order and fails on the first one absent.
 * getRoot returns the root for adding to a container.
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

/**
 * Binding for item_explore_summary.xml.
 */
public final class ItemExploreSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView iv3dIcon;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView tvSpaceName;

    public ItemExploreSummaryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView descView,
            @NonNull ImageView imageView,
            @NonNull ImageView iv3dIcon,
            @NonNull TextView textContent,
            @NonNull TextView tvSpaceName) {
        this.rootView = rootView;
        this.descView = descView;
        this.imageView = imageView;
        this.iv3dIcon = iv3dIcon;
        this.textContent = textContent;
        this.tvSpaceName = tvSpaceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching it here lets the inflater build layout parameters from
        // the parent's type, so the root's layout attributes take effect; attaching is then done
        // by hand below.
        View root = inflater.inflate(R.layout.item_explore_summary, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first; a null result breaks out of this block with id still naming
        // the missing view, and the return is reached only when all five are found.
        missingId:
        {
            id = R.id.desc_view;
            TextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv3d_icon;
            ImageView iv3dIcon = ViewBindings.findChildViewById(rootView, id);
            if (iv3dIcon == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.tv_space_name;
            TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ItemExploreSummaryBinding((LinearLayout) rootView, descView, imageView, iv3dIcon, textContent, tvSpaceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
