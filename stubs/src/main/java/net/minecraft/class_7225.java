package net.minecraft;

/** Stand-in for RegistryWrapper. */
public interface class_7225 {
    interface class_7874 {
    }
}
