/*
 * Serves the node details page in two roles. As the pull-to-refresh listener it reloads the node
 * details, and as the link list's child click listener it reports clicks on a link's node name or
 * world name.
 */
package app.explore.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evtatra.main.R;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeLinkBean;

public final class NodeDetailsRefreshListener implements OnRefreshListener, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    private final NewNodeDetailsActivity activity;

    public NodeDetailsRefreshListener(NewNodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View v, int pos) {
        NodeLinkBean item = (NodeLinkBean) adapter.getItem(pos);
        // Node name clicks pass 2 with the node id, and world name clicks pass 1 with the space
        // id; clicks on other child views are ignored.
        if (v.getId() == R.id.tv_link_node_name) {
            activity.onNodeLinkClicked(2, item.getNode().getId(), item);
        } else if (v.getId() == R.id.tv_world_name) {
            activity.onNodeLinkClicked(1, item.getSpace().getId(), item);
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        activity.loadNodeDetails();
    }
}
