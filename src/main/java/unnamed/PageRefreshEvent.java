package unnamed;

/**
 * Asks the pages of a type to reload.
 */
public class PageRefreshEvent {
    private String type;

    public PageRefreshEvent() {
    }

    public PageRefreshEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
