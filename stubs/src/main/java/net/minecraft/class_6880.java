package net.minecraft;

import java.util.Optional;

/** Stand-in for RegistryEntry. */
public record class_6880<T>(class_5321<T> key, T value) {
    public boolean method_55838(class_6880<T> other) {
        return equals(other);
    }

    public Optional<class_5321<T>> method_40230() {
        return Optional.ofNullable(key);
    }
}
