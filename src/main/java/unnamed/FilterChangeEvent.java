package unnamed;

/**
 * The list filter changed (its new index).
 */
public class FilterChangeEvent {
    public int index;

    public FilterChangeEvent() {
    }

    public FilterChangeEvent(int index) {
        this.index = index;
    }
}
