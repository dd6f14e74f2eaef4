package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for ItemStack. */
public class class_1799 {
    private final class_1792 item;
    private int count = 1;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        return count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return item.tags.contains(tag);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        return (T) components.get(type);
    }

    /**
     * Returns the stack for chaining, where the game's ItemStack.set returns the previous
     * component value.
     */
    public <T> class_1799 set(class_9331<T> type, T value) {
        components.put(type, value);
        return this;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
