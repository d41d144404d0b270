package app.common.callback;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

public final class CryptoUtils {
  public static final Charset UTF8 = StandardCharsets.UTF_8;

  /**
   * Decodes with android.util.Base64's DEFAULT alphabet: characters outside it are skipped, '='
   * marks padding, and malformed input throws IllegalArgumentException("bad base-64"). Bytes come
   * from the platform default charset.
   */
  public static byte[] decodeBase64(String base64) {
    return Base64.decode(base64, Base64.DEFAULT);
  }

  /**
   * A new spec is built on each call. The key length is the string's UTF-8 byte count, and AES
   * accepts only 16, 24 or 32 bytes.
   */
  public static SecretKeySpec aesKey() {
    return new SecretKeySpec("AES_KEY_16_BYTES".getBytes(UTF8), "AES");
  }
}
