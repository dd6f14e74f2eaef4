package net.minecraft;

/** Stand-in for SoundEvents. */
public class class_3417 {
    public static final class_3414 field_14826 = new class_3414(class_2960.method_60655("minecraft", "item.bottle.empty"));
    public static final class_3414 field_28391 = new class_3414(class_2960.method_60655("minecraft", "item.dye.use"));
    public static final class_3414 field_28392 = new class_3414(class_2960.method_60655("minecraft", "item.glow_ink_sac.use"));
}
