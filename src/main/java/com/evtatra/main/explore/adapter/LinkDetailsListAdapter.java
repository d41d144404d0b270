/*
 * Shows a link's details as a fixed three-row list whose holders are made once in the constructor
 * and handed back by onCreateViewHolder instead of inflating new rows. Each position is its own
 * view type, so each type maps to exactly one prebuilt holder. Binding then only has to tell the
 * holders apart by identity. The content and tag rows receive the bean and the owner flag, and the
 * comment row is left as built.
 */
package com.evtatra.main.explore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemCentLayoutBinding;
import com.evtatra.main.databinding.DetailItemCommentLayoutBinding;
import com.evtatra.main.explore.adapter.holder.DetailContentHolder;
import com.evtatra.main.explore.adapter.holder.DetailTagHolder;
import com.evtatra.main.explore.request.LinkDetailBean;

import dialog.DeleteCallback;

/**
 * The rows of a link's details: its text (0), its tags (1) and the place of its comments (2). The
 * three holders are built at once, so the activity can reach them before the list is laid out.
 */
public class LinkDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Asks for a confirmation dialog; callback hears how it ended. */
    public interface OnDeleteListener {
        void onDelete(String title, String confirmText, String cancelText, String message, DeleteCallback callback);
    }

    /** The comment row: only holds the layout the comments go in. */
    public static class CommentHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final DetailItemCommentLayoutBinding binding;

        public CommentHolder(@NonNull DetailItemCommentLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final LinkDetailBean bean;
    private final Activity activity;
    private final boolean isMyLink;
    private final OnDeleteListener listener;
    public final DetailContentHolder contentHolder;
    public final DetailTagHolder tagHolder;
    public final CommentHolder commentHolder;

    public LinkDetailsListAdapter(RecyclerView recyclerView, LinkDetailBean bean, Activity activity, boolean isMyLink,
                                  OnDeleteListener listener) {
        this.bean = bean;
        this.activity = activity;
        this.isMyLink = isMyLink;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against the RecyclerView to get layout parameters but not attached, since the
        // list attaches each row when it shows it.
        contentHolder = new DetailContentHolder(DetailItemCentLayoutBinding.inflate(inflater, recyclerView, false));
        View itemView = inflater.inflate(R.layout.detail_item_tag_layout, recyclerView, false);
        tagHolder = new DetailTagHolder(itemView);
        commentHolder = new CommentHolder(DetailItemCommentLayoutBinding.inflate(inflater, recyclerView, false));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 or 1 falls through to the comment row, and getItemViewType only
        // yields 0, 1 and 2 because there are three rows.
        if (viewType == 0) {
            return contentHolder;
        }
        if (viewType == 1) {
            return tagHolder;
        }
        return commentHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every row its own type keeps RecyclerView from handing one row's prebuilt holder
        // to another row.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are matched by reference. The comment holder matches neither branch, so binding
        // leaves it untouched, and only the content row receives the delete listener.
        if (holder == contentHolder) {
            contentHolder.bind(bean, activity, isMyLink, listener);
        } else if (holder == tagHolder) {
            tagHolder.bind(bean, isMyLink);
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }

}
