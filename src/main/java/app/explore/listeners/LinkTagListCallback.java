/*
 * Delivers the result of the link page's tag list request. The parsed NodeTagList goes to
 * renderTags, and a failure's message is shown through the page's error toast.
 */
package app.explore.listeners;

import app.common.callback.StringCallback;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.request.NodeTagList;

public final class LinkTagListCallback implements StringCallback<NodeTagList> {

    private final NewLinkDetailsActivity activity;

    public LinkTagListCallback(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NodeTagList data) {
        this.activity.renderTags(data);
    }

    @Override
    public void onFailure(String errorMsg) {
        this.activity.showErrorToast(errorMsg);
    }
}
