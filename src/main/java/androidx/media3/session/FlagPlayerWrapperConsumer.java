/*
 * Passes one fixed boolean either to MediaSessionStub.k0 with a player or to PlayerListener.f with
 * a controller callback and sequence number, depending on which interface the instance is called
 * through.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class FlagPlayerWrapperConsumer implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final boolean enabled;

    public FlagPlayerWrapperConsumer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object obj) {
        MediaSessionStub.k0(this.enabled, (PlayerWrapper) obj);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.f(this.enabled, controllerCb, seq);
    }
}
