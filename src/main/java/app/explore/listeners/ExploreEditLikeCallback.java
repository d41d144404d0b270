/*
 * Shows the like count from a like request in the given TextView. Counts above 99 collapse to the
 * over99 string and a count of zero or less hides the view. Only like type 14 also recolors the
 * text by whether the user already liked it.
 */
package app.explore.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evtatra.main.R;
import app.common.callback.ProgressCallback;
import app.log.ToastUtils;
import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.request.LikeBean;

public final class ExploreEditLikeCallback implements ProgressCallback<LikeBean> {

    private final ExploreEditActivity activity; private final int ty; private final TextView tv;

    public ExploreEditLikeCallback(ExploreEditActivity activity, TextView countView, int likeType) {
        this.activity = activity; this.tv = countView; this.ty = likeType;
    }

    @Override
    public void onSuccess(LikeBean data) {
        // A null response leaves the view exactly as it was.
        if (data == null) return;
        if (data.getNum() > 0) {
            this.tv.setVisibility(View.VISIBLE);
            // For example, 5 shows "5", and 150 shows the over99 string instead of the number.
            this.tv.setText(data.getNum() > 99 ? this.activity.getResources().getString(R.string.over99) : String.valueOf(data.getNum()));
            if (this.ty == 14) {
                this.tv.setTextColor(data.getAlreadyLike() == 1 ? Color.parseColor("#597EF7") : Color.parseColor("#666666"));
            }
        } else {
            this.tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(LikeBean data, int code, String msg) {
        ToastUtils.showToastSafely(this.activity, msg);
    }
}
