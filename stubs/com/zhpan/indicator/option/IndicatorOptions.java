// Stand-in for the page indicator of BannerViewPager (io.github.zhpanvip:viewpagerindicator:1.2.3
// refused by the registry): what an indicator is drawn from: its orientation, style, slide mode,
// page count, slider colours, gap, height and widths, the current page and the slide progress.
package com.zhpan.indicator.option;

public class IndicatorOptions {
    /** 0 horizontal. */
    public int orientation;
    /** 0 circle, 2 dash, 4 round rect. */
    public int indicatorStyle;
    /** 0 normal, 2 smooth, 3 worm, 4 scale, 5 colour. */
    public int slideMode;
    public int pageSize;
    public int normalSliderColor = 0x8C6C6D72;
    public int checkedSliderColor = 0x8C18171C;
    public float sliderGap;
    public float sliderHeight;
    public float normalSliderWidth;
    public float checkedSliderWidth;
    public int currentPosition;
    public float slideProgress;
    public boolean showIndicatorOneItem;

    public void setSliderColor(int normalColor, int checkedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = checkedColor;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
    }

    /** The height of a dash or round-rect slider: half the normal width where none is set. */
    public float getSliderHeight() {
        return sliderHeight > 0 ? sliderHeight : normalSliderWidth / 2;
    }
}
