package unnamed;

/**
 * The room's mode switched (the IM message as JSON); shouldExit asks the viewer to leave.
 */
public class LiveModeSwitchEvent {
    public String json;
    public boolean shouldExit;

    public LiveModeSwitchEvent() {
    }

    public LiveModeSwitchEvent(String json, boolean shouldExit) {
        this.json = json;
        this.shouldExit = shouldExit;
    }
}
