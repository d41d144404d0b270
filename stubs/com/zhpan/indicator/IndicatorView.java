// Stand-in for the page indicator of BannerViewPager (io.github.zhpanvip:viewpagerindicator:1.2.3
// refused by the registry): a row of sliders drawn from the indicator options: circles (the width is
// the diameter), dashes or round rects of the slider height, the current page's slider at the checked
// width and colour, the others at the normal ones, the gap between them; in the scale mode the widths
// follow the scroll.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;
import com.zhpan.indicator.option.IndicatorOptions;

public class IndicatorView extends BaseIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean shown() {
        IndicatorOptions o = getIndicatorOptions();
        return o.pageSize > 1 || (o.pageSize == 1 && o.showIndicatorOneItem);
    }

    /** The width of slider i, the current one checked; in the scale mode moving toward the next. */
    private float sliderWidth(int i) {
        IndicatorOptions o = getIndicatorOptions();
        float extra = o.checkedSliderWidth - o.normalSliderWidth;
        float progress = o.slideMode == 4 ? o.slideProgress : 0f;
        int next = (o.currentPosition + 1) % Math.max(o.pageSize, 1);
        if (i == o.currentPosition) {
            return o.checkedSliderWidth - extra * progress;
        }
        if (i == next && progress > 0f) {
            return o.normalSliderWidth + extra * progress;
        }
        return o.normalSliderWidth;
    }

    private float sliderHeight() {
        IndicatorOptions o = getIndicatorOptions();
        return o.indicatorStyle == 0 ? Math.max(o.normalSliderWidth, o.checkedSliderWidth) : o.getSliderHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions o = getIndicatorOptions();
        int width = 0;
        int height = 0;
        if (shown()) {
            width = (int) (o.checkedSliderWidth + (o.pageSize - 1) * (o.normalSliderWidth + o.sliderGap));
            height = (int) sliderHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown()) {
            return;
        }
        IndicatorOptions o = getIndicatorOptions();
        float height = sliderHeight();
        float top = (getHeight() - height) / 2f;
        float left = 0f;
        for (int i = 0; i < o.pageSize; i++) {
            float width = sliderWidth(i);
            paint.setColor(i == o.currentPosition ? o.checkedSliderColor : o.normalSliderColor);
            if (o.indicatorStyle == 0) {
                canvas.drawCircle(left + width / 2f, getHeight() / 2f, width / 2f, paint);
            } else {
                rect.set(left, top, left + width, top + height);
                float radius = o.indicatorStyle == 4 ? height / 2f : 0f;
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            left += width + o.sliderGap;
        }
    }
}
