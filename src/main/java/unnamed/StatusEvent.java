/*
 * Carries a status string. The no-argument constructor leaves it null.
 */
package unnamed;

/**
 * A status ("1" on).
 */
public class StatusEvent {
    public String status;

    public StatusEvent() {
    }

    public StatusEvent(String status) {
        this.status = status;
    }
}
