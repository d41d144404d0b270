/*
 * Combines several unrelated callback interfaces in one class keyed by an integer kind. Only
 * fromBundle branches on the kind and only accept passes it on; invoke and both run overloads
 * ignore it and always forward to one fixed helper each. Callers use whichever interface fits
 * where the object is handed over.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class BundleCreatorTask implements
    ListenerSet.Event,
    MediaSessionStub.MediaItemPlayerTask,
    MediaSessionStub.MediaItemsWithStartPositionPlayerTask,
    Bundleable.Creator,
    Consumer {

  public final int kind;

  /**
   * The kind is not switched on here but passed to S0 together with the player.
   */
  @Override
  public final void accept(Object obj) {
    MediaSessionStub.S0(this.kind, (PlayerWrapper) obj);
  }

  @Override
  public final Bundleable fromBundle(Bundle bundle) {
    // Kind 3 goes to SessionTokenImplBase.a; every other kind, such as 0, goes to LibraryResult.a.
    switch (this.kind) {
      case 3:
        return SessionTokenImplBase.a(bundle);
      default:
        return LibraryResult.a(bundle);
    }
  }

  @Override
  public final void invoke(Object obj) {
    MediaControllerImplBase.o((Player.Listener) obj);
  }

  @Override
  public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
    MediaSessionStub.M0(playerWrapper, controllerInfo, list);
  }

  @Override
  public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
    MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
  }

  public BundleCreatorTask(int i) {
    this.kind = i;
  }
}
