/*
 * Stores two untyped values and an int that each interface method reads as different types: accept
 * treats them as a controller base and a list and calls g1 with each listener, while run treats
 * them as two Player.PositionInfo objects and calls PlayerListener.d. Fields of the other shape
 * make the casts throw.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class PositionListRemoteTask implements Consumer, MediaSessionImpl.RemoteControllerTask {
    public final Object base;
    public final Object items;
    public final int index;

    public PositionListRemoteTask(int index, Object base, Object items) {
        this.base = base;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        MediaControllerImplBase.g1((MediaControllerImplBase) this.base, (List) this.items, this.index, (MediaController.Listener) obj);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.d((Player.PositionInfo) this.base, (Player.PositionInfo) this.items, this.index, controllerCb, seq);
    }
}
