/*
 * Runs the game loop from standard input, one command per line, instead of a rendered client. For
 * each fabric.mod.json on the classpath, it builds the classes named in the main and modmenu
 * entrypoint lists with their no-argument constructors and calls onInitialize at once. After each
 * command, it prints the open screen.
 */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import net.fabricmc.api.ModInitializer;

/**
 * Stand-in for the game with Fabric Loader and Mod Menu: it loads the mods that fabric.mod.json
 * names, then takes typed commands and draws the current screen after each.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<ModMenuApi> modMenus = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject entrypoints;
            try (Reader reader = new InputStreamReader(url.openStream())) {
                entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            }
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(loader, name)).onInitialize();
            }
            for (JsonElement name : entrypoints.getAsJsonArray("modmenu")) {
                modMenus.add((ModMenuApi) create(loader, name));
            }
        }

        class_310 client = class_310.method_1551();
        class_437 screen = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ", 3);
            switch (words[0]) {
                case "menu" -> {
                    // Mod Menu's config button, for the one mod it lists.
                    screen = modMenus.get(0).getModConfigScreenFactory().create(screen);
                    screen.method_25423(854, 480);
                }
                case "type" -> {
                    List<class_342> fields = screen.widgets.stream()
                            .filter(class_342.class::isInstance).map(class_342.class::cast).toList();
                    fields.get(Integer.parseInt(words[1])).method_1852(words.length > 2 ? words[2] : "");
                }
                case "click" -> screen.widgets.stream().filter(class_4185.class::isInstance)
                        .map(class_4185.class::cast).findFirst().get().method_25306();
                case "join" -> client.field_1724 = new class_746();
                case "leave" -> client.field_1724 = null;
                case "wait" -> {
                    long end = System.currentTimeMillis() + Long.parseLong(words[1]) * 1000;
                    for (Runnable task; (task = client.tasks.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
                        task.run();
                    }
                }
                // The mod's timer thread would keep the game running.
                case "quit" -> System.exit(0);
            }
            if (screen != null) {
                screen.method_25394(new class_332(), 0, 0, 0);
            }
        }
        System.exit(0);
    }

    private static Object create(ClassLoader loader, JsonElement name) throws Exception {
        return Class.forName(name.getAsString(), true, loader).getDeclaredConstructor().newInstance();
    }
}
