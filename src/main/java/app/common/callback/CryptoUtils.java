package app.common.callback;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

import codec.Base64Tables;

public final class CryptoUtils {
  public static final Charset UTF8 = StandardCharsets.UTF_8;

  /**
   * Table entries of -1 are skipped and -2 marks padding. Any other negative entry is invalid
   * input. Bytes come from the platform default charset.
   */
  public static byte[] decodeBase64(String base64) {
    byte[] data = base64.getBytes();

    int len = data.length;

    int[] base64Alphabet = Base64Tables.decodeTablePlain;
    int j = 0;
    // len * 3 / 4 is an upper bound. For example, four characters ending in two padding marks
    // reserve 3 bytes but yield 1, and the tail is trimmed below.
    byte[] result = new byte[len * 3 / 4];

    int lineSep = 0;
    int len34 = len * 3 / 4;

    int b0;
    int eof = len + lineSep;

    int i = 0;
    // States 0 to 3 count the characters of the current group. States 4 and 5 follow one and two
    // padding marks.
    int state = 0;   // state number (0 to 5)
    int value = 0;

    loop:
    while (i < eof) {
      // Whole groups are decoded four at a time. A negative table value in any of the four makes
      // the OR negative, which ends the fast path and leaves that group to the per-character
      // switch.
      if (state == 0) {
        // get the next 4 chars, fast
        while (i + 4 <= eof
            && (value = ((base64Alphabet[data[i] & 0xff] << 18)
                | (base64Alphabet[data[i + 1] & 0xff] << 12)
                | (base64Alphabet[data[i + 2] & 0xff] << 6)
                | (base64Alphabet[data[i + 3] & 0xff]))) >= 0) {
          // The 24 bits are written high byte first. For example, value 0x414243 becomes 0x41,
          // 0x42, 0x43.
          result[j + 2] = (byte) value;
          result[j + 1] = (byte) (value >> 8);
          result[j] = (byte) (value >> 16);
          i += 4;
          j += 3;
        }

        if (i >= eof) {
          // no need to loop further, the input ended
          break;
        }
      }

      int ch = data[i++] & 0xff;
      b0 = base64Alphabet[ch];

      // if found "no value" just skip, else handle
      switch (state) {
        case 0:
          if (b0 < 0) {
            if (b0 != -1) {
              throw new IllegalArgumentException("bad base-64");
            }
            continue loop;
          }
          state++;
          value = b0;
          break;
        case 1:
          if (b0 < 0) {
            if (b0 != -1) {
              throw new IllegalArgumentException("bad base-64");
            }
            continue loop;
          }
          state++;
          value = (value << 6) | b0;
          break;
        case 2:
          if (b0 < 0) {
            if (b0 == -2) {
              // padded, means that there is only one octet
              result[j] = (byte) (value >> 4);
              state = 4;
              j += 1;
              continue loop;
            }

            // -1 is skipped, anything else is invalid
            if (b0 != -1) {
              throw new IllegalArgumentException("bad base-64");
            }
            continue loop;
          }
          state++;
          value = (value << 6) | b0;
          break;
        case 3:
          if (b0 >= 0) {
            value = (value << 6) | b0;
            // a full group of four characters gives three bytes
            state = 0;
            result[j + 2] = (byte) value;
            result[j + 1] = (byte) (value >> 8);
            result[j] = (byte) (value >> 16);
            j += 3;
            continue loop;
          } else if (b0 == -2) {
            // padded after three characters, so two octets
            result[j + 1] = (byte) (value >> 2);
            result[j] = (byte) (value >> 10);
            state = 5;
            j += 2;
            continue loop;
          } else if (b0 == -1) {
            continue loop;
          } else {
            throw new IllegalArgumentException("bad base-64");
          }
        // after padding only further padding or skipped characters may follow
        case 4:
          // 4 was padded so just a = or == are valid ending chars
          if (b0 == -2) {
            state++;
            continue loop;
          } else if (b0 == -1) {
            continue loop;
          } else {
            throw new IllegalArgumentException("bad base-64");
          }
        case 5:
          // 5 was padded and one more '=' was appended, nothing
          // else is allowed here
          if (b0 == -1) {
            continue loop;
          } else {
            throw new IllegalArgumentException("bad base-64");
          }
      }
    } // while

    // a single leftover character or a missing second '=' is invalid,
    // an unpadded partial group is flushed
    if (state == 1 || state == 4) {
      throw new IllegalArgumentException("bad base-64");
    }
    if (state == 2) {
      result[j++] = (byte) (value >> 4);
    } else if (state == 3) {
      result[j++] = (byte) (value >> 10);
      result[j++] = (byte) (value >> 2);
    }

    // if the buffer was longer, trim the bytes that were not used
    if (j != len34) {
      byte[] newData = new byte[j];
      System.arraycopy(result, 0, newData, 0, j);
      return newData;
    }

    return result;
  }

  /**
   * A new spec is built on each call. The key length is the string's UTF-8 byte count, and AES
   * accepts only 16, 24 or 32 bytes.
   */
  public static SecretKeySpec aesKey() {
    return new SecretKeySpec("AES_KEY_16_BYTES".getBytes(UTF8), "AES");
  }
}
