/*
 * Wraps one captured value that six callback interfaces each read as their own type. The
 * AsyncFunction reads it as a legacy library stub, listener events as a legacy ControllerInfo, and
 * the session task as a MediaItem. The remote session task reads it as a SurfaceCallback, the
 * remote controller task as MediaMetadata, and the legacy session task as a
 * MediaSessionLegacyStub. With no kind field, the captured type alone decides which callback runs
 * without a ClassCastException.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class SingleArgSessionTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, AsyncFunction, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final Object captured;

    public SingleArgSessionTask(Object captured) {
        this.captured = captured;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object input) {
        return MediaLibraryServiceLegacyStub.n((MediaLibraryServiceLegacyStub) this.captured, (LibraryResult) input);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.f((MediaControllerImplLegacy.ControllerInfo) this.captured, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The MediaItem is forwarded with the session, controller and int argument, and the
        // helper's result is returned.
        return MediaSessionStub.b1((MediaItem) this.captured, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.SurfaceCallback.c((MediaControllerImplBase.SurfaceCallback) this.captured, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.h((MediaMetadata) this.captured, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.t((MediaSessionLegacyStub) this.captured, controllerInfo);
    }
}
