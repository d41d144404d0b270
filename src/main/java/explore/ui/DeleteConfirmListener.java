/*
 * Sends the delete request for a DeletePopup's node once the user confirms. On success it posts
 * IndexItem(2) on the default EventBus, shows a success toast and finishes the popup's activity;
 * on failure it only toasts the returned message.
 */
package explore.ui;

import app.api2.ExploreApi;
import app.common.callback.StringCallback;
import app.dialog.DialogCallback;
import app.log.ToastUtils;

import com.evtatra.main.R;

import model2.IndexItem;

public final class DeleteConfirmListener implements DialogCallback {
    public final DeletePopup popup;

    public DeleteConfirmListener(DeletePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onConfirm() {
        // The second argument is 1 when nodeName is exactly "3" and 2 for any other name.
        ExploreApi.Companion.getInstance().fetchLinkInfo(
                popup.nodeId, (popup.nodeName.equals("3") ? 1 : 2),
                new StringCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        String s = (String) result;
                        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexItem(2));
                        ToastUtils.showToastSafely(popup.activity, popup.activity.getResources().getString(R.string.moment_fragment_delete_successed));
                        popup.activity.finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showToastSafely(popup.activity, message);
                    }
                }
        );
    }

    /**
     * Nothing happens when the dialog closes without a confirm.
     */
    @Override
    public void onDismiss() {

    }
}
