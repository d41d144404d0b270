// Stand-in for the theme-skin library org.alee.component.skin (not served by the registry): it keeps the
// application, whose resources ThemeSkinService reads colours from, and the app's option factory.
package org.alee.component.skin.page;

import android.app.Application;

import org.alee.component.skin.service.IOptionFactory;

public final class WindowManager {
    private static final WindowManager INSTANCE = new WindowManager();
    private Application application;
    private IOptionFactory optionFactory;

    public static WindowManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, IOptionFactory optionFactory) {
        this.application = application;
        this.optionFactory = optionFactory;
    }

    public Application getApplication() {
        return application;
    }
}
