// Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager,
// io.github.zhpanvip:bannerviewpager:3.5.12 refused by the registry): a page transformer that lays the
// pages beside the current one under it, smaller, along the given orientation.
package com.zhpan.bannerview.transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class OverlapPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float OVERLAP = 0.5f;

    private final int orientation;
    private final float minScale;

    public OverlapPageTransformer(int orientation) {
        this(orientation, MIN_SCALE);
    }

    public OverlapPageTransformer(int orientation, float minScale) {
        this.orientation = orientation;
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationZ(-Math.abs(position));
        if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            page.setTranslationY(-position * page.getHeight() * OVERLAP);
        } else {
            page.setTranslationX(-position * page.getWidth() * OVERLAP);
        }
    }
}
