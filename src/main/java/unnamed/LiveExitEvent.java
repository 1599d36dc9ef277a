package unnamed;

/**
 * One left a room.
 */
public class LiveExitEvent {
    public String roomId;

    public LiveExitEvent() {
    }

    public LiveExitEvent(String roomId) {
        this.roomId = roomId;
    }
}
