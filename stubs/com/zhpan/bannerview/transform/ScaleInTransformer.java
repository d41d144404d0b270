// Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager,
// io.github.zhpanvip:bannerviewpager:3.5.12 refused by the registry): a page transformer that shows the
// pages beside the current one smaller.
package com.zhpan.bannerview.transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    private final float minScale;

    public ScaleInTransformer() {
        this(MIN_SCALE);
    }

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(page.getWidth() / 2f);
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
