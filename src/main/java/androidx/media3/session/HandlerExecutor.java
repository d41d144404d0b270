/*
 * Adapts either a MediaControllerHolder or an Android Handler to the Executor interface, chosen by
 * kind.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    public HandlerExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Kind 0 hands the runnable to MediaControllerHolder.b; any other kind posts it to the
        // Handler's queue, so it runs later on that Handler's thread, not in the caller.
        switch (this.kind) {
            case 0:
                MediaControllerHolder.b((MediaControllerHolder) this.target, runnable);
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }
}
