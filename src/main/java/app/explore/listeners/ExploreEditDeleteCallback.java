package app.explore.listeners;

import com.evtatra.main.R;
import app.common.callback.ProgressCallback;
import app.log.ToastUtils;
import com.evtatra.main.explore.activity.ExploreEditActivity;

/**
 * Runs after a comment delete succeeds. pos must still point at the same entry in
 * activity.getComments() when the response arrives.
 */
public final class ExploreEditDeleteCallback implements ProgressCallback<String> {

    private final ExploreEditActivity activity; private final int pos;

    public ExploreEditDeleteCallback(ExploreEditActivity activity, int position) {
        this.activity = activity; this.pos = position;
    }

    @Override public void onSuccess(String json) {
        // The deleted comment is passed to updateNoCommentState before the list is reloaded.
        this.activity.updateNoCommentState(false, true, this.activity.getComments().get(this.pos));
        this.activity.loadComments();
        ToastUtils.showToastSafely(this.activity, this.activity.getString(R.string.delete_success));
    }

    @Override public void onError(String id, int code, String msg) {
        ToastUtils.showToastSafely(this.activity, msg);
    }
}
