package net.minecraft;

/** Stand-in for WorldRenderer. */
public class class_761 {
    public static int method_23794(class_1937 world, class_2338 pos) {
        // Unset positions give block light 0 and sky light 15 in this stub.
        int[] light = world.light.getOrDefault(pos, new int[] {0, 15});
        return class_765.method_23687(light[0], light[1]);
    }
}
