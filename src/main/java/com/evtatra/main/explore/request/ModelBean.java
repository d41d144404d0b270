/*
 * Holds one 3D model entry (ids, name, icon and model resource locations, file length, storage
 * key, update marker, config file and two view angles) and carries it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the same thirteen fields in the
 * same order, so the two must always be changed together. The no-argument constructor and the
 * setters serve callers that build a bean field by field.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ModelBean implements Parcelable {

    String modelId;
    String modelName;
    // 小图标的资源url
    String resourceName;
    // 分类
    int defineMethod;
    // 3D模型资源的url
    String shapeURL;
    boolean used;
    private int modelFileLength;
    private String storageKey;
    private String modelUpdateTime;
    private String configFile;
    /**
     * 相机视角
     */
    private double fovInDegrees = 45;
    /**
     * 模型预览视角
     */
    private double modelViewFovInDegrees = 45;
    String wholeCover;

    /**
     * Leaves every field at its default: strings null, ints 0, used false, and both view angles at
     * 45 degrees.
     */
    public ModelBean() {
    }

    public String getConfigFile() {
        return configFile;
    }

    public int getDefineMethod() {
        return defineMethod;
    }

    public double getFovInDegrees() {
        return fovInDegrees;
    }

    public int getModelFileLength() {
        return modelFileLength;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelUpdateTime() {
        // A null update time is reported as "1.0.1", so this getter never returns null; the field
        // itself stays null and is parceled as null.
        return modelUpdateTime == null ? "1.0.1" : modelUpdateTime;
    }

    public double getModelViewFovInDegrees() {
        return modelViewFovInDegrees;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getShapeURL() {
        // Null becomes a single space, not an empty string, so setShapeURL(null) reads back as "
        // ".
        return shapeURL == null ? " " : shapeURL;
    }

    public String getStorageKey() {
        return storageKey;
    }

    public String getWholeCover() {
        return wholeCover;
    }

    public boolean isUsed() {
        return used;
    }

    public void setConfigFile(String configFile) {
        this.configFile = configFile;
    }

    public void setDefineMethod(int defineMethod) {
        this.defineMethod = defineMethod;
    }

    public void setFovInDegrees(double fovInDegrees) {
        this.fovInDegrees = fovInDegrees;
    }

    public void setModelFileLength(int modelFileLength) {
        this.modelFileLength = modelFileLength;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }


    public void setModelUpdateTime(String modelUpdateTime) {
        this.modelUpdateTime = modelUpdateTime;
    }

    public void setModelViewFovInDegrees(double modelViewFovInDegrees) {
        this.modelViewFovInDegrees = modelViewFovInDegrees;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setShapeURL(String shapeURL) {
        this.shapeURL = shapeURL;
    }

    public void setStorageKey(String storageKey) {
        this.storageKey = storageKey;
    }


    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setWholeCover(String wholeCover) {
        this.wholeCover = wholeCover;
    }

    @Override
    public int describeContents() {
        // Zero, because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(modelId);
        parcel.writeString(modelName);

        parcel.writeString(resourceName);
        parcel.writeInt(defineMethod);
        parcel.writeString(shapeURL);
        parcel.writeByte((byte) (used ? 1 : 0));
        parcel.writeInt(modelFileLength);

        parcel.writeString(storageKey);
        parcel.writeString(modelUpdateTime);
        parcel.writeString(configFile);
        parcel.writeDouble(fovInDegrees);
        parcel.writeDouble(modelViewFovInDegrees);

        parcel.writeString(wholeCover);
    }

    /**
     * Rebuilds a bean by reading back the sequence that writeToParcel wrote; any nonzero byte
     * counts as used. The parcel values replace the 45-degree defaults.
     */
    public ModelBean(Parcel parcel) {
        modelId = parcel.readString();
        modelName = parcel.readString();
        resourceName = parcel.readString();
        defineMethod = parcel.readInt();
        shapeURL = parcel.readString();
        used = parcel.readByte() != 0;
        modelFileLength = parcel.readInt();
        storageKey = parcel.readString();
        modelUpdateTime = parcel.readString();
        configFile = parcel.readString();
        fovInDegrees = parcel.readDouble();
        modelViewFovInDegrees = parcel.readDouble();

        wholeCover = parcel.readString();
    }

    /**
     * Android looks up this static field to unparcel ModelBean values; newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<ModelBean> CREATOR = new Creator<ModelBean>() {
        @Override
        public ModelBean createFromParcel(Parcel parcel) {
            return new ModelBean(parcel);
        }

        @Override
        public ModelBean[] newArray(int i) {
            return new ModelBean[i];
        }
    };
}
