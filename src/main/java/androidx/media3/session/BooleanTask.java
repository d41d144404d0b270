/*
 * Holds one boolean and a kind so one object can act as a player consumer or a per-controller
 * callback task, forwarding the boolean to a static helper chosen by kind.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class BooleanTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
  public final int kind;

  public final boolean value;

  @Override
  public final void accept(Object obj) {
    int kind = this.kind;
    boolean z = this.value;
    // Kind 2 goes to n1 and every other value to I0, while run branches on 0 instead, so one kind
    // can pick unrelated helpers in each role: kind 0 means I0 here but k in run.
    switch (kind) {
      case 2:
        MediaSessionStub.n1(z, (PlayerWrapper) obj);
        return;
      default:
        MediaSessionStub.I0(z, (PlayerWrapper) obj);
        return;
    }
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int i) {
    switch (this.kind) {
      case 0:
        MediaSessionImpl.PlayerListener.k(this.value, controllerCb, i);
        return;
      default:
        MediaSessionImpl.PlayerListener.w(this.value, controllerCb, i);
        return;
    }
  }

  public BooleanTask(boolean z, int kind) {
    this.kind = kind;
    this.value = z;
  }
}
