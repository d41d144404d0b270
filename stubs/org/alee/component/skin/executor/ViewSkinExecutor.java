// Stand-in for the theme-skin library org.alee.component.skin (not served by the registry): the base of the
// app's executors; a drawable becomes the view's background.
package org.alee.component.skin.executor;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewSkinExecutor<T extends View> implements ISkinExecutor {
    protected final SkinElement skinElement;

    public ViewSkinExecutor(SkinElement skinElement) {
        this.skinElement = skinElement;
    }

    public void applyColor(T view, int color, String attrName) {
    }

    public void applyColor(T view, ColorStateList colorStateList, String attrName) {
    }

    public void applyDrawable(T view, Drawable drawable, String attrName) {
        view.setBackground(drawable);
    }
}
