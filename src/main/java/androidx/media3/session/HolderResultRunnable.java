/*
 * Defers a completion step until run, with three branches chosen by kind. Kind 0 pairs a holder
 * with a controller, kind 1 pairs a p_2 with a future for the legacy library stub, and other kinds
 * pair a library session with a future.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.p_2;

public final class HolderResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public HolderResultRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 2 or any value outside 0 and 1 reaches the default branch, and owner must then be a
        // MediaLibrarySessionImpl.
        switch (this.kind) {
            case 0:
                MediaController.Builder.a((MediaControllerHolder) this.owner, (MediaController) this.value);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.h((p_2) this.owner, (ListenableFuture) this.value);
                return;
            default:
                MediaLibrarySessionImpl.A((MediaLibrarySessionImpl) this.owner, (ListenableFuture) this.value);
                return;
        }
    }
}
