/*
 * Pairs an untyped target with an int code and casts the target differently in each interface: a
 * ControllerInfo for accept, a PlayerInfo for invoke, the controller for the session run, and a
 * PendingIntent, List or PlaybackException for the controller-callback run. The code is forwarded
 * as data in accept and the session run but selects the branch in the controller-callback run.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.RemoteException;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class ControllerTargetTask implements MediaControllerImplBase.RemoteSessionTask, Consumer, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {

  public final Object target;

  public final int code;

  public ControllerTargetTask(Object obj, int i) {
    this.target = obj;
    this.code = i;
  }

  @Override
  public final void accept(Object obj) {
    MediaSessionStub.P0((MediaSession.ControllerInfo) this.target, this.code, (com.google.common.util.concurrent.m_2) obj);
  }

  @Override
  public final void invoke(Object obj) {
    MediaControllerImplBase.v0((PlayerInfo) this.target, (Player.Listener) obj);
  }

  @Override
  public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
    MediaControllerImplBase.I0((MediaControllerImplBase) this.target, this.code, iMediaSession, i);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
    Object obj = this.target;
    // Code 1 expects a PendingIntent target, code 2 a List, and every other code a
    // PlaybackException; a target of the wrong type throws ClassCastException before the helper is
    // reached.
    switch (this.code) {
      case 1:
        MediaSessionImpl.j((PendingIntent) obj, controllerCb, i);
        return;
      case 2:
        MediaSessionImpl.p((List) obj, controllerCb, i);
        return;
      default:
        MediaSessionImpl.PlayerListener.g((PlaybackException) obj, controllerCb, i);
        return;
    }
  }
}
