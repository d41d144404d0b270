/*
 * Holds a target, an index and a long position for two callbacks. On the session side the target
 * is a List, passed to T0 with the index and position. On the controller side the target is a
 * MediaControllerImplBase, passed to M with the remote session.
 */
package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

public final class PositionSessionTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    public final Object target;
    public final int index;
    public final long position;

    /**
     * The constructor stores index and position without checking them.
     */
    public PositionSessionTask(int index, long position, Object target) {
        this.target = target;
        this.index = index;
        this.position = position;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int index = this.index;
        return MediaSessionStub.T0((List) this.target, index, this.position, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        int index = this.index;
        MediaControllerImplBase.M((MediaControllerImplBase) this.target, index, this.position, iMediaSession, i);
    }
}
