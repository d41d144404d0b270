/*
 * Wraps an already inflated activity_node view tree. bind finds the enter-world button, the
 * empty-state layout and the node list beneath the given root, then hands them with the root to
 * the constructor, which keeps them in final fields. If any of the three ids is absent, bind
 * throws rather than returning a partial binding, so each field is non-null once an instance
 * exists.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Binding for the activity_node layout.
 */
public final class ActivityNodeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnEnterWorld;

    @NonNull
    public final TOYEmptyLayout llEmpty;

    @NonNull
    public final RecyclerView rvNode;

    public ActivityNodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnterWorld,
            @NonNull TOYEmptyLayout llEmpty, @NonNull RecyclerView rvNode) {
        this.rootView = rootView;
        this.btnEnterWorld = btnEnterWorld;
        this.llEmpty = llEmpty;
        this.rvNode = rvNode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNodeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break out of this block leaves id naming the first
        // absent view in lookup order. For example, with ll_empty absent the message names
        // ll_empty even if rv_node is also absent, because rv_node is never searched.
        missingId: {
            id = R.id.btn_enter_world;
            Button btnEnterWorld = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterWorld == null) {
                break missingId;
            }
            id = R.id.ll_empty;
            TOYEmptyLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }
            id = R.id.rv_node;
            RecyclerView rvNode = ViewBindings.findChildViewById(rootView, id);
            if (rvNode == null) {
                break missingId;
            }
            return new ActivityNodeBinding((RelativeLayout) rootView, btnEnterWorld, llEmpty,
                    rvNode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
