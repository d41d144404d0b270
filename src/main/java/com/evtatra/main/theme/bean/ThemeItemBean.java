package com.evtatra.main.theme.bean;

/**
 * One theme (a node collection) of a theme space: its name and cover image. selected is set on the
 * client when the theme is picked.
 */
public class ThemeItemBean {
    private String id;
    private String nodeCollectionName;
    private String image;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNodeCollectionName() {
        return nodeCollectionName;
    }

    public void setNodeCollectionName(String nodeCollectionName) {
        this.nodeCollectionName = nodeCollectionName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
