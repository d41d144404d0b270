/*
 * Defers a call that takes a target, a controller and a String until run: kind 0 passes them to
 * MediaLibrarySessionImpl.F with a session controller info, and any other kind passes them to
 * MediaNotificationManager.e with a MediaController.
 */
package androidx.media3.session;

public final class NotifyRunnable implements Runnable {
    // Chooses which call each method makes.
    public final int kind;
    public final Object target;
    public final Object controller;
    public final String text;

    /**
     * The text comes second in the parameter list but last in both calls; target must match the
     * kind or run throws ClassCastException.
     */
    public NotifyRunnable(int kind, String text, Object target, Object controller) {
        this.kind = kind;
        this.target = target;
        this.controller = controller;
        this.text = text;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String text = this.text;
        Object controller = this.controller;
        Object target = this.target;
        switch (kind) {
            case 0:
                MediaLibrarySessionImpl.F((MediaLibrarySessionImpl) target, (MediaSession.ControllerInfo) controller, text);
                break;
            default:
                MediaNotificationManager.e((MediaNotificationManager) target, (MediaController) controller, text);
                break;
        }
    }
}
