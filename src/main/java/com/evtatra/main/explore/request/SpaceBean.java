/*
 * Describes one space by id, name, type, open state, a theme-space value and an owner user id, and
 * carries it across a Parcel. The constructor reads the six fields in the same order writeToParcel
 * writes them, so either side may change only together with the other.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SpaceBean implements Parcelable {

    String id;
    String spaceName;
    int spaceType;
    int openState;
    /**
     * Held as an int rather than a boolean, and getIsThemeSpace returns it unchanged, so callers
     * compare the number themselves.
     */
    private int isThemeSpace;
    private String userId;

    /**
     * Reads id, spaceName, spaceType, openState, isThemeSpace and userId in turn; a String written
     * as null reads back as null.
     */
    public SpaceBean(Parcel in) {
        id = in.readString();
        spaceName = in.readString();
        spaceType = in.readInt();
        openState = in.readInt();
        isThemeSpace = in.readInt();
        userId = in.readString();
    }

    public static final Creator<SpaceBean> CREATOR = new Creator<SpaceBean>() {
        @Override
        public SpaceBean createFromParcel(Parcel in) {
            return new SpaceBean(in);
        }

        @Override
        public SpaceBean[] newArray(int size) {
            return new SpaceBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public int getIsThemeSpace() {
        return isThemeSpace;
    }

    public int getOpenState() {
        return openState;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public int getSpaceType() {
        return spaceType;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsThemeSpace(int isThemeSpace) {
        this.isThemeSpace = isThemeSpace;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setSpaceType(int spaceType) {
        this.spaceType = spaceType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Used when the object is built field by field; every String stays null and every int 0 until
     * it is set.
     */
    public SpaceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.spaceName);
        dest.writeInt(this.spaceType);
        dest.writeInt(this.openState);
        dest.writeInt(this.isThemeSpace);
        dest.writeString(this.userId);
    }
}
