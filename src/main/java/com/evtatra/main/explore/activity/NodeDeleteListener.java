/*
 * Handles the node-delete confirmation dialog. Confirm calls getNodeEditDetails for the bean's id.
 * On success it shows the "deleted" toast and calls activity.onNodeDeleted; on failure the error
 * goes to NewNodeDetailsActivity.showError. Cancel only dismisses the activity's deleteNodeDialog.
 */
package com.evtatra.main.explore.activity;

import com.evtatra.main.R;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.explore.request.NodeEditDetailsBean;
import com.evtatra.main.widget.CommonDialogFragment;

import app.api2.ExploreApi;
import app.common.callback.StringCallback;
import app.log.ToastUtils;

public final class NodeDeleteListener implements CommonDialogFragment.CommonDialogListener {
    public final NewNodeDetailsActivity activity;
    public final NodeContentBean bean;

    public NodeDeleteListener(NewNodeDetailsActivity activity, NodeContentBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        // Only the bean's id is sent; the asynchronous result decides whether the deletion is
        // reported.
        ExploreApi.Companion.getInstance().getNodeEditDetails(bean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Object data) {
                NodeEditDetailsBean bean = (NodeEditDetailsBean) data;
                ToastUtils.showToastSafely(activity, activity.getString(R.string.moment_fragment_delete_successed));
                // Lets the activity react to the removed node after the toast.
                activity.onNodeDeleted();
            }

            @Override
            public void onFailure(String error) {
                NewNodeDetailsActivity.showError(activity, error);
            }
        });
    }

    @Override
    public void onCancel() {
        // deleteNodeDialog must be set on the activity before cancel is pressed.
        activity.deleteNodeDialog.dismiss();
    }
}
