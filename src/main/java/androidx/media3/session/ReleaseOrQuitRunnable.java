/*
 * Defers one shutdown step until run: kind 0 releases a MediaController, and any other kind quits
 * a HandlerThread.
 */
package androidx.media3.session;

import android.os.HandlerThread;

public final class ReleaseOrQuitRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseOrQuitRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MediaController) this.target).release();
                return;
            default:
                ((HandlerThread) this.target).quit();
                return;
        }
    }
}
