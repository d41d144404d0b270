/*
 * Carries a page of Node entries in two separate lists, node and data, plus a hasNext flag, and
 * moves them through a Parcel. The constructor and readFromParcel read the three values in the
 * same order that writeToParcel writes them, with hasNext stored as a single byte.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExploreList implements Parcelable {
    public static final Creator<ExploreList> CREATOR = new Creator<ExploreList>() {
        @Override
        public ExploreList createFromParcel(Parcel in) {
            return new ExploreList(in);
        }

        @Override
        public ExploreList[] newArray(int size) {
            return new ExploreList[size];
        }
    };
    private List<Node> data;
    private boolean hasNext;
    private List<Node> node;

    public ExploreList() {
    }

    public ExploreList(Parcel in) {
        // Both lists are rebuilt through Node.CREATOR, so Node must stay Parcelable and keep that
        // CREATOR.
        this.node = in.createTypedArrayList(Node.CREATOR);
        this.data = in.createTypedArrayList(Node.CREATOR);
        this.hasNext = in.readByte() != 0;
    }

    public List<Node> getNode() {
        return this.node;
    }

    public void setNode(List<Node> node2) {
        this.node = node2;
    }

    public boolean isHasNext() {
        return this.hasNext;
    }

    public void setHasNext(boolean hasNext2) {
        this.hasNext = hasNext2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.node);
        dest.writeTypedList(this.data);
        // true is written as 1 and false as 0; on reading, any nonzero byte counts as true.
        dest.writeByte(this.hasNext ? (byte) 1 : 0);
    }

    /**
     * Refills an existing instance from a parcel, replacing both lists with new ones; it must stay
     * in step with the constructor and writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.node = source.createTypedArrayList(Node.CREATOR);
        this.data = source.createTypedArrayList(Node.CREATOR);
        this.hasNext = source.readByte() != 0;
    }

    public List<Node> getData() {
        return this.data;
    }

    public void setData(List<Node> data2) {
        this.data = data2;
    }
}
