/*
 * Reloads the link details page through loadData after a request succeeds. The error handler is
 * empty, so a failure leaves the page showing its current data.
 */
package app.explore.listeners;

import app.common.callback.ProgressCallback;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;

public final class LinkReloadCallback implements ProgressCallback<Object> {

    private final NewLinkDetailsActivity activity;

    public LinkReloadCallback(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(Object data) {
        this.activity.loadData();
    }

    @Override public void onError(Object data, int code, String msg) {}
}
