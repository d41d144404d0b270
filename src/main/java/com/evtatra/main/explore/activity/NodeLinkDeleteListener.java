/*
 * Handles the link-delete confirmation dialog. Confirm sends the bean's id and link type to
 * fetchLinkInfo. On success it shows the "deleted" toast and posts an IndexItem(2) event on the
 * default EventBus; on failure it routes the error to NewNodeDetailsActivity.showError. Cancel
 * dismisses the activity's deleteLinkDialog.
 */
package com.evtatra.main.explore.activity;

import com.evtatra.main.R;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.widget.CommonDialogFragment;

import app.api2.ExploreApi;
import app.common.callback.StringCallback;
import app.log.ToastUtils;
import model2.IndexItem;

public final class NodeLinkDeleteListener implements CommonDialogFragment.CommonDialogListener {
    public final NewNodeDetailsActivity activity;
    public final NodeContentBean bean;

    public NodeLinkDeleteListener(NewNodeDetailsActivity activity, NodeContentBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        // Both the id and the link type identify the link to act on.
        ExploreApi.Companion.getInstance().fetchLinkInfo(bean.getId(), bean.getLinkType(), new StringCallback() {
            @Override
            public void onSuccess(Object data) {
                String obj = (String) data;
                ToastUtils.showToastSafely(activity, activity.getString(R.string.moment_fragment_delete_successed));

                // The event is posted so that EventBus subscribers of IndexItem can react to the
                // removal.
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexItem(2));
            }

            @Override
            public void onFailure(String error) {
                NewNodeDetailsActivity.showError(activity, error);
            }
        });
    }


    @Override
    public void onCancel() {
        // deleteLinkDialog must be set on the activity before cancel is pressed.
        activity.deleteLinkDialog.dismiss();
    }
}
