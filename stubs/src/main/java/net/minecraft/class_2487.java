package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for NbtCompound: named numbers with NBT type ids byte 1, short 2, int 3, long 4. */
public class class_2487 {
    private static final List<Class<?>> TYPES = List.of(Byte.class, Short.class, Integer.class, Long.class);
    public final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10567(String key, byte value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        method_10567(key, (byte) (value ? 1 : 0));
    }

    public boolean method_10573(String key, int type) {
        Object value = values.get(key);
        return value instanceof Number && (type == 99 || TYPES.indexOf(value.getClass()) + 1 == type);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public boolean method_10577(String key) {
        return values.get(key) instanceof Number number && number.byteValue() != 0;
    }
}
