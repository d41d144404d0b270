/*
 * Binds three values at construction so they can be handed later to code that passes only one
 * argument. The fields are untyped because each interface method casts them differently: accept
 * reads them as a legacy controller callback, a String and a Bundle, while apply reads them as a
 * session, a controller and a player task. An instance holding objects of one shape throws
 * ClassCastException if called through the other method.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class CallbackFutureFunction implements Consumer, AsyncFunction {
    public final Object callback;
    public final Object key;
    public final Object extras;

    public CallbackFutureFunction(Object callback, Object key, Object extras) {
        this.callback = callback;
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final void accept(Object obj) {
        // The listener arrives as the argument; the other three values come from the fields.
        MediaControllerImplLegacy.ControllerCompatCallback.c((MediaControllerImplLegacy.ControllerCompatCallback) this.callback, (String) this.key, (Bundle) this.extras, (MediaController.Listener) obj);
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The list is the input this AsyncFunction receives; the future that k1 returns is passed
        // back unchanged.
        return MediaSessionStub.k1((MediaSessionImpl) this.callback, (MediaSession.ControllerInfo) this.key, (MediaSessionStub.MediaItemPlayerTask) this.extras, (List) obj);
    }
}
