package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The statistics "source" of what the user does: the page shown, the live scene entered and the
 * type of trend open. The get* methods that the screens pass along with a follow, a share or a
 * profile request all give that source text ("page/scene/trendtype", the parts that are set).
 */
public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();
    private final Deque<String> pages = new ArrayDeque<>();
    private String scene = "";
    private String trendType = "";

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void trackPage(String page) {
        pages.push(page == null ? "" : page);
        Logger.d("TrackManager", "page " + page);
    }

    public void onPageStart(String page) {
        trackPage(page);
    }

    public synchronized void onPageEnd() {
        if (!pages.isEmpty()) {
            pages.pop();
        }
    }

    public void release() {
        onPageEnd();
    }

    public synchronized void startScene(String scene) {
        this.scene = scene == null ? "" : scene;
    }

    public synchronized void endScene() {
        scene = "";
    }

    public synchronized void setTrendType(String type) {
        trendType = type == null ? "" : type;
    }

    public synchronized String getTrendType() {
        return trendType;
    }

    public synchronized void clearTrendType() {
        trendType = "";
    }

    public synchronized String getCurrentPage() {
        return pages.isEmpty() ? "" : pages.peek();
    }

    /** The source text: the current page, scene and trend type that are set, joined by "/". */
    public synchronized String getSource() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{getCurrentPage(), scene, trendType}) {
            if (!StringUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append('/');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public String getUserId() {
        return getSource();
    }

    public String getCurrentUserId() {
        return getSource();
    }

    public String getToken() {
        return getSource();
    }

    /** The source, ending with "/" when asked, so a sub-source can follow. */
    public String getBaseUrl(boolean withSlash) {
        String s = getSource();
        return withSlash && !s.isEmpty() ? s + "/" : s;
    }

    /** Writes the current source to the log. */
    public void flush() {
        Logger.d("TrackManager", "source " + getSource());
    }
}
