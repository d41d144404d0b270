/*
 * Holds a point in time as whole seconds plus a separate nanosecond part.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

@Keep
public class CreateTime {
    long epochSecond;
    long nano;

    public long getEpochSecond() {
        return this.epochSecond;
    }

    /**
     * Takes an int that is widened to long, so this setter can only set seconds within int range
     * even though the field is a long.
     */
    public void setEpochSecond(int epochSecond2) {
        this.epochSecond = (long) epochSecond2;
    }

    public long getNano() {
        return this.nano;
    }

    public void setNano(long nano2) {
        this.nano = nano2;
    }
}
