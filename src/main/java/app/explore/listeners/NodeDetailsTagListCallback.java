/*
 * Receives the node details page's tag list. A parsed NodeTagList goes to showTags, and a
 * failure's message is shown through the static showError together with this activity.
 */
package app.explore.listeners;

import app.common.callback.StringCallback;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeTagList;

public class NodeDetailsTagListCallback implements StringCallback<NodeTagList> {

    private final NewNodeDetailsActivity activity;

    public NodeDetailsTagListCallback(NewNodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NodeTagList data) {
        this.activity.showTags(data);
    }

    @Override
    public void onFailure(String errorMsg) {
        NewNodeDetailsActivity.showError(this.activity, errorMsg);
    }
}
