/*
 * On success, opens the node details page for the link's second node; on error, shows the message
 * as a toast. Both paths call showLoading on the link page first.
 */
package app.explore.listeners;

import android.view.View;

import app.common.callback.ResultCallback;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeBean;

import java.util.List;

public final class LinkSecondNodeCallback implements ResultCallback<String> {

    private final View v; private final NewLinkDetailsActivity activity; private final List nd;

    public LinkSecondNodeCallback(View view, NewLinkDetailsActivity activity, List nodes) {
        this.activity = activity; this.v = view; this.nd = nodes;
    }

    @Override public void onSuccess(String json) {
        this.activity.showLoading();
        // The list must hold at least two entries, with a NodeBean at index 1, or the get or the
        // cast throws.
        NewNodeDetailsActivity.start(this.v.getContext(), ((NodeBean) this.nd.get(1)).getId());
    }

    @Override public void onError(int code, String msg) {
        this.activity.showLoading();
        this.activity.showErrorToast(msg);
    }
}
