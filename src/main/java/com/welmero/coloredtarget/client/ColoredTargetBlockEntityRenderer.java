/*
 * Draws a tinted overlay cube around a ColoredTargetBlockEntity from its color and glowing flag.
 * method_3569 reads both and returns early when there is nothing to show. Otherwise it splits the
 * color into red, green and blue and emits up to six quads through renderQuad: top and bottom from
 * TOP_TEXTURE's buffer, and the four sides from SIDE_TEXTURE's. A face is drawn only when its
 * neighbour fails method_26216. Its light comes from that neighbour unless the entity glows.
 */
package com.welmero.coloredtarget.client;

import com.welmero.coloredtarget.block.ColoredTargetBlockEntity;

import net.minecraft.class_1767;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_761;
import net.minecraft.class_765;
import net.minecraft.class_827;

import org.joml.Matrix4f;

public class ColoredTargetBlockEntityRenderer implements class_827<ColoredTargetBlockEntity> {

    public static final class_2960 TOP_TEXTURE = class_2960.method_60655("colored_target", "textures/block/target_top_overlay.png");
    public static final class_2960 SIDE_TEXTURE = class_2960.method_60655("colored_target", "textures/block/target_side_overlay.png");

    /**
     * The context is not kept; the renderer has no fields beyond the two constant textures.
     */
    public ColoredTargetBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(ColoredTargetBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        boolean isGlowing = blockEntity.isGlowing();
        class_1767 color = blockEntity.getColor();

        if (color == null && !isGlowing) {
            return; // neither dyed nor glowing: no overlay to draw
        }

        // This branch runs only for a glowing block with no color. It falls back to
        // class_1767.field_7964, so a glowing undyed block still shows an overlay.
        if (color == null) {
            color = class_1767.field_7964;
        }

        int colorValue = color.method_7787();
        // Reads the low 24 bits as 0xRRGGBB; for example, 0x3C44AA gives r=60, g=68, b=170. Alpha
        // is fixed at 255.
        int r = (colorValue >> 16) & 0xFF;
        int g = (colorValue >> 8) & 0xFF;
        int b = colorValue & 0xFF;
        int a = 255;

        // world may be null. Every face test and light lookup below then treats the face as
        // exposed and uses full light.
        class_1937 world = blockEntity.method_10997();
        class_2338 pos = blockEntity.method_11016();

        class_4587.class_4665 pose = poseStack.method_23760();
        Matrix4f positionMatrix = pose.method_23761();

        // Faces sit 0.001 outside the unit cube, so the overlay lies just in front of the block's
        // own faces instead of exactly on them.
        float min = -0.001f;
        float max = 1.001f;

        // TOP FACE (y = 1)
        class_4588 topConsumer = bufferSource.getBuffer(class_1921.method_23578(TOP_TEXTURE));
        class_2338 upPos = pos.method_10084();
        // The face is drawn when world is null or the block above fails method_26216 at its own
        // position. Each of the other five directions repeats this test.
        boolean renderTop = world == null || !world.method_8320(upPos).method_26216(world, upPos);
        if (renderTop) {
            // Glowing forces class_765.method_23687(15, 15). Otherwise light is sampled with
            // class_761.method_23794 at the neighbouring position, which is the space the face
            // looks into.
            int light = isGlowing ? class_765.method_23687(15, 15) : (world != null ? class_761.method_23794(world, upPos) : class_765.method_23687(15, 15));
            renderQuad(topConsumer, positionMatrix, 0, max, 0, 0, 0, 0, max, 1, 0, 1, 1, max, 1, 1, 1, 1, max, 0, 1, 0, r, g, b, a, light, class_4608.field_21444, 0, 1, 0);
        }

        // BOTTOM FACE (y = 0)
        class_2338 downPos = pos.method_10074();
        boolean renderBottom = world == null || !world.method_8320(downPos).method_26216(world, downPos);
        if (renderBottom) {
            int light = isGlowing ? class_765.method_23687(15, 15) : (world != null ? class_761.method_23794(world, downPos) : class_765.method_23687(15, 15));
            // This writes to topConsumer, so the bottom also uses TOP_TEXTURE. Its corners run in
            // the reverse cyclic order of the top face, matching the normal (0, -1, 0).
            renderQuad(topConsumer, positionMatrix, 0, min, 1, 0, 1, 0, min, 0, 0, 0, 1, min, 0, 1, 0, 1, min, 1, 1, 1, r, g, b, a, light, class_4608.field_21444, 0, -1, 0);
        }

        // NORTH FACE (z = 0)
        class_4588 sideConsumer = bufferSource.getBuffer(class_1921.method_23578(SIDE_TEXTURE));
        class_2338 northPos = pos.method_10095();
        boolean renderNorth = world == null || !world.method_8320(northPos).method_26216(world, northPos);
        if (renderNorth) {
            int light = isGlowing ? class_765.method_23687(15, 15) : (world != null ? class_761.method_23794(world, northPos) : class_765.method_23687(15, 15));
            // Each corner is paired with a UV. Here v is 0 at y=1 and 1 at y=0, so the texture's
            // upper edge sits at the top of the block.
            renderQuad(sideConsumer, positionMatrix, 1, 1, min, 0, 0, 1, 0, min, 0, 1, 0, 0, min, 1, 1, 0, 1, min, 1, 0, r, g, b, a, light, class_4608.field_21444, 0, 0, -1);
        }

        // SOUTH FACE (z = 1)
        class_2338 southPos = pos.method_10072();
        boolean renderSouth = world == null || !world.method_8320(southPos).method_26216(world, southPos);
        if (renderSouth) {
            int light = isGlowing ? class_765.method_23687(15, 15) : (world != null ? class_761.method_23794(world, southPos) : class_765.method_23687(15, 15));
            renderQuad(sideConsumer, positionMatrix, 0, 1, max, 0, 0, 0, 0, max, 0, 1, 1, 0, max, 1, 1, 1, 1, max, 1, 0, r, g, b, a, light, class_4608.field_21444, 0, 0, 1);
        }

        // WEST FACE (x = 0)
        class_2338 westPos = pos.method_10067();
        boolean renderWest = world == null || !world.method_8320(westPos).method_26216(world, westPos);
        if (renderWest) {
            int light = isGlowing ? class_765.method_23687(15, 15) : (world != null ? class_761.method_23794(world, westPos) : class_765.method_23687(15, 15));
            renderQuad(sideConsumer, positionMatrix, min, 1, 0, 0, 0, min, 0, 0, 0, 1, min, 0, 1, 1, 1, min, 1, 1, 1, 0, r, g, b, a, light, class_4608.field_21444, -1, 0, 0);
        }

        // EAST FACE (x = 1)
        class_2338 eastPos = pos.method_10078();
        boolean renderEast = world == null || !world.method_8320(eastPos).method_26216(world, eastPos);
        if (renderEast) {
            int light = isGlowing ? class_765.method_23687(15, 15) : (world != null ? class_761.method_23794(world, eastPos) : class_765.method_23687(15, 15));
            renderQuad(sideConsumer, positionMatrix, max, 1, 1, 0, 0, max, 0, 1, 0, 1, max, 0, 0, 1, 1, max, 1, 0, 1, 0, r, g, b, a, light, class_4608.field_21444, 1, 0, 0);
        }
    }

    /**
     * Emits one quad as four vertices in the given order, each with the same color, overlay, light
     * and normal. The matrix is passed with every position to method_22918, and callers choose the
     * corners and UVs for each face.
     */
    private static void renderQuad(class_4588 consumer, Matrix4f matrix4f, float x1, float y1, float z1, float u1, float v1, float x2, float y2, float z2, float u2, float v2, float x3, float y3, float z3, float u3, float v3, float x4, float y4, float z4, float u4, float v4, int r, int g, int b, int a, int packedLight, int packedOverlay, float nx, float ny, float nz) {
        consumer.method_22918(matrix4f, x1, y1, z1).method_1336(r, g, b, a).method_22913(u1, v1).method_22922(packedOverlay).method_60803(packedLight).method_22914(nx, ny, nz);
        consumer.method_22918(matrix4f, x2, y2, z2).method_1336(r, g, b, a).method_22913(u2, v2).method_22922(packedOverlay).method_60803(packedLight).method_22914(nx, ny, nz);
        consumer.method_22918(matrix4f, x3, y3, z3).method_1336(r, g, b, a).method_22913(u3, v3).method_22922(packedOverlay).method_60803(packedLight).method_22914(nx, ny, nz);
        consumer.method_22918(matrix4f, x4, y4, z4).method_1336(r, g, b, a).method_22913(u4, v4).method_22922(packedOverlay).method_60803(packedLight).method_22914(nx, ny, nz);
    }
}
