package listener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions the node screens register to be run when their shape view should resume or pause; each
 * action is added once.
 */
public final class ListenerHub {
    public static final List<Function0<Unit>> listeners = new ArrayList<>();

    private ListenerHub() {
    }
}
