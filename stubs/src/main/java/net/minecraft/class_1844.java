package net.minecraft;

import java.util.List;
import java.util.Optional;

/** Stand-in for PotionContentsComponent. */
public record class_1844(Optional<class_6880<class_1842>> comp_2378, List<String> customEffects) {
    /**
     * The game's record also holds a custom colour.
     */
    public boolean method_57401(class_6880<class_1842> potion) {
        return comp_2378.isPresent() && comp_2378.get().method_55838(potion) && customEffects.isEmpty();
    }

    public boolean method_57405() {
        return !customEffects.isEmpty() || comp_2378.map(potion -> !potion.value().effects.isEmpty()).orElse(false);
    }
}
