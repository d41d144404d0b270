/*
 * Carries a target and two ints for one of two task shapes: as a remote session task, run reads
 * the target as MediaControllerImplBase and adds the session binder and sequence number; as a
 * controller-player task, it reads the target as MediaSessionStub and adds the player and
 * controller.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class ControllerPlayerRemoteTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.ControllerPlayerTask {
    public final Object target;
    public final int first;
    public final int second;

    public ControllerPlayerRemoteTask(Object target, int first, int second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.Z0((MediaControllerImplBase) this.target, this.first, this.second, iMediaSession, seq);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.g0((MediaSessionStub) this.target, this.first, this.second, playerWrapper, controllerInfo);
    }
}
