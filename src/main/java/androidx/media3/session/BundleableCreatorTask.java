/*
 * Acts as a small callback object whose int kind picks which Bundle decoder fromBundle uses, while
 * its other two callbacks never read kind. One instance can be handed to a ListenerSet as an
 * event, used as a Bundleable.Creator, or run as a player task that applies media items and a
 * start position to a PlayerWrapper.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class BundleableCreatorTask implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Bundleable.Creator, ListenerSet.Event {
    /**
     * Only fromBundle reads this: kinds 1, 3 and 4 each pick their own decoder, and 2 or any
     * unlisted value falls to the default.
     */
    public final int kind;

    public BundleableCreatorTask(int kind) {
        this.kind = kind;
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // For example, kind 4 hands the bundle to PlayerInfo.BundlingExclusions.a, while kind 0 or
        // 7 reaches the default branch just as kind 2 does.
        switch (this.kind) {
            case 1:
                return LibraryResult.b(bundle);
            case 2:
            default:
                return SessionToken.b(bundle);
            case 3:
                return MediaLibraryService.LibraryParams.a(bundle);
            case 4:
                return PlayerInfo.BundlingExclusions.a(bundle);
        }
    }

    /**
     * Ignores both fields; the listener must be a Player.Listener or the cast throws
     * ClassCastException.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    /**
     * Fields play no part here; the wrapper and items are passed to MediaUtils as given.
     */
    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
