/*
 * Classifies item stacks for the use handler: whether a stack counts as water, and which dye color
 * it carries. Color lookup tries the dye item class first, then per-color common item tags named
 * dyes/<color>, then the older dyes_<color> form. Both tag maps are built once in the static block
 * from every color's name.
 */
package com.welmero.coloredtarget.util;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public class DyeHelper {
    public static final class_6862<class_1792> COMMON_DYES_TAG = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "dyes"));
    /**
     * EnumMap iterates in the color enum's declaration order, so an item tagged for several colors
     * resolves to the earliest one, and the dyes/ form is always checked before the legacy one.
     */
    private static final Map<class_1767, class_6862<class_1792>> COLOR_TAGS = new EnumMap<>(class_1767.class);
    private static final Map<class_1767, class_6862<class_1792>> LEGACY_COLOR_TAGS = new EnumMap<>(class_1767.class);
    static {
        for (class_1767 color : class_1767.values()) {
            String name = color.method_7792();
            COLOR_TAGS.put(color, class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "dyes/" + name)));
            LEGACY_COLOR_TAGS.put(color, class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "dyes_" + name)));
        }
    }

    /**
     * Checks if the stack is any kind of water potion.
     */
    public static boolean isWaterBottle(class_1799 stack) {
        if (stack.method_7960()) return false;

        // Only three items qualify; anything else is rejected before its potion contents are read.
        if (!stack.method_31574(class_1802.field_8574) && !stack.method_31574(class_1802.field_8436) && !stack.method_31574(class_1802.field_8150)) return false;

        class_1844 contents = stack.method_57824(class_9334.field_49651);
        // A qualifying item with no potion contents component at all is treated as water.
        if (contents == null) return true;

        if (contents.method_57401(class_1847.field_8991)) return true;

        if (contents.comp_2378().isPresent()) {
            class_6880<class_1842> holder = contents.comp_2378().get();
            if (holder.method_55838(class_1847.field_8991)) return true;

            var key = holder.method_40230();
            // Matches any key whose path is water regardless of namespace, e.g. other:water also
            // returns true.
            if (key.isPresent() && key.get().method_29177().method_12832().equals("water")) {
                return true;
            }
        }

        // Fallback: contents with no base potion count as water only when they also carry no
        // custom effects; a stack with no base potion but one added effect returns false.
        return contents.comp_2378().isEmpty() && !contents.method_57405();
    }

    /**
     * Tries to get a dye color from an item stack.
     */
    public static Optional<class_1767> getDyeColor(class_1799 stack) {
        if (stack.method_7960()) return Optional.empty();
        if (stack.method_7909() instanceof class_1769 dyeItem) {
            return Optional.of(dyeItem.method_7802());
        }
        for (Map.Entry<class_1767, class_6862<class_1792>> entry : COLOR_TAGS.entrySet()) {
            if (stack.method_31573(entry.getValue())) {
                return Optional.of(entry.getKey());
            }
        }
        for (Map.Entry<class_1767, class_6862<class_1792>> entry : LEGACY_COLOR_TAGS.entrySet()) {
            if (stack.method_31573(entry.getValue())) {
                return Optional.of(entry.getKey());
            }
        }

        return Optional.empty();
    }
}
