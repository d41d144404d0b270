/*
 * Sends one playlist edit from a MediaControllerImplBase to a remote IMediaSession, with an index
 * plus either a single MediaItem or a List. The kind set at construction picks the helper: kinds 0
 * and 1 take a MediaItem, and every other kind takes a List.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

import java.util.List;

public final class MediaItemRemoteTask implements MediaControllerImplBase.RemoteSessionTask {
    public final int kind;
    public final MediaControllerImplBase controller;
    public final int index;
    public final Object itemOrList;

    public MediaItemRemoteTask(MediaControllerImplBase mediaControllerImplBase, int index, Object itemOrList, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
        this.index = index;
        this.itemOrList = itemOrList;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        int kind = this.kind;
        int index = this.index;
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        Object itemOrList = this.itemOrList;
        // For example, kind 1 with index 3 calls Q0(controller, 3, item, session, i); kind 2 or
        // higher sends the value to r0 instead, so itemOrList must then be a List.
        switch (kind) {
            case 0:
                MediaControllerImplBase.K(mediaControllerImplBase, index, (MediaItem) itemOrList, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.Q0(mediaControllerImplBase, index, (MediaItem) itemOrList, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.r0(mediaControllerImplBase, index, (List) itemOrList, iMediaSession, i);
                return;
        }
    }
}
