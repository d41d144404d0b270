/*
 * Shares one constructor int among three interfaces: accept uses it to pick a player action,
 * fromBundle uses it to pick a parser, and run forwards it unchanged to PlayerListener.b with a
 * controller callback and sequence number. The branch values differ per method, so the same kind
 * can lead to unrelated calls in each.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class PlayerWrapperConsumer implements MediaSessionImpl.RemoteControllerTask, Consumer, Bundleable.Creator {
    // Chooses which call each method makes.
    public final int kind;

    public PlayerWrapperConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerWrapper) obj).seekToNext();
                break;
            case 1:
                MediaSessionStub.m0((PlayerWrapper) obj);
                break;
            // Kinds 2, 3 and any other value call F0.
            default:
                MediaSessionStub.F0((PlayerWrapper) obj);
                break;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 3:
                return CommandButton.a(bundle);
            // All kinds but 3, including 0 to 2, go to SessionCommand.a.
            default:
                return SessionCommand.a(bundle);
        }
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.b(this.kind, controllerCb, seq);
    }
}
