package unnamed;

/**
 * The answer of an image upload: its code and the urls of its sizes.
 */
public class UploadResult2 {
    public String code;
    public String url;
    public String smallUrl;
    public String midUrl;
    public String middleUrl;
}
