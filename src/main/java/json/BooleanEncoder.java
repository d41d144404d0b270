/*
 * Writes a Boolean as a bare JSON boolean through the context's c method, which JsonValueWriter
 * implements.
 */
package json;

import java.io.IOException;

public final class BooleanEncoder implements i5.f_2 {

    @Override
    public final void a(Object obj, Object valueEncoderContext) throws IOException {
        ((i5.g_2) valueEncoderContext).c(((Boolean) obj).booleanValue());
    }
}
