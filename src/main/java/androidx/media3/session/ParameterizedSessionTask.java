/*
 * Carries a subject and an argument that each of three callbacks reads as its own types. The
 * session-side run treats them as a String and LibraryParams, and the remote run treats them as a
 * controller and a List. The controller task switches on kind between a PlayerInfo update with
 * bundling exclusions and a command-set update. Only the controller task reads kind.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;

import java.util.List;

public final class ParameterizedSessionTask implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionStub.SessionTask {
    public final int kind;
    public final Object subject;
    public final Object argument;

    public ParameterizedSessionTask(int kind, Object subject, Object argument) {
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
    }

    /**
     * Expects a MediaLibrarySessionImpl; a plain session fails the cast.
     */
    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.R0((String) this.subject, (MediaLibraryService.LibraryParams) this.argument, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        Object argument = this.argument;
        Object subject = this.subject;
        MediaControllerImplBase.E((MediaControllerImplBase) subject, (List) argument, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        Object argument = this.argument;
        Object subject = this.subject;
        // Kind 1 sends PlayerInfo and its exclusions to f0; kind 0 or any other value sends
        // SessionCommands and Player.Commands to d0.
        switch (this.kind) {
            case 1:
                MediaControllerStub.f0((PlayerInfo) subject, (PlayerInfo.BundlingExclusions) argument, mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.d0((SessionCommands) subject, (Player.Commands) argument, mediaControllerImplBase);
                return;
        }
    }
}
