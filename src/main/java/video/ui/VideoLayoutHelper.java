/*
 * Adds a view centered inside its parent. Sizing depends on the player's global show type, and
 * only RelativeLayout and FrameLayout parents are handled.
 */
package video.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * 用于初始化播放器中的 View
 *
 */
public final class VideoLayoutHelper {
    public View view;

    /**
     * 组装布局
     */
    public static void addCenteredView(View view, ViewGroup parentView) {
        // Show type 0 fills the parent in both dimensions, and any other type wraps the content so
        // the view keeps its own size and is centered.
        boolean isAuto = GSYVideoType.getShowType() != 0;
        int surfaceWidth = isAuto ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int surfaceHeight = isAuto ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        if (parentView instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(surfaceWidth, surfaceHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            parentView.addView(view, layoutParams);
        } else if (parentView instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(surfaceWidth, surfaceHeight);
            layoutParams.gravity = Gravity.CENTER;
            parentView.addView(view, layoutParams);
        }
    }
}
