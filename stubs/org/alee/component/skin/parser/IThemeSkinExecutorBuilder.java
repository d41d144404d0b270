// Stand-in for the theme-skin library org.alee.component.skin (not served by the registry): what an app's
// builder gives for the views it supports.
package org.alee.component.skin.parser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.alee.component.skin.executor.ISkinExecutor;
import org.alee.component.skin.executor.SkinElement;

import java.util.Set;

public interface IThemeSkinExecutorBuilder {
    boolean isSupportAttr(View view, String attrName);

    Set<SkinElement> parse(Context context, AttributeSet attributeSet);

    ISkinExecutor requireSkinExecutor(View view, SkinElement skinElement);
}
