/*
 * Logging sink for plain or keyed varargs entries, with reset and completion hooks.
 */
package app.player.callback;

public interface Logger {
    void log(Object... logs);

    void logFormatted(String key, Object... logs);

    void reset();

    void onComplete();
}
