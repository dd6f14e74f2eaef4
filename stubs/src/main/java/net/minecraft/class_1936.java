package net.minecraft;

/** Stand-in for WorldAccess, the world that UseBlockCallback hands on (see README). */
public interface class_1936 extends class_1922 {
    boolean method_8608();

    void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);
}
