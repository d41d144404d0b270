// Stand-in for the theme-skin library org.alee.component.skin (not served by the registry): the type of the
// app's option factory that WindowManager.init takes.
package org.alee.component.skin.service;

public interface IOptionFactory {
}
