package net.minecraft;

/** Stand-in for BlockHitResult. */
public record class_3965(class_2338 method_17777) {
}
