package unnamed;

/**
 * Whether the user is in a live room now; RoomFragmentK1 clears it when it reports leaving.
 */
public class LiveRoomState {
    private static final LiveRoomState INSTANCE = new LiveRoomState();
    private volatile boolean active;

    public static LiveRoomState getInstance() {
        return INSTANCE;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
