// Stand-in for the Filament renderer's Fence (com.google.android.filament:filament-android:1.51.0,
// refused by the registry). With no GPU work queued, every fence is passed at once.
package com.google.android.filament;

public class Fence {
    public enum Mode { FLUSH, DONT_FLUSH }

    public enum FenceStatus { CONDITION_SATISFIED, TIMEOUT_EXPIRED, ERROR }

    Fence() {
    }

    public FenceStatus wait(Mode mode, long timeoutNanos) {
        return FenceStatus.CONDITION_SATISFIED;
    }
}
