/*
 * Delivers a stored PlayerInfo to each Player.Listener as a ListenerSet event, choosing among
 * MediaControllerImplBase.u, n and O by the constructor's int; the snapshot is fixed at
 * construction, so every listener sees the same state.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerInfoEventListener implements ListenerSet.Event {
    // Chooses which call each method makes.
    public final int kind;
    public final PlayerInfo playerInfo;

    public PlayerInfoEventListener(PlayerInfo playerInfo, int kind) {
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
                MediaControllerImplBase.u(playerInfo, listener);
                break;
            case 1:
                MediaControllerImplBase.n(playerInfo, listener);
                break;
            // Kind 2 and any other unmatched value call O.
            default:
                MediaControllerImplBase.O(playerInfo, listener);
                break;
        }
    }
}
