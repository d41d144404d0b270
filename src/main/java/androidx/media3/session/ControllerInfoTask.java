/*
 * Holds three untyped values whose meaning depends on which interface method is called. As a
 * ListenerSet event, invoke reads them as two legacy ControllerInfo objects and an Integer and
 * hands them with each listener to MediaControllerImplLegacy.s; as a SessionTask, run reads them
 * as a legacy stub, a SessionCommand and a Bundle. Fields of the other shape make the casts throw
 * ClassCastException.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ControllerInfoTask implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask {
    public final Object firstController;
    public final Object secondController;
    public final Object index;

    public ControllerInfoTask(Object firstController, Object secondController, Object index) {
        this.firstController = firstController;
        this.secondController = secondController;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        // The stored values are the same for every listener this event is invoked on.
        MediaControllerImplLegacy.s((MediaControllerImplLegacy.ControllerInfo) this.firstController, (MediaControllerImplLegacy.ControllerInfo) this.secondController, (Integer) this.index, (Player.Listener) obj);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.m((MediaSessionLegacyStub) this.firstController, (SessionCommand) this.secondController, (Bundle) this.index, controllerInfo);
    }
}
