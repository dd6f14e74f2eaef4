package net.minecraft;

import java.util.Set;

/** Stand-in for BlockEntityType: the blocks it is made for. */
public record class_2591<T extends class_2586>(Set<class_2248> blocks) {
    public record class_2592<T extends class_2586>(class_2248... blocks) {
        /**
         * The factory is ignored here, unlike the game's builder, which keeps it to create block
         * entities.
         */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(blocks);
        }

        public class_2591<T> build() {
            return new class_2591<>(Set.of(blocks));
        }
    }

    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
