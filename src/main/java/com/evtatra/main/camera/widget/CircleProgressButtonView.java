package com.evtatra.main.camera.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round record button: an outer ring, an inner disc and a progress arc over the ring. Sizes are
 * radii in pixels; progress runs from 0 to 100.
 */
public class CircleProgressButtonView extends View {

    /** Told when the progress animation has run to its end. */
    public interface ProgressListener {
        void onProgressEnd();
    }

    public ProgressListener progressListener;
    public boolean isAnimating;
    public boolean isFinished;
    public float outerStart;
    public float outerEnd;
    public float innerStart;
    public float innerEnd;
    public float outerRadius;
    public float innerRadius;
    public float progress;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public CircleProgressButtonView(Context context) {
        this(context, null);
    }

    public CircleProgressButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Animates the outer radius from outerFrom to outerTo and the inner one from innerFrom to
     * innerTo together, redrawing on every step.
     */
    public void animateSize(float outerFrom, float outerTo, float innerFrom, float innerTo) {
        ValueAnimator outer = ValueAnimator.ofFloat(outerFrom, outerTo);
        outer.addUpdateListener(animation -> {
            outerRadius = (float) animation.getAnimatedValue();
            invalidate();
        });
        ValueAnimator inner = ValueAnimator.ofFloat(innerFrom, innerTo);
        inner.addUpdateListener(animation -> {
            innerRadius = (float) animation.getAnimatedValue();
            invalidate();
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(outer, inner);
        set.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, outerRadius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, innerRadius, paint);
        if (progress > 0) {
            float stroke = Math.max(outerRadius - innerRadius, 1f) / 2f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.RED);
            float r = outerRadius - stroke / 2f;
            arcRect.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(arcRect, -90f, 360f * progress / 100f, false, paint);
        }
    }
}
