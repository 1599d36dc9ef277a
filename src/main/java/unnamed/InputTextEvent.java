/*
 * Carries one chat text string in a mutable holder; it stays null when built with the no-argument
 * constructor.
 */
package unnamed;

/**
 * Text was typed for the room's chat.
 */
public class InputTextEvent {
    private String message;

    public InputTextEvent() {
    }

    public InputTextEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
