/*
 * Holds two untyped slots that each method casts to different types, so the constructor arguments
 * must match the interface through which the object is later called. A mismatch shows up as a
 * ClassCastException when the method runs, not at construction.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;

import androidx.media3.common.util.Consumer;

public final class CallbackBundleTask implements
    MediaControllerImplBase.RemoteSessionTask,
    Consumer,
    MediaSessionStub.SessionTask {

  public final Object receiver;

  public final Object argument;

  @Override
  public final void accept(Object obj) {
    MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) this.receiver, (Bundle) this.argument, (MediaController.Listener) obj);
  }

  public CallbackBundleTask(Object obj, Object obj2) {
    this.receiver = obj;
    this.argument = obj2;
  }

  /**
   * Through this interface receiver must be a SessionTask and argument a MediaItemPlayerTask.
   */
  @Override
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
    return MediaSessionStub.V0((MediaSessionStub.SessionTask) this.receiver, (MediaSessionStub.MediaItemPlayerTask) this.argument, mediaSessionImpl, controllerInfo, i);
  }

  @Override
  public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
    MediaControllerImplBase.u0((MediaControllerImplBase) this.receiver, (Surface) this.argument, iMediaSession, i);
  }
}
