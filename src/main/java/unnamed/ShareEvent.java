/*
 * Holds a share's outcome as a plain string, filled by the constructor or the setter. It starts as
 * null.
 */
package unnamed;

/**
 * A share ended ("success", "fail", "cancel").
 */
public class ShareEvent {
    private String type;

    public ShareEvent() {
    }

    public ShareEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
