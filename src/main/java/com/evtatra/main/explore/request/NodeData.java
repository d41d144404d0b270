/*
 * Bundles what an article view needs about a node: a start-type code, article text and parsed
 * items, a detail bean, ids and names, clone state and clone info, a reference type and id, a
 * reported type and an ownership flag. Instances pass between Android components through
 * writeToParcel and the Parcel constructor, which share one sixteen-field order. setNodeData
 * merges another instance into this one, keeping current values where the source has a field that
 * is null or zero. toString renders most fields as one string.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evtatra.main.message.bean.NodeArticleDetailBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public class NodeData implements Parcelable {

    /**
     * 1：文章解析 2：探索文章解析
     */
    public int START_TYPE;
    public String articleContent;
    public List<ArtItem> artItems;
    public NodeArticleDetailBean mDetailBean;
    public int reported_type;
    List<NodeDetailsBean.CloneInfo> cloneInfo;
    // 节点id
    public String nodeId;
    // 文章类型
    // 0:ckeditor 1:markdown
    public int type = 1;

    public String spaceId;
    private String id;
    public String nodeName;
    private String suName;
    private int isCloned;
    private int refType;
    private String refId;
    // 是否是自己上传的
    public boolean isMyExplore = true;


    /**
     * Reads the sixteen values in exactly the writeToParcel order. The field initializers (type 1,
     * isMyExplore true) run first and are then overwritten, so those defaults hold only for the
     * no-argument constructor.
     */
    public NodeData(Parcel parcel) {
        START_TYPE = parcel.readInt();
        articleContent = parcel.readString();
        // Creates a new list through ArtItem.CREATOR, matching writeTypedList on the write side.
        artItems = parcel.createTypedArrayList(ArtItem.CREATOR);
        nodeId = parcel.readString();
        type = parcel.readInt();
        spaceId = parcel.readString();
        isMyExplore = parcel.readByte() != 0;
        nodeName = parcel.readString();
        // The detail bean is recreated from the class name that writeParcelable stored, using
        // NodeArticleDetailBean's class loader.
        mDetailBean = parcel.readParcelable(NodeArticleDetailBean.class.getClassLoader());
        id = parcel.readString();
        suName = parcel.readString();
        isCloned = parcel.readInt();
        refType = parcel.readInt();
        refId = parcel.readString();
        reported_type = parcel.readInt();
        cloneInfo = parcel.createTypedArrayList(NodeDetailsBean.CloneInfo.CREATOR);
    }

    public static final Creator<NodeData> CREATOR = new Creator<NodeData>() {
        @Override
        public NodeData createFromParcel(Parcel in) {
            return new NodeData(in);
        }

        @Override
        public NodeData[] newArray(int size) {
            return new NodeData[size];
        }
    };

    public List<ArtItem> getArtItems() {
        return artItems;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public List<NodeDetailsBean.CloneInfo> getCloneInfo() {
        return cloneInfo;
    }

    public NodeArticleDetailBean getDetailBean() {
        return mDetailBean;
    }

    public String getId() {
        return id;
    }

    public int getIsCloned() {
        return isCloned;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getRefId() {
        return refId;
    }

    public int getRefType() {
        return refType;
    }

    public String getSuName() {
        return suName;
    }

    public void setArtItems(List<ArtItem> artItems) {
        this.artItems = artItems;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setCloneInfo(List<NodeDetailsBean.CloneInfo> cloneInfo) {
        this.cloneInfo = cloneInfo;
    }

    public void setDetailBean(NodeArticleDetailBean detailBean) {
        mDetailBean = detailBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCloned(int isCloned) {
        this.isCloned = isCloned;
    }

    /**
     * Copies data into this instance field by field. Each string or list is taken only when it is
     * non-null in data, and type and isCloned only when they are nonzero; otherwise the current
     * value stays. For example, with this.type 1 and data.type 0 the result is 1, and with
     * data.type 2 it becomes 2. A null data leaves everything unchanged.
     */
    public void setNodeData(NodeData data) {
        if (data != null) {
            // START_TYPE, refType, refId, reported_type and isMyExplore are not part of the merge
            // and keep their current values whatever data holds.
            this.cloneInfo = data.cloneInfo == null ? cloneInfo : data.cloneInfo;
            this.articleContent = data.articleContent == null ? articleContent : data.articleContent;
            this.artItems = data.artItems == null ? artItems : data.artItems;

            this.nodeId = data.nodeId == null ? nodeId : data.nodeId;
            this.type = data.type == 0 ? type : data.type;
            this.spaceId = data.spaceId == null ? spaceId : data.spaceId;
            this.id = data.id == null ? id : data.id;
            this.nodeName = data.nodeName == null ? nodeName : data.nodeName;
            this.suName = data.suName == null ? suName : data.suName;
            this.isCloned = data.isCloned == 0 ? isCloned : data.isCloned;

            // Replaced without a null check, so a source with no detail bean clears the current
            // one.
            this.mDetailBean = data.mDetailBean;
        }
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public void setSuName(@NotNull String suName) {
        this.suName = suName;
    }

    @Override
    public String toString() {
        // Concatenates most fields into a single string; mDetailBean is not included.
        return "NodeListResp{" +
                "START_TYPE=" + START_TYPE +
                ", articleContent='" + articleContent + '\'' +
                ", artItems=" + artItems +

                ", nodeId='" + nodeId + '\'' +
                ", type=" + type +
                ", spaceId='" + spaceId + '\'' +

                ", id='" + id + '\'' +
                ", nodeName='" + nodeName + '\'' +
                ", suName='" + suName + '\'' +
                ", isCloned=" + isCloned +
                ", refType=" + refType +
                ", refId='" + refId + '\'' +

                ", isMyExplor=" + isMyExplore +
                ", explore_type=" + reported_type +
                ", cloneInfo=" + cloneInfo +
                '}';
    }

    /**
     * Leaves type at 1 and isMyExplore at true; every other field starts as null, zero or false.
     */
    public NodeData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(START_TYPE);
        parcel.writeString(articleContent);
        parcel.writeTypedList(artItems);
        parcel.writeString(nodeId);
        parcel.writeInt(type);
        parcel.writeString(spaceId);
        parcel.writeByte((byte) (isMyExplore ? 1 : 0));
        parcel.writeString(nodeName);
        // The flags value i is forwarded so the detail bean is parceled with the same flags as
        // this object.
        parcel.writeParcelable(mDetailBean, i);
        parcel.writeString(id);
        parcel.writeString(suName);
        parcel.writeInt(isCloned);
        parcel.writeInt(refType);
        parcel.writeString(refId);
        parcel.writeInt(reported_type);
        parcel.writeTypedList(cloneInfo);
    }
}
