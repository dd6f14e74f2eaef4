/*
 * Keeps an optional class_1767 color and a glowing flag for one block, saves them under "Color"
 * and "Glowing", and hands them to clients. Both setters assign the field, call method_5431, then
 * call method_8413 only when field_11863 is non-null, passing the current state as both old and
 * new with flag 3. method_11007 and method_11014 are the save and load pair, and method_16887
 * builds the tag carried by method_38235's packet.
 */
package com.welmero.coloredtarget.block;

import com.welmero.coloredtarget.ColoredTarget;

import net.minecraft.class_1767;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class ColoredTargetBlockEntity extends class_2586 {
    /**
     * A null value means undyed. hasColor tests exactly this, and the renderer draws nothing when
     * it is null and glowing is false.
     */
    @Nullable
    private class_1767 color = null;
    private boolean glowing = false;

    public ColoredTargetBlockEntity(class_2338 pos, class_2680 state) {
        super(ColoredTarget.TARGET_BLOCK_ENTITY, pos, state);
    }

    @Nullable
    public class_1767 getColor() {
        return color;
    }

    public void setColor(@Nullable class_1767 color) {
        this.color = color;
        this.method_5431();
        if (this.field_11863 != null) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    public boolean hasColor() {
        return color != null;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
        this.method_5431();
        if (this.field_11863 != null) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        // Keys are written only when set, so loading this tag without "Color" takes the else
        // branch and restores null.
        if (color != null) {
            tag.method_10567("Color", (byte) color.method_7789());
        }
        if (glowing) {
            tag.method_10556("Glowing", true);
        }
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Accepts "Color" stored as tag type 1 or 3, so both the byte written here and an
        // int-typed value load. Any other type or an absent key clears the color.
        if (tag.method_10573("Color", 1) || tag.method_10573("Color", 3)) {
            color = class_1767.method_7791(tag.method_10550("Color"));
        } else {
            color = null;
        }
        glowing = tag.method_10577("Glowing");
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        class_2487 tag = super.method_16887(registries);
        if (color != null) {
            tag.method_10567("Color", (byte) color.method_7789());
        }
        // Unlike method_11007, this always writes Glowing, even when it is false.
        tag.method_10556("Glowing", glowing);
        return tag;
    }

    @Override
    @Nullable
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
