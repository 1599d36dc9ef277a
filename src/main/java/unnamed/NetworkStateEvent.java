/*
 * Carries one connectivity flag as an event object; the no-argument constructor leaves it false
 * until setConnected runs.
 */
package unnamed;

/**
 * The network came back or went away.
 */
public class NetworkStateEvent {
    private boolean connected;

    public NetworkStateEvent() {
    }

    public NetworkStateEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
