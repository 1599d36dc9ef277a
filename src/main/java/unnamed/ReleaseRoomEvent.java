package unnamed;

/**
 * The app went to the background (true) or came back, so a private room may be released.
 */
public class ReleaseRoomEvent {
    public boolean background;

    public ReleaseRoomEvent() {
    }

    public ReleaseRoomEvent(boolean background) {
        this.background = background;
    }
}
