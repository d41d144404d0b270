/*
 * Pairs two untyped values whose meaning depends on which callback is invoked. As a ListenerSet
 * event they are a legacy ControllerInfo and an Integer. As a session task they are a
 * SessionCommand and a Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class CommandBundleSessionTask implements ListenerSet.Event, MediaSessionStub.SessionTask {
    /**
     * Must be a MediaControllerImplLegacy.ControllerInfo for invoke and a SessionCommand for run;
     * the wrong type fails at the cast.
     */
    public final Object infoOrCommand;
    public final Object valueOrArgs;

    public CommandBundleSessionTask(Object infoOrCommand, Object valueOrArgs) {
        this.infoOrCommand = infoOrCommand;
        this.valueOrArgs = valueOrArgs;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.q((MediaControllerImplLegacy.ControllerInfo) this.infoOrCommand, (Integer) this.valueOrArgs, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.X0((SessionCommand) this.infoOrCommand, (Bundle) this.valueOrArgs, mediaSessionImpl, controllerInfo, i);
    }
}
