/*
 * Wraps a LinearLayout root and its single ImageView child found under iv_media_lib. inflate
 * creates the tree without a parent, and bind fails with a NullPointerException naming the ID when
 * that child is absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for fragment_tab_multi_media.xml.
 */
public final class FragmentTabMultiMediaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivMediaLib;

    public FragmentTabMultiMediaBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMediaLib) {
        this.rootView = rootView;
        this.ivMediaLib = ivMediaLib;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_tab_multi_media, null, false));
    }

    /**
     * With one required child, the labeled block has a single exit, and id is set before the
     * lookup, so the message after the block always names iv_media_lib. The lookup helper searches
     * only the children of rootView, not rootView itself, so the ImageView cannot be the root.
     */
    @NonNull
    public static FragmentTabMultiMediaBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_media_lib;
            ImageView ivMediaLib = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaLib == null) {
                break missingId;
            }

            return new FragmentTabMultiMediaBinding((LinearLayout) rootView, ivMediaLib);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
