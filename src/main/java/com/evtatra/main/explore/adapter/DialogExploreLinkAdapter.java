/*
 * Inflates node-title rows for a dialog list and builds a holder for each row. The holder looks up
 * its child views one by one and fails with the resource name of the missing view. Once all five
 * are found, it wires the title's taps and lays out the inner slide list horizontally. It then
 * attaches a DialogExploreNodesAdapter to that list and keeps it in nodesAdapter.
 */
package com.evtatra.main.explore.adapter;

import app.ui.click.ClickActionListener;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.widget.MySlideRecyclerView;

/**
 * 为一起玩弹窗提供请求Nodes
 */
public class DialogExploreLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout parameters from
        // the parent while RecyclerView does the attaching.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_explore_details_node_title, parent, false);
        return new NodeTitleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public final class NodeTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created in the constructor for the inner horizontal list, and its myExplore flag is
         * cleared right after.
         */
        public DialogExploreNodesAdapter nodesAdapter;

        public NodeTitleViewHolder(View view) {
            super(view);
            // 依次查找必需的子控件，缺失时抛出异常
            int id = R.id.ll_origin;
            // id is reassigned before each lookup, so when a lookup fails it still holds that
            // view's id for the message thrown at the end.
            LinearLayout llOrigin = ViewBindings.findChildViewById(view, id);
            if (llOrigin != null) {
                id = R.id.srl_data;
                MySlideRecyclerView srlData = ViewBindings.findChildViewById(view, id);
                if (srlData != null) {
                    id = R.id.tv_origin;
                    TextView tvOrigin = ViewBindings.findChildViewById(view, id);
                    if (tvOrigin != null) {
                        id = R.id.tv_origin_name;
                        TextView tvOriginName = ViewBindings.findChildViewById(view, id);
                        if (tvOriginName != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                // The row's root must be a LinearLayout, and any other root type
                                // makes this cast fail.
                                LinearLayout root = (LinearLayout) view;
                                tvTitle.setOnClickListener(new ClickActionListener(DialogExploreLinkAdapter.NodeTitleViewHolder.this, 5));
                                // Horizontal and not reversed, so the nodes scroll sideways in
                                // their data order.
                                srlData.setLayoutManager(new LinearLayoutManager(srlData.getContext(), RecyclerView.HORIZONTAL, false));
                                nodesAdapter = new DialogExploreNodesAdapter(null, 3, srlData, true);
                                srlData.setIsLateralSpreads(false);
                                nodesAdapter.myExplore = false;
                                throw null;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. For example, if tv_origin is missing, id
            // still equals R.id.tv_origin and its full resource name ends the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
