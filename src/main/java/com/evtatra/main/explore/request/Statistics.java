/*
 * Holds eight counters for audio, images, videos, nodes, links, inner links, outer links and
 * clones, and carries them across a Parcel. The setters take raw ints, but every getter returns a
 * display String capped at 99999+, and the private fields offer no accessor for the raw number.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Statistics implements Parcelable {

    /**
     * The order of declaration differs from the parcel order, which puts videoCount before
     * nodeCount and linkCount before innerLinkCount.
     */
    private int audioCount;
    private int imageCount;
    private int nodeCount;
    private int videoCount;
    private int innerLinkCount;
    private int outerLinkCount;
    private int linkCount;
    private int clonedCount;

    // Read in the same order as writeToParcel writes
    public Statistics(Parcel in) {
        audioCount = in.readInt();
        imageCount = in.readInt();
        videoCount = in.readInt();
        nodeCount = in.readInt();
        linkCount = in.readInt();
        innerLinkCount = in.readInt();
        outerLinkCount = in.readInt();
        clonedCount = in.readInt();
    }

    public String getAudioCount() {
        // Values above 99999 become the literal text 99999+: 100000 gives "99999+", 99999 gives
        // "99999", and a negative value such as -3 passes through as "-3".
        return audioCount > 99999 ? "99999+" : audioCount + "";
    }

    public String getClonedCount() {
        return clonedCount > 99999 ? "99999+" : clonedCount + "";
    }

    public String getImageCount() {
        return imageCount > 99999 ? "99999+" : imageCount + "";
    }

    public String getInnerLinkCount() {
        return innerLinkCount > 99999 ? "99999+" : innerLinkCount + "";
    }

    public String getLinkCount() {
        return linkCount > 99999 ? "99999+" : linkCount + "";
    }

    public String getNodeCount() {
        return nodeCount > 99999 ? "99999+" : nodeCount + "";
    }

    public String getOuterLinkCount() {
        return outerLinkCount > 99999 ? "99999+" : outerLinkCount + "";
    }

    public String getVideoCount() {
        return videoCount > 99999 ? "99999+" : videoCount + "";
    }

    public void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
    }

    public void setClonedCount(int clonedCount) {
        this.clonedCount = clonedCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setInnerLinkCount(int innerLinkCount) {
        this.innerLinkCount = innerLinkCount;
    }

    public void setLinkCount(int linkCount) {
        this.linkCount = linkCount;
    }

    public void setNodeCount(int nodeCount) {
        this.nodeCount = nodeCount;
    }

    public void setOuterLinkCount(int outerLinkCount) {
        this.outerLinkCount = outerLinkCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Starts with all eight counts at 0, so each getter returns "0" until its setter runs.
     */
    public Statistics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw ints, not the capped strings, so a count of 150000 arrives as 150000 on the
     * other side and is capped again only when a getter formats it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.audioCount);
        dest.writeInt(this.imageCount);
        dest.writeInt(this.videoCount);
        dest.writeInt(this.nodeCount);
        dest.writeInt(this.linkCount);
        dest.writeInt(this.innerLinkCount);
        dest.writeInt(this.outerLinkCount);
        dest.writeInt(this.clonedCount);
    }

    public static final Creator<Statistics> CREATOR = new Creator<Statistics>() {
        @Override
        public Statistics createFromParcel(Parcel in) {
            return new Statistics(in);
        }

        @Override
        public Statistics[] newArray(int size) {
            return new Statistics[size];
        }
    };
}
