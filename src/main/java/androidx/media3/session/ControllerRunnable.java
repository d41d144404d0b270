/*
 * Defers one of four static calls until run, with the constructor's int choosing the call and two
 * untyped fields supplying its arguments. Each kind expects different types in target and info, so
 * the pair must match the kind it was built with or the casts throw ClassCastException. Any kind
 * above 2, or below 0, runs the last branch.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class ControllerRunnable implements Runnable {
    // Chooses which call each method makes.
    public final int kind;
    public final Object target;
    public final Object info;

    public ControllerRunnable(int kind, Object target, Object info) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object info = this.info;
        Object target = this.target;
        switch (kind) {
            case 0:
                ConnectedControllersManager.b((MediaSessionImpl) target, (MediaSession.ControllerInfo) info);
                break;
            case 1:
                // Kind 1 pairs a future with a legacy browser-service result.
                MediaLibraryServiceLegacyStub.o((ListenableFuture) target, (MediaBrowserServiceCompat.Result) info);
                break;
            case 2:
                MediaLibrarySessionImpl.z((MediaLibrarySessionImpl) target, (ListenableFuture) info);
                break;
            // Kind 3 and every other unmatched value end here.
            default:
                MediaSessionLegacyStub.q((MediaSessionLegacyStub.SessionTask) target, (MediaSession.ControllerInfo) info);
                break;
        }
    }
}
