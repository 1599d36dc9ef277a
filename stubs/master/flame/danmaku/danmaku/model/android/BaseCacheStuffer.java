// Stand-in for DanmakuFlameMaster (master.flame.danmaku): measures and draws a danmaku; an app
// subclasses it to give danmakus its own look.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    /** Sets danmaku.paintWidth and paintHeight. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread);

    public void clearCaches() {
    }

    public void clearCache(BaseDanmaku danmaku) {
    }

    /** Told before a danmaku is drawn and when it is done with. */
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromUiThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }
}
