/*
 * Gathers several single-method callbacks used by media sessions into one class: turning a
 * MediaItem into a Bundle, rebuilding Bundleable objects from a Bundle, and running controller or
 * player tasks. The constructor's int picks the fromBundle parser, while apply and both run
 * overloads behave the same for every kind. One instance can be passed wherever any of the four
 * interfaces is expected.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;

public final class BundleMediaItemFactory implements Bundleable.Creator, MediaControllerStub.ControllerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, c5.d_2 {
    // Chooses which call each method makes.
    public final int kind;

    public BundleMediaItemFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Every kind reaches this single branch, so apply always bundles the item with its
            // local configuration; a non-MediaItem argument throws ClassCastException.
            default:
                return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                return ConnectionState.a(bundle);
            case 3:
                return PlayerInfo.a(bundle);
            // Kinds 0 and 3 have their own parsers; any other kind, for example 1, goes to
            // LibraryResult.d.
            default:
                return LibraryResult.d(bundle);
        }
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.c0(mediaControllerImplBase);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
