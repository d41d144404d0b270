// Stand-in for Matisse (com.zhihu.android:matisse:0.5.3-beta3, refused by the registry): the settings
// of the picker being opened, one shared instance that choose() starts afresh.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec instance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    /** Images and videos can't be picked together. */
    public boolean mediaTypeExclusive;
    public int maxSelectable = 1;
    public List<Filter> filters = new ArrayList<>();
    /** Picked items show their order instead of a check. */
    public boolean countable;
    public boolean autoHideToolbar;
    public int themeId;
    public ImageEngine imageEngine;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return instance;
    }

    public static SelectionSpec getCleanInstance() {
        instance = new SelectionSpec();
        return instance;
    }
}
