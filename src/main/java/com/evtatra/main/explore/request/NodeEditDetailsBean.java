/*
 * Holds a node's content, tabs, art items, music entries, tags and reference ids, and passes part
 * of it between Android components as a Parcel. writeToParcel and NodeEditDetailsBean(Parcel)
 * handle fifteen values in one fixed order and must stay aligned. musics, music, label and linkId
 * are not among those fifteen values, so a copy rebuilt through CREATOR has all four set to null.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.evtatra.main.utils.music.data.Song;

import java.util.List;

@Keep
public class NodeEditDetailsBean implements Parcelable {
    List<String> tabs;
    String content;
    String only_id;
    String nodeId;
    List<ArtItem> artItems;
    String id;
    String articleSubstance;
    long updateTime;
    int type;
    String key;
    String fileName;
    int linkSum;
    String localId;
    String refId;
    int refType;

    public int getRefType() {
        return refType;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    /**
     * Not written to the parcel, so a copy made through CREATOR has musics and music set to null.
     */
    List<Song> musics;

    Song music;

    /**
     * Not parceled either, so label is null after a round trip even when the sender had tags set.
     */
    List<TagBean> label;

    String linkId;//关系id

    public List<TagBean> getLabel() {
        return label;
    }

    public List<Song> getMusics() {
        return musics;
    }

    public void setMusics(List<Song> musics) {
        this.musics = musics;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public void setTabs(List<String> tabs) {
        this.tabs = tabs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ArtItem> getArtItems() {
        return artItems;
    }

    public void setArtItems(List<ArtItem> artItems) {
        this.artItems = artItems;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Turns a null id into "" for callers, while the field itself keeps null. For example, after
     * setOnly_id(null) this returns "", yet writeToParcel still writes a null string, and the
     * rebuilt copy also returns "".
     */
    public String getOnly_id() {
        return only_id == null ? "" : only_id;
    }

    public void setOnly_id(String only_id) {
        this.only_id = only_id;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getLinkSum() {
        return linkSum;
    }

    public void setLinkSum(int linkSum) {
        this.linkSum = linkSum;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public NodeEditDetailsBean() {
    }

    public Song getMusic() {
        return music;
    }

    public void setMusic(Song music) {
        this.music = music;
    }

    public String getArticleSubstance() {
        return articleSubstance;
    }

    public void setArticleSubstance(String articleSubstance) {
        this.articleSubstance = articleSubstance;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLabel(List<TagBean> label) {
        this.label = label;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeStringList(tabs);
        dest.writeString(content);
        dest.writeString(only_id);
        dest.writeString(nodeId);
        // Each ArtItem is written by its own writeToParcel and read back with ArtItem.CREATOR. A
        // null list round-trips as null.
        dest.writeTypedList(artItems);
        dest.writeString(id);
        dest.writeString(articleSubstance);
        dest.writeLong(updateTime);
        dest.writeInt(type);
        dest.writeString(key);
        dest.writeString(fileName);
        dest.writeInt(linkSum);
        dest.writeString(localId);
        dest.writeString(refId);
        dest.writeInt(refType);
    }

    /**
     * Reads the fifteen values in writer order. Fields that are not parceled stay at their
     * defaults, which is null for the music, tag and link fields.
     */
    public NodeEditDetailsBean(@NonNull Parcel in) {
        tabs = in.createStringArrayList();
        content = in.readString();
        only_id = in.readString();
        nodeId = in.readString();
        artItems = in.createTypedArrayList(ArtItem.CREATOR);
        id = in.readString();
        articleSubstance = in.readString();
        updateTime = in.readLong();
        type = in.readInt();
        key = in.readString();
        fileName = in.readString();
        linkSum = in.readInt();
        localId = in.readString();
        refId = in.readString();
        refType = in.readInt();
    }

    /**
     * Must remain public, static and named CREATOR, because the platform looks it up by that name
     * to rebuild instances from a parcel.
     */
    public static final Creator<NodeEditDetailsBean> CREATOR = new Creator<NodeEditDetailsBean>() {
        @Override
        public NodeEditDetailsBean createFromParcel(@NonNull Parcel in) {
            return new NodeEditDetailsBean(in);
        }

        @Override
        public NodeEditDetailsBean[] newArray(int size) {
            return new NodeEditDetailsBean[size];
        }
    };
}
