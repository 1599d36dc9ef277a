// Stand-in for the HeyTap (OPPO) push SDK (com.heytap.msp.push): a pass-through message.
package com.heytap.msp.push.mode;

/**
 * Holds only a title and content; HeyTap's class carries more fields.
 */
public class DataMessage {
    private String title;
    private String content;

    public DataMessage() {
    }

    public DataMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "DataMessage{title=" + title + ", content=" + content + "}";
    }
}
