package net.minecraft;

/** Stand-in for Items. */
public class class_1802 {
    /**
     * None of these items is registered anywhere, unlike the game's Items.
     */
    public static final class_1792 field_8574 = new class_1792("potion");
    public static final class_1792 field_8436 = new class_1792("splash_potion");
    public static final class_1792 field_8150 = new class_1792("lingering_potion");
    public static final class_1792 field_8469 = new class_1792("glass_bottle");
    public static final class_1792 field_28410 = new class_1792("glow_ink_sac");
}
