// Stand-in for the image viewer com.github.iielse:imageviewer:2.1.23 (refused by the registry): the
// viewer's background, whose colour fades between two colours while a page is dragged.
package com.github.iielse.imageviewer.widgets;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public BackgroundView(Context context) {
        this(context, null);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateBackgroundColor(float fraction, int startColor, int endColor) {
        setBackgroundColor((Integer) evaluator.evaluate(Math.max(0f, Math.min(1f, fraction)), startColor, endColor));
    }
}
