/*
 * Pairs an untyped target with an int index; as a listener event the target must be a
 * MediaControllerImplBase, and as a controller-callback task it must be a MediaItem, so each
 * instance suits only one of its two roles.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class TargetIndexTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {

  public final Object target;

  public final int index;

  @Override
  public final void invoke(Object obj) {
    MediaControllerImplBase.R((MediaControllerImplBase) this.target, this.index, (Player.Listener) obj);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int i) {
    MediaSessionImpl.PlayerListener.n((MediaItem) this.target, this.index, controllerCb, i);
  }

  public TargetIndexTask(Object obj, int i) {
    this.target = obj;
    this.index = i;
  }
}
