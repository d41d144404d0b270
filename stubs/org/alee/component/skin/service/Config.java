// Stand-in for the theme-skin library org.alee.component.skin (not served by the registry): the settings
// that the app makes at start. They are kept; the stand-in has no modes to apply them to.
package org.alee.component.skin.service;

public final class Config {
    private static final Config INSTANCE = new Config();
    private int skinMode;
    private boolean enableDebugMode;
    private int performanceMode;

    public static Config getInstance() {
        return INSTANCE;
    }

    public void setSkinMode(int skinMode) {
        this.skinMode = skinMode;
    }

    public void setEnableDebugMode(boolean enableDebugMode) {
        this.enableDebugMode = enableDebugMode;
    }

    public void setPerformanceMode(int performanceMode) {
        this.performanceMode = performanceMode;
    }
}
