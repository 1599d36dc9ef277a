package unnamed;

/**
 * Asks to open a url (or just the loading state when no url is given).
 */
public class OpenUrlEvent {
    private boolean open;
    private String url;

    public OpenUrlEvent() {
    }

    public OpenUrlEvent(boolean open) {
        this.open = open;
    }

    public OpenUrlEvent(boolean open, String url) {
        this.open = open;
        this.url = url;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
