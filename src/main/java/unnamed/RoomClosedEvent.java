/*
 * Carries the id of a closed room. The no-argument constructor leaves roomId null.
 */
package unnamed;

/**
 * A room was closed.
 */
public class RoomClosedEvent {
    public String roomId;

    public RoomClosedEvent() {
    }

    public RoomClosedEvent(String roomId) {
        this.roomId = roomId;
    }
}
