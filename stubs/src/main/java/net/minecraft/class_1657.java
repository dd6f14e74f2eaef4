package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for PlayerEntity, whose one hand is the main hand. */
public class class_1657 {
    private final class_1656 abilities = new class_1656();
    private class_1799 stackInHand;
    public final List<class_1799> inventory = new ArrayList<>();

    public class_1799 method_5998(class_1268 hand) {
        // Null until a stack is set, where the game returns an empty stack.
        return stackInHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        stackInHand = stack;
    }

    public class_1656 method_31549() {
        return abilities;
    }
}
