/*
 * Binds one MediaControllerImplBase so it can act both as a listener event, calling X with each
 * listener, and as a remote session task, calling C with the session binder and sequence number;
 * neither path branches.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class RemoteSessionTaskListener implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase base;

    public RemoteSessionTaskListener(MediaControllerImplBase mediaControllerImplBase) {
        this.base = mediaControllerImplBase;
    }

    @Override
    public final void invoke(Object obj) {
        MediaControllerImplBase.X(this.base, (Player.Listener) obj);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.C(this.base, iMediaSession, seq);
    }
}
