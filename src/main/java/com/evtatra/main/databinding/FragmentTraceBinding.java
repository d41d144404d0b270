/*
 * Binds a FrameLayout root holding an empty-state TOYEmptyLayout, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and attaches it to a parent only on request. bind
 * resolves the three children in order and builds the binding only when all are present; otherwise
 * it throws with the resource name of the first missing one.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_trace.xml.
 */
public final class FragmentTraceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    public FragmentTraceBinding(@NonNull FrameLayout rootView,
            @NonNull TOYEmptyLayout emptyLayout,
            @NonNull RecyclerView mRecyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.mRecyclerView = mRecyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent is honoured by a separate addView rather than by the inflater, so the
     * returned root is always the inflated layout, never the parent. With attachToParent true, a
     * null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static FragmentTraceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_trace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is emptyLayout, mRecyclerView, smartRefreshLayout. Each lookup's target type is
     * inferred from the declared variable, so a view of another class under one of these IDs
     * throws ClassCastException instead of reaching the break.
     */
    @NonNull
    public static FragmentTraceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new FragmentTraceBinding((FrameLayout) rootView, emptyLayout, mRecyclerView, smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
