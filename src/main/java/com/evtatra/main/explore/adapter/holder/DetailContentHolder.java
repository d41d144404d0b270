/*
 * Binds the body-text row of a link detail list. For the link's owner it also wires a delete
 * button that asks for confirmation through the adapter's delete listener. On confirm, a request
 * goes out with the link's id and type. Success finishes the activity; failure closes the swipe
 * menu and shows the error message.
 */
package com.evtatra.main.explore.adapter.holder;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemCentLayoutBinding;
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter;
import com.evtatra.main.explore.request.LinkDetailBean;

import app.api2.ExploreApi;
import app.common.callback.StringCallback;
import app.log.ToastUtils;
import dialog.DeleteCallback;

/**
 * 节点详情 -- 正文             holder
 */
public class DetailContentHolder extends RecyclerView.ViewHolder {
    public DetailItemCentLayoutBinding viewHolder;

    /**
     * The no-argument form passes a null item view to the superclass and leaves viewHolder null.
     */
    protected DetailContentHolder() {
        super(null);
    }

    public DetailContentHolder(DetailItemCentLayoutBinding viewHolder) {
        super(viewHolder.getRoot());
        this.viewHolder = viewHolder;
    }

    /**
     * Shows the link's text. The owner may swipe the row to delete the link (after the
     * confirmation the listener shows); once deleted, the activity closes.
     */
    public void bind(LinkDetailBean bean, Activity activity, boolean isMyLink, LinkDetailsListAdapter.OnDeleteListener listener) {
        // Null or empty content falls back to a fixed placeholder string.
        if (TextUtils.isEmpty(bean.getContent())) {
            viewHolder.contentView.setText(R.string.no_text_content);
        } else {
            viewHolder.contentView.setText(bean.getContent());
        }
        if (!isMyLink) {
            // For other users the delete view is taken out of the swipe layout and no click
            // listener is set, so only the owner can reach the delete action.
            viewHolder.detailView.removeView(viewHolder.deleteView);
            return;
        }
        viewHolder.deleteView.setOnClickListener(v -> listener.onDelete(
                activity.getString(R.string.node_detail_delete_link_title),
                activity.getString(R.string.node_detail_delete_confirm),
                activity.getString(R.string.node_detail_delete_cancel),
                activity.getString(R.string.node_detail_delete_link_content),
                new DeleteCallback() {
                    @Override
                    public void onConfirm() {
                        // The request carries only the link's id and type; its outcome decides
                        // whether the screen closes or the row's menu is reset.
                        ExploreApi.Companion.get().fetchLinkInfo(bean.getId(), bean.getLinkType(), new StringCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                activity.finish();
                            }

                            @Override
                            public void onFailure(String msg) {
                                // Failure snaps the menu shut before the message appears; a null
                                // message becomes an empty toast text.
                                reset();
                                ToastUtils.showToast(activity, msg == null ? "" : msg);
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing the confirmation closes the swipe menu through close(), while
                        // a failed request uses reset().
                        viewHolder.detailView.close();
                    }
                }));
    }

    /** Closes the delete menu at once. */
    public void reset() {
        viewHolder.detailView.reset();
    }
}
