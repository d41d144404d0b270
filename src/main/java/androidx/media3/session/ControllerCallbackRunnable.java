/*
 * Captures a stub, a controller and two extra values so that one call can run later as a Runnable.
 * Kind 0 targets the legacy library service stub with a browser Result and a String. Every other
 * kind targets MediaSessionStub with a session and an IMediaController.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

public final class ControllerCallbackRunnable implements Runnable {
    public final int kind;
    public final Object stub;
    public final MediaSession.ControllerInfo controllerInfo;
    public final Object resultOrSession;
    public final Object idOrController;

    public ControllerCallbackRunnable(Object stub, MediaSession.ControllerInfo controllerInfo, Object resultOrSession, Object idOrController, int kind) {
        this.kind = kind;
        this.stub = stub;
        this.controllerInfo = controllerInfo;
        this.resultOrSession = resultOrSession;
        this.idOrController = idOrController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0 takes the default branch, so the fields must then hold a
        // MediaSessionStub, a MediaSessionImpl and an IMediaController, or a cast throws.
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.e((MediaLibraryServiceLegacyStub) this.stub, this.controllerInfo, (MediaBrowserServiceCompat.Result) this.resultOrSession, (String) this.idOrController);
                return;
            default:
                MediaSessionStub.i0((MediaSessionStub) this.stub, this.controllerInfo, (MediaSessionImpl) this.resultOrSession, (IMediaController) this.idOrController);
                return;
        }
    }
}
