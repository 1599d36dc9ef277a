package unnamed;

/**
 * The flow layout's selected index (-1 none).
 */
public class FlowEvent {
    public int index;

    public FlowEvent() {
    }

    public FlowEvent(int index) {
        this.index = index;
    }
}
