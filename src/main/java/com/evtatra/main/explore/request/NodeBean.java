/*
 * Carries a node reference (id, space id, node name, space name and a clone flag) between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one order: id,
 * spaceId, nodeName, spaceName, then clone as a single byte.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class NodeBean implements Parcelable {
    String id;
    String spaceId;
    String nodeName;
    String spaceName;

    boolean clone;

    public NodeBean() {
    }

    public String getId() {
        return id;
    }

    public String getNodeName() {
        // Returns "" instead of null, so callers can use the name without a null check;
        // getSpaceName has no such default and can return null.
        return nodeName == null ? "" : nodeName;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public boolean isClone() {
        return clone;
    }

    public void setClone(boolean clone) {
        this.clone = clone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(spaceId);
        parcel.writeString(nodeName);
        parcel.writeString(spaceName);
        parcel.writeByte((byte) (clone ? 1 : 0));
    }

    /**
     * Reads the values back in writeToParcel order; any nonzero byte sets clone to true.
     */
    public NodeBean(Parcel parcel) {
        id = parcel.readString();
        spaceId = parcel.readString();
        nodeName = parcel.readString();
        spaceName = parcel.readString();
        clone = parcel.readByte() != 0;
    }

    public static final Creator<NodeBean> CREATOR = new Creator<NodeBean>() {
        @Override
        public NodeBean createFromParcel(Parcel parcel) {
            return new NodeBean(parcel);
        }

        @Override
        public NodeBean[] newArray(int i) {
            return new NodeBean[i];
        }
    };
}
