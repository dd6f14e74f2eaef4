/*
 * Client-only setup binding the renderer constructor to ColoredTarget's block entity type; reading
 * that field loads ColoredTarget, so the type is registered first.
 */
package com.welmero.coloredtarget.client;

import com.welmero.coloredtarget.ColoredTarget;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class ColoredTargetClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BlockEntityRendererRegistry.register(ColoredTarget.TARGET_BLOCK_ENTITY, ColoredTargetBlockEntityRenderer::new);
    }
}
