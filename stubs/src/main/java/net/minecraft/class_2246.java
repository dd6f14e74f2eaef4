package net.minecraft;

/** Stand-in for Blocks. */
public class class_2246 {
    public static final class_2248 AIR = new class_2248(new class_4970.class_2251(false));
    public static final class_2248 STONE = new class_2248(new class_4970.class_2251(true));
    public static final class_2248 field_22422 = new class_4850(new class_4970.class_2251(true));
}
