package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The state of a picture preview: the picture urls and which one shows. */
public class PhotoPreviewHelper {
    private final List<String> urls = new ArrayList<>();
    private int current;

    public PhotoPreviewHelper(List<String> urls, int current) {
        if (urls != null) {
            this.urls.addAll(urls);
        }
        setCurrent(current);
    }

    public void setCurrent(int index) {
        current = urls.isEmpty() ? 0 : Math.max(0, Math.min(index, urls.size() - 1));
    }

    public int getCurrent() {
        return current;
    }

    public String getCurrentUrl() {
        return urls.isEmpty() ? null : urls.get(current);
    }

    /** "n/total" for the page label. */
    public String getLabel() {
        return (current + 1) + "/" + urls.size();
    }
}
