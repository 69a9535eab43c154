/*
 * Streams Java values to JSON through Android's JsonWriter, which wraps the caller-supplied
 * Writer. The scalar methods write a value, or a member name and then a value, directly.
 * writeNamedValue and writeValue handle any object in a fixed order: null, numbers, arrays (byte
 * arrays as Base64 text), collections, String-keyed maps, per-class serializers, type adapters,
 * enums, and finally the fallback serializer. Serializers and adapters are handed this writer, so
 * nested objects recurse through the same instance and the same JsonWriter state. Many writes
 * first pass checkActive, which throws once the active flag is false.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import v3.f_2;
import v3.g_2;

public final class JsonStreamWriter implements v3.e_2, g_2 {

    /**
     * All output goes through this one JsonWriter, so calls must follow its nesting rules: each
     * object member value must come after its name.
     */
    public final JsonWriter writer;
    /**
     * Looked up by the exact runtime class of a value. When a serializer is found, its output is
     * wrapped in beginObject and endObject.
     */
    public final Map objectSerializers;
    /**
     * Also keyed by exact runtime class and consulted only when no object serializer matches. The
     * adapter writes its own output, with no object wrapped around it.
     */
    public final Map typeAdapters;
    /**
     * Used for any non-null value that no earlier branch of writeValue handles, and its output is
     * always placed inside a new JSON object.
     */
    public final v3.d_2 fallbackSerializer;
    // When set, fields with a null value are skipped instead of being written as null.
    public final boolean serializeNulls;

    /**
     * Starts true so a new writer can be used at once. When it is false, checkActive throws.
     */
    public boolean active = true;

    /**
     * The maps and the fallback are stored by reference. Only the Writer is wrapped, in a new
     * JsonWriter.
     */
    public JsonStreamWriter(Writer writer,
                            HashMap objectSerializers,
                            HashMap typeAdapters,
                            FallbackSerializer fallbackSerializer,
                            boolean serializeNulls) {
        this.writer = new JsonWriter(writer);
        this.objectSerializers = objectSerializers;
        this.typeAdapters = typeAdapters;
        this.fallbackSerializer = fallbackSerializer;
        this.serializeNulls = serializeNulls;
    }

    /**
     * Writes a bare string value with no member name and returns this writer for chaining.
     */
    @Override
    public final g_2 a(final String value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final g_2 b(final boolean value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Writes fieldName.a as the member name, then the int, checking the active flag before each of
     * the two writes.
     */
    @Override
    public final v3.e_2 c(final v3.c_2 fieldName, final int value)
            throws IOException {
        final String name = fieldName.a;
        checkActive();
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final v3.e_2 d(final v3.c_2 fieldName, final long value)
            throws IOException {
        final String name = fieldName.a;
        checkActive();
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Delegates to writeNamedValue, so a null value is handled according to serializeNulls.
     */
    @Override
    public final v3.e_2 e(final v3.c_2 fieldName, final Object value)
            throws IOException {
        return writeNamedValue(value, fieldName.a);
    }

    /**
     * Non-null values are written by writeValue after their name. With serializeNulls false, a
     * null still gets its name followed by JSON null.
     */
    public final JsonStreamWriter writeNamedValue(Object value, String name) throws IOException {
        if (serializeNulls) {
            if (value == null) {
                return this;
            }
            checkActive();
            writer.name(name);
        } else {
            checkActive();
            writer.name(name);
            if (value == null) {
                writer.nullValue();
                return this;
            }
        }

        return writeValue(value);
    }

    @Override
    public final v3.e_2 f(final v3.c_2 fieldName, final boolean value)
            throws IOException {
        final String name = fieldName.a;
        checkActive();
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * The first matching branch wins. For example, a List holding 1 and "x" becomes [1,"x"] by
     * recursing once per element.
     */
    public final JsonStreamWriter writeValue(final Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value.getClass().isArray()) {
            // A byte array becomes one Base64 string with no line breaks, not a JSON array of
            // numbers; for example, bytes 1, 2, 3 become "AQID".
            if (value instanceof byte[]) {
                checkActive();
                writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
            } else {
                writer.beginArray();
                if (value instanceof int[]) {
                    for (final int i : (int[]) value) {
                        writer.value(i);
                    }
                } else if (value instanceof long[]) {
                    for (final long i : (long[]) value) {
                        checkActive();
                        writer.value(i);
                    }
                } else if (value instanceof double[]) {
                    for (final double i : (double[]) value) {
                        writer.value(i);
                    }
                } else if (value instanceof boolean[]) {
                    for (final boolean i : (boolean[]) value) {
                        writer.value(i);
                    }
                } else if (value instanceof Number[]) {
                    for (final Number i : (Number[]) value) {
                        writeValue(i);
                    }
                } else {
                    // Remaining arrays are cast to Object[] and each element is recursed, so
                    // nested arrays, maps and objects nest in the output.
                    for (final Object i : (Object[]) value) {
                        writeValue(i);
                    }
                }
                writer.endArray();
            }
        } else if (value instanceof Collection) {
            final Collection<?> collection = (Collection<?>) value;
            writer.beginArray();
            for (Object i : collection) {
                writeValue(i);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            // Each entry becomes a member named by its key, and null values follow serializeNulls.
            // A non-String key raises ClassCastException, which is rethrown with the key and its
            // class in the message.
            final Map<?, ?> map = (Map<?, ?>) value;
            writer.beginObject();
            for (final Map.Entry<?, ?> entry : map.entrySet()) {
                final Object key = entry.getKey();
                try {
                    writeNamedValue(entry.getValue(), (String) key);
                } catch (final ClassCastException e) {
                    throw new v3.b_2(
                            String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()), e);
                }
            }
            writer.endObject();
        } else {
            boolean serialized = false;

            // Both lookups use the exact class, so a subclass does not match an entry registered
            // for its parent class.
            final Class<?> recordClass = value.getClass();
            final v3.a_2 serializer = (v3.d_2) objectSerializers.get(recordClass);
            final v3.a_2 typeAdapter;
            if (serializer != null) {
                serialized = true;
                writer.beginObject();
                serializer.a(value, this);
                writer.endObject();
            } else if ((typeAdapter = (f_2) typeAdapters.get(value.getClass())) != null) {
                serialized = true;
                typeAdapter.a(value, this);
            } else if (value instanceof Enum) {
                serialized = true;
                checkActive();
                writer.value(((Enum<?>) value).name());
            }

            // Reached only when neither a serializer, an adapter nor the enum branch handled the
            // value.
            if (!serialized) {
                writer.beginObject();
                fallbackSerializer.a(value, this);
                writer.endObject();
            }
        }

        return this;
    }

    /**
     * Guards writes once this context is inactive. The IllegalStateException stops output from
     * being mixed into a stream that has moved on.
     */
    public final void checkActive() {
        if (!active) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
