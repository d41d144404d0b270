/*
 * Carries one untyped payload: accept always treats it as MediaMetadata applied to a player, while
 * invoke uses kind to read it as a legacy ControllerInfo or a PlaybackException before notifying a
 * listener.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class PayloadEvent implements ListenerSet.Event, Consumer {

  public final int kind;

  public final Object payload;

  @Override
  public final void accept(Object obj) {
    MediaSessionStub.P((MediaMetadata) this.payload, (PlayerWrapper) obj);
  }

  @Override
  public final void invoke(Object obj) {
    Object obj2 = this.payload;
    // Kind 0 needs a ControllerInfo payload; any other kind needs a PlaybackException, otherwise
    // the cast throws.
    switch (this.kind) {
      case 0:
        MediaControllerImplLegacy.k((MediaControllerImplLegacy.ControllerInfo) obj2, (Player.Listener) obj);
        return;
      default:
        MediaControllerImplLegacy.l((PlaybackException) obj2, (Player.Listener) obj);
        return;
    }
  }

  public PayloadEvent(Object obj, int i) {
    this.kind = i;
    this.payload = obj;
  }
}
