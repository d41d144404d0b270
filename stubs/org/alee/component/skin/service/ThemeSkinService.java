// Stand-in for the theme-skin library org.alee.component.skin (not served by the registry): it keeps the
// current theme and the executor builders the app adds, and its skin pack reads colours from the app's
// resources. It restyles no views by itself.
package org.alee.component.skin.service;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.alee.component.skin.page.WindowManager;
import org.alee.component.skin.parser.IThemeSkinExecutorBuilder;

import java.util.ArrayList;
import java.util.List;

public final class ThemeSkinService {
    private static final ThemeSkinService INSTANCE = new ThemeSkinService();
    private final List<IThemeSkinExecutorBuilder> builders = new ArrayList<>();
    private int currentTheme;

    public static ThemeSkinService getInstance() {
        return INSTANCE;
    }

    public void addThemeSkinExecutorBuilder(IThemeSkinExecutorBuilder builder) {
        builders.add(builder);
    }

    public void switchThemeSkin(int theme) {
        currentTheme = theme;
    }

    public SkinPack getCurrentThemeSkinPack() {
        return new SkinPack(WindowManager.getInstance().getApplication());
    }

    public static final class SkinPack {
        private final Context context;

        SkinPack(Context context) {
            this.context = context;
        }

        public int getColor(int resId) {
            return ContextCompat.getColor(context, resId);
        }
    }
}
