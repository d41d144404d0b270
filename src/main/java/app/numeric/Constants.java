/*
 * Declares the integer constant ZERO; its static initializer builds a BigInteger and two natural
 * logarithms at class load.
 */
package app.numeric;

import java.math.BigInteger;

public final class Constants {
    public static final int ZERO = 0;
    static {
        BigInteger scale = new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
        double log10 = Math.log(10.0);
        double log2 = Math.log(2.0);
    }
}
