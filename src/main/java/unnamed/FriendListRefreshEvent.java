package unnamed;

/**
 * Asks the friend lists of a type to reload.
 */
public class FriendListRefreshEvent {
    private String type;

    public FriendListRefreshEvent() {
    }

    public FriendListRefreshEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
