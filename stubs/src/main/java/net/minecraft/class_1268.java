package net.minecraft;

/** Stand-in for Hand. */
public enum class_1268 {
    MAIN_HAND
}
