package net.minecraft;

/** Stand-in for TargetBlock. */
public class class_4850 extends class_2248 {
    public class_4850(class_4970.class_2251 settings) {
        super(settings);
    }
}
