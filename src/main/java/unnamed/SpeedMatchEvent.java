package unnamed;

/**
 * The speed match started (true) or stopped.
 */
public class SpeedMatchEvent {
    public boolean matching;

    public SpeedMatchEvent() {
    }

    public SpeedMatchEvent(boolean matching) {
        this.matching = matching;
    }
}
