/*
 * Builds rows for a list of selectable titles from item_select_title_layout, checks that its
 * tv_node view exists, and gives each row a click handler on its root.
 */
package com.evtatra.main.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.databinding.ItemSelectTitleLayoutBinding;

public class SelecttitleAdapter extends RecyclerView.Adapter {


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the root view are not applied, and
        // RecyclerView supplies default layout parameters when it adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_title_layout, null, false);
        int id = R.id.tv_node;
        TextView tvNode = ViewBindings.findChildViewById(view, id);
        // A missing tv_node stops row creation with its resource name in the exception message.
        if (tvNode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        ItemSelectTitleLayoutBinding inflate = new ItemSelectTitleLayoutBinding((ConstraintLayout) view, tvNode);
        return new ViewHolder(inflate);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull ItemSelectTitleLayoutBinding binding) {
            super(binding.getRoot());
            // The listener is set once per holder rather than per bind, so it reads the position
            // at click time instead of capturing one.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPosition();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        throw null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
