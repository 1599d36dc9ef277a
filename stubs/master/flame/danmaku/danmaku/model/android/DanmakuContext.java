// Stand-in for DanmakuFlameMaster (master.flame.danmaku): the settings of a danmaku view (speed,
// text scale, rows, overlap, margin, the stuffer that draws) and its danmaku factory.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);

    /**
     * These settings are only stored. Nothing in these stubs scales text by scaleTextSize, draws
     * the style's stroke or shadow, merges duplicates or applies the overlap map, though the
     * library does all of these.
     */
    float scrollSpeedFactor = 1f;
    float scaleTextSize = 1f;
    int danmakuStyle;
    float[] styleValues = new float[0];
    boolean duplicateMergingEnabled;
    int danmakuMargin;
    Map<Integer, Integer> maximumLines = new HashMap<>();
    Map<Integer, Boolean> overlapping = new HashMap<>();
    BaseCacheStuffer cacheStuffer;
    BaseCacheStuffer.Proxy cacheStufferProxy;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        styleValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        cacheStufferProxy = proxy;
        return this;
    }

    /** Most rows per danmaku type; a type not in the map has no limit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        maximumLines = maxLines == null ? new HashMap<Integer, Integer>() : maxLines;
        return this;
    }

    /** Per danmaku type: false keeps its danmakus from overlapping. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        overlapping = pairs == null ? new HashMap<Integer, Boolean>() : pairs;
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        danmakuMargin = margin;
        return this;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public int getDanmakuMargin() {
        return danmakuMargin;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public BaseCacheStuffer.Proxy getCacheStufferProxy() {
        return cacheStufferProxy;
    }

    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? Integer.MAX_VALUE : lines;
    }
}
