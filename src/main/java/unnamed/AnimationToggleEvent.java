package unnamed;

/**
 * The home's animations were switched on or off.
 */
public class AnimationToggleEvent {
    private boolean on;

    public AnimationToggleEvent() {
    }

    public AnimationToggleEvent(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
