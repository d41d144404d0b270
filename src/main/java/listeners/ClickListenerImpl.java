package listeners;

import android.view.View;

import com.evtatra.main.explore.activity.LinesEditDetailsActivity;

/**
 * Clicks of the link edit screen, by type. 4: the title's action view opens or closes the link's
 * menu popup.
 */
public final class ClickListenerImpl implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickListenerImpl(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 4) {
            ((LinesEditDetailsActivity) target).onTitleTabClick(v);
        }
    }
}
