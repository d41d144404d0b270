package app.explore.listeners;

import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.dialog.CommentBottomDialog;
import explore.ui.ExploreDataLoader;

/**
 * Forwards the comment dialog's update (and dismiss) event to the node details page and adds no
 * behaviour of its own.
 */
public final class NodeCommentDialogListener implements ExploreDataLoader.CommentDialogListener, CommentBottomDialog.OnDismissCallback {

    public final NewNodeDetailsActivity activity;

    public NodeCommentDialogListener(NewNodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateComments() {
        activity.onUpdateComments();
    }

    /** The comment sheet closed; the page takes it as an update of its comments. */
    @Override
    public void onDismiss() {
        activity.onUpdateComments();
    }
}
