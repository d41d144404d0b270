/*
 * Holds one page of link details: a list of Data entries plus a page count and a total count. Each
 * Data entry names a source node and a target node, carries an isMyOutLink flag and lists the
 * Articles attached to it. An Article carries text content, a single ArtItem, a list of ArtItems,
 * title resources of type LinksBean.NodeLink.ResourceBean, and ids for its space, linked node and
 * reference. None of these types is Parcelable; they are plain holders used through their
 * accessors.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ExploreLinksDetailsBean {
    /**
     * pages and total are stored as given; nothing here checks them against the size of data.
     */
    List<Data> data;
    int pages;
    int total;

    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing
     * ExploreLinksDetailsBean and outside code must create it as outer.new Data().
     */
    @Keep
    public class Data {
        List<Article> articles;
        boolean isMyOutLink;
        String sourceNodeName;
        String targetNodeName;

        public Data() {
        }

        public List<Article> getArticles() {
            return this.articles;
        }

        public void setArticles(List<Article> articles) {
            this.articles = articles;
        }

        public boolean isMyOutLink() {
            return this.isMyOutLink;
        }

        public void setMyOutLink(boolean myOutLink) {
            this.isMyOutLink = myOutLink;
        }

        public String getSourceNodeName() {
            return this.sourceNodeName;
        }

        public void setSourceNodeName(String sourceNodeName2) {
            this.sourceNodeName = sourceNodeName2;
        }

        public String getTargetNodeName() {
            return this.targetNodeName;
        }

        public void setTargetNodeName(String targetNodeName2) {
            this.targetNodeName = targetNodeName2;
        }
    }

    /**
     * Article is static, unlike Data, so it can be created without an enclosing bean.
     */
    @Keep
    public static class Article {
        /**
         * A single artItem and a list of artItems are kept side by side; this class does not link
         * one to the other.
         */
        ArtItem artItem;
        List<LinksBean.NodeLink.ResourceBean> artItemTitle;
        List<ArtItem> artItems;
        String articleContent;
        String id;
        String linkNodeId;
        private String refId;
        private int refType;
        String spaceId;
        /**
         * A raw long; no unit or time zone is applied here.
         */
        long updateTime;

        public Article() {
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id2) {
            this.id = id2;
        }

        public String getArticleContent() {
            return this.articleContent;
        }

        public void setArticleContent(String articleContent2) {
            this.articleContent = articleContent2;
        }

        public List<ArtItem> getArtItems() {
            return this.artItems;
        }

        public void setArtItems(List<ArtItem> artItems2) {
            this.artItems = artItems2;
        }

        public ArtItem getArtItem() {
            return this.artItem;
        }

        public void setArtItem(ArtItem artItem2) {
            this.artItem = artItem2;
        }

        public List<LinksBean.NodeLink.ResourceBean> getArtItemTitle() {
            return this.artItemTitle;
        }

        public void setArtItemTitle(List<LinksBean.NodeLink.ResourceBean> artItemTitle2) {
            this.artItemTitle = artItemTitle2;
        }

        public long getUpdateTime() {
            return this.updateTime;
        }

        public void setUpdateTime(long updateTime2) {
            this.updateTime = updateTime2;
        }

        public String getSpaceId() {
            return this.spaceId;
        }

        public void setSpaceId(String spaceId2) {
            this.spaceId = spaceId2;
        }

        public String getLinkNodeId() {
            return this.linkNodeId;
        }

        public void setLinkNodeId(String linkNodeId2) {
            this.linkNodeId = linkNodeId2;
        }

        public String getRefId() {
            return this.refId;
        }

        public void setRefId(String refId2) {
            this.refId = refId2;
        }

        public int getRefType() {
            return this.refType;
        }

        public void setRefType(int refType2) {
            this.refType = refType2;
        }
    }

    public List<Data> getData() {
        return this.data;
    }

    public void setData(List<Data> data2) {
        this.data = data2;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total2) {
        this.total = total2;
    }

    public int getPages() {
        return this.pages;
    }

    public void setPages(int pages2) {
        this.pages = pages2;
    }
}
