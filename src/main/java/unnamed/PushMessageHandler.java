package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * The content of a push message: an app route or link (in://, goto://, http(s):// ...), given as
 * it is or as JSON under url, gotourl or link, opens through DeepLinkHandler.
 */
public class PushMessageHandler {

    public static void handlePushContent(Context context, String content) {
        String url = linkOf(content);
        if (StringUtils.isEmpty(url)) {
            Logger.i("PushMessageHandler", "push without link: " + content);
            return;
        }
        DeepLinkHandler.handleUrl(url, context);
    }

    static String linkOf(String content) {
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        String c = content.trim();
        if (!c.startsWith("{") && c.contains("://")) {
            return c;
        }
        JsonObject o = BaseApi.parseJsonObject(c);
        if (o == null) {
            return "";
        }
        for (String key : new String[]{"url", "gotourl", "link"}) {
            if (o.has(key) && o.get(key).isJsonPrimitive()) {
                return o.get(key).getAsString();
            }
        }
        return "";
    }
}
