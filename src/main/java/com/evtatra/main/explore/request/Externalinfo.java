/*
 * Gathers extra page information: a Spaceinfo, four boolean flags and a Statistics object, all
 * passed through a Parcel. writeToParcel writes spaceInfo, then the four flags as bytes, then
 * statistics. The Parcel constructor reads them back in that same order. Nested objects go out
 * with writeParcelable and come back with readParcelable, each using its own class loader.
 * Spaceinfo is itself Parcelable and moves its three ints and three strings in matching order
 * between its constructor and writeToParcel.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Externalinfo implements Parcelable {
    public static final Creator<Externalinfo> CREATOR = new Creator<Externalinfo>() {
        @Override
        public Externalinfo createFromParcel(Parcel in) {
            return new Externalinfo(in);
        }

        @Override
        public Externalinfo[] newArray(int size) {
            return new Externalinfo[size];
        }
    };
    private Spaceinfo spaceInfo;
    private boolean hasData;
    private boolean hasFriend;
    private boolean showAdd;
    private boolean showInternalWelcomePage;
    private Statistics statistics;

    public Externalinfo() {
    }

    public Externalinfo(Parcel in) {
        // readParcelable needs a class loader that can find Spaceinfo, so the loader of
        // Spaceinfo's own class is used; the cast holds because writeToParcel stored this type at
        // this position.
        this.spaceInfo = (Spaceinfo) in.readParcelable(Spaceinfo.class.getClassLoader());
        // Each flag takes one byte, 1 for true and 0 for false, and the four are read as hasData,
        // hasFriend, showAdd, showInternalWelcomePage.
        this.hasData = in.readByte() != 0;
        this.hasFriend = in.readByte() != 0;
        this.showAdd = in.readByte() != 0;
        this.showInternalWelcomePage = in.readByte() != 0;
        this.statistics = (Statistics) in.readParcelable(Statistics.class.getClassLoader());
    }

    public Spaceinfo getSpaceInfo() {
        return this.spaceInfo;
    }

    public void setSpaceInfo(Spaceinfo spaceInfo2) {
        this.spaceInfo = spaceInfo2;
    }

    public boolean isHasData() {
        return this.hasData;
    }

    public void setHasData(boolean hasData2) {
        this.hasData = hasData2;
    }

    public boolean isHasFriend() {
        return this.hasFriend;
    }

    public void setHasFriend(boolean hasFriend2) {
        this.hasFriend = hasFriend2;
    }

    public boolean isShowAdd() {
        return this.showAdd;
    }

    public void setShowAdd(boolean showAdd2) {
        this.showAdd = showAdd2;
    }

    public boolean isShowInternalWelcomePage() {
        return this.showInternalWelcomePage;
    }

    public void setShowInternalWelcomePage(boolean showInternalWelcomePage2) {
        this.showInternalWelcomePage = showInternalWelcomePage2;
    }

    public Statistics getStatistics() {
        return this.statistics;
    }

    public void setStatistics(Statistics statistics2) {
        this.statistics = statistics2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its fields, which is how
        // readParcelable finds Spaceinfo.CREATOR on the way back; a null spaceInfo is written as a
        // null marker and reads back as null.
        dest.writeParcelable(this.spaceInfo, flags);
        dest.writeByte(this.hasData ? (byte) 1 : 0);
        dest.writeByte(this.hasFriend ? (byte) 1 : 0);
        dest.writeByte(this.showAdd ? (byte) 1 : 0);
        dest.writeByte(this.showInternalWelcomePage ? (byte) 1 : 0);
        // The same flags value is passed on unchanged to each nested write.
        dest.writeParcelable(this.statistics, flags);
    }

    @Keep
    public static class Spaceinfo implements Parcelable {
        public static final Creator<Spaceinfo> CREATOR = new Creator<Spaceinfo>() {
            @Override
            public Spaceinfo createFromParcel(Parcel in) {
                return new Spaceinfo(in);
            }

            @Override
            public Spaceinfo[] newArray(int size) {
                return new Spaceinfo[size];
            }
        };
        private String id;
        /**
         * isRec and isThemeSpace are ints rather than booleans and are parceled as full ints.
         */
        private int isRec;
        private int isThemeSpace;
        private String spaceDes;
        private String spaceName;
        private int spaceType;

        /**
         * The no-argument constructor is private, so outside this class a Spaceinfo comes only
         * from the Parcel constructor, through CREATOR, or from reflection.
         */
        private Spaceinfo() {
        }

        /**
         * Reads spaceType, isRec, isThemeSpace, spaceDes, spaceName, id, the same order that
         * writeToParcel uses.
         */
        public Spaceinfo(Parcel in) {
            this.spaceType = in.readInt();
            this.isRec = in.readInt();
            this.isThemeSpace = in.readInt();
            this.spaceDes = in.readString();
            this.spaceName = in.readString();
            this.id = in.readString();
        }

        public int getSpaceType() {
            return this.spaceType;
        }

        public void setSpaceType(int spaceType2) {
            this.spaceType = spaceType2;
        }

        public int getIsRec() {
            return this.isRec;
        }

        public void setIsRec(int isRec2) {
            this.isRec = isRec2;
        }

        public int getIsThemeSpace() {
            return this.isThemeSpace;
        }

        public void setIsThemeSpace(int isThemeSpace2) {
            this.isThemeSpace = isThemeSpace2;
        }

        public String getSpaceDes() {
            return this.spaceDes;
        }

        public void setSpaceDes(String spaceDes2) {
            this.spaceDes = spaceDes2;
        }

        public String getSpaceName() {
            return this.spaceName;
        }

        public void setSpaceName(String spaceName2) {
            this.spaceName = spaceName2;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id2) {
            this.id = id2;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.spaceType);
            dest.writeInt(this.isRec);
            dest.writeInt(this.isThemeSpace);
            dest.writeString(this.spaceDes);
            dest.writeString(this.spaceName);
            dest.writeString(this.id);
        }
    }
}
