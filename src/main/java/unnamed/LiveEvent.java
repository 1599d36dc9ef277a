package unnamed;

/**
 * A live notice's red dot (key) is to be shown or hidden.
 */
public class LiveEvent {
    private String key;
    private boolean show;

    public LiveEvent() {
    }

    public LiveEvent(String key, boolean show) {
        this.key = key;
        this.show = show;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
