package net.minecraft;

/** Stand-in for the player's network handler: chat it sends is printed. */
public class class_634 {
    public void method_45729(String message) {
        System.out.println("[chat] " + message);
    }
}
