package unnamed;

import com.mm.michat.app.MiChatApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Statistics events (through Umeng, like UmengEventReporter): shares and home sub-page switches. */
public class StatsTracker {
    private static final StatsTracker INSTANCE = new StatsTracker();

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    /** A share from source (a StatsSource value) to channel (wxfriend, wxcircle, qq, qqzone). */
    public void reportShare(String source, String channel) {
        Map<String, String> map = new HashMap<>();
        map.put("source", source);
        map.put("channel", channel);
        send("share", map);
    }

    /** The home tab's sub page now shown, by its key. */
    public void reportMainTabSubPageSwitch(List<String> pageKeys, int position) {
        if (pageKeys == null || position < 0 || position >= pageKeys.size()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", pageKeys.get(position));
        send("main_tab_sub_page", map);
    }

    private void send(String event, Map<String, String> map) {
        Logger.d("StatsTracker", event + " " + map);
        try {
            MobclickAgent.onEvent(MiChatApplication.getContext(), event, map);
        } catch (RuntimeException e) {
            Logger.w("StatsTracker", "event not sent", e);
        }
    }
}
