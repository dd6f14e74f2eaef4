package net.minecraft;

/** Stand-in for Potions. */
public class class_1847 {
    public static final class_6880<class_1842> field_8991 =
            new class_6880<>(new class_5321<>(class_2960.method_60655("minecraft", "water")), new class_1842());
}
