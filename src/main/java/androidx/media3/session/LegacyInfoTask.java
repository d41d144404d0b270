/*
 * Wraps a legacy ControllerInfo as a ListenerSet event whose kind selects one of two
 * MediaControllerImplLegacy helpers to run against each notified Player.Listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LegacyInfoTask implements ListenerSet.Event {

  public final int kind;

  public final MediaControllerImplLegacy.ControllerInfo controllerInfo;

  @Override
  public final void invoke(Object obj) {
    MediaControllerImplLegacy.ControllerInfo controllerInfo = this.controllerInfo;
    // Kind 0 routes to w; all other values, not only 1, route to m.
    switch (this.kind) {
      case 0:
        MediaControllerImplLegacy.w(controllerInfo, (Player.Listener) obj);
        return;
      default:
        MediaControllerImplLegacy.m(controllerInfo, (Player.Listener) obj);
        return;
    }
  }

  public LegacyInfoTask(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
    this.kind = i;
    this.controllerInfo = controllerInfo;
  }
}
