/*
 * Runs the mod's use handling, saving, client sync and face drawing inside the stub game from
 * Example. With JUnit's usual instance per test, each test gets fresh server and client worlds
 * with a target at pos. Loader.start runs the mod's entrypoints once for the class, which
 * registers the block entity type, its renderer and the use callback that every use() call goes
 * through. Tests right-click with stacks, then check the result, the target's colour and glow,
 * sounds, the stack left in hand, the written NBT, and the quads that VertexRecorder records.
 */
package com.welmero.coloredtarget;

import static org.junit.jupiter.api.Assertions.*;

import com.welmero.coloredtarget.block.ColoredTargetBlockEntity;
import com.welmero.coloredtarget.client.ColoredTargetBlockEntityRenderer;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import example.Example;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the loader stand-in joins it, in the example's game. */
class ColoredTargetTest extends Example {
    static final class_1269 CONSUME = class_1269.CONSUME;
    static final class_1269 PASS = class_1269.PASS;
    /**
     * Ordinals 14 and 11 in the stub colour enum, which is what the saved Color bytes below hold.
     */
    static final class_1767 RED = class_1767.field_7964;
    static final class_1767 BLUE = class_1767.field_7966;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        // Entrypoints come only from mods that Loader.premain found, so the JVM must run with
        // Loader as its java agent or nothing gets registered.
        Loader.start();
    }

    ColoredTargetBlockEntity target(class_1937 world) {
        // Null when no block entity sits at pos, and a ClassCastException if another kind does.
        return (ColoredTargetBlockEntity) world.method_8321(pos);
    }

    /**
     * An item named x whose only tags are c:<tag> item tags, so dye matching can be tested by tag
     * without a dye item.
     */
    static class_1799 tagged(String... tags) {
        return new class_1799(new class_1792("x", List.of(tags).stream().map(tag -> class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", tag))).toArray(class_6862[]::new)));
    }

    static class_1799 potion(class_1792 item, class_6880<class_1842> potion, String... customEffects) {
        // A null potion gives contents with no base potion at all; custom effects are plain names.
        return new class_1799(item).set(class_9334.field_49651, new class_1844(Optional.ofNullable(potion), List.of(customEffects)));
    }

    static class_6880<class_1842> entry(String path, String... effects) {
        // Holds a potion with the named effects under the x namespace; entry("water") has no
        // effects but a key other than the one in class_1847.
        return new class_6880<>(new class_5321<>(class_2960.method_60655("x", path)), new class_1842(effects));
    }

    /** A line a quad: texture, normal, colour, light. */
    static List<String> draw(class_2586 blockEntity) {
        return VertexRecorder.draw(blockEntity).vertices.stream().map(vertex -> {
            // Each vertex must lie 0.501 from the block centre along its normal: a top vertex at y
            // 1.001 with normal (0,1,0) gives (1.001 - 0.5) * 1 = 0.501, within 1e-5.
            Vector3f normal = (Vector3f) vertex.get(7);
            // Just outside the face.
            assertEquals(0.501f, ((Vector3f) vertex.get(1)).sub(0.5f, 0.5f, 0.5f).dot(normal), 1e-5f);
            // The four vertices of a quad share texture, normal, colour and light, so distinct()
            // leaves one line per quad; the integer format prints a normal as (0 -1 0).
            return String.format("%s %s %08X %06X", vertex.get(0).equals(ColoredTargetBlockEntityRenderer.TOP_TEXTURE) ? "top" : "side",
                    normal.toString(NumberFormat.getIntegerInstance()), vertex.get(2), vertex.get(6));
        }).distinct().toList();
    }

    @Test
    void loadRegistersTheTypeAndRenderer() {
        var type = class_7923.field_41181.entries.get(class_2960.method_60655("colored_target", "colored_target"));
        assertEquals(Set.of(class_2246.field_22422), type.blocks());
        // create(null) shows that the factory builds the renderer without a context.
        assertInstanceOf(ColoredTargetBlockEntityRenderer.class, BlockEntityRendererRegistry.RENDERERS.get(type).create(null));
    }

    @Test
    void aTargetGetsABlockEntityWhenSetDyedOrLitUp() {
        // Example's constructor made this one: setBlockState adds a block entity because the
        // target block is a block entity provider.
        assertInstanceOf(ColoredTargetBlockEntity.class, server.method_8321(pos));
        for (class_1799 stack : List.of(stack("red_dye"), stack("glow_ink_sac"))) {
            // Removing it first checks that dye and glow ink still succeed on a target whose block
            // entity is gone.
            server.blockEntities.remove(pos);
            assertEquals(CONSUME, use(server, stack));
        }
    }

    /** The item works once, with its sound, and is used; the same item again gives PASS and is not used. */
    void usedOnce(String item, class_3414 sound) {
        class_1799 first = stack(item);
        class_1799 again = stack(item);
        assertEquals(CONSUME, use(server, first));
        // The second stack finds the target already in that state, so it plays no sound and is not
        // used.
        assertEquals(PASS, use(server, again));
        assertEquals(List.of(sound), server.sounds);
        assertTrue(first.method_7960());
        assertFalse(again.method_7960());
    }

    @Test
    void dyeSetsTheColourOnceAndIsUsed() {
        usedOnce("red_dye", class_3417.field_28391);
        assertEquals(RED, target(server).getColor());
    }

    @Test
    void dyeTagsAndOtherItemsOrBlocks() {
        // An item with both c:dyes_green and c:dyes/blue is expected to dye blue, one with only
        // c:dyes_green dyes green, and a bare c:dyes tag matches no colour.
        use(server, tagged("dyes_green", "dyes/blue"));
        assertEquals(BLUE, target(server).getColor());
        use(server, tagged("dyes_green"));
        assertEquals(class_1767.field_7942, target(server).getColor());
        assertEquals(PASS, use(server, tagged("dyes")));
        // Stone replaces the target and drops its block entity, so dye then gives PASS.
        server.setBlockState(pos, class_2246.STONE.getDefaultState());
        assertEquals(PASS, use(server, stack("red_dye")));
    }

    @Test
    void glowInkSacMakesItGlowOnceAndIsUsed() {
        usedOnce("glow_ink_sac", class_3417.field_28392);
        assertTrue(target(server).isGlowing());
    }

    @Test
    void waterWashesItAndLeavesAGlassBottle() {
        // A target with no colour and no glow has nothing to wash, so water gives PASS.
        assertEquals(PASS, use(server, stack("water_bottle")));
        target(server).setColor(BLUE);
        target(server).setGlowing(true);
        assertEquals(CONSUME, use(server, stack("water_bottle")));
        assertNull(target(server).getColor());
        assertFalse(target(server).isGlowing());
        assertEquals(List.of(class_3417.field_14826), server.sounds);
        assertTrue(player.method_5998(class_1268.MAIN_HAND).method_31574(class_1802.field_8469));
    }

    @Test
    void waterIsAPotionOfWaterOrOfNothing() {
        class_1799 none = new class_1799(class_1802.field_8150);
        // Splash water, a lingering potion with no contents, a potion under another key with no
        // effects, and one with no base potion all count as water.
        for (class_1799 water : List.of(potion(class_1802.field_8436, class_1847.field_8991), none, potion(class_1802.field_8574, entry("water")), potion(class_1802.field_8574, null))) {
            // Glow is set again before each use because a plain target gives PASS, as the test
            // above shows.
            target(server).setGlowing(true);
            assertEquals(CONSUME, use(server, water));
        }
        target(server).setGlowing(true);
        // Count 1 minus 1 is 0, so this stack is now empty and must give PASS.
        none.method_7934(1);
        // These have effects, a custom effect, or are a glass_bottle item with water contents; the
        // glow set above stays, so each PASS comes from the item.
        for (class_1799 other : List.of(potion(class_1802.field_8574, entry("healing", "instant_health")), potion(class_1802.field_8574, null, "speed"),
                potion(class_1802.field_8469, class_1847.field_8991), none)) {
            assertEquals(PASS, use(server, other));
        }
    }

    @Test
    void theClientAndCreativeUseNothing() {
        List<class_1799> stacks = List.of(stack("red_dye"), stack("glow_ink_sac"), stack("water_bottle"));
        target(client).setColor(BLUE);
        for (class_1799 stack : stacks) {
            // The client gets SUCCESS for all three, yet its NBT below still holds only Color 11
            // (blue) with no Glowing, so none of them changed the target.
            assertEquals(class_1269.SUCCESS, use(client, stack));
        }
        assertEquals(Map.of("Color", (byte) 11), target(client).method_38244(null).values);
        player.method_31549().field_7477 = true;
        // The same stacks, each still at count 1, go to the server: with the ability flag set each
        // use succeeds but none is used up, and any earlier use on the client would have emptied
        // them too.
        for (class_1799 stack : stacks) {
            assertEquals(CONSUME, use(server, stack));
            assertFalse(stack.method_7960());
        }
        // The hand keeps the water bottle stack itself rather than a glass bottle.
        assertEquals(stacks.get(2), player.method_5998(class_1268.MAIN_HAND));
    }

    @Test
    void savesReadsAndSyncs() {
        ColoredTargetBlockEntity saved = target(server);
        // A target with no colour and no glow writes no keys at all.
        assertEquals(Map.of(), saved.method_38244(null).values);
        saved.setColor(RED);
        saved.setGlowing(true);
        assertEquals(Map.of("Color", (byte) 14, "Glowing", (byte) 1), saved.method_38244(null).values);
        // The client copy follows the server's with no call on it, through the update packet the
        // stub server world hands to its client world.
        assertEquals(RED, target(client).getColor());
        assertTrue(target(client).isGlowing());
        saved.setGlowing(false);
        assertFalse(target(client).isGlowing());
        class_2487 nbt = new class_2487();
        nbt.values.put("Color", 11);
        // An int Color of 11 reads as blue; the same value stored as a long leaves the colour
        // null.
        target(client).method_58690(nbt, null);
        assertEquals(BLUE, target(client).getColor());
        nbt.values.put("Color", 11L);
        target(client).method_58690(nbt, null);
        assertNull(target(client).getColor());
    }

    @Test
    void drawsUncoveredFacesInNeighbourLight() {
        // Each light array is block then sky: {5,7} to the east packs to 0x700050 (7 << 20 | 5 <<
        // 4), and the {2,0} below from Example gives 0x000020.
        client.light.put(pos.method_10078(), new int[] {5, 7});
        assertEquals(List.of(), draw(target(client)));
        target(server).setColor(BLUE);
        // No quad faces up or north, where Example put stone; unset south and west count as open
        // sky, 0xF00000. The top texture also covers the bottom face, and FF3C44AA is full alpha
        // over blue.
        assertEquals(List.of("top (0 -1 0) FF3C44AA 000020", "side (0 0 1) FF3C44AA F00000", "side (-1 0 0) FF3C44AA F00000",
                "side (1 0 0) FF3C44AA 700050"), draw(target(client)));
        target(server).setGlowing(true);
        // Glowing lifts the east face to full light 0xF000F0 despite its dim neighbour.
        assertTrue(draw(target(client)).contains("side (1 0 0) FF3C44AA F000F0"));
    }

    @Test
    void glowingIsRedAndFullBrightEverywhereWithNoWorld() {
        // Built straight from the block's provider, so it has no world: every face is drawn at
        // full light, in red when no colour is set.
        var glowing = (ColoredTargetBlockEntity) ((class_2343) class_2246.field_22422).method_10123(pos, null);
        glowing.setGlowing(true);
        assertEquals(List.of("top (0 1 0) FFB02E26 F000F0", "top (0 -1 0) FFB02E26 F000F0", "side (0 0 -1) FFB02E26 F000F0",
                "side (0 0 1) FFB02E26 F000F0", "side (-1 0 0) FFB02E26 F000F0", "side (1 0 0) FFB02E26 F000F0"), draw(glowing));
    }
}
