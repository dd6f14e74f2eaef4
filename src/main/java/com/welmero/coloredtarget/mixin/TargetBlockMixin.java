/*
 * Adds the block-entity provider interface to the targeted block class so every instance of that
 * block creates a ColoredTargetBlockEntity at its position.
 */
package com.welmero.coloredtarget.mixin;

import com.welmero.coloredtarget.block.ColoredTargetBlockEntity;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4850;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_4850.class)
public abstract class TargetBlockMixin extends class_2248 implements class_2343 {
    public TargetBlockMixin(class_4970.class_2251 properties) {
        super(properties);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ColoredTargetBlockEntity(pos, state);
    }

}
