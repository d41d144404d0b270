package com.evtatra.main.opengl;

/**
 * Posted on the event bus when a node's cover is set from the model viewer: url is the new cover,
 * id the node's model id, isMode true for a 3D model (false for an image), isSelect whether it is
 * now the one in use.
 */
public class SelectMode {
    private final String url;
    private final String id;
    private final boolean mode;
    private final boolean select;

    public SelectMode(String url, String id, boolean mode, boolean select) {
        this.url = url;
        this.id = id;
        this.mode = mode;
        this.select = select;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public boolean isMode() {
        return mode;
    }

    public boolean isSelect() {
        return select;
    }
}
