/*
 * Holds typed references to four child views of a ConstraintLayout-rooted layout: a
 * SldeCornersImagView, an ImageView, a ShapeBlurView and a TextView. bind() looks each child up by
 * ID in a fixed order. It either builds the binding with all four or throws, naming the first one
 * not found. getRoot() hands back the root view itself.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.SldeCornersImagView;

/**
 * Binding for meide_layout.xml.
 */
public final class MeideLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SldeCornersImagView ivCover;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ShapeBlurView sbBg;

    @NonNull
    public final TextView tvTime;

    public MeideLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull SldeCornersImagView ivCover,
            @NonNull ImageView ivIcon,
            @NonNull ShapeBlurView sbBg,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivIcon = ivIcon;
        this.sbBg = sbBg;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeideLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the one shared error path below,
        // instead of repeating the throw four times.
        missingId:
        {
            id = R.id.iv_cover;
            // findChildViewById searches the descendants of rootView. A view of another class
            // under this ID fails with ClassCastException on assignment rather than yielding null.
            SldeCornersImagView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.sb_bg;
            ShapeBlurView sbBg = ViewBindings.findChildViewById(rootView, id);
            if (sbBg == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new MeideLayoutBinding((ConstraintLayout) rootView, ivCover, ivIcon, sbBg, tvTime);
        }
        // Example: if iv_cover is found but iv_icon is not, id still equals R.id.iv_icon here.
        // getResourceName then turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
