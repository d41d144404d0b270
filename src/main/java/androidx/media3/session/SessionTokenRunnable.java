/*
 * Stores a context, an identifier and three untyped values for one of two deferred calls. Kind 0
 * passes them to MediaLibraryServiceLegacyStub.l, and the context field then holds the stub
 * itself. Any other kind passes the real Context, a compat token, a compat controller and a p_2 to
 * SessionToken.a.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.p_2;

public final class SessionTokenRunnable implements Runnable {
    public final int kind;
    /**
     * Typed as Context, but kind 0 casts it to MediaLibraryServiceLegacyStub, so for that kind the
     * constructor must receive the stub.
     */
    public final Context context;
    public final String identifier;
    public final Object infoOrToken;
    public final Object resultOrController;
    public final Object extrasOrFuture;

    public SessionTokenRunnable(Context context, String identifier, Object infoOrToken, Object resultOrController, Object extrasOrFuture, int kind) {
        this.kind = kind;
        this.context = context;
        this.identifier = identifier;
        this.infoOrToken = infoOrToken;
        this.resultOrController = resultOrController;
        this.extrasOrFuture = extrasOrFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        Object extrasOrFuture = this.extrasOrFuture;
        Object resultOrController = this.resultOrController;
        Object infoOrToken = this.infoOrToken;
        String identifier = this.identifier;
        switch (this.kind) {
            case 0:
                // The argument order differs from the field order: extras and result come first,
                // and the identifier comes last.
                MediaLibraryServiceLegacyStub.l((Bundle) extrasOrFuture, (MediaBrowserServiceCompat.Result) resultOrController, (MediaLibraryServiceLegacyStub) context, (MediaSession.ControllerInfo) infoOrToken, identifier);
                return;
            default:
                // Any kind other than 0 reaches this branch, so infoOrToken must be a
                // MediaSessionCompat.Token and extrasOrFuture a p_2.
                SessionToken.a(context, identifier, (MediaSessionCompat.Token) infoOrToken, (MediaControllerCompat) resultOrController, (p_2) extrasOrFuture);
                return;
        }
    }
}
