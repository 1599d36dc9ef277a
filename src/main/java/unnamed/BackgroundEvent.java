package unnamed;

/**
 * The app went to the background (true) or came back (false).
 */
public class BackgroundEvent {
    public boolean background;

    public BackgroundEvent() {
    }

    public BackgroundEvent(boolean background) {
        this.background = background;
    }
}
