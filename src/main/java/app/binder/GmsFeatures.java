/*
 * Holds a shared Feature named CLIENT_TELEMETRY, version 1, and a one-element array of it.
 */
package app.binder;

import com.google.android.gms.common.Feature;

public final class GmsFeatures {
    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] telemetryFeatures = {telemetryFeature};
}
