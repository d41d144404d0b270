/*
 * After resources are uploaded for a link, resets the page's pending upload state, reloads the
 * page and posts IndexItem(2) on the default EventBus. A failure shows the error as a toast.
 */
package app.explore.listeners;

import app.common.callback.StringCallback;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.request.UploadResourcesList;
import model2.IndexItem;

public final class LinkUploadCallback implements StringCallback<UploadResourcesList> {

    private final NewLinkDetailsActivity activity;

    public LinkUploadCallback(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UploadResourcesList data) {
        NewLinkDetailsActivity act = this.activity;
        // Both lists are cleared before loadData, so the reload starts with nothing pending.
        act.getUploadList().clear();
        act.getSelectedPaths().clear();
        act.loadData();
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexItem(2));
    }

    @Override
    public void onFailure(String errorMsg) {
        this.activity.showErrorToast(errorMsg);
    }
}
