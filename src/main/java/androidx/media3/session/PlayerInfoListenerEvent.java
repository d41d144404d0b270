/*
 * Delivers one stored PlayerInfo to each Player.Listener as a ListenerSet event, where the
 * constructor's int selects one of four MediaControllerImplBase statics: S0, r, c or H. The
 * snapshot cannot change after construction, so each listener receives identical state.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerInfoListenerEvent implements ListenerSet.Event {
    // Chooses which call each method makes.
    public final int kind;
    public final PlayerInfo playerInfo;

    public PlayerInfoListenerEvent(PlayerInfo playerInfo, int kind) {
        this.kind = kind;
        this.playerInfo = playerInfo;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        PlayerInfo playerInfo = this.playerInfo;
        Player.Listener listener = (Player.Listener) obj;
        switch (kind) {
            case 0:
                MediaControllerImplBase.S0(playerInfo, listener);
                break;
            case 1:
                MediaControllerImplBase.r(playerInfo, listener);
                break;
            case 2:
                MediaControllerImplBase.c(playerInfo, listener);
                break;
            // Kind 3, and any value outside 0 to 2, calls H.
            default:
                MediaControllerImplBase.H(playerInfo, listener);
                break;
        }
    }
}
