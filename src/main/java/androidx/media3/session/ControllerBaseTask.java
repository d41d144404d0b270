/*
 * Binds a controller and a kind so it can be queued as a remote session task; when run it passes
 * the controller, session binder and int argument to one of three static helpers on
 * MediaControllerImplBase.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class ControllerBaseTask implements MediaControllerImplBase.RemoteSessionTask {

  public final int kind;

  public final MediaControllerImplBase controller;

  @Override
  public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
    // Values other than 0 and 1, including negatives, all take the default branch.
    switch (this.kind) {
      case 0:
        MediaControllerImplBase.q(this.controller, iMediaSession, i);
        break;
      case 1:
        MediaControllerImplBase.a(this.controller, iMediaSession, i);
        break;
      default:
        MediaControllerImplBase.V(this.controller, iMediaSession, i);
        break;
    }
  }

  public ControllerBaseTask(MediaControllerImplBase mediaControllerImplBase, int i) {
    this.kind = i;
    this.controller = mediaControllerImplBase;
  }
}
