/*
 * A mutable bean holding text, an update time, a link type, several ids, an ownership flag, a node
 * list, a label and a nested LinkNode, which Android can pass between components as a Parcelable.
 * Callers fill it through the no-argument constructor and setters. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evtatra.main.exhibits.bean.LinkNode;

import java.util.List;

@Keep
public class LinkDetailBean implements Parcelable {

    String content;
    String updateTime;
    int linkType;

    String id;
    String spaceId;
    boolean own;

    /**
     * node and label are not written to the parcel, so a copy rebuilt from a Parcel has both as
     * null.
     */
    List<NodeBean> node;
    NodeTagList label;

    private int fromCreate;
    private int fromAddNew;
    private String aid;
    private String bid;
    private LinkNode linkBean;

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public int getFromAddNew() {
        return fromAddNew;
    }

    public void setFromAddNew(int from) {
        this.fromAddNew = from;
    }

    public int getFromCreate() {
        return fromCreate;
    }

    public void setFromCreate(int fromCreate) {
        this.fromCreate = fromCreate;
    }


    public LinkDetailBean() {
    }

    public LinkNode getLinkBean() {
        return linkBean;
    }

    public void setLinkBean(LinkNode linkBean) {
        this.linkBean = linkBean;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public List<NodeBean> getNode() {
        return node;
    }

    public void setNode(List<NodeBean> node) {
        this.node = node;
    }

    public NodeTagList getLabel() {
        return label;
    }

    public void setLabel(NodeTagList label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each write here must match a read in the Parcel constructor, in the same order and type.
        // Adding, removing or reordering a field on only one side shifts every later read.
        parcel.writeString(this.content);
        parcel.writeString(this.updateTime);
        parcel.writeInt(this.linkType);
        parcel.writeString(this.id);
        parcel.writeString(this.spaceId);
        // The flag travels as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        parcel.writeByte(this.own ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.fromCreate);
        parcel.writeInt(this.fromAddNew);
        parcel.writeString(this.aid);
        parcel.writeString(this.bid);
        parcel.writeParcelable(this.linkBean, i);
    }

    public LinkDetailBean(Parcel in) {
        this.content = in.readString();
        this.updateTime = in.readString();
        this.linkType = in.readInt();
        this.id = in.readString();
        this.spaceId = in.readString();
        this.own = in.readByte() != 0;
        this.fromCreate = in.readInt();
        this.fromAddNew = in.readInt();
        this.aid = in.readString();
        this.bid = in.readString();
        // The LinkNode class loader lets the parcel resolve the class name written by
        // writeParcelable. A null written there reads back as null.
        this.linkBean = in.readParcelable(LinkNode.class.getClassLoader());
    }

    public static final Creator<LinkDetailBean> CREATOR = new Creator<LinkDetailBean>() {
        @Override
        public LinkDetailBean createFromParcel(Parcel source) {
            return new LinkDetailBean(source);
        }

        @Override
        public LinkDetailBean[] newArray(int size) {
            // Returns an array of nulls, which Parcel fills when reading arrays of this type.
            return new LinkDetailBean[size];
        }
    };
}
