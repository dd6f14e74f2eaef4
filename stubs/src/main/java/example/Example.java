package example;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

/** The game's part, as the README tells; the tests play it too. */
public class Example {
    public final class_1937 client = new class_1937(true, null);
    public final class_1937 server = new class_1937(false, client);
    public final class_2338 pos = new class_2338(0, 64, 0);
    public final class_1657 player = new class_1657();

    /** A target block with stone above it and to its north, and dim light below it. */
    public Example() {
        server.setBlockState(pos, class_2246.field_22422.getDefaultState());
        server.setBlockState(pos.method_10084(), class_2246.STONE.getDefaultState());
        server.setBlockState(pos.method_10095(), class_2246.STONE.getDefaultState());
        client.light.put(pos.method_10074(), new int[] {2, 0});
    }

    /** The player right-clicks the target holding the stack. */
    public class_1269 use(class_1937 world, class_1799 stack) {
        player.method_6122(class_1268.MAIN_HAND, stack);
        // The callback result is returned as is: in the game, when every listener gives PASS, the
        // block's and the held item's own use still run, but here PASS ends the click.
        return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.MAIN_HAND, new class_3965(pos));
    }

    /** A stack of the item named: `<colour>_dye`, glow_ink_sac, water_bottle, or a plain item. */
    public static class_1799 stack(String item) {
        class_1799 stack = new class_1799(switch (item) {
            case "glow_ink_sac" -> class_1802.field_28410;
            case "water_bottle" -> class_1802.field_8574;
            default -> List.of(class_1767.values()).stream().filter(color -> item.equals(color.method_7792() + "_dye")).findFirst()
                    .<class_1792>map(class_1769::new).orElse(new class_1792(item));
        });
        if (item.equals("water_bottle")) {
            stack.set(class_9334.field_49651, new class_1844(Optional.of(class_1847.field_8991), List.of()));
        }
        return stack;
    }

    public static void main(String[] items) throws ReflectiveOperationException {
        Loader.start();
        Example game = new Example();
        for (String item : items) {
            class_1799 stack = stack(item);
            for (class_1937 world : List.of(game.client, game.server)) {
                System.out.printf("%s on the %s: %s%n", item, world.method_8608() ? "client" : "server", game.use(world, stack));
            }
            System.out.printf("  saved NBT %s, sounds %s, holds %s%n", game.server.method_8321(game.pos).method_38244(null).values,
                    game.server.sounds, game.player.method_5998(class_1268.MAIN_HAND));
            game.server.sounds.clear();
        }
        List<List<Object>> drawn = VertexRecorder.draw(game.client.method_8321(game.pos)).vertices;
        System.out.println(drawn.size() / 4 + " quads drawn");
        for (int i = 0; i < drawn.size(); i += 4) {
            List<Object> vertex = drawn.get(i);
            System.out.printf("quad %s normal %s colour %08X light %06X%n", vertex.get(0), vertex.get(7), vertex.get(2), vertex.get(6));
        }
    }
}
