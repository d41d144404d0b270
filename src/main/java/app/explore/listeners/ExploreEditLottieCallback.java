package app.explore.listeners;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import app.common.callback.ProgressCallback;
import app.log.ToastUtils;
import com.evtatra.main.explore.activity.ExploreEditActivity;

/**
 * After a successful request, plays the animation view and then re-requests the like count
 * with type 14, so the count view shows the new state.
 */
public final class ExploreEditLottieCallback implements ProgressCallback<String> {

    private final ExploreEditActivity activity; private final LottieAnimationView v; private final TextView tv; private final String ai;

    public ExploreEditLottieCallback(ExploreEditActivity activity, LottieAnimationView view, String likeId, TextView countView) {
        this.activity = activity; this.v = view; this.ai = likeId; this.tv = countView;
    }

    @Override public void onSuccess(String json) {
        this.v.playAnimation();
        ExploreEditActivity.requestLikeCount(this.activity, this.ai, 14, this.tv);
    }

    /**
     * Failures only show the message; the animation and count stay as they were.
     */
    @Override public void onError(String id, int code, String msg) {
        ToastUtils.showToastSafely(this.activity, msg);
    }
}
