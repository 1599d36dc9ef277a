package unnamed;

/**
 * An emoticon of the keyboard; its content is what it puts into the text.
 */
public class EmoticonItem {
    private String content;
    private String iconUri;

    public EmoticonItem() {
    }

    public EmoticonItem(String content, String iconUri) {
        this.content = content;
        this.iconUri = iconUri;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }
}
