package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The shared web view of the web dialogs, if one is held: detach takes it out of its window and
 * lets it go when the dialog that showed it closes.
 */
public final class WebViewHolder {

    private static WebView webView;

    private WebViewHolder() {
    }

    public static WebView getInstance() {
        return webView;
    }

    public static void detach() {
        if (webView == null) return;
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        webView = null;
    }
}
