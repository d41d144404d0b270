/*
 * Routes three kinds of callback through one int: accept passes it to MediaSessionStub.t0 with a
 * player, run passes it to PlayerListener.r with a controller callback and sequence number, and
 * fromBundle uses it to choose a parser.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class ConnectionRemoteTask implements Bundleable.Creator, MediaSessionImpl.RemoteControllerTask, Consumer {
    // Chooses which call each method makes.
    public final int kind;

    public ConnectionRemoteTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Here kind is an argument to the call rather than a branch selector, so any value is
        // forwarded as is.
        MediaSessionStub.t0(this.kind, (PlayerWrapper) obj);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                return ConnectionRequest.a(bundle);
            // Every kind except 0 takes this branch.
            default:
                return LibraryResult.c(bundle);
        }
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.r(this.kind, controllerCb, seq);
    }
}
