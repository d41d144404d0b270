/*
 * After a successful request, rewinds the animation view to its start and re-requests the like
 * count with type 14 for the same id, so the count view is refreshed. A failure only shows the
 * server message as a toast.
 */
package app.explore.listeners;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import app.common.callback.ProgressCallback;
import app.log.ToastUtils;
import com.evtatra.main.explore.activity.ExploreEditActivity;

public final class ExploreEditProgressCallback implements ProgressCallback<String> {

    private final ExploreEditActivity activity; private final LottieAnimationView v; private final TextView tv; private final String ai;

    public ExploreEditProgressCallback(ExploreEditActivity activity, LottieAnimationView view, String likeId, TextView countView) {
        this.activity = activity; this.v = view; this.ai = likeId; this.tv = countView;
    }

    @Override public void onSuccess(String json) {
        // Progress 0 puts the animation back on its first frame.
        this.v.setProgress(0.0f);
        ExploreEditActivity.requestLikeCount(this.activity, this.ai, 14, this.tv);
    }

    @Override public void onError(String id, int code, String msg) {
        ToastUtils.showToastSafely(this.activity, msg);
    }
}
