/*
 * Defers a release: kind 0 passes a MediaSessionImpl to MediaSessionImpl.s, and any other kind
 * releases a MediaController.
 */
package androidx.media3.session;

public final class SessionReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SessionReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // target must match the type cast for the chosen kind, or run throws ClassCastException.
        switch (kind) {
            case 0:
                MediaSessionImpl.s((MediaSessionImpl) target);
                return;
            default:
                ((MediaController) target).release();
                return;
        }
    }
}
