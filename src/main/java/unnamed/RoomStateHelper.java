package unnamed;

/**
 * The state that a live room screen keeps between its parts: the room it shows and whether it is
 * in it.
 */
public class RoomStateHelper {
    private String roomId;
    private boolean inRoom;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }
}
