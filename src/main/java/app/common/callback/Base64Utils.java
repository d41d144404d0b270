package app.common.callback;

public final class Base64Utils {
  private static final byte[] ALPHABET =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(CryptoUtils.UTF8);

  private Base64Utils() {}

  /**
   * Encodes with the standard alphabet that CryptoUtils.decodeBase64 reads, padded with '=' and on
   * one line. Each group of three bytes gives four characters.
   */
  public static byte[] encode(byte[] data) {
    byte[] result = new byte[(data.length + 2) / 3 * 4];
    int i = 0;
    int j = 0;
    while (i + 3 <= data.length) {
      int value = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);
      result[j] = ALPHABET[(value >> 18) & 0x3f];
      result[j + 1] = ALPHABET[(value >> 12) & 0x3f];
      result[j + 2] = ALPHABET[(value >> 6) & 0x3f];
      result[j + 3] = ALPHABET[value & 0x3f];
      i += 3;
      j += 4;
    }
    int left = data.length - i;
    if (left > 0) {
      // one leftover byte gives two characters and "==", two give three characters and "="
      int value = (data[i] & 0xff) << 16;
      if (left == 2) {
        value |= (data[i + 1] & 0xff) << 8;
      }
      result[j] = ALPHABET[(value >> 18) & 0x3f];
      result[j + 1] = ALPHABET[(value >> 12) & 0x3f];
      result[j + 2] = left == 2 ? ALPHABET[(value >> 6) & 0x3f] : (byte) '=';
      result[j + 3] = (byte) '=';
    }
    return result;
  }
}
