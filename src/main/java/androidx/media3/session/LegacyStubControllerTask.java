/*
 * Binds a MediaSessionLegacyStub and a kind so that a later call with a controller runs one of two
 * stub helpers.
 */
package androidx.media3.session;

public final class LegacyStubControllerTask implements MediaSessionLegacyStub.SessionTask {
    public final int kind;
    public final MediaSessionLegacyStub stub;

    public LegacyStubControllerTask(MediaSessionLegacyStub mediaSessionLegacyStub, int kind) {
        this.kind = kind;
        this.stub = mediaSessionLegacyStub;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub mediaSessionLegacyStub = this.stub;
        // Kind 0 calls MediaSessionLegacyStub.A and any other value calls u, each time with the
        // stored stub and the controller given to run.
        switch (this.kind) {
            case 0:
                MediaSessionLegacyStub.A(mediaSessionLegacyStub, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.u(mediaSessionLegacyStub, controllerInfo);
                return;
        }
    }
}
