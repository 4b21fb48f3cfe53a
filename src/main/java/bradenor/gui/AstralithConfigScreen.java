package bradenor.gui;

import bradenor.config.ConfigState;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

/**
 * The AutoChat timer runs on its own thread and outlives this screen; only the toggle or a cleared
 * enabled flag stops it.
 */
public class AstralithConfigScreen extends class_437 {

    private class_342 youtubeLinkField;
    private class_342 autoChatFromField;
    private class_342 autoChatToField;
    private class_342 autoChatMessageField;
    private class_4185 autoChatToggleButton;
    // Shared by every screen, as the timer outlives each.
    private static ConfigState configState;
    private static Timer autoChatTimer;
    private static boolean isAutoChatRunning = false; // To track the state of the AutoChat Timer

    public AstralithConfigScreen(class_437 previous) {
        super(class_2561.method_30163("Bradenor Mod Settings"));
    }

    @Override
    protected void method_25426() {
        // Must run before any field reads configState; every init rereads the file.
        loadConfig(); // Load existing configurations

        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // Create the YouTube Link field (bound to the same message as the AutoChat message)
        this.youtubeLinkField = new class_342(
                class_310.method_1551().field_1772,
                centerX - 100,
                centerY - 50,
                200,
                20,
                class_2561.method_30163("YouTube Link")
        );
        // This field and autoChatMessageField write the same message, so the last edit in either
        // wins, though the other widget keeps showing its old text.
        this.youtubeLinkField.method_1852(configState.getMessage()); // Load saved message
        this.youtubeLinkField.method_1863(text -> {
            configState.setMessage(text); // Save changes
            // Saves on every change, so each keystroke rewrites the file.
            saveConfig();
        });
        this.method_37063(youtubeLinkField);

        // Create input fields for AutoChat 'from' and 'to'
        this.autoChatFromField = new class_342(
                class_310.method_1551().field_1772,
                centerX - 100,
                centerY,
                90,
                20,
                class_2561.method_30163("From")
        );
        this.autoChatFromField.method_1852(String.valueOf(configState.getFrom()));
        this.autoChatFromField.method_1863(text -> {
            try {
                // Empty or non-numeric text stores 0 while the field still shows what was typed.
                configState.setFrom(Integer.parseInt(text));
            } catch (NumberFormatException e) {
                configState.setFrom(0); // Default value if parsing fails
            }
            saveConfig();
        });
        this.method_37063(autoChatFromField);

        this.autoChatToField = new class_342(
                class_310.method_1551().field_1772,
                centerX + 10,
                centerY,
                90,
                20,
                class_2561.method_30163("To")
        );
        this.autoChatToField.method_1852(String.valueOf(configState.getTo()));
        this.autoChatToField.method_1863(text -> {
            try {
                configState.setTo(Integer.parseInt(text));
            } catch (NumberFormatException e) {
                configState.setTo(0); // Default value if parsing fails
            }
            saveConfig();
        });
        this.method_37063(autoChatToField);

        // Create text input field for the AutoChat message
        this.autoChatMessageField = new class_342(
                class_310.method_1551().field_1772,
                centerX - 100,
                centerY + 30,
                200,
                20,
                class_2561.method_30163("Message")
        );
        // Raises the length cap from the widget default to the game's chat limit.
        this.autoChatMessageField.method_1880(256);
        this.autoChatMessageField.method_1852(configState.getMessage());
        this.autoChatMessageField.method_1863(text -> {
            configState.setMessage(text);
            saveConfig();
        });
        this.method_37063(autoChatMessageField);

        // Create a button for toggling AutoChat
        this.autoChatToggleButton = class_4185.method_46430(
                        class_2561.method_30163(configState.isAutoChatEnabled() ? "Disable AutoChat" : "Enable AutoChat"),
                        button -> toggleAutoChat())
                .method_46434(centerX - 100, centerY + 60, 200, 20)
                .method_46431();
        this.method_37063(autoChatToggleButton);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xAA000000);
        super.method_25394(context, mouseX, mouseY, delta); // Render the GUI elements
    }

    private void toggleAutoChat() {
        if (isAutoChatRunning) {
            stopAutoChat(); // Stop the current timer if it's running
        }

        // Stopping first means enabling always starts one fresh timer rather than stacking a
        // second.
        configState.setAutoChatEnabled(!configState.isAutoChatEnabled());
        if (configState.isAutoChatEnabled()) {
            startAutoChat();
        } else {
            stopAutoChat();
        }
        autoChatToggleButton.method_25355(class_2561.method_30163(configState.isAutoChatEnabled() ? "Disable AutoChat" : "Enable AutoChat"));
        saveConfig(); // Save the changes
    }

    private void startAutoChat() {
        if (isAutoChatRunning) {
            return; // Prevent multiple timers from being started
        }

        int interval = getRandomInterval();
        // Timer takes no period below 1 ms, so AutoChat stays off.
        if (interval <= 0) {
            configState.setAutoChatEnabled(false);
            return;
        }
        autoChatTimer = new Timer();
        // The interval is drawn once here, so every later message uses the same period until
        // AutoChat is toggled again. The zero delay sends the first message at once.
        autoChatTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so the enabled flag being cleared elsewhere ends the
                // timer at its next run.
                if (!configState.isAutoChatEnabled()) {
                    stopAutoChat(); // Stop if AutoChat is disabled
                    return;
                }

                class_310 client = class_310.method_1551();
                class_746 player = client.field_1724;

                // With no player, no world is joined; that run is skipped but the timer keeps
                // going.
                if (player != null) {
                    // Sent on the game thread, which owns the network handler.
                    client.execute(() -> player.field_3944.method_45729(configState.getMessage()));
                    System.out.println("AutoChat Sent: " + configState.getMessage());
                }
            }
        }, 0, interval);

        isAutoChatRunning = true; // Mark timer as running
    }

    private void stopAutoChat() {
        if (autoChatTimer != null) {
            autoChatTimer.cancel(); // Stop the current timer
            autoChatTimer = null;
        }
        isAutoChatRunning = false; // Mark timer as stopped
    }

    private int getRandomInterval() {
        // From and to are seconds. For example, from 5 and to 10 gives 5000 to 9999 ms. When from
        // >= to, the result is exactly from * 1000.
        int min = configState.getFrom() * 1000; // Convert to milliseconds
        int max = configState.getTo() * 1000;   // Convert to milliseconds
        if (min >= max) {
            return min;}
        Random random = new Random();
        return random.nextInt(max - min) + min;
    }

    // Load configuration from JSON file
    private void loadConfig() {
        // This relative path resolves against the game's working directory.
        try (FileReader reader = new FileReader("bradenor_config.json")) {
            Gson gson = new Gson();
            configState = gson.fromJson(reader, ConfigState.class);
            // Gson yields null for an empty file.
            if (configState == null) {
                configState = new ConfigState(); // Default configuration if the file is empty
            }
        } catch (IOException | JsonParseException e) {
            // A missing or malformed file also lands here and yields defaults.
            configState = new ConfigState(); // Fallback to default configuration on error
        }
    }

    // Save configuration to JSON file
    private void saveConfig() {
        // FileWriter truncates, so each save replaces the whole file.
        try (FileWriter writer = new FileWriter("bradenor_config.json")) {
            Gson gson = new Gson();
            gson.toJson(configState, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
