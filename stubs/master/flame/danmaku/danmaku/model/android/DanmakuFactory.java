// Stand-in for DanmakuFlameMaster (master.flame.danmaku): makes danmakus of a type with the
// context's scroll speed.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** How long a scrolling danmaku crosses the screen at speed factor 1. */
    public static final long BASE_DURATION = 3800;

    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        BaseDanmaku danmaku = new BaseDanmaku(type);
        danmaku.duration = (long) (BASE_DURATION * context.scrollSpeedFactor);
        return danmaku;
    }
}
