package listeners;

import app.common.callback.ProgressCallback;

import com.evtatra.main.explore.activity.NewLinkDetailsActivity;

/**
 * Answer of deleting a picture of the link's second page: the resources are loaded again, or the
 * error is shown.
 */
public final class SecondResourcesDeleteCallback implements ProgressCallback<Object> {
    private final NewLinkDetailsActivity activity;

    public SecondResourcesDeleteCallback(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.loadResources();
    }

    @Override
    public void onError(Object object, int state, String msg) {
        activity.showErrorToast(msg);
    }
}
