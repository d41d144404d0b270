/*
 * Ties a MediaControllerImplBase to two call paths. As a listener event, invoke always hands the
 * base and each listener to y0, whatever kind is. As a remote session task, run uses the kind to
 * pick i0 or w0 and passes the session binder and sequence number through.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class RemoteSessionTaskEvent implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    // Chooses which call each method makes.
    public final int kind;
    public final MediaControllerImplBase base;

    public RemoteSessionTaskEvent(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.base = mediaControllerImplBase;
    }

    @Override
    public final void invoke(Object obj) {
        MediaControllerImplBase.y0(this.base, (Player.Listener) obj);
    }

    /**
     * A RemoteException from either call is not caught here and reaches the caller.
     */
    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        int kind = this.kind;
        MediaControllerImplBase mediaControllerImplBase = this.base;
        switch (kind) {
            case 0:
                MediaControllerImplBase.i0(mediaControllerImplBase, iMediaSession, seq);
                break;
            // Any kind other than 0 runs w0.
            default:
                MediaControllerImplBase.w0(mediaControllerImplBase, iMediaSession, seq);
                break;
        }
    }
}
