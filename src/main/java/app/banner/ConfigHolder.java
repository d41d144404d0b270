/*
 * Wraps one BannerConfig reference that is fixed at construction.
 */
package app.banner;

public final class ConfigHolder {
    public final BannerConfig config;

    public ConfigHolder(BannerConfig config) {
        this.config = config;
    }
}
