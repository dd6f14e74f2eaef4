package net.minecraft;

/** Stand-in for AbstractBlock. */
public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** Stand-in for AbstractBlock.Settings: whether the block is an opaque full cube. */
    public record class_2251(boolean opaqueFullCube) {
    }
}
