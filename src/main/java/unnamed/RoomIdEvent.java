package unnamed;

/**
 * The current room's id.
 */
public class RoomIdEvent {
    public String roomId;

    public RoomIdEvent() {
    }

    public RoomIdEvent(String roomId) {
        this.roomId = roomId;
    }
}
