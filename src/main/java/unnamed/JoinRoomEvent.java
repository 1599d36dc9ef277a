package unnamed;

/**
 * One joined a room.
 */
public class JoinRoomEvent {
    public String roomId;

    public JoinRoomEvent() {
    }

    public JoinRoomEvent(String roomId) {
        this.roomId = roomId;
    }
}
