package app.audio.ui;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin no-argument function that always returns null.
 */
public final class NullResultFunction implements Function0 {
    @Override
    public final Object invoke() {
        return null;
    }
}
