/*
 * Writes Java values as JSON through an android.util.JsonWriter, choosing the form by runtime
 * type. Fields go through writeField and values through writeValue, which recurses into arrays,
 * collections and maps and hands other objects to the encoders from JsonDataEncoderBuilder's maps.
 * Those encoders write back through this same instance's a, b, c and d methods. Once active is
 * false, the guarded calls throw IllegalStateException.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements i5.e_2, i5.g_2 {

    public final JsonWriter jsonWriter;
    public final Map<Class<?>, i5.d_2<?>> objectEncoders;
    public final Map<Class<?>, i5.f_2<?>> valueEncoders;
    public final i5.d_2<Object> fallbackEncoder;
    public final boolean ignoreNullValues;
    public boolean active = true;

    public JsonValueWriter(@NonNull BufferedWriter writer, @NonNull HashMap objectEncoderMap, @NonNull HashMap valueEncoderMap, UnsupportedTypeEncoder unsupportedTypeEncoder, boolean ignoreNull) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoderMap;
        this.valueEncoders = valueEncoderMap;
        this.fallbackEncoder = unsupportedTypeEncoder;
        this.ignoreNullValues = ignoreNull;
    }

    @Override
    @NonNull
    public final i5.e_2 a(@NonNull i5.c fieldDescriptor, long value) throws IOException {
        ensureActive();
        this.jsonWriter.name(fieldDescriptor.a);
        ensureActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    @NonNull
    public final i5.g_2 b(@Nullable String str) throws IOException {
        this.ensureActive();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    @NonNull
    public final i5.g_2 c(boolean z) throws IOException {
        this.ensureActive();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    @NonNull
    public final i5.e_2 d(@NonNull i5.c fieldDescriptor, @Nullable Object obj) throws IOException {
        return writeField(obj, fieldDescriptor.a);
    }

    @NonNull
    public final JsonValueWriter writeField(@Nullable Object obj, @NonNull String str) throws IOException {
        // With ignoreNullValues on, a null value drops the whole entry, name included; with it
        // off, the name is followed by JSON null.
        if (this.ignoreNullValues) {
            if (obj != null) {
                this.ensureActive();
                this.jsonWriter.name(str);
                writeValue(obj);
            }
        } else {
            this.ensureActive();
            this.jsonWriter.name(str);
            if (obj == null) {
                this.jsonWriter.nullValue();
                return this;
            }
            writeValue(obj);
        }
        return this;
    }

    @NonNull
    public final JsonValueWriter writeValue(@Nullable Object obj) throws IOException {
        if (obj == null) {
            this.jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            this.jsonWriter.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureActive();
                // Flag 2 is Base64.NO_WRAP, so a byte array becomes one JSON string with no line
                // breaks rather than an array of numbers.
                this.jsonWriter.value(Base64.encodeToString(bytes, 2));
            } else {
                this.jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int value : (int[]) obj) {
                        // Each int is widened to long for JsonWriter.value(long).
                        this.jsonWriter.value((long) value);
                    }
                } else if (obj instanceof long[]) {
                    for (long value : (long[]) obj) {
                        ensureActive();
                        this.jsonWriter.value(value);
                    }
                } else if (obj instanceof double[]) {
                    for (double value2 : (double[]) obj) {
                        this.jsonWriter.value(value2);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean value3 : (boolean[]) obj) {
                        this.jsonWriter.value(value3);
                    }
                } else if (obj instanceof Number[]) {
                    for (Number number : (Number[]) obj) {
                        this.writeValue(number);
                    }
                } else {
                    // Any other array is cast to Object[], and each element goes back through
                    // writeValue.
                    for (Object element : (Object[]) obj) {
                        writeValue(element);
                    }
                }
                this.jsonWriter.endArray();
            }
        } else if (obj instanceof Collection) {
            this.jsonWriter.beginArray();
            for (Object element : (Collection) obj) {
                writeValue(element);
            }
            this.jsonWriter.endArray();
        } else if (obj instanceof Map) {
            this.jsonWriter.beginObject();
            // Entries go through writeField, so ignoreNullValues also drops map entries whose
            // value is null.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    writeField(entry.getValue(), (String) key);
                } catch (ClassCastException e2) {
                    // A non-String key makes the cast fail, and the failure is reported as i5.b
                    // naming the key and its class.
                    throw new i5.b(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e2);
                }
            }
            this.jsonWriter.endObject();
        } else {
            // Lookups use the exact runtime class, so a subclass does not match the encoder
            // registered for its parent.
            i5.d_2 objectEncoder = (i5.d_2) this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                this.jsonWriter.beginObject();
                // An object encoder writes its fields into the object opened here; the value
                // encoders below write a single bare value.
                objectEncoder.a(obj, this);
                this.jsonWriter.endObject();
                return this;
            }
            i5.f_2 valueEncoder = (i5.f_2) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.a(obj, this);
            } else if (obj instanceof Enum) {
                String name = ((Enum) obj).name();
                ensureActive();
                this.jsonWriter.value(name);
            } else {
                this.jsonWriter.beginObject();
                // The default fallback throws i5.b naming the class after beginObject has already
                // been written.
                this.fallbackEncoder.a(obj, this);
                this.jsonWriter.endObject();
            }
        }
        return this;
    }

    /**
     * Guard called before writing names and some values; it throws IllegalStateException once
     * active is false.
     */
    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
