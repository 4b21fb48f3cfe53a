package net.minecraft;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Stand-in for the game client: one instance, its text renderer, the player in a world and game-thread tasks. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    // Nothing looks into the text renderer here.
    public final Object field_1772 = new Object();
    // Null until a world is joined; the timer thread reads it.
    public volatile class_746 field_1724;

    // The game thread runs these while it waits.
    final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
