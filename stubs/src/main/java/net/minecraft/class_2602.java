package net.minecraft;

/** Stand-in for ClientPlayPacketListener. */
public interface class_2602 {
}
