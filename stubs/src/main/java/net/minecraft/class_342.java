package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for the game's text field: it keeps its text, cut to its max length, and tells its listener. */
public class class_342 {
    private final class_2561 label;
    private String text = "";
    private int maxLength = 32; // the game's default
    private Consumer<String> changedListener;

    public class_342(Object textRenderer, int x, int y, int width, int height, class_2561 label) {
        this.label = label;
    }

    // Typing here is setting the whole text.
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (changedListener != null) {
            changedListener.accept(this.text);
        }
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public String toString() {
        return label + ": " + text;
    }
}
