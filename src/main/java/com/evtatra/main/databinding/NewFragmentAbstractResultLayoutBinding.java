package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.mine.NodeView;

/**
 * Same five-view card shape as the article binding, with a NodeView where the article binding has
 * a RecyclerView.
 */
public final class NewFragmentAbstractResultLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final NodeView nodeView;

    @NonNull
    public final TextView moreView;

    /**
     * Arguments follow field order, with rootView first. titleView and moreView are both TextView,
     * so swapping them still compiles.
     */
    public NewFragmentAbstractResultLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull NodeView nodeView, @NonNull TextView moreView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.nodeView = nodeView;
        this.moreView = moreView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
