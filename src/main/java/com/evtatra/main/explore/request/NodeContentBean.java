/*
 * Represents one content entry of a node: text, article body, reference id and type, latest
 * resource info, update time, a list of resource items, a link type, an embedded article object
 * and an ownership flag. It is filled through setters or rebuilt from a Parcel. writeToParcel and
 * the Parcel constructor handle all twelve fields in the same order and hand the resource list and
 * the article to their own Parcelable code.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * linkType：1：外链，2：文章，4：空
 */
@Keep
public class NodeContentBean implements Parcelable {
    String content;
    /**
     * 详情页节点文章内容
     */
    String articleContent;
    String id;
    String latestResource;
    String latestResourceType;
    String refId;
    String refType;
    String updateTime;
    List<ResourcesBean.Resources> resources;
    int linkType;
    /**
     * Private, unlike the other fields, and set through setOwn; it is parceled as the final byte.
     */
    private boolean isOwn;

    LinksBean.NodeLink.Article article;

    public NodeContentBean() {
    }

    public LinksBean.NodeLink.Article getArticle() {
        return article;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLatestResource() {
        return latestResource;
    }

    public String getLatestResourceType() {
        return latestResourceType;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefType() {
        return refType;
    }

    public List<ResourcesBean.Resources> getResources() {
        return resources;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isOwn() {
        return isOwn;
    }

    public void setArticle(LinksBean.NodeLink.Article article) {
        this.article = article;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestResource(String latestResource) {
        this.latestResource = latestResource;
    }

    public void setLatestResourceType(String latestResourceType) {
        this.latestResourceType = latestResourceType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setOwn(boolean own) {
        isOwn = own;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setResources(List<ResourcesBean.Resources> resources) {
        this.resources = resources;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content);
        parcel.writeString(articleContent);
        parcel.writeString(id);
        parcel.writeString(latestResource);
        parcel.writeString(latestResourceType);
        parcel.writeString(refId);
        parcel.writeString(refType);
        parcel.writeString(updateTime);
        // writeTypedList writes the element count and then each item's own parcel data without
        // class names, so the reader must supply the matching Resources.CREATOR.
        parcel.writeTypedList(resources);
        parcel.writeInt(linkType);
        // writeParcelable records the article's class name before its data; readParcelable uses
        // that name with the given class loader to pick the creator.
        parcel.writeParcelable(article, i);
        parcel.writeByte((byte) (isOwn ? 1 : 0));
    }

    public NodeContentBean(Parcel parcel) {
        content = parcel.readString();
        articleContent = parcel.readString();
        id = parcel.readString();
        latestResource = parcel.readString();
        latestResourceType = parcel.readString();
        refId = parcel.readString();
        refType = parcel.readString();
        updateTime = parcel.readString();
        // Builds a new ArrayList, calling Resources.CREATOR once for each element that
        // writeTypedList wrote.
        resources = parcel.createTypedArrayList(ResourcesBean.Resources.CREATOR);
        linkType = parcel.readInt();
        // An article that was null when written reads back as null here.
        article = parcel.readParcelable(LinksBean.NodeLink.Article.class.getClassLoader());
        isOwn = parcel.readByte() != 0;
    }

    public static final Creator<NodeContentBean> CREATOR = new Creator<NodeContentBean>() {
        @Override
        public NodeContentBean createFromParcel(Parcel parcel) {
            return new NodeContentBean(parcel);
        }

        @Override
        public NodeContentBean[] newArray(int i) {
            return new NodeContentBean[i];
        }
    };
}
