/*
 * Holds one page of node content results, namely a list of NodeContentBean entries plus the pages
 * and total counts. Each is exposed through a plain getter and setter with no checks.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class NodeArticleListBean {
    List<NodeContentBean> data;
    int pages;
    int total;

    public List<NodeContentBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<NodeContentBean> data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
