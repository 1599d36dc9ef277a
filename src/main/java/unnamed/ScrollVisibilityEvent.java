package unnamed;

/**
 * A list scrolled so that its floating views are to be shown (true) or hidden.
 */
public class ScrollVisibilityEvent {
    public boolean visible;

    public ScrollVisibilityEvent() {
    }

    public ScrollVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
