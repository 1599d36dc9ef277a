package unnamed;

/**
 * The answer of a file upload.
 */
public class UploadResult {
    public String url;

    @Override
    public String toString() {
        return url == null ? "" : url;
    }
}
