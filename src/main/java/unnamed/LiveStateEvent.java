/*
 * Event that carries a live state as a string, given through a constructor or the setter.
 */
package unnamed;

/**
 * The live state changed; state "1" is live.
 */
public class LiveStateEvent {
    private String state;

    public LiveStateEvent() {
    }

    public LiveStateEvent(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * true is stored as "1" and false as "0"; the string constructor keeps whatever it gets, null
     * included.
     */
    public LiveStateEvent(boolean live) {
        this.state = live ? "1" : "0";
    }
}
