/*
 * Mutable settings and scroll state for a banner pager, shared by reference through
 * BannerTransformController and ConfigHolder.
 */
package app.banner;

import android.content.res.Resources;

import indicator.option.BannerIndicatorConfig;

/**
 * Banner configurations.
 */
public final class BannerConfig {
    public int currentPosition = -1;
    public boolean loop;
    public boolean canLoop = false;
    public boolean autoPlay;
    public int scrollDuration;
    public int scrollState = 0;
    public int lastScrollState = 0;
    public int initialPosition = 0;
    public boolean visible = true;
    public final BannerIndicatorConfig indicatorOptions = new BannerIndicatorConfig();
    /**
     * Twenty density-independent pixels converted to pixels and rounded; at density 2.0, 20 * 2.0
     * + 0.5 = 40.5, truncated to 40.
     */
    public int defaultPageMargin = (int) (20.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    public int pageMargin;

    public int indicatorSpacing;
    public int indicatorWidth;

    public int lastFlingX = -1000;
    public int lastFlingY = -1000;
}
