/*
 * Bundles four callbacks in one class: accept seeks a PlayerWrapper, fromBundle goes to
 * SessionResult.a, getNotificationId goes to DefaultMediaNotificationProvider.Builder.a, and run
 * calls onRenderedFirstFrame on the controller. Only accept reads the constructor's int; the other
 * three behave the same for every kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class SeekControllerTask implements MediaControllerStub.ControllerTask, Consumer, DefaultMediaNotificationProvider.NotificationIdProvider, Bundleable.Creator {
    // Chooses which call each method makes.
    public final int kind;

    public SeekControllerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                ((PlayerWrapper) obj).seekToNextMediaItem();
                break;
            // Kinds 0, 2 and any value other than 1 seek forward.
            default:
                ((PlayerWrapper) obj).seekForward();
                break;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return SessionResult.a(bundle);
    }

    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.a(mediaSession);
    }

    /**
     * Runs the controller's own first-frame handling, whatever kind the instance was built with.
     */
    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        mediaControllerImplBase.onRenderedFirstFrame();
    }
}
