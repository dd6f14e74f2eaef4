package net.minecraft;

/** Stand-in for Registries. */
public class class_7923 {
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
}
