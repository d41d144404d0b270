/*
 * Describes one media resource item and carries it between Android components as a Parcel. It
 * holds a file name, key, type, audit state, resource id, time length, size, image dimensions and
 * two cover strings. The Parcel constructor reads eleven fields in exactly the order writeToParcel
 * writes them. filePath is not among them, so after a parcel round trip it is null and getFilePath
 * gives an empty string. getAuditType reports a stored 0 as -1, the field's default.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ArtItem implements Parcelable {
    public static final Creator<ArtItem> CREATOR = new Creator<ArtItem>() {
        @Override
        public ArtItem createFromParcel(Parcel in) {
            return new ArtItem(in);
        }

        @Override
        public ArtItem[] newArray(int size) {
            return new ArtItem[size];
        }
    };
    /**
     * Starts at -1; because getAuditType also reports -1 when 0 is stored, callers cannot tell a
     * stored 0 from a stored -1.
     */
    private int auditType = -1;
    private String cover;
    private String filePath;
    private int imageHeight = 0;
    private int imageWidth = 0;
    /**
     * fileName, key and type are package-private, so classes in this package can read or change
     * them directly without going through the accessors.
     */
    String fileName;
    String key;
    private long resourceId;
    private int resourceSize = 0;
    private long timeLength = 0;
    int type;
    private String wholeCover;

    public ArtItem() {
    }

    /**
     * Reads fileName, key, type, auditType, resourceId, timeLength, cover, resourceSize,
     * imageWidth, imageHeight, wholeCover in that order; any change here must be matched in
     * writeToParcel at the same position.
     */
    public ArtItem(Parcel in) {
        this.fileName = in.readString();
        this.key = in.readString();
        this.type = in.readInt();
        this.auditType = in.readInt();
        this.resourceId = in.readLong();
        this.timeLength = in.readLong();
        this.cover = in.readString();
        this.resourceSize = in.readInt();
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
        this.wholeCover = in.readString();
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type2) {
        this.type = type2;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover2) {
        this.cover = cover2;
    }

    public long getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(long resourceId2) {
        this.resourceId = resourceId2;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key2) {
        this.key = key2;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName2) {
        this.fileName = fileName2;
    }

    public int getAuditType() {
        // Example: a stored 0 returns -1, a stored 2 returns 2, and a stored -1 returns -1.
        if (this.auditType == 0) {
            return -1;
        }
        return this.auditType;
    }

    public void setAuditType(int auditType2) {
        this.auditType = auditType2;
    }

    public long getTimeLength() {
        return this.timeLength;
    }

    public void setTimeLength(long timeLength2) {
        this.timeLength = timeLength2;
    }

    public int getResourceSize() {
        return this.resourceSize;
    }

    public void setResourceSize(int resourceSize2) {
        this.resourceSize = resourceSize2;
    }

    public int getImageWidth() {
        return this.imageWidth;
    }

    public void setImageWidth(int imageWidth2) {
        this.imageWidth = imageWidth2;
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    public void setImageHeight(int imageHeight2) {
        this.imageHeight = imageHeight2;
    }

    public String getWholeCover() {
        return this.wholeCover;
    }

    public void setWholeCover(String wholeCover2) {
        this.wholeCover = wholeCover2;
    }

    public String getFilePath() {
        // Never returns null: a path that was never set, including after rebuilding from a parcel,
        // comes back as "".
        return this.filePath == null ? "" : this.filePath;
    }

    public void setFilePath(String filePath2) {
        this.filePath = filePath2;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same eleven fields the Parcel constructor reads, in the same order; filePath is
     * not written.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.key);
        dest.writeInt(this.type);
        dest.writeInt(this.auditType);
        dest.writeLong(this.resourceId);
        dest.writeLong(this.timeLength);
        dest.writeString(this.cover);
        dest.writeInt(this.resourceSize);
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
        dest.writeString(this.wholeCover);
    }
}
