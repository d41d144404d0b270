/*
 * Holds one label record: its own id, a space id and a node id, a name, an owner, audit and
 * reference types as Strings, two long timestamps, a deleted flag and a version number. It carries
 * the record across a Parcel. writeToParcel and the Parcel constructor handle the eleven fields in
 * the same order, id through refType, and CREATOR builds each instance through that constructor.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TagBean implements Parcelable {
    private String id;
    private String spaceId;
    private String nodeId;
    private String labelName;
    /**
     * Both timestamps are longs that are stored and parceled as given; nothing here converts them
     * or checks their unit.
     */
    private long createTime;
    private long updateTime;
    private boolean deleted;
    private int version;
    private String labelOwner;
    /**
     * auditType is a String here, whereas RequestPicTure.PicTure keeps an int field of the same
     * name.
     */
    private String auditType;
    private String refType;

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    /**
     * Returns the deleted flag through a get-prefixed accessor; in the parcel the flag travels as
     * a single byte.
     */
    public boolean getDeleted() {
        return this.deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getLabelOwner() {
        return this.labelOwner;
    }

    public void setLabelOwner(String labelOwner) {
        this.labelOwner = labelOwner;
    }

    public String getNodeId() {
        return this.nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * All Strings start null, both timestamps and the version start at 0, and deleted starts
     * false.
     */
    public TagBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.spaceId);
        dest.writeString(this.nodeId);
        dest.writeString(this.labelName);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        // Written as 1 or 0; the constructor treats any nonzero byte as true.
        dest.writeByte((byte) (this.deleted ? 1 : 0));
        dest.writeInt(this.version);
        dest.writeString(this.labelOwner);
        dest.writeString(this.auditType);
        dest.writeString(this.refType);
    }

    /**
     * Reads back in writeToParcel's order. Swapping two reads of the same type, such as createTime
     * and updateTime, would raise no error but would silently exchange their values.
     */
    public TagBean(Parcel in) {
        this.id = in.readString();
        this.spaceId = in.readString();
        this.nodeId = in.readString();
        this.labelName = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.deleted = in.readByte() != 0;
        this.version = in.readInt();
        this.labelOwner = in.readString();
        this.auditType = in.readString();
        this.refType = in.readString();
    }

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
