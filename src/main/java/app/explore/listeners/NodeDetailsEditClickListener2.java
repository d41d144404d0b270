/*
 * Click listener for the node details page whose action depends on mode. Mode 0 jumps to the
 * node's space, and any other value opens the node name edit sheet.
 */
package app.explore.listeners;

import android.view.View;

import com.evtatra.main.R;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog;
import jump.JumpHelper;

public final class NodeDetailsEditClickListener2 implements View.OnClickListener {

    private final NewNodeDetailsActivity activity;
    private final int mode;

    /** mode=0→BackToWorld, 其他→EditNodeName */
    public NodeDetailsEditClickListener2(NewNodeDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Needs the node details and their space to be loaded, since both ids are read
                // from them.
                JumpHelper.openJump(activity, activity.getNodeDetails().getSpaceId(), activity.getNodeDetails().getSpace().getUserId());
                return;
            default:
                // For non-owners the click does nothing.
                if (activity.isOwn()) {
                    NewNodeBottomEditDialog dialog = new NewNodeBottomEditDialog(activity, activity.getNodeId(), activity.getNodeName(), activity.getSpaceId(), activity.getNodeDetails(), activity.getString(R.string.hint_enter_node_name));
                    dialog.show(activity.getSupportFragmentManager(), "DIALOG_EDIT_TAG_NODE_NAME");
                }
                return;
        }
    }
}
