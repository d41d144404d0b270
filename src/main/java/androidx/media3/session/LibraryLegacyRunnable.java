/*
 * Defers one of two static calls with five arguments until run, so the work can be handed on as a
 * plain Runnable. Each constructor fixes kind, 0 or 1, together with the field types its branch
 * needs; kind is never taken from a caller. The fields are untyped and shared by both shapes,
 * which is why text is declared Serializable: it holds an AtomicBoolean for kind 0 and a String
 * for kind 1, and both are serializable.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LibraryLegacyRunnable implements Runnable {
    // Chooses which call each method makes.
    public final int kind;
    public final Object owner;
    public final Object info;
    public final Object result;
    public final Serializable text;
    public final Object bundle;

    /**
     * Kind 0: the fields are filled so that run hands them back to ConnectedControllersManager.c
     * in this parameter order, with the record stored in bundle and the second flag in text.
     */
    public LibraryLegacyRunnable(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean flag, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean otherFlag) {
        this.kind = 0;
        this.owner = connectedControllersManager;
        this.info = asyncCommand;
        this.result = flag;
        this.bundle = connectedControllerRecord;
        this.text = otherFlag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Serializable text = this.text;
        Object bundle = this.bundle;
        Object result = this.result;
        Object info = this.info;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Casts undo the constructor's field assignments one to one, so the order here
                // must stay in step with the kind 0 constructor.
                ConnectedControllersManager.c((ConnectedControllersManager) owner, (ConnectedControllersManager.AsyncCommand) info, (AtomicBoolean) result, (ConnectedControllersManager.ConnectedControllerRecord) bundle, (AtomicBoolean) text);
                return;
            default:
                MediaLibraryServiceLegacyStub.j((Bundle) bundle, (MediaBrowserServiceCompat.Result) result, (MediaLibraryServiceLegacyStub) owner, (MediaSession.ControllerInfo) info, (String) text);
                return;
        }
    }

    /**
     * Kind 1: run passes these values to MediaLibraryServiceLegacyStub.j in this same order,
     * bundle first and the String last.
     */
    public LibraryLegacyRunnable(Bundle bundle, MediaBrowserServiceCompat.Result result, MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, MediaSession.ControllerInfo controllerInfo, String str) {
        this.kind = 1;
        this.owner = mediaLibraryServiceLegacyStub;
        this.info = controllerInfo;
        this.result = result;
        this.text = str;
        this.bundle = bundle;
    }
}
