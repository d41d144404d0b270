/*
 * Holds one captured value and a kind for six callback interfaces, of which only two switch on
 * kind. Listener events use kind 0 for PlaybackParameters, 2 for a legacy ControllerInfo, and 1 or
 * any other value for a PlaybackException. Remote controller tasks use 6, 7 and 8 for a List,
 * DeviceInfo and Tracks, and any other kind for TrackSelectionParameters. The remaining four
 * callbacks read captured as a fixed type and ignore kind.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class SwitchingSessionTask implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, AsyncFunction, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final int kind;
    public final Object captured;

    public SwitchingSessionTask(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object input) {
        return MediaLibraryServiceLegacyStub.d((MediaLibraryServiceLegacyStub) this.captured, (LibraryResult) input);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // The two switches use different kind values, so a kind of 7 here reaches the default
        // branch and needs a PlaybackException, while in the controller task the same kind needs
        // DeviceInfo.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.g((PlaybackParameters) this.captured, (Player.Listener) listener);
                return;
            case 1:
            default:
                MediaControllerImplLegacy.t((PlaybackException) this.captured, (Player.Listener) listener);
                return;
            case 2:
                MediaControllerImplLegacy.j((MediaControllerImplLegacy.ControllerInfo) this.captured, (Player.Listener) listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        Object captured = this.captured;
        // Ignores kind; captured must be a SurfaceCallback, and a RemoteException from the helper
        // reaches the caller.
        MediaControllerImplBase.SurfaceCallback.b((MediaControllerImplBase.SurfaceCallback) captured, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Ignores kind; captured must be a SessionPositionInfo.
        MediaControllerStub.U((SessionPositionInfo) this.captured, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        Object captured = this.captured;
        // For example, kind 8 sends Tracks to PlayerListener.t, while kind 0 reaches the default
        // branch and needs TrackSelectionParameters.
        switch (this.kind) {
            case 6:
                MediaSessionImpl.g((List) captured, controllerCb, i);
                return;
            case 7:
                MediaSessionImpl.PlayerListener.v((DeviceInfo) captured, controllerCb, i);
                return;
            case 8:
                MediaSessionImpl.PlayerListener.t((Tracks) captured, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.s((TrackSelectionParameters) captured, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Ignores kind; captured must be the MediaSessionLegacyStub.
        MediaSessionLegacyStub.r((MediaSessionLegacyStub) this.captured, controllerInfo);
    }
}
