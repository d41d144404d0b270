package codec;

import java.util.Arrays;

public final class Base64Tables {
  private Base64Tables() {}

  /**
   * Decode table of the standard Base64 alphabet: A-Z, a-z, 0-9, '+' and '/' map to 0 to 63.
   * '=' is -2 (padding), the whitespace characters '\n', '\r', '\t' and ' ' are -1 (skipped), and
   * every other byte is -3 (invalid input).
   */
  public static final int[] decodeTablePlain = new int[256];

  static {
    Arrays.fill(decodeTablePlain, -3);
    String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    for (int i = 0; i < alphabet.length(); i++) {
      decodeTablePlain[alphabet.charAt(i)] = i;
    }
    decodeTablePlain['='] = -2;
    decodeTablePlain['\n'] = -1;
    decodeTablePlain['\r'] = -1;
    decodeTablePlain['\t'] = -1;
    decodeTablePlain[' '] = -1;
  }
}
