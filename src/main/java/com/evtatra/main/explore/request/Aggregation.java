/*
 * Holds five content counts and hands each out as display text, capping any count above 99999 at
 * the fixed string "99999+". The Parcel constructor and writeToParcel move the five ints in one
 * shared order: audio, node, link, image, video. That order is not the order the fields are
 * declared in. CREATOR rebuilds instances through that constructor.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Aggregation implements Parcelable {
    public static final Creator<Aggregation> CREATOR = new Creator<Aggregation>() {
        @Override
        public Aggregation createFromParcel(Parcel in) {
            return new Aggregation(in);
        }

        @Override
        public Aggregation[] newArray(int size) {
            return new Aggregation[size];
        }
    };
    /**
     * Returned instead of the number by each getter whose count is above 99999; a count of exactly
     * 99999 still prints as "99999".
     */
    private static final String MAX_NUMBER = "99999+";
    private int audiototal;
    private int imagetotal;
    private int linktotal;
    private int nodetotal;
    private int videototal;

    public Aggregation() {
    }

    /**
     * The read order must mirror writeToParcel exactly; because all five values are ints, swapping
     * two reads would silently give one count another's value instead of failing.
     */
    public Aggregation(Parcel in) {
        this.audiototal = in.readInt();
        this.nodetotal = in.readInt();
        this.linktotal = in.readInt();
        this.imagetotal = in.readInt();
        this.videototal = in.readInt();
    }

    public String getAudiototal() {
        // Example: 100000 gives "99999+", 99999 gives "99999", and a negative count is not
        // clamped, so -1 gives "-1".
        if (this.audiototal > 99999) {
            return MAX_NUMBER;
        }
        // Concatenating with the empty string turns the int into its decimal text.
        return this.audiototal + "";
    }

    public void setAudiototal(int audiototal2) {
        this.audiototal = audiototal2;
    }

    public String getImagetotal() {
        if (this.imagetotal > 99999) {
            return MAX_NUMBER;
        }
        return this.imagetotal + "";
    }

    public void setImagetotal(int imagetotal2) {
        this.imagetotal = imagetotal2;
    }

    public String getLinktotal() {
        if (this.linktotal > 99999) {
            return MAX_NUMBER;
        }
        return this.linktotal + "";
    }

    public void setLinktotal(int linktotal2) {
        this.linktotal = linktotal2;
    }

    public String getNodetotal() {
        if (this.nodetotal > 99999) {
            return MAX_NUMBER;
        }
        return this.nodetotal + "";
    }

    public void setNodetotal(int nodetotal2) {
        this.nodetotal = nodetotal2;
    }

    public String getVideototal() {
        if (this.videototal > 99999) {
            return MAX_NUMBER;
        }
        return this.videototal + "";
    }

    public void setVideototal(int videototal2) {
        this.videototal = videototal2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.audiototal);
        dest.writeInt(this.nodetotal);
        dest.writeInt(this.linktotal);
        dest.writeInt(this.imagetotal);
        dest.writeInt(this.videototal);
    }
}
