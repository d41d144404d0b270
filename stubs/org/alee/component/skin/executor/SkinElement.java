// Stand-in for the theme-skin library org.alee.component.skin (not served by the registry): one skinnable
// attribute of a view, by name, and the resource it takes.
package org.alee.component.skin.executor;

public class SkinElement {
    public final String attrName;
    public final int resourceId;

    public SkinElement(String attrName, int resourceId) {
        this.attrName = attrName;
        this.resourceId = resourceId;
    }
}
