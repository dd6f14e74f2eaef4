package net.minecraft;

/** Stand-in for ItemUsage, outside creative mode. */
public class class_5328 {
    public static class_1799 method_30012(class_1799 input, class_1657 player, class_1799 output) {
        input.method_7934(1);
        if (input.method_7960()) {
            return output;
        }
        // Output is only added here, unlike the game, which drops it as an item when the inventory
        // has no room.
        player.inventory.add(output);
        return input;
    }
}
