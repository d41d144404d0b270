/*
 * Defers one of two calls until run. Kind 0 passes a legacy library stub, a controller and a
 * String id to MediaLibraryServiceLegacyStub.k. Any other kind passes a session, a player task and
 * media items with a start position to MediaSessionStub.y0.
 */
package androidx.media3.session;

public final class StartPositionRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object infoOrTask;
    public final Object idOrPosition;

    /**
     * kind is the third parameter here, unlike in the field order; idOrPosition holds a String for
     * kind 0 and a MediaItemsWithStartPosition otherwise.
     */
    public StartPositionRunnable(Object owner, Object infoOrTask, int kind, Object idOrPosition) {
        this.kind = kind;
        this.owner = owner;
        this.infoOrTask = infoOrTask;
        this.idOrPosition = idOrPosition;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object idOrPosition = this.idOrPosition;
        Object infoOrTask = this.infoOrTask;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.k((MediaLibraryServiceLegacyStub) owner, (MediaSession.ControllerInfo) infoOrTask, (String) idOrPosition);
                return;
            default:
                MediaSessionStub.y0((MediaSessionImpl) owner, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) infoOrTask, (MediaSession.MediaItemsWithStartPosition) idOrPosition);
                return;
        }
    }
}
