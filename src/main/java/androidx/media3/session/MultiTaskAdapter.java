/*
 * Stores an untyped target and an int code and implements six callback interfaces, casting the
 * target differently in each: a MediaController in accept, PlayerInfo in invoke, a List or
 * MediaItem in the session-task run, the controller or a SurfaceCallback in the remote-session
 * run, PlaybackParameters in the controller-callback run and a MediaSessionStub in the player-task
 * run. Each instance is usable only through the interfaces that match its target.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class MultiTaskAdapter implements
    MediaControllerImplBase.RemoteSessionTask,
    MediaSessionImpl.RemoteControllerTask,
    MediaSessionStub.SessionTask,
    Consumer,
    ListenerSet.Event,
    MediaSessionStub.ControllerPlayerTask {

  public final int code;

  public final Object target;

  @Override
  public final void accept(Object obj) {
    MediaController.a((MediaController) this.target, (MediaController.Listener) obj);
  }

  @Override
  public final void invoke(Object obj) {
    // Here code is forwarded to y as data instead of selecting a branch.
    MediaControllerImplBase.y((PlayerInfo) this.target, this.code, (Player.Listener) obj);
  }

  @Override
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
    Object obj = this.target;
    // Code 3 treats the target as a list of items; every other code treats it as a single
    // MediaItem, so a target of the wrong type for the chosen code fails the cast.
    switch (this.code) {
      case 3:
        return MediaSessionStub.C0((List) obj, mediaSessionImpl, controllerInfo, i);
      default:
        return MediaSessionStub.w0((MediaItem) obj, mediaSessionImpl, controllerInfo, i);
    }
  }

  @Override
  public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
    Object obj = this.target;
    // Code 0 expects the controller itself as target; any other code expects a SurfaceCallback.
    switch (this.code) {
      case 0:
        MediaControllerImplBase.Q((MediaControllerImplBase) obj, iMediaSession, i);
        return;
      default:
        MediaControllerImplBase.SurfaceCallback.a((MediaControllerImplBase.SurfaceCallback) obj, iMediaSession, i);
        return;
    }
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int i) {
    MediaSessionImpl.PlayerListener.m((PlaybackParameters) this.target, controllerCb, i);
  }

  @Override
  public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
    MediaSessionStub.g1((MediaSessionStub) this.target, this.code, playerWrapper, controllerInfo);
  }

  public MultiTaskAdapter(Object obj, int i) {
    this.code = i;
    this.target = obj;
  }
}
