/*
 * Holds one page of explore results: a next-page flag, a list of Node entries, an Externalinfo
 * with extra page data, a Statistics object, a session id and a total count. The class is final
 * and Parcelable. writeToParcel and the Parcel constructor move the six values in the same order.
 * The nested objects travel through writeParcelable and readParcelable, and the list is rebuilt
 * through Node.CREATOR.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class HomeExploreMoreBean implements Parcelable {
    public static final Creator<HomeExploreMoreBean> CREATOR = new Creator<HomeExploreMoreBean>() {
        @Override
        public HomeExploreMoreBean createFromParcel(Parcel in) {
            return new HomeExploreMoreBean(in);
        }

        @Override
        public HomeExploreMoreBean[] newArray(int size) {
            return new HomeExploreMoreBean[size];
        }
    };
    private Externalinfo extraInfo;
    private boolean next;
    private List<Node> node;
    private String sessionid;
    private Statistics statistics;
    private int total;

    public HomeExploreMoreBean() {
    }

    /**
     * Reads next, node, extraInfo, statistics, sessionid, total; if this order drifts from
     * writeToParcel, every later value is read from the wrong position.
     */
    public HomeExploreMoreBean(Parcel in) {
        this.next = in.readByte() != 0;
        this.node = in.createTypedArrayList(Node.CREATOR);
        this.extraInfo = (Externalinfo) in.readParcelable(Externalinfo.class.getClassLoader());
        this.statistics = (Statistics) in.readParcelable(Statistics.class.getClassLoader());
        this.sessionid = in.readString();
        this.total = in.readInt();
    }

    /**
     * Named getNext rather than isNext even though it returns a boolean.
     */
    public boolean getNext() {
        return this.next;
    }

    public void setNext(boolean next2) {
        this.next = next2;
    }

    public List<Node> getNode() {
        return this.node;
    }

    public void setNode(List<Node> node2) {
        this.node = node2;
    }

    public Externalinfo getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(Externalinfo extraInfo2) {
        this.extraInfo = extraInfo2;
    }

    public Statistics getStatistics() {
        return this.statistics;
    }

    public void setStatistics(Statistics statistics2) {
        this.statistics = statistics2;
    }

    public String getSessionid() {
        return this.sessionid;
    }

    public void setSessionid(String sessionid2) {
        this.sessionid = sessionid2;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total2) {
        this.total = total2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.next ? (byte) 1 : 0);
        dest.writeTypedList(this.node);
        // extraInfo carries its own Spaceinfo and Statistics, so this one call writes that whole
        // nested tree; a null extraInfo is allowed and reads back as null.
        dest.writeParcelable(this.extraInfo, flags);
        dest.writeParcelable(this.statistics, flags);
        dest.writeString(this.sessionid);
        dest.writeInt(this.total);
    }
}
