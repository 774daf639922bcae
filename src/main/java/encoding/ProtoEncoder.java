package encoding;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import proto.ProtoField;

/**
 * Writes a message in protocol-buffer wire format, one field for each getter marked with
 * ProtoField, in tag order. Null fields are left out; each element of a list is written as its own
 * field; enums (by ordinal) and numbers are varints; strings and nested messages are
 * length-delimited.
 */
public final class ProtoEncoder {
    private static final int WIRE_VARINT = 0;
    private static final int WIRE_LENGTH_DELIMITED = 2;

    private ProtoEncoder() {}

    public static byte[] encode(Object message) {
        List<Method> getters = new ArrayList<>();
        for (Method method : message.getClass().getMethods()) {
            if (method.isAnnotationPresent(ProtoField.class)) {
                getters.add(method);
            }
        }
        getters.sort(Comparator.comparingInt(ProtoEncoder::tagOf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Method getter : getters) {
            Object value;
            try {
                value = getter.invoke(message);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalArgumentException("Cannot read " + getter, e);
            }
            if (value instanceof List) {
                for (Object element : (List<?>) value) {
                    writeField(tagOf(getter), element, out);
                }
            } else if (value != null) {
                writeField(tagOf(getter), value, out);
            }
        }
        return out.toByteArray();
    }

    private static int tagOf(Method getter) {
        return getter.getAnnotation(ProtoField.class).tag();
    }

    private static void writeField(int tag, Object value, ByteArrayOutputStream out) {
        if (value instanceof Enum || value instanceof Number) {
            writeVarint(tag << 3 | WIRE_VARINT, out);
            writeVarint(value instanceof Enum ? ((Enum<?>) value).ordinal() : ((Number) value).longValue(), out);
            return;
        }
        byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : encode(value);
        writeVarint(tag << 3 | WIRE_LENGTH_DELIMITED, out);
        writeVarint(bytes.length, out);
        out.write(bytes, 0, bytes.length);
    }

    /**
     * Seven bits a byte, lowest first; the high bit says that more bytes follow.
     */
    private static void writeVarint(long value, ByteArrayOutputStream out) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
