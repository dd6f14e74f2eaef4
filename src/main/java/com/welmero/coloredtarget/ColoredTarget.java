/*
 * Registers a block entity type for one block and hooks block use so items held on that block
 * change the entity's color and glow. The use handler first checks that the clicked block matches
 * the type's block. It then tries three items in order: a water bottle clears color and glow, a
 * specific item turns glowing on, and anything DyeHelper maps to a color sets that color. Changes
 * happen only on the server, where a sound plays and players without creative abilities pay the
 * item. When no rule applies, the handler passes.
 */
package com.welmero.coloredtarget;

import com.welmero.coloredtarget.block.ColoredTargetBlockEntity;
import com.welmero.coloredtarget.util.DyeHelper;

import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5328;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColoredTarget implements ModInitializer {
    public static final String MOD_ID = "colored_target";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Registered when the class initializes, under colored_target:colored_target, and valid only
     * for the same block the use handler checks; the client renderer registration reads this
     * field, so the registration has already run by then.
     */
    public static final class_2591<ColoredTargetBlockEntity> TARGET_BLOCK_ENTITY =
            class_2378.method_10230(
                    class_7923.field_41181,
                    class_2960.method_60655(MOD_ID, "colored_target"),
                    class_2591.class_2592.method_20528(ColoredTargetBlockEntity::new, class_2246.field_22422).build()
            );
    @Override
    public void onInitialize() {
        LOGGER.info("Colored Target (Fabric) initializing by exampledev!");
        // Runs on both client and server for every block use; returning the pass result leaves the
        // click to other handlers and vanilla behavior.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_2338 pos = hitResult.method_17777();
            class_2680 state = world.method_8320(pos);

            if (state.method_27852(class_2246.field_22422)) {
                class_1799 heldStack = player.method_5998(hand);

                // Every path through this branch returns, so a water bottle never reaches the glow
                // or dye checks below.
                if (DyeHelper.isWaterBottle(heldStack)) {
                    class_2586 be = world.method_8321(pos);
                    if (be instanceof ColoredTargetBlockEntity coloredBe) {
                        // With no color and no glow there is nothing to clear, so it falls through
                        // to the return below.
                        if (coloredBe.hasColor() || coloredBe.isGlowing()) {
                            // The client skips the mutation and only returns the result below; the
                            // color, glow and item changes happen on the server.
                            if (!world.method_8608()) {
                                coloredBe.setColor(null);
                                coloredBe.setGlowing(false);
                                world.method_8396(null, pos, class_3417.field_14826, class_3419.field_15245, 1.0f, 1.0f);
                                // Players with creative abilities keep their item; others have the
                                // held stack exchanged for one new empty glass bottle stack.
                                if (!player.method_31549().field_7477) {
                                    player.method_6122(hand, class_5328.method_30012(
                                            heldStack,
                                            player,
                                            new class_1799(class_1802.field_8469)
                                    ));
                                }
                            }
                            return class_1269.method_29236(world.method_8608());
                        }
                    }
                    // Reached when there is nothing to clear or no matching entity: the client
                    // returns a success result while the server passes.
                    return world.method_8608() ? class_1269.method_29236(world.method_8608()) : class_1269.field_5811;
                }

                if (heldStack.method_31574(class_1802.field_28410)) {
                    class_2586 be = world.method_8321(pos);
                    // If the position has no block entity, one is created and added here; the
                    // instanceof also binds the world to the type that can add it.
                    if (be == null && world instanceof class_1937 level) {
                        be = new ColoredTargetBlockEntity(pos, state);
                        level.method_8438(be);
                    }

                    if (be instanceof ColoredTargetBlockEntity coloredBe) {
                        // An entity that is already glowing falls through to the dye check, so the
                        // item is not used up a second time.
                        if (!coloredBe.isGlowing()) {
                            if (!world.method_8608()) {
                                coloredBe.setGlowing(true);
                                world.method_8396(null, pos, class_3417.field_28392, class_3419.field_15245, 1.0f, 1.0f);
                                if (!player.method_31549().field_7477) {
                                    // Takes one item from the held stack, e.g. a stack of 5
                                    // becomes 4.
                                    heldStack.method_7934(1);
                                }
                            }
                            return class_1269.method_29236(world.method_8608());
                        }
                    }
                }

                Optional<class_1767> dyeOpt = DyeHelper.getDyeColor(heldStack);

                if (dyeOpt.isPresent()) {
                    class_1767 dyeColor = dyeOpt.get();
                    class_2586 be = world.method_8321(pos);
                    if (be == null && world instanceof class_1937 level) {
                        be = new ColoredTargetBlockEntity(pos, state);
                        level.method_8438(be);
                    }

                    if (be instanceof ColoredTargetBlockEntity coloredBe) {
                        // Only a missing or different color is applied; using red on a red target
                        // falls through, and the handler passes without spending the dye.
                        if (!coloredBe.hasColor() || coloredBe.getColor() != dyeColor) {
                            if (!world.method_8608()) {
                                coloredBe.setColor(dyeColor);
                                world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                                if (!player.method_31549().field_7477) {
                                    heldStack.method_7934(1);
                                }
                            }
                            return class_1269.method_29236(world.method_8608());
                        }
                    }
                }
            }
            return class_1269.field_5811;
        });
    }
}
