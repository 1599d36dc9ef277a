package unnamed;

/**
 * The service forced one out of the room (the IM message as JSON).
 */
public class LiveForceOfflineEvent {
    public String json;

    public LiveForceOfflineEvent() {
    }

    public LiveForceOfflineEvent(String json) {
        this.json = json;
    }
}
