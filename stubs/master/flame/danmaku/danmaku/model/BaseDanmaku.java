// Stand-in for DanmakuFlameMaster (master.flame.danmaku): one bullet comment, its text, look, the
// time it enters and how long it stays on screen.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Scrolls from left to right. */
    public static final int TYPE_SCROLL_LR = 6;
    /** Stands still at the bottom. */
    public static final int TYPE_FIX_BOTTOM = 4;
    /** Stands still at the top. */
    public static final int TYPE_FIX_TOP = 5;

    public Object tag;
    public CharSequence text;
    public float textSize;
    public int padding;
    public byte priority;
    public boolean isLive;
    public int textColor;
    public int textShadowColor;
    public int underlineColor;
    public int borderColor;
    /** Measured size, set by the cache stuffer or the view. */
    public float paintWidth = -1;
    public float paintHeight = -1;
    /** On-screen time in milliseconds. */
    public long duration = 4000;

    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isMeasured() {
        return paintWidth > -1 && paintHeight > -1;
    }
}
