package unnamed;

/**
 * Asks the lists of one kind (type "trends", "shortvideo" ...) to reload, optionally one page.
 */
public class RefreshEvent {
    private String type;
    private String page;

    public RefreshEvent() {
    }

    public RefreshEvent(String type) {
        this.type = type;
    }

    public RefreshEvent(String type, String page) {
        this.type = type;
        this.page = page;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
