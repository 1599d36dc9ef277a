package unnamed;

/**
 * The answer of a photo upload.
 */
public class PhotoResult {
    public String url;
    public String id;
}
