/*
 * Holds one track's metadata and playback position and flattens it into an Android Parcel so it
 * can be passed between components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order and with the same types, and CREATOR routes incoming parcels to that
 * constructor.
 */
package com.evtatra.main.utils.music.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Song implements Parcelable {

    long resourceId;
    public String textId;

    String mid;
    String duration;

    String artist;
    String cover;
    String title;
    long music_time;
    int musicState;
    String url;


    private long currentProgress;

    private String currentTime;

    /**
     * Every string starts as null and every number as zero, so getDuration returns its placeholder
     * until setDuration is called.
     */
    public Song() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getArtist() {
        return artist;
    }

    public String getCover() {
        return cover;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public java.lang.String getCurrentTime() {
        return currentTime;
    }

    /**
     * Returns a zeroed "elapsed / total" text instead of null when no duration was set, so display
     * code always gets "0:00:00 / 0:00:00" to show.
     */
    public String getDuration() {
        if (duration == null) {
            return "0:00:00" + " / " + "0:00:00";
        }
        return duration;
    }

    public String getMid() {
        return mid;
    }

    public int getMusicState() {
        return musicState;
    }

    public long getMusic_time() {
        return music_time;
    }

    public long getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }


    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setCurrentTime(java.lang.String currentTime) {
        this.currentTime = currentTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMusicState(int musicState) {
        this.musicState = musicState;
    }

    public void setMusic_time(long music_time) {
        this.music_time = music_time;
    }

    /**
     * Writes textId; there is no separate node id field.
     */
    public void setNodeId(String textId) {
        this.textId = textId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * The write order is the parcel layout: url goes before musicState, which differs from the
     * declaration order, and the constructor below must mirror it exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(resourceId);
        dest.writeString(textId);
        dest.writeString(mid);
        dest.writeString(duration);
        dest.writeString(artist);
        dest.writeString(cover);
        dest.writeString(title);
        dest.writeLong(music_time);
        dest.writeString(url);
        dest.writeInt(musicState);
        dest.writeLong(currentProgress);
        dest.writeString(currentTime);

    }


    /**
     * Reads in writeToParcel's order. Adding, dropping or reordering a field on only one side
     * shifts every later read, so later fields get wrong values.
     */
    public Song(Parcel in) {
        resourceId = in.readLong();
        textId = in.readString();
        mid = in.readString();
        duration = in.readString();
        artist = in.readString();
        cover = in.readString();
        title = in.readString();
        music_time = in.readLong();
        url = in.readString();
        musicState = in.readInt();
        currentProgress = in.readLong();
        currentTime = in.readString();
    }

    /**
     * Uses the raw Creator type, so createFromParcel returns Object; the value it returns is
     * always a Song built by the Parcel constructor.
     */
    public static final Creator<Song> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new Song[size];
        }
    };

}
