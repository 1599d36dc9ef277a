package unnamed;

/** What a share sends: text, title, link, picture, and its kind and channel (ContentType, ShareType). */
public class ShareContent {
    public String content;
    public String title;
    public String url;
    public String imgUrl;
    public int contentType;
    public int shareType;
}
