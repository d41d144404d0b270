/*
 * Callback with separate hooks for a task's result and its finish.
 */
package app.player.callback;

public interface TaskCallback {
    void result();

    void onFinish();
}
