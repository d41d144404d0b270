/*
 * Wraps a theme space's theme list, which starts empty, so getData returns null only after setData
 * is passed null.
 */
package com.evtatra.main.theme.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The themes of a theme space.
 */
public class ThemeBean {
    private List<ThemeItemBean> data = new ArrayList<>();

    public List<ThemeItemBean> getData() {
        return data;
    }

    public void setData(List<ThemeItemBean> data) {
        this.data = data;
    }
}
