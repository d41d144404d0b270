/*
 * Holds a list and a flag and forwards them to MediaSessionStub.G0 with the session and
 * controller, returning G0's result.
 */
package androidx.media3.session;

import java.util.List;

public final class ListBooleanSessionTask implements MediaSessionStub.SessionTask {
    public final List items;
    public final boolean flag;

    public ListBooleanSessionTask(app.immutable.ReadOnlyList items, boolean flag) {
        this.items = items;
        this.flag = flag;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The int argument is passed through unchanged.
        return MediaSessionStub.G0(this.items, this.flag, mediaSessionImpl, controllerInfo, i);
    }
}
