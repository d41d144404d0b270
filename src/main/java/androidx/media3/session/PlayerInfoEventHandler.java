/*
 * Wraps one PlayerInfo snapshot as a ListenerSet event so the same state reaches each
 * Player.Listener; the constructor's int picks which of three MediaControllerImplBase statics, k,
 * m or L0, receives the state and the listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerInfoEventHandler implements ListenerSet.Event {
    // Chooses which call each method makes.
    public final int kind;
    public final PlayerInfo playerInfo;

    public PlayerInfoEventHandler(PlayerInfo playerInfo, int kind) {
        this.kind = kind;
        this.playerInfo = playerInfo;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        PlayerInfo playerInfo = this.playerInfo;
        // The cast throws ClassCastException if the set holds anything other than a
        // Player.Listener.
        Player.Listener listener = (Player.Listener) obj;
        switch (kind) {
            case 0:
                MediaControllerImplBase.k(playerInfo, listener);
                break;
            case 1:
                MediaControllerImplBase.m(playerInfo, listener);
                break;
            // Kind 2 and any value outside 0 and 1 call L0.
            default:
                MediaControllerImplBase.L0(playerInfo, listener);
                break;
        }
    }
}
