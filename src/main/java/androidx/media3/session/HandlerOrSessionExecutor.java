/*
 * Adapts two kinds of target to Executor: kind 0 hands each runnable to MediaLibrarySessionImpl.C
 * together with the session, and any other kind posts it to an Android Handler, so it runs later
 * on that Handler's looper thread.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerOrSessionExecutor implements Executor {
    // Chooses which call each method makes.
    public final int kind;
    public final Object target;

    public HandlerOrSessionExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MediaLibrarySessionImpl.C((MediaLibrarySessionImpl) target, runnable);
                break;
            default:
                ((Handler) target).post(runnable);
                break;
        }
    }
}
