package unnamed;

/**
 * A voice memo was recorded and uploaded (url, empty when removed).
 */
public class VoiceEvent {
    private String url;

    public VoiceEvent() {
    }

    public VoiceEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
