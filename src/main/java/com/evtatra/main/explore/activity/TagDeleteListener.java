/*
 * Dialog callback for deleting the tag at a given position in the edit activity's tag list.
 * Dismissing clears the adapter's selection: the RecyclerView tag is set to null, selectedPosition
 * becomes -1, and every row is rebound. Confirming with an empty tag removes the entry locally at
 * once. Otherwise getTagDetail is called first, and the entry is removed only on success. A
 * failure shows the error and clears the selection the same way onDismiss does.
 */
package com.evtatra.main.explore.activity;

import android.text.TextUtils;
import android.view.View;

import app.api2.ExploreApi;
import app.common.callback.StringCallback;
import app.dialog.DialogCallback;
import app.log.ToastUtils;

import com.evtatra.main.R;
import com.evtatra.main.explore.adapter.ArticleTagAdapter;
import com.evtatra.main.explore.request.NodeTagList;

public final class TagDeleteListener implements DialogCallback {
    public final ExploreEditActivity activity;
    public final String tag;
    public final int position;

    public TagDeleteListener(int position, ExploreEditActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public void onDismiss() {
        ArticleTagAdapter adapter = activity.tagAdapter;
        // The RecyclerView's view tag is cleared only if the adapter holds one.
        View view = adapter.recyclerView;
        if (view != null) {
            view.setTag(null);
        }
        // -1 means no tag is selected; notifyDataSetChanged redraws every row so no row stays
        // highlighted.
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirm() {
        if (TextUtils.isEmpty(tag)) {
            // Removes by the index captured at construction. remove(int) throws
            // IndexOutOfBoundsException if that index is out of range.
            activity.tagList.remove(position);
            activity.tagAdapter.setTags(activity.tagList);
            // The old label list is emptied, then tagLabels is pointed at the adapter's
            // labelNames, which setTags has just rebuilt.
            activity.tagLabels.clear();
            activity.tagLabels = activity.tagAdapter.labelNames;
        } else {
            ExploreApi.Companion.getInstance().getTagDetail(tag, new StringCallback() {
                @Override
                public void onSuccess(Object data) {
                    NodeTagList node = (NodeTagList) data;
                    // Performs the same local removal as the empty-tag branch, but only after the
                    // server call succeeds.
                    activity.tagList.remove(position);
                    activity.tagAdapter.setTags(activity.tagList);
                    activity.tagLabels.clear();
                    activity.tagLabels = activity.tagAdapter.labelNames;
                    ToastUtils.showToastSafely(activity, activity.getResources().getString(R.string.moment_fragment_delete_successed));
                }

                @Override
                public void onFailure(String error) {
                    ToastUtils.showToastSafely(activity, error);
                    // On failure the tag stays in the list, and the selection is cleared as in
                    // onDismiss.
                    ArticleTagAdapter adapter = activity.tagAdapter;
                    View view = adapter.recyclerView;
                    if (view != null) {
                        view.setTag(null);
                    }
                    adapter.selectedPosition = -1;
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
