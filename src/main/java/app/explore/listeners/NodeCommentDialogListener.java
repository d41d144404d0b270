package app.explore.listeners;

import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.dialog.CommentBottomDialog;
import explore.ui.ExploreDataLoader;

/**
 * Forwards the comment dialog's update and dismiss events to the node details page, which reloads
 * its comment and like counts.
 */
public final class NodeCommentDialogListener implements ExploreDataLoader.CommentDialogListener, CommentBottomDialog.OnDismissCallback {

    public final NewNodeDetailsActivity activity;

    public NodeCommentDialogListener(NewNodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateComments() {
        activity.loadCommentAndLike();
    }

    /** The comment sheet closed; the node's comment and like counts reload. */
    @Override
    public void onDismiss() {
        activity.loadCommentAndLike();
    }
}
