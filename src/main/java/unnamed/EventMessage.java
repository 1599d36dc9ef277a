package unnamed;

/**
 * An action posted on the EventBus to the screens of a live room ("jump_other_anchor",
 * "luck_gift", ...), with its data and an optional message.
 */
public class EventMessage {
    private String action;
    private String data;
    private String message;

    public EventMessage(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
