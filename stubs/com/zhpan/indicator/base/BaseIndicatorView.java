// Stand-in for the page indicator of BannerViewPager (io.github.zhpanvip:viewpagerindicator:1.2.3
// refused by the registry): the base of indicator views, which keeps the options the sliders are
// drawn from (page count, current page, style, slide mode, colours, gap and sizes).
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.option.IndicatorOptions;

public class BaseIndicatorView extends View {
    private IndicatorOptions options = new IndicatorOptions();

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float width = 8f * getResources().getDisplayMetrics().density;
        options.setSliderWidth(width, width);
        options.sliderGap = width;
    }

    public IndicatorOptions getIndicatorOptions() {
        return options;
    }

    public void setIndicatorOptions(IndicatorOptions options) {
        this.options = options;
        notifyDataChanged();
    }

    public int getPageSize() {
        return options.pageSize;
    }

    public void setPageSize(int pageSize) {
        options.pageSize = pageSize;
        notifyDataChanged();
    }

    public int getCurrentPosition() {
        return options.currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        options.currentPosition = currentPosition;
        options.slideProgress = 0f;
        invalidate();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        options.indicatorStyle = indicatorStyle;
    }

    public void setSlideMode(int slideMode) {
        options.slideMode = slideMode;
    }

    public void setSliderGap(float sliderGap) {
        options.sliderGap = sliderGap;
    }

    public void setSliderHeight(float sliderHeight) {
        options.sliderHeight = sliderHeight;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        options.setSliderWidth(normalWidth, checkedWidth);
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        options.setSliderColor(normalColor, checkedColor);
    }

    /** Measures and draws again from the options. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    /** Takes the page count from the pager's adapter. */
    public void setupWithViewPager(ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        setPageSize(adapter == null ? 0 : adapter.getItemCount());
        setCurrentPosition(viewPager.getCurrentItem());
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the smooth and scale modes follow the finger; the others move when a page is selected.
        if (options.slideMode == 2 || options.slideMode == 4) {
            options.currentPosition = position;
            options.slideProgress = positionOffset;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        setCurrentPosition(position);
    }
}
