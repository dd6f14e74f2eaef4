package net.minecraft;

import java.util.List;

/** Stand-in for Potion. */
public class class_1842 {
    final List<String> effects;

    public class_1842(String... effects) {
        this.effects = List.of(effects);
    }
}
