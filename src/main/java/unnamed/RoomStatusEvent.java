/*
 * Carries a room status as a string. The no-argument constructor leaves it null.
 */
package unnamed;

/**
 * The room's status ("1" open).
 */
public class RoomStatusEvent {
    public String status;

    public RoomStatusEvent() {
    }

    public RoomStatusEvent(String status) {
        this.status = status;
    }
}
