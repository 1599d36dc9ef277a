package unnamed;

/**
 * The nearby trends are to be shown (the page index).
 */
public class NearTrendsEvent {
    public int index;

    public NearTrendsEvent() {
    }

    public NearTrendsEvent(int index) {
        this.index = index;
    }
}
