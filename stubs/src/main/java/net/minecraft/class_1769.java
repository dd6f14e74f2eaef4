package net.minecraft;

/** Stand-in for DyeItem. */
public class class_1769 extends class_1792 {
    private final class_1767 color;

    public class_1769(class_1767 color) {
        super(color.method_7792() + "_dye");
        this.color = color;
    }

    public class_1767 method_7802() {
        return color;
    }
}
