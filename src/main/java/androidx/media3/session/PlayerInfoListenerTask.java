/*
 * Stores one object and an int code shared by two callbacks. As a listener event the object is
 * PlayerInfo, and as a media item task it is the MediaSessionStub. In both cases the code is
 * forwarded unchanged to the helper rather than used to choose a branch.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class PlayerInfoListenerTask implements ListenerSet.Event, MediaSessionStub.MediaItemPlayerTask {
    public final Object captured;
    public final int code;

    public PlayerInfoListenerTask(Object captured, int code) {
        this.captured = captured;
        this.code = code;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.h0((PlayerInfo) this.captured, this.code, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // The list of items passed in is forwarded as is, with the stub and the code.
        MediaSessionStub.A0((MediaSessionStub) this.captured, this.code, playerWrapper, controllerInfo, list);
    }
}
