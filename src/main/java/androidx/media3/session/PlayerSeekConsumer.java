/*
 * Collects five single-method callbacks in one class, all keyed by the same constructor int. Only
 * accept branches on it, choosing between MediaSessionStub.e0 and two PlayerWrapper seeks;
 * getNotificationId and invoke pass it on as an argument, while fromBundle and run ignore it. One
 * instance can therefore serve as player command, listener event, notification ID source, Bundle
 * parser and item-list task at once.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class PlayerSeekConsumer implements ListenerSet.Event, DefaultMediaNotificationProvider.NotificationIdProvider, Consumer, MediaSessionStub.MediaItemPlayerTask, Bundleable.Creator {
    // Chooses which call each method makes.
    public final int kind;

    public PlayerSeekConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MediaSessionStub.e0((PlayerWrapper) obj);
                break;
            case 1:
                ((PlayerWrapper) obj).seekToPreviousMediaItem();
                break;
            // Kind 2 and every other unmatched kind seek back.
            default:
                ((PlayerWrapper) obj).seekBack();
                break;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return SessionPositionInfo.a(bundle);
    }

    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        // The kind itself is passed on as an argument, not used as a branch.
        return DefaultMediaNotificationProvider.Builder.b(this.kind, mediaSession);
    }

    @Override
    public final void invoke(Object obj) {
        // As with getNotificationId, the kind is an argument here rather than a selector.
        MediaControllerImplBase.l(this.kind, (Player.Listener) obj);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.Z0(playerWrapper, controllerInfo, list);
    }
}
