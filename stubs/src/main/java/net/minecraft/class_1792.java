package net.minecraft;

import java.util.Set;

/** Stand-in for Item. */
public class class_1792 {
    private final String name;
    /**
     * Tags are fixed on the item here; the game reads item tags from its registries.
     */
    final Set<class_6862<class_1792>> tags;

    public class_1792(String name, class_6862<class_1792>... tags) {
        this.name = name;
        this.tags = Set.of(tags);
    }

    @Override
    public String toString() {
        return name;
    }
}
