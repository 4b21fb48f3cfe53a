/*
 * Holds the four AutoChat settings as plain fields; no setter checks its value, so a null message
 * or a from above to is stored as given.
 */
package bradenor.config;

/**
 * AutoChat's settings, saved as JSON in bradenor_config.json; these defaults fill what the file lacks.
 */
public class ConfigState {
    private String message = "";
    /**
     * The defaults 5 and 10 show as From and To when the saved file is empty, cut off or missing.
     */
    private int from = 5;
    private int to = 10;
    private boolean autoChatEnabled = false;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public boolean isAutoChatEnabled() {
        return autoChatEnabled;
    }

    public void setAutoChatEnabled(boolean autoChatEnabled) {
        this.autoChatEnabled = autoChatEnabled;
    }
}
