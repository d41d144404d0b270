/*
 * Reduces an int into the unsigned 16-bit range 0 to 65535.
 */
package app.numeric;

public final class Uint16Util {
    public static int toUnsigned16(int value) {
        int mod = value % 0x10000;
        // Java's % keeps the dividend's sign, so -1 gives -1, which is shifted to 65535.
        return mod < 0 ? mod + 0x10000 : mod;
    }
}
