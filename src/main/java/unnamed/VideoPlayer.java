package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The video playback state of a page (a list or a detail screen), by key: which list item plays
 * (set by {@link ScrollPlayHelper}), whether it is paused, muted and active. The video views
 * themselves play what their holders give them.
 */
public class VideoPlayer {
    private static final Map<String, VideoPlayer> PLAYERS = new HashMap<>();

    private final String key;
    private int playPosition = -1;
    private boolean paused;
    private boolean muted;
    private boolean active;
    private boolean enabled = true;

    private VideoPlayer(String key) {
        this.key = key;
    }

    public static synchronized VideoPlayer getInstance(String key) {
        VideoPlayer p = PLAYERS.get(key);
        if (p == null) {
            p = new VideoPlayer(key);
            PLAYERS.put(key, p);
        }
        return p;
    }

    public static VideoPlayer obtain(String key) {
        return getInstance(key);
    }

    public static synchronized void release(String key) {
        PLAYERS.remove(key);
    }

    /** The list position of the playing item, -1 when none. */
    public int getPlayPosition() {
        return enabled ? playPosition : -1;
    }

    public void setPlayPosition(int position) {
        playPosition = position;
        paused = false;
    }

    public void pause(String key) {
        paused = true;
        Logger.d("VideoPlayer", "pause " + key);
    }

    public void resume(String key) {
        paused = false;
        Logger.d("VideoPlayer", "resume " + key);
    }

    public boolean isPaused() {
        return paused;
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public void setMuted(boolean mute) {
        setMute(mute);
    }

    public boolean isMuted() {
        return muted;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
