package unnamed;

/**
 * The host went offline (the IM message as JSON).
 */
public class HostOfflineEvent {
    public String json;

    public HostOfflineEvent() {
    }

    public HostOfflineEvent(String json) {
        this.json = json;
    }
}
