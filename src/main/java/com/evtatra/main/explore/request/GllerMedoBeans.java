/*
 * Holds two lists, one of ModelBean entries and one of Picture entries, and moves them through a
 * Parcel. Each list is written as a typed list and rebuilt with its element type's CREATOR.
 * Picture, nested here, holds one picture resource: audit status, define method, resource name,
 * shape URL, storage key, a used flag, a model id and a whole-cover string. It parcels those eight
 * values in a fixed order. ModelBean is used here only through its CREATOR.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GllerMedoBeans implements Parcelable {
    public static final Creator<GllerMedoBeans> CREATOR = new Creator<GllerMedoBeans>() {
        @Override
        public GllerMedoBeans createFromParcel(Parcel in) {
            return new GllerMedoBeans(in);
        }

        @Override
        public GllerMedoBeans[] newArray(int size) {
            return new GllerMedoBeans[size];
        }
    };
    /**
     * Both lists are package-private, so code in this package can replace them without the
     * setters.
     */
    List<ModelBean> model;
    List<Picture> picture;

    public GllerMedoBeans() {
    }

    /**
     * The constructor reads the model list and then the picture list, in the order writeToParcel
     * writes them. Any added parceled field must go into both methods in the same position.
     */
    public GllerMedoBeans(Parcel in) {
        this.model = in.createTypedArrayList(ModelBean.CREATOR);
        this.picture = in.createTypedArrayList(Picture.CREATOR);
    }

    public List<ModelBean> getModel() {
        return this.model;
    }

    public void setModel(List<ModelBean> model2) {
        this.model = model2;
    }

    public List<Picture> getPicture() {
        return this.picture;
    }

    public void setPicture(List<Picture> picture2) {
        this.picture = picture2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the list size and then each element; a null list is written as a
        // marker that createTypedArrayList turns back into null, so null and empty lists stay
        // distinct.
        dest.writeTypedList(this.model);
        dest.writeTypedList(this.picture);
    }

    @Keep
    public static class Picture implements Parcelable {
        public static final Creator<Picture> CREATOR = new Creator<Picture>() {
            @Override
            public Picture createFromParcel(Parcel in) {
                return new Picture(in);
            }

            @Override
            public Picture[] newArray(int size) {
                return new Picture[size];
            }
        };
        int auditStatus;
        int defineMethod;
        /**
         * The field name starts with a capital letter, while its accessors are getModelId and
         * setModelId.
         */
        String ModelId;
        String resourceName;
        String shapeURL;
        String storageKey;
        boolean used;
        String wholeCover;

        public Picture() {
        }

        /**
         * Reads auditStatus, defineMethod, resourceName, shapeURL, storageKey, used, ModelId,
         * wholeCover; ModelId comes after the used byte, so writeToParcel must write it at that
         * same place.
         */
        public Picture(Parcel in) {
            this.auditStatus = in.readInt();
            this.defineMethod = in.readInt();
            this.resourceName = in.readString();
            this.shapeURL = in.readString();
            this.storageKey = in.readString();
            // used takes one byte: 1 means true and 0 means false.
            this.used = in.readByte() != 0;
            this.ModelId = in.readString();
            this.wholeCover = in.readString();
        }

        public int getAuditStatus() {
            return this.auditStatus;
        }

        public void setAuditStatus(int auditStatus2) {
            this.auditStatus = auditStatus2;
        }

        public int getDefineMethod() {
            return this.defineMethod;
        }

        public void setDefineMethod(int defineMethod2) {
            this.defineMethod = defineMethod2;
        }

        public String getResourceName() {
            return this.resourceName;
        }

        public void setResourceName(String resourceName2) {
            this.resourceName = resourceName2;
        }

        public String getShapeURL() {
            return this.shapeURL;
        }

        public void setShapeURL(String shapeURL2) {
            this.shapeURL = shapeURL2;
        }

        public String getStorageKey() {
            return this.storageKey;
        }

        public void setStorageKey(String storageKey2) {
            this.storageKey = storageKey2;
        }

        public boolean isUsed() {
            return this.used;
        }

        public void setUsed(boolean used2) {
            this.used = used2;
        }

        public String getModelId() {
            return this.ModelId;
        }

        public void setModelId(String modelId) {
            this.ModelId = modelId;
        }

        public String getWholeCover() {
            return this.wholeCover;
        }

        public void setWholeCover(String wholeCover2) {
            this.wholeCover = wholeCover2;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor; adding a field means adding a read at the same position
         * there.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.auditStatus);
            dest.writeInt(this.defineMethod);
            dest.writeString(this.resourceName);
            dest.writeString(this.shapeURL);
            dest.writeString(this.storageKey);
            dest.writeByte(this.used ? (byte) 1 : 0);
            dest.writeString(this.ModelId);
            dest.writeString(this.wholeCover);
        }
    }
}
