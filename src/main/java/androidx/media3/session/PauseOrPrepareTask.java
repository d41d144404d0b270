/*
 * Uses kind to choose a player action in accept, while fromBundle and getNotificationId have only
 * a default branch and so give the same result for every kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class PauseOrPrepareTask implements Consumer, Bundleable.Creator, DefaultMediaNotificationProvider.NotificationIdProvider {

  public final int kind;

  @Override
  public final void accept(Object obj) {
    // Kind 0 pauses the player; every other kind prepares it, so 1 and 5 both call prepare.
    switch (this.kind) {
      case 0:
        ((PlayerWrapper) obj).pause();
        break;
      default:
        ((PlayerWrapper) obj).prepare();
        break;
    }
  }

  @Override
  public final Bundleable fromBundle(Bundle bundle) {
    switch (this.kind) {
      default:
        return SessionTokenImplLegacy.a(bundle);
    }
  }

  @Override
  public final int getNotificationId(MediaSession mediaSession) {
    switch (this.kind) {
      default:
        return DefaultMediaNotificationProvider.a(mediaSession);
    }
  }

  public PauseOrPrepareTask(int i) {
    this.kind = i;
  }
}
