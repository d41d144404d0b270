/*
 * Defers one of two calls until run. Kind 0 passes a MediaController to MediaControllerHolder.a.
 * Any other kind passes a browser listener and a Consumer to MediaBrowser.b.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class HolderBrowserRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public HolderBrowserRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // owner and value are cast per branch, so their runtime types must match the kind given to
        // the constructor.
        switch (this.kind) {
            case 0:
                MediaControllerHolder.a((MediaControllerHolder) this.owner, (MediaController) this.value);
                return;
            default:
                MediaBrowser.b((Consumer) this.owner, (MediaBrowser.Listener) this.value);
                return;
        }
    }
}
