package unnamed;

/**
 * The lucky wheel's state (its index).
 */
public class LuckWheelStateEvent {
    public int index;

    public LuckWheelStateEvent() {
    }

    public LuckWheelStateEvent(int index) {
        this.index = index;
    }
}
