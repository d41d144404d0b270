/*
 * Clips a FrameLayout's own drawing to a rectangle whose four corners each take a separate radius
 * from the RadiusCardView styleable attributes, each defaulting to 0, which gives a square corner.
 * onDraw rebuilds the rounded path from the current drawing rect on every pass and intersects the
 * canvas clip with it before the normal drawing runs.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evtatra.main.R;

/**
 * RadiusCardView
 */
public class ShadowLayout extends FrameLayout {
    public final Path roundPath;
    public final RectF bounds;
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);

        topLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadiu, 0);
        topRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topRightRadiu, 0);
        bottomRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadiu, 0);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadiu, 0);

        // Setting a background clears the ViewGroup's default will-not-draw flag, so the onDraw
        // override below is actually called.
        setBackground(new ColorDrawable());

        roundPath = new Path();
        // The size is not known yet at construction, so onDraw overwrites this rect every time.
        bounds = getRectF();

        typedArray.recycle();
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        // getDrawingRect includes the current scroll offsets, so the clip follows scrolled
        // content.
        getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // addRoundRect takes eight values, an x and a y radius per corner, clockwise from
        // top-left, so each corner gets equal x and y radii.
        float[] radius = {
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };

        bounds.set(getRectF());
        roundPath.reset();
        roundPath.addRoundRect(bounds, radius, Path.Direction.CW);
        // INTERSECT keeps any clip already on the canvas and narrows it to the rounded shape.
        canvas.clipPath(roundPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
