/*
 * Wraps one page of resource records with page and total counts, and carries it across a Parcel in
 * the order pages, total, data. Each nested Resources record holds the ids, name, size, type,
 * storage, audit status, cover and image size of one item, plus a selection flag and a progress
 * value. It writes all nineteen fields, including the flag and progress. Both classes read in
 * exactly the order they write, so changing one side alone shifts every later value.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ResourcesBean implements Parcelable {

    int pages;
    int total;
    List<Resources> data;

    public ResourcesBean(Parcel in) {
        pages = in.readInt();
        total = in.readInt();
        // Builds each element through Resources.CREATOR; a null list, written as a length of -1,
        // comes back as null rather than as an empty list.
        data = in.createTypedArrayList(Resources.CREATOR);
    }

    public static final Creator<ResourcesBean> CREATOR = new Creator<ResourcesBean>() {
        @Override
        public ResourcesBean createFromParcel(Parcel in) {
            return new ResourcesBean(in);
        }

        @Override
        public ResourcesBean[] newArray(int size) {
            return new ResourcesBean[size];
        }
    };

    /**
     * Returns the held list itself, which is null after a parcel round trip of a null list or when
     * nothing has been set.
     */
    public List<Resources> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<Resources> data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ResourcesBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        // Written after the two counts because the constructor reads pages and total first; any
        // other order would decode list bytes as counts.
        dest.writeTypedList(this.data);
    }

    @Keep
    public static class Resources implements Parcelable {

        int auditStatus;
        String id;
        String refId;
        String resourceName;
        /**
         * resourceSize and timeLength are int here, whereas UploadResourceBean holds the
         * same-named values as long.
         */
        int resourceSize;
        int resourceType;
        String spaceId;
        String storageKey;
        String storageLocation;
        int storageLocationType;
        int timeLength;
        String cover;
        String coverTemp;

        /**
         * Returns wholeCover as stored; it is a field separate from cover and coverTemp and sits
         * near the end of the parcel layout.
         */
        public String getWholeCover() {
            return wholeCover;
        }

        public void setWholeCover(String wholeCover) {
            this.wholeCover = wholeCover;
        }

        String  wholeCover;
        String refType;
        /**
         * The selection flag and the progress value are written to the parcel, so their current
         * values survive a round trip.
         */
        boolean isSelect;
        int progress;

        public int getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        int imageHeight;
        int imageWidth;

        public int getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Reads the nineteen fields in exactly the order writeToParcel writes them, from
         * auditStatus through coverTemp; a new field must take the same position on both sides,
         * most simply at the end of each.
         */
        public Resources(Parcel in) {
            auditStatus = in.readInt();
            id = in.readString();
            refId = in.readString();
            resourceName = in.readString();
            resourceSize = in.readInt();
            resourceType = in.readInt();
            spaceId = in.readString();
            storageKey = in.readString();
            storageLocation = in.readString();
            storageLocationType = in.readInt();
            timeLength = in.readInt();
            cover = in.readString();
            refType = in.readString();
            // The flag travels as one byte; any nonzero byte reads back as true, while
            // writeToParcel writes only 1 or 0.
            isSelect = in.readByte() != 0;
            progress = in.readInt();
            imageHeight = in.readInt();
            imageWidth = in.readInt();
            // wholeCover and coverTemp come last, after the image size, even though cover is read
            // much earlier; their place must match writeToParcel.
            wholeCover = in.readString();
            coverTemp = in.readString();
        }

        public static final Creator<Resources> CREATOR = new Creator<Resources>() {
            @Override
            public Resources createFromParcel(Parcel in) {
                return new Resources(in);
            }

            @Override
            public Resources[] newArray(int size) {
                return new Resources[size];
            }
        };

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getRefId() {
            return refId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public int getResourceSize() {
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

        public int getTimeLength() {
            return timeLength;
        }

        public String getRefType() {
            return refType;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setResourceSize(int resourceSize) {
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

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        /**
         * Leaves every String null, every int 0 and the flag false until the setters run.
         */
        public Resources() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCoverTemp() {
            return coverTemp;
        }

        public void setCoverTemp(String coverTemp) {
            this.coverTemp = coverTemp;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each write mirrors one read in the constructor; for example, the selection byte sits
            // between refType and progress on both sides.
            dest.writeInt(this.auditStatus);
            dest.writeString(this.id);
            dest.writeString(this.refId);
            dest.writeString(this.resourceName);
            dest.writeInt(this.resourceSize);
            dest.writeInt(this.resourceType);
            dest.writeString(this.spaceId);
            dest.writeString(this.storageKey);
            dest.writeString(this.storageLocation);
            dest.writeInt(this.storageLocationType);
            dest.writeInt(this.timeLength);
            dest.writeString(this.cover);
            dest.writeString(this.refType);
            dest.writeByte((byte) (this.isSelect ? 1 : 0));
            dest.writeInt(this.progress);
            dest.writeInt(this.imageHeight);
            dest.writeInt(this.imageWidth);
            dest.writeString(this.wholeCover);
            dest.writeString(this.coverTemp);
        }
    }
}
