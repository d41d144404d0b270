/*
 * Owns a banner's BannerConfig and a composite ViewPager2 page transformer. It swaps the single
 * page-effect transformer inside that composite between an overlap effect and a scale-in effect.
 */
package app.banner;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.transform.OverlapPageTransformer;
import com.zhpan.bannerview.transform.ScaleInTransformer;

public final class BannerTransformController {
    public BannerConfig config = new BannerConfig();
    /**
     * Field initializers run in order, so the holder receives the config created just above; a
     * config later created by getConfig would not reach it.
     */
    public final ConfigHolder configHolder = new ConfigHolder(this.config);
    public final CompositePageTransformer compositeTransformer = new CompositePageTransformer();
    public MarginPageTransformer marginTransformer;
    public ViewPager2.PageTransformer pageTransformer;

    public final BannerConfig getConfig() {
        if (this.config == null) {
            this.config = new BannerConfig();
        }
        return this.config;
    }

    /**
     * The previous effect is removed before the new one is added, so repeated calls leave one
     * effect in the composite; true selects the overlap effect built from the config's
     * initialPosition.
     */
    public final void updatePageTransformer(boolean z) {
        ViewPager2.PageTransformer pageTransformer = this.pageTransformer;
        CompositePageTransformer compositePageTransformer = this.compositeTransformer;
        if (pageTransformer != null) {
            compositePageTransformer.removeTransformer(pageTransformer);
        }
        if (z) {
            this.pageTransformer = new OverlapPageTransformer(this.config.initialPosition);
        } else {
            this.pageTransformer = new ScaleInTransformer();
        }
        compositePageTransformer.addTransformer(this.pageTransformer);
    }
}
