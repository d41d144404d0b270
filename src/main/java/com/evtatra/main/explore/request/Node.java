/*
 * Describes one node (ids, name, a cover string and a cover resource object, client type, a list
 * of integer hash items, owning space, ownership and privacy codes, width and height, and a delete
 * flag) and parcels it for passing between Android components. writeToParcel, the Parcel
 * constructor and readFromParcel all use one field order. The constructor creates a fresh
 * instance, while readFromParcel refills an existing one in place.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtatra.main.home.bean.NodeCoverRes;

import java.util.ArrayList;
import java.util.List;

public class Node implements Parcelable {
    private String id;
    private String nodeName;
    private String nodeCover;
    private NodeCoverRes nodeCoverRes;
    private int clientType;
    private List<Integer> hashItems;
    private String spaceId;
    private String spaceName;
    private int own;
    private int width;
    private int height;
    private int privacyType;
    /**
     * Public and accessed directly, with no getter or setter, but it still travels through the
     * parcel as the last byte.
     */
    public boolean isDelete;

    public Node() {
    }

    public int getClientType() {
        return this.clientType;
    }

    public List<Integer> getHashItems() {
        return this.hashItems;
    }

    public int getHeight() {
        return this.height;
    }

    public String getId() {
        return this.id;
    }

    public String getNodeCover() {
        return this.nodeCover;
    }

    public NodeCoverRes getNodeCoverRes() {
        return this.nodeCoverRes;
    }

    public String getNodeName() {
        return this.nodeName;
    }

    public int getOwn() {
        return this.own;
    }

    public int getPrivacyType() {
        return this.privacyType;
    }

    public String getSpaceId() {
        return this.spaceId;
    }

    public String getSpaceName() {
        return this.spaceName;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Overwrites every field of this instance from the parcel in writeToParcel order, so the
     * parcel must be positioned at the start of a written Node. hashItems is always replaced by a
     * new ArrayList, so a list a caller held before the call is no longer the one referenced.
     */
    public void readFromParcel(Parcel parcel) {
        this.id = parcel.readString();
        this.nodeName = parcel.readString();
        this.nodeCover = parcel.readString();
        this.clientType = parcel.readInt();
        // The new list is assigned first and then filled in place, because readList appends into
        // the list it is given.
        List<Integer> items = new ArrayList<>();
        this.hashItems = items;
        parcel.readList(items, Integer.class.getClassLoader());
        this.spaceId = parcel.readString();
        this.spaceName = parcel.readString();
        this.own = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.privacyType = parcel.readInt();
        this.nodeCoverRes = (NodeCoverRes) parcel.readParcelable(NodeCoverRes.class.getClassLoader());
        this.isDelete = parcel.readByte() != 0;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setHashItems(List<Integer> hashItems) {
        this.hashItems = hashItems;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNodeCover(String nodeCover) {
        this.nodeCover = nodeCover;
    }

    public void setNodeCoverRes(NodeCoverRes nodeCoverRes) {
        this.nodeCoverRes = nodeCoverRes;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public void setPrivacyType(int privacyType) {
        this.privacyType = privacyType;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.nodeName);
        parcel.writeString(this.nodeCover);
        parcel.writeInt(this.clientType);
        // writeList tags each element with its type, which is why readList needs a class loader on
        // the reading side.
        parcel.writeList(this.hashItems);
        parcel.writeString(this.spaceId);
        parcel.writeString(this.spaceName);
        parcel.writeInt(this.own);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.privacyType);
        // writeParcelable stores the cover object's class name ahead of its data so readParcelable
        // can find its creator; the flags argument is passed through unchanged.
        parcel.writeParcelable(this.nodeCoverRes, i);
        // Written as 1 or 0; both readers treat any nonzero byte as true.
        parcel.writeByte(this.isDelete ? (byte) 1 : 0);
    }

    /**
     * Performs the same reads as readFromParcel, but as a constructor so CREATOR can build new
     * instances. Changing the field order means editing writeToParcel and both readers.
     */
    public Node(Parcel parcel) {
        this.id = parcel.readString();
        this.nodeName = parcel.readString();
        this.nodeCover = parcel.readString();
        this.clientType = parcel.readInt();
        List<Integer> items = new ArrayList<>();
        this.hashItems = items;
        parcel.readList(items, Integer.class.getClassLoader());
        this.spaceId = parcel.readString();
        this.spaceName = parcel.readString();
        this.own = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.privacyType = parcel.readInt();
        this.nodeCoverRes = (NodeCoverRes) parcel.readParcelable(NodeCoverRes.class.getClassLoader());
        this.isDelete = parcel.readByte() != 0;
    }

    /**
     * Android uses this static field to create Node instances and arrays when unparceling.
     */
    public static final Parcelable.Creator<Node> CREATOR = new Parcelable.Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel parcel) {
            return new Node(parcel);
        }

        @Override
        public Node[] newArray(int i) {
            return new Node[i];
        }
    };
}
