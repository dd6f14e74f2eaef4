package net.minecraft;

/** Stand-in for ActionResult. */
public enum class_1269 {
    /**
     * No FAIL result here, unlike the game's ActionResult.
     */
    SUCCESS, CONSUME, PASS;

    public static final class_1269 field_5811 = PASS;

    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? SUCCESS : CONSUME;
    }
}
