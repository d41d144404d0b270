/*
 * Wraps a legacy ControllerInfo snapshot as a ListenerSet event; when a Player.Listener is
 * notified, kind picks which of two MediaControllerImplLegacy helpers receives the snapshot and
 * listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LegacyControllerInfoEvent implements ListenerSet.Event {

  public final int kind;

  public final MediaControllerImplLegacy.ControllerInfo controllerInfo;

  @Override
  public final void invoke(Object obj) {
    MediaControllerImplLegacy.ControllerInfo controllerInfo = this.controllerInfo;
    // Only 0 is special; every other kind goes to h.
    switch (this.kind) {
      case 0:
        MediaControllerImplLegacy.g(controllerInfo, (Player.Listener) obj);
        return;
      default:
        MediaControllerImplLegacy.h(controllerInfo, (Player.Listener) obj);
        return;
    }
  }

  public LegacyControllerInfoEvent(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
    this.kind = i;
    this.controllerInfo = controllerInfo;
  }
}
