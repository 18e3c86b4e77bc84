// Stand-in for Minecraft's DataTracker (class_2945): one value for each started key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private final Map<class_2940<?>, Object> entries = new HashMap<>();

    /**
     * Ignores both arguments and gives the key no id, unlike Minecraft, which numbers keys per
     * entity class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        return new class_2940<>();
    }

    public <T> void method_12784(class_2940<T> key, T value) {
        entries.put(key, value);
    }

    public <T> T method_12789(class_2940<T> key) {
        return (T) entries.get(started(key));
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        entries.put(started(key), value);
    }

    private class_2940<?> started(class_2940<?> key) {
        if (!entries.containsKey(key)) {
            throw new IllegalArgumentException("Tracked data was never started");
        }
        return key;
    }
}
