/*
 * Carries one int status code in a mutable holder; the no-argument constructor leaves it at zero.
 */
package unnamed;

/**
 * The IM connection state changed.
 */
public class IMStatusEvent {
    private int status;

    public IMStatusEvent() {
    }

    public IMStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
