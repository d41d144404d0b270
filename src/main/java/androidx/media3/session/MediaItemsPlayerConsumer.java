/*
 * Groups three stateless helpers: one reads an IMediaController from a Parcel, a Consumer hands a
 * PlayerWrapper to MediaSessionStub.B0, and a task applies media items with a start position to a
 * player.
 */
package androidx.media3.session;

import android.os.Parcel;

import androidx.media3.common.util.Consumer;

public final class MediaItemsPlayerConsumer implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer {
    /**
     * Checks the Parcel's interface token against str before reading the binder, so
     * enforceInterface throws if the sender wrote a different descriptor.
     */
    public static IMediaController readMediaController(Parcel in, String str) {
        in.enforceInterface(str);
        return IMediaController.Stub.asInterface(in.readStrongBinder());
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object player) {
        MediaSessionStub.B0((PlayerWrapper) player);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
