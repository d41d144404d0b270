/*
 * Holds one captured object and an int code for six callback interfaces. The session task switches
 * on code: a ReadOnlyList for 3, a List for 5, and LibraryParams with a library session for 4 and
 * every other value. The remote controller task uses code 1 for a session and any other code for
 * MediaMetadata. The listener event and the player-and-controller task forward code as an
 * argument, while the Consumer and the controller task ignore it.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class SurfaceStubTask implements ListenerSet.Event, MediaSessionStub.ControllerPlayerTask, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, Consumer {
    public final Object captured;
    // Selects the call in the switching methods and is passed on as the int argument in the others.
    public final int code;

    public SurfaceStubTask(Object captured, int code) {
        this.captured = captured;
        this.code = code;
    }

    /**
     * Ignores code; captured must be a Surface and the consumed object a PlayerWrapper.
     */
    @Override // androidx.media3.common.util.Consumer
    public void accept(Object player) {
        MediaSessionStub.j0((Surface) this.captured, (PlayerWrapper) player);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        MediaControllerImplBase.A0((MediaControllerImplBase) this.captured, this.code, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        Object result;
        Object captured = this.captured;
        // For example, code 5 sends a List to m1, while code 0 or 4 falls to the default and needs
        // both LibraryParams and a MediaLibrarySessionImpl, so a plain session with such a code
        // fails at the cast.
        switch (this.code) {
            case 3:
                result = MediaSessionStub.l1((app.immutable.ReadOnlyList) captured, mediaSessionImpl, controllerInfo, i);
                return result;
            case 4:
            default:
                result = MediaSessionStub.a1((MediaLibraryService.LibraryParams) captured, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
                return result;
            case 5:
                result = MediaSessionStub.m1((List) captured, mediaSessionImpl, controllerInfo, i);
                return result;
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        // Ignores code; captured must be a ConnectionState.
        MediaControllerStub.m0((ConnectionState) this.captured, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        Object captured = this.captured;
        // Code 1 treats captured as the session itself; every other code, including 3 and 5,
        // treats it as MediaMetadata.
        switch (this.code) {
            case 1:
                MediaSessionImpl.h((MediaSessionImpl) captured, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.p((MediaMetadata) captured, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        // code is passed to d1 as data, together with the stub, player and controller.
        MediaSessionStub.d1((MediaSessionStub) this.captured, this.code, playerWrapper, controllerInfo);
    }
}
