package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for World; a server world passes block changes and update packets on to its client world. */
public class class_1937 implements class_1936 {
    public final Map<class_2338, class_2680> states = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    /** Block and sky light by position; open sky where unset. */
    public final Map<class_2338, int[]> light = new HashMap<>();
    public final List<class_3414> sounds = new ArrayList<>();
    private final boolean isClient;
    private final class_1937 clientWorld;

    public class_1937(boolean isClient, class_1937 clientWorld) {
        this.isClient = isClient;
        this.clientWorld = clientWorld;
    }

    @Override
    public boolean method_8608() {
        return isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.AIR.getDefaultState());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        blockEntities.remove(pos);
        if (state.block() instanceof class_2343 provider) {
            method_8438(provider.method_10123(pos, state));
        }
        if (clientWorld != null) {
            clientWorld.setBlockState(pos, state);
        }
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.field_11863 = this;
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    @Override
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        // Needs a block entity at pos, else it throws, and applies the packet at once, where the
        // game's server sends it to clients later.
        if (clientWorld != null && method_8321(pos).method_38235() instanceof class_2622 packet) {
            packet.apply(clientWorld);
        }
    }
}
