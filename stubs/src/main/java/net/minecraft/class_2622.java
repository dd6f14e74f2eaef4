package net.minecraft;

/** Stand-in for BlockEntityUpdateS2CPacket. */
public record class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) implements class_2596<class_2602> {
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.method_11016(), blockEntity.type, blockEntity.method_16887(null));
    }

    /**
     * Reads with a null registry lookup, where the game's client passes its registries.
     */
    public void apply(class_1937 clientWorld) {
        class_2586 blockEntity = clientWorld.method_8321(pos);
        if (blockEntity != null && blockEntity.type == type) {
            blockEntity.method_58690(nbt, null);
        }
    }
}
