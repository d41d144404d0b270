/*
 * Click listener for two buttons of the node details page, chosen by mode. Mode 0 reloads the node
 * details, and any other value, such as 1 or -1, runs an element check for the current node with
 * ElementCheckCallback.
 */
package app.explore.listeners;

import android.view.View;

import app.api.ElementCheckRepository;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

public final class NodeDetailsClickListener implements View.OnClickListener {

    private final NewNodeDetailsActivity activity;
    private final int mode;

    /** mode=0→重新加载, 其他→元素检查 */
    public NodeDetailsClickListener(NewNodeDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.loadNodeDetails();
                return;
            default:
                ElementCheckRepository.Companion.getInstance().checkElement(activity.getNodeId(), 2, new ElementCheckCallback(activity));
                return;
        }
    }
}
