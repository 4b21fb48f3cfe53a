package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's screen: a title, a size set by the game, and widgets it draws. */
public class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    final List<Object> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // How the game opens a screen: it sets the size, then the screen builds its widgets.
    public void method_25423(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        System.out.println(field_22785);
        widgets.forEach(System.out::println);
    }
}
