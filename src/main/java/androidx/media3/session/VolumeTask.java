/*
 * Holds a volume level and forwards it, unchanged and unchecked, either to a player through
 * MediaSessionStub.o1 or to a controller callback through MediaSessionImpl.PlayerListener.a.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class VolumeTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
  public final float volume;

  @Override
  public final void accept(Object obj) {
    MediaSessionStub.o1(this.volume, (PlayerWrapper) obj);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int i) {
    MediaSessionImpl.PlayerListener.a(this.volume, controllerCb, i);
  }

  public VolumeTask(float f) {
    this.volume = f;
  }
}
