package unnamed;

/**
 * Asks an open web page to reload (its key).
 */
public class RefreshWebEvent {
    public String key;

    public RefreshWebEvent() {
    }

    public RefreshWebEvent(String key) {
        this.key = key;
    }
}
