/*
 * Captures a command, its extras, an index and the controller base so that a listener can later be
 * handed all of them in a single accept call.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class ControllerOptionsConsumer implements Consumer {
    public final MediaControllerImplBase base;
    public final SessionCommand command;
    public final Bundle extras;
    public final int index;

    /**
     * Parameter order differs from the order T receives them in accept; the differing types keep a
     * swap from compiling.
     */
    public ControllerOptionsConsumer(int index, SessionCommand command, Bundle extras, MediaControllerImplBase base) {
        this.base = base;
        this.command = command;
        this.extras = extras;
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        int index = this.index;
        MediaController.Listener listener = (MediaController.Listener) obj;
        MediaControllerImplBase.T(this.base, this.command, this.extras, index, listener);
    }
}
