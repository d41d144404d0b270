/*
 * A click listener whose behaviour is chosen by the constructor's type. Types 0 and 1 post
 * nothing, and any other type posts MineRefreshEvent(0) on the default EventBus.
 */
package listeners;

import android.view.View;

import event.MineRefreshEvent;

import com.evtatra.main.mine.NewMineFragment;
import com.evtatra.main.utils.view.ToyMusicView;

public final class ActionClickListener implements View.OnClickListener {
    public final int mType;

    public ActionClickListener(int type) {
        mType = type;
    }

    @Override
    public void onClick(View v) {
        switch (mType) {
            case 0:
                break;
            case 1:
                boolean loaded = NewMineFragment.isLoaded;
                break;
            default:
                int width = ToyMusicView.widgetWidth;
                // Every type other than 0 and 1, negatives included, reaches this default.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MineRefreshEvent(0));
                break;
        }
    }
}
