// Stand-in for the image viewer com.github.iielse:imageviewer:2.1.23 (refused by the registry): a video
// page that can be dragged down to close the viewer.
package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ExoVideoView2 extends ExoVideoView {
    public interface Listener {
        void onDrag(ExoVideoView2 view, float fraction);

        void onRestore(ExoVideoView2 view, float fraction);

        void onRelease(ExoVideoView2 view);
    }

    private Listener listener;
    private float downX;
    private float downY;
    private boolean dragging;
    private float fraction;

    public ExoVideoView2(Context context) {
        this(context, null);
    }

    public ExoVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Drags the page up or down; far enough lets it go, else it springs back. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                if (!dragging && event.getPointerCount() == 1
                        && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dy) > Math.abs(event.getRawX() - downX)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    fraction = Math.min(1f, Math.abs(dy) / Math.max(1, getHeight()));
                    setTranslationY(dy);
                    setScaleX(1f - fraction * 0.3f);
                    setScaleY(1f - fraction * 0.3f);
                    if (listener != null) {
                        listener.onDrag(this, fraction);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (fraction > 1f / 6f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (listener != null) {
                            listener.onRelease(this);
                        }
                    } else {
                        animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(200).start();
                        if (listener != null) {
                            listener.onRestore(this, fraction);
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
