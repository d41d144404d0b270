/*
 * Holds one resource description and carries it across a Parcel: cover, reference id and type,
 * name, size, type, space id, storage key, location and location type, duration, user id and image
 * width and height. Some fields are declared after the accessors, but the parcel order is set only
 * by writeToParcel and the matching constructor. Size and duration are long here, where
 * ResourcesBean.Resources holds them as int.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadResourceBean implements Parcelable {
    String cover;
    String refId;
    String refType;
    String resourceName;
    /**
     * A long, so sizes above Integer.MAX_VALUE (2147483647) fit here; copying the value into the
     * int resourceSize of ResourcesBean.Resources would need a narrowing cast.
     */
    long resourceSize;
    int resourceType;
    String spaceId;
    String storageKey;
    String storageLocation;

    public String getCover() {
        return cover;
    }

    /**
     * The image dimensions are private while the other fields are package-private, so other
     * classes in this package reach width and height only through these accessors.
     */
    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefType() {
        return refType;
    }

    public String getResourceName() {
        return resourceName;
    }

    public long getResourceSize() {
        return resourceSize;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getStorageKey() {
        return storageKey;
    }

    public String getStorageLocation() {
        return storageLocation;
    }

    public int getStorageLocationType() {
        return storageLocationType;
    }

    public long getTimeLength() {
        return timeLength;
    }

    public String getUserId() {
        return userId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceSize(long resourceSize) {
        this.resourceSize = resourceSize;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setStorageKey(String storageKey) {
        this.storageKey = storageKey;
    }

    public void setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
    }

    public void setStorageLocationType(int storageLocationType) {
        this.storageLocationType = storageLocationType;
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared after the accessors; a field's place in the class body has no effect on the parcel
     * layout.
     */
    int storageLocationType;
    long timeLength;

    String userId;

    private int imageWidth;
    private int imageHeight;

    /**
     * Leaves every String null and every number 0; callers fill the fields through the setters.
     */
    public UploadResourceBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cover);
        dest.writeString(this.refId);
        dest.writeString(this.refType);
        dest.writeString(this.resourceName);
        // resourceSize and timeLength go out with writeLong, so the constructor must read them
        // with readLong; reading an int there would misalign every later field.
        dest.writeLong(this.resourceSize);
        dest.writeInt(this.resourceType);
        dest.writeString(this.spaceId);
        dest.writeString(this.storageKey);
        dest.writeString(this.storageLocation);
        dest.writeInt(this.storageLocationType);
        dest.writeLong(this.timeLength);
        dest.writeString(this.userId);
        // Width is written before height, and the constructor reads them in that order; swapping
        // one side would exchange the two values, so 1920 by 1080 would come back as 1080 by 1920.
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
    }

    /**
     * Mirrors writeToParcel field by field, from cover through imageHeight.
     */
    public UploadResourceBean(Parcel in) {
        this.cover = in.readString();
        this.refId = in.readString();
        this.refType = in.readString();
        this.resourceName = in.readString();
        this.resourceSize = in.readLong();
        this.resourceType = in.readInt();
        this.spaceId = in.readString();
        this.storageKey = in.readString();
        this.storageLocation = in.readString();
        this.storageLocationType = in.readInt();
        this.timeLength = in.readLong();
        this.userId = in.readString();
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
    }

    public static final Creator<UploadResourceBean> CREATOR = new Creator<UploadResourceBean>() {
        @Override
        public UploadResourceBean createFromParcel(Parcel source) {
            return new UploadResourceBean(source);
        }

        @Override
        public UploadResourceBean[] newArray(int size) {
            return new UploadResourceBean[size];
        }
    };
}
