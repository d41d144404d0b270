/*
 * Fallback object encoder that always throws i5.b with the value's canonical class name.
 */
package json;

public final class UnsupportedTypeEncoder implements i5.d_2 {

    @Override
    public final void a(Object obj, Object objectEncoderContext) {
        throw new i5.b("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
