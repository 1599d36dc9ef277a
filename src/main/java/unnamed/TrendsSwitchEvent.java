/*
 * Carries the type of the trend tab that was switched to; the no-argument constructor leaves type
 * null.
 */
package unnamed;

/**
 * The trend tabs switched (their type).
 */
public class TrendsSwitchEvent {
    private String type;

    public TrendsSwitchEvent() {
    }

    public TrendsSwitchEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
