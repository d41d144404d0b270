package listener;

import android.view.View;

import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.explore.adapter.MyViewHolder;

import app.listener.UserInfo;

/**
 * Clicks of the resource pager, by type. 9: the upload button opens the media library of the
 * user's own space, where resources are added.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickListener2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 9) {
            MyViewHolder holder = (MyViewHolder) target;
            if (holder.activity != null) {
                NewMediaLibActivity.start(holder.activity, UserInfo.getInstance().getSpaceId(), true, 1);
            }
        }
    }
}
