package unnamed;

/**
 * The app went to the background (true) or came back, for the room's tips.
 */
public class LiveTipEvent {
    public boolean background;

    public LiveTipEvent() {
    }

    public LiveTipEvent(boolean background) {
        this.background = background;
    }
}
