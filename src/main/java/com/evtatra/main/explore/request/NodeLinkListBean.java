/*
 * Wraps one page of NodeLinkBean entries with page and total counts, and carries them across a
 * Parcel. The order here is data, pages, total, unlike ResourcesBean, so the constructor and
 * writeToParcel must always be changed together.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class NodeLinkListBean implements Parcelable {

    int total;
    int pages;
    List<NodeLinkBean> data;

    public NodeLinkListBean(Parcel in) {
        // Each element is rebuilt through NodeLinkBean.CREATOR, which reads that entry's space,
        // node and link list in turn; a null list written by writeTypedList reads back as null.
        data = in.createTypedArrayList(NodeLinkBean.CREATOR);
        pages = in.readInt();
        total = in.readInt();
    }

    public static final Creator<NodeLinkListBean> CREATOR = new Creator<NodeLinkListBean>() {
        @Override
        public NodeLinkListBean createFromParcel(Parcel in) {
            return new NodeLinkListBean(in);
        }

        @Override
        public NodeLinkListBean[] newArray(int size) {
            return new NodeLinkListBean[size];
        }
    };

    public List<NodeLinkBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<NodeLinkBean> data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public NodeLinkListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }
}
