/*
 * Binds detail_item_comment_layout, whose root LinearLayout is itself the comment container, so no
 * child lookups take place and bind() cannot fail on a missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.R;

/**
 * Binding for detail_item_comment_layout.xml.
 */
public final class DetailItemCommentLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout commentLayout;

    public DetailItemCommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commentLayout) {
        this.rootView = rootView;
        this.commentLayout = commentLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; attachToParent true with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.detail_item_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailItemCommentLayoutBinding bind(@NonNull View rootView) {
        LinearLayout commentLayout = (LinearLayout) rootView;
        // The same view object is stored in both rootView and commentLayout, so changes through
        // either field affect the one root; a root that is not a LinearLayout throws
        // ClassCastException at the cast above.
        return new DetailItemCommentLayoutBinding(commentLayout, commentLayout);
    }
}
