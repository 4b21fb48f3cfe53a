/*
 * Runs net.minecraft.Main in a separate JVM, with the test's own classpath and a fresh temporary
 * folder as its working directory. The test writes commands to the game's standard input, then
 * checks what it printed and the bradenor_config.json it left behind. Each play call starts a new
 * process, so within one test, state passes from one call to the next only through the saved file.
 */
package bradenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in game with the mod in a fresh folder, types commands into it and reads what it prints and saves. */
class ModTest {
    /**
     * Forty characters is longer than the text field's default cap of 32, so the output shows
     * which fields were given a larger limit.
     */
    private static final String LONG_MESSAGE = "m".repeat(40);

    @TempDir
    Path dir;

    private String play(String... commands) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.Main")
                .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out").toFile()).start();
        try (OutputStream in = game.getOutputStream()) {
            // Closing the stream gives the game end of input, so its read loop ends and it exits
            // without using the full 20 seconds.
            in.write((String.join("\n", commands) + "\n").getBytes());
        }
        // The result of waitFor is not checked; whatever the game printed before the wait ended or
        // the process was killed is what gets read.
        game.waitFor(20, TimeUnit.SECONDS);
        game.destroyForcibly();
        return Files.readString(dir.resolve("out"));
    }

    private void assertSaved(String json) throws Exception {
        assertEquals(json, Files.readString(dir.resolve("bradenor_config.json")));
    }

    @Test
    void loadsAsFabricLoadsIt() throws Exception {
        String out = play("menu");
        assertTrue(out.startsWith("Bradenor mod initialized!"), out);
        assertTrue(out.contains("Bradenor Mod Settings"), out);
    }

    @Test
    void showsSavedSettingsOrDefaults() throws Exception {
        Files.writeString(dir.resolve("bradenor_config.json"),
                "{\"message\":\"" + LONG_MESSAGE + "\",\"from\":3,\"to\":7,\"autoChatEnabled\":true}");
        // The YouTube Link field keeps the game's default cap; the Message field shows it whole.
        assertTrue(play("menu").contains("YouTube Link: " + "m".repeat(32) + "\nFrom: 3\nTo: 7\nMessage: "
                + LONG_MESSAGE + "\n[Disable AutoChat]"));
        // An empty file, cut-off JSON and a missing file must all fall back to these defaults.
        String defaults = "YouTube Link: \nFrom: 5\nTo: 10\nMessage: \n[Enable AutoChat]";
        Files.writeString(dir.resolve("bradenor_config.json"), "");
        assertTrue(play("menu").contains(defaults));
        Files.writeString(dir.resolve("bradenor_config.json"), "{\"from\":");
        assertTrue(play("menu").contains(defaults));
        Files.delete(dir.resolve("bradenor_config.json"));
        assertTrue(play("menu").contains(defaults));
    }

    @Test
    void savesEachEdit() throws Exception {
        // Field indexes follow the order the screen adds its text fields: 0 link, 1 from, 2 to, 3
        // message; typing x into From is expected to leave 0 in the saved file.
        play("menu", "type 0 link", "type 1 x", "type 2 7");
        assertSaved("{\"message\":\"link\",\"from\":0,\"to\":7,\"autoChatEnabled\":false}");
        // The Message field takes up to the game's chat limit.
        play("menu", "type 3 " + "m".repeat(300));
        // Of 300 characters typed, only the first 256 are saved.
        assertSaved("{\"message\":\"" + "m".repeat(256) + "\",\"from\":0,\"to\":7,\"autoChatEnabled\":false}");
    }

    @Test
    void autoChatSendsUntilDisabled() throws Exception {
        // With From 2 and To 3, join creates a player and click turns AutoChat on; after 1 second
        // of running queued tasks, a reopened screen's click turns it off, and 3 more seconds
        // exceed the interval, so a second send would show up.
        String out = play("menu", "type 1 2", "type 2 3", "type 3 hello", "join", "click", "wait 1", "menu", "click", "wait 3");
        assertTrue(out.contains("[Disable AutoChat]") && out.endsWith("[Enable AutoChat]\n"), out);
        // Sent at once, then never again after the second press, on a reopened screen.
        assertEquals(1, out.split("\\[chat] hello", -1).length - 1, out);
        assertSaved("{\"message\":\"hello\",\"from\":2,\"to\":3,\"autoChatEnabled\":false}");

        // A new process reads the saved off state; without join there is no player, so turning
        // AutoChat on sends nothing, yet the on state is still saved.
        out = play("menu", "click", "wait 1");
        assertFalse(out.contains("[chat]"), out);
        assertSaved("{\"message\":\"hello\",\"from\":2,\"to\":3,\"autoChatEnabled\":true}");

        // A zero interval leaves AutoChat off.
        out = play("menu", "type 1 0", "type 2 0", "click", "click");
        assertTrue(out.endsWith("[Enable AutoChat]\n"), out);
    }
}
