package net.minecraft;

/** Stand-in for Packet. */
public interface class_2596<T> {
}
