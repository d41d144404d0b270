/*
 * Wraps one captured value that three callbacks each read as their own type. Listener events read
 * it as a legacy ControllerInfo, the session-side task as a Rating, and the remote session task as
 * a SurfaceCallback.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.ListenerSet;

public final class RatingSessionTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionStub.SessionTask {
    public final Object captured;

    public RatingSessionTask(Object captured) {
        this.captured = captured;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.o((MediaControllerImplLegacy.ControllerInfo) this.captured, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The Rating is forwarded with the session, controller and int argument, and the helper's
        // result becomes the return value.
        return MediaSessionStub.H0((Rating) this.captured, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.SurfaceCallback.d((MediaControllerImplBase.SurfaceCallback) this.captured, iMediaSession, i);
    }
}
