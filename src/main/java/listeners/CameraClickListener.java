package listeners;

import android.view.View;

import com.evtatra.main.ui.moment.MomentActivity;

/**
 * Clicks of the moment editor, by type. 28: the camera button offers the album or the camera.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public CameraClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 28) {
            ((MomentActivity) target).openPhotoDialog();
        }
    }
}
