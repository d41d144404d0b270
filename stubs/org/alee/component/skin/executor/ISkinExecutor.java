// Stand-in for the theme-skin library org.alee.component.skin (not served by the registry): what an app's
// builder hands back for a view's skin element.
package org.alee.component.skin.executor;

public interface ISkinExecutor {
}
