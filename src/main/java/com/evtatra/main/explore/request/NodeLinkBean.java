/*
 * Groups one space, one node and a list of NodeContentBean entries, and carries all three across a
 * Parcel. The Parcel constructor and writeToParcel must handle the fields in the same order:
 * space, node, then link.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class NodeLinkBean implements Parcelable {

    SpaceBean space;
    NodeBean node;
    List<NodeContentBean> link;

    public NodeLinkBean(Parcel in) {
        // readParcelable uses the expected type's class loader to load the class named in the
        // parcel by writeParcelable; a null written on the other side comes back as null.
        space = in.readParcelable(SpaceBean.class.getClassLoader());
        node = in.readParcelable(NodeBean.class.getClassLoader());
        link = in.createTypedArrayList(NodeContentBean.CREATOR);
    }

    public static final Creator<NodeLinkBean> CREATOR = new Creator<NodeLinkBean>() {
        @Override
        public NodeLinkBean createFromParcel(Parcel in) {
            return new NodeLinkBean(in);
        }

        @Override
        public NodeLinkBean[] newArray(int size) {
            return new NodeLinkBean[size];
        }
    };

    public List<NodeContentBean> getLink() {
        return link;
    }

    public NodeBean getNode() {
        return node;
    }

    public SpaceBean getSpace() {
        return space;
    }

    public void setLink(List<NodeContentBean> link) {
        this.link = link;
    }

    public void setNode(NodeBean node) {
        this.node = node;
    }

    public void setSpace(SpaceBean space) {
        this.space = space;
    }

    public NodeLinkBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.space, flags);
        dest.writeParcelable(this.node, flags);
        // A null link list is written as a length of -1, and createTypedArrayList reads that back
        // as null rather than as an empty list.
        dest.writeTypedList(this.link);
    }
}
