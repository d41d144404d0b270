/*
 * Behaves exactly as LinkReloadCallback: a successful request reloads the link details page
 * through loadData, and a failure is ignored, leaving the current data on screen.
 */
package app.explore.listeners;

import app.common.callback.ProgressCallback;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;

public final class LinkReloadOnceCallback implements ProgressCallback<Object> {

    private final NewLinkDetailsActivity activity;

    public LinkReloadOnceCallback(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(Object data) {
        this.activity.loadData();
    }

    @Override public void onError(Object data, int code, String msg) {}
}
