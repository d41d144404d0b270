/*
 * Inflates R.layout.toy_flowlayout, whose root is itself a FlowLayoutScrollView, and stores that
 * single view in both fields. There is no bind method and no child lookup.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.R;
import com.evtatra.main.widget.flowlayout.FlowLayoutScrollView;

public final class ToyFlowlayoutBinding implements ViewBinding {
    @NonNull
    public final FlowLayoutScrollView rootView;

    @NonNull
    public final FlowLayoutScrollView flowScrollView;

    public ToyFlowlayoutBinding(@NonNull FlowLayoutScrollView rootView, @NonNull FlowLayoutScrollView flowScrollView) {
        this.rootView = rootView;
        this.flowScrollView = flowScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToyFlowlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.toy_flowlayout, parent, false);
        // The inflated root is checked for null, and a null result throws NullPointerException
        // with the text "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        FlowLayoutScrollView flowScrollView = (FlowLayoutScrollView) rootView;

        // rootView and flowScrollView refer to the same object, so a change through either field
        // affects the other.
        return new ToyFlowlayoutBinding(flowScrollView, flowScrollView);
    }
}
