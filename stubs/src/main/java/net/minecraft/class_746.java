package net.minecraft;

/** Stand-in for the player in a world, with its network handler. */
public class class_746 {
    public final class_634 field_3944 = new class_634();
}
