package unnamed;

/**
 * A loading state to show (true) or hide.
 */
public class LoadingEvent {
    public boolean loading;

    public LoadingEvent() {
    }

    public LoadingEvent(boolean loading) {
        this.loading = loading;
    }
}
