/*
 * Collects the encoder maps and settings that JsonValueWriter uses. Strings, Booleans and Dates
 * get value encoders that each write one bare JSON value. Classes registered through a get object
 * encoders, whose output JsonValueWriter wraps in braces.
 */
package json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonDataEncoderBuilder implements j5.a_2<JsonDataEncoderBuilder> {
    public static final UnsupportedTypeEncoder UNSUPPORTED_ENCODER = new UnsupportedTypeEncoder();
    public static final StringEncoder STRING_ENCODER = new StringEncoder();
    public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public boolean ignoreNullValues = false;
    /**
     * Types with no registered encoder fall through to this encoder, which throws.
     */
    public final UnsupportedTypeEncoder fallbackEncoder = UNSUPPORTED_ENCODER;

    public JsonDataEncoderBuilder() {
        // Each put is paired with a remove from the other map, so a class sits in at most one map.
        this.valueEncoders.put(String.class, STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    @NonNull
    public final j5.a_2 a(@NonNull Class cls, @NonNull i5.d_2 objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    public static final class DateEncoder implements i5.f_2 {
        public static final SimpleDateFormat dateFormat;

        @Override
        public final void a(@NonNull Object obj, @NonNull Object valueEncoderContext) throws IOException {
            Date date = (Date) obj;
            ((i5.g_2) valueEncoderContext).b(dateFormat.format(date));
        }

        static {
            // ISO-8601 timestamps, always written in UTC
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat = simpleDateFormat;
        }
    }
}
