package unnamed;

/**
 * Asks the follower list to reload (for the user).
 */
public class RefreshFollowerEvent {
    public String userId;

    public RefreshFollowerEvent() {
    }

    public RefreshFollowerEvent(String userId) {
        this.userId = userId;
    }
}
