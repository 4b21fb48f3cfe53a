package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for the game's button: pressing it calls its action with the button. */
public class class_4185 {
    private class_2561 label;
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 label, Consumer<class_4185> onPress) {
        this.label = label;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 label, Consumer<class_4185> onPress) {
        return new Builder(new class_4185(label, onPress));
    }

    public void method_25355(class_2561 label) {
        this.label = label;
    }

    void method_25306() {
        onPress.accept(this);
    }

    @Override
    public String toString() {
        return "[" + label + "]";
    }

    /** Stand-in for the button builder; placing it only matters for the drawing the game does. */
    public static class Builder {
        private final class_4185 button;

        Builder(class_4185 button) {
            this.button = button;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
