/*
 * Wraps one captured value that three callbacks read as different types. Listener events read it
 * as a legacy ControllerInfo, remote controller tasks as Player.Commands, and legacy session tasks
 * as a MediaSessionLegacyStub. Only the callback matching the captured type can succeed; the
 * others throw ClassCastException.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LegacyControllerTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final Object captured;

    public LegacyControllerTask(Object captured) {
        this.captured = captured;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.a((MediaControllerImplLegacy.ControllerInfo) this.captured, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        MediaSessionImpl.e((Player.Commands) this.captured, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.g((MediaSessionLegacyStub) this.captured, controllerInfo);
    }
}
