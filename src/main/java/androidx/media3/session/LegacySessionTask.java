/*
 * Lets a legacy stub action run for a given controller through the SessionTask interface, with the
 * int fixing which of two static methods, b or d, receives the stub and the controller.
 */
package androidx.media3.session;

public final class LegacySessionTask implements MediaSessionLegacyStub.SessionTask {
    // Chooses which call each method makes.
    public final int kind;
    public final MediaSessionLegacyStub stub;

    public LegacySessionTask(MediaSessionLegacyStub mediaSessionLegacyStub, int kind) {
        this.kind = kind;
        this.stub = mediaSessionLegacyStub;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        int kind = this.kind;
        MediaSessionLegacyStub mediaSessionLegacyStub = this.stub;
        switch (kind) {
            case 0:
                MediaSessionLegacyStub.b(mediaSessionLegacyStub, controllerInfo);
                break;
            // Any kind other than 0 calls d with the same two arguments.
            default:
                MediaSessionLegacyStub.d(mediaSessionLegacyStub, controllerInfo);
                break;
        }
    }
}
