package unnamed;

/**
 * The state of the quick-match search: a live room that starts stops a running search.
 */
public class SpeedMatchManager {
    private static SpeedMatchManager instance;
    private boolean matching;

    public static synchronized SpeedMatchManager getInstance() {
        if (instance == null) {
            instance = new SpeedMatchManager();
        }
        return instance;
    }

    public boolean isMatching() {
        return matching;
    }

    public void setMatching(boolean matching) {
        this.matching = matching;
    }

    public void stopMatching() {
        matching = false;
    }

    public void releaseMatching() {
        matching = false;
    }
}
