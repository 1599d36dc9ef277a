package unnamed;

import android.content.Context;

/** Another name for {@link DeepLinkHandler#handleUrl}. */
public class WebLinkRouter {

    public static Boolean handleUrl(String url, Context context) {
        return DeepLinkHandler.handleUrl(url, context);
    }

    public static Boolean open(String url, Context context) {
        return DeepLinkHandler.handleUrl(url, context);
    }
}
