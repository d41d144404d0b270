/*
 * Writes a String as a bare JSON string through the context's b method.
 */
package json;

import java.io.IOException;

public final class StringEncoder implements i5.f_2 {

    @Override
    public final void a(Object obj, Object valueEncoderContext) throws IOException {
        ((i5.g_2) valueEncoderContext).b((String) obj);
    }
}
