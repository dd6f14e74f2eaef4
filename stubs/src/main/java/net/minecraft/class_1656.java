package net.minecraft;

/** Stand-in for PlayerAbilities. */
public class class_1656 {
    public boolean field_7477;
}
