// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a view that scrolls bullet comments from
// right to left in rows, drawn by the context's cache stuffer (or as plain text), tells the
// callback when it is prepared, when each one shows and when all have passed, and reports taps.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DanmakuView extends View implements IDanmakuView {
    private static final long FRAME_MS = 16;

    /**
     * The play clock moves forward through posts to the main thread every FRAME_MS, and all
     * drawing happens in onDraw. The library renders on its own drawing thread instead.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Danmakus danmakus = new Danmakus();
    private final Map<BaseDanmaku, Integer> rows = new HashMap<>();
    private final Map<BaseDanmaku, RectF> bounds = new HashMap<>();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DanmakuContext config;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean ticking;
    private long playedBefore;
    private long playStart;
    private int nextRow;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticking = false;
            if (!started || paused) {
                return;
            }
            timer.update(getCurrentTime());
            if (callback != null) {
                callback.updateTimer(timer);
            }
            invalidate();
            if (!danmakus.isEmpty()) {
                ticking = true;
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus loaded = parser == null ? null : parser.getDanmakus();
        if (loaded instanceof Danmakus) {
            for (BaseDanmaku item : ((Danmakus) loaded).snapshot()) {
                danmakus.addItem(item);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void start() {
        start(0);
    }

    @Override
    public void start(long position) {
        started = true;
        paused = false;
        playedBefore = position;
        playStart = SystemClock.uptimeMillis();
        scheduleTick();
    }

    @Override
    public void pause() {
        if (started && !paused) {
            playedBefore = getCurrentTime();
            paused = true;
        }
    }

    @Override
    public void resume() {
        if (paused) {
            paused = false;
            playStart = SystemClock.uptimeMillis();
            scheduleTick();
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
        ticking = false;
    }

    @Override
    public void release() {
        stop();
        prepared = false;
        danmakus.clear();
        rows.clear();
        bounds.clear();
        shown.clear();
        invalidate();
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        danmakus.addItem(item);
        scheduleTick();
    }

    @Override
    public long getCurrentTime() {
        if (!started) {
            return playedBefore;
        }
        return paused ? playedBefore : playedBefore + SystemClock.uptimeMillis() - playStart;
    }

    /**
     * This stub ignores the flag. In the library, turning it on caches each danmaku's drawing in a
     * bitmap.
     */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    private void scheduleTick() {
        if (started && !paused && !ticking && !danmakus.isEmpty()) {
            ticking = true;
            handler.post(tick);
        }
    }

    private BaseCacheStuffer stuffer() {
        BaseCacheStuffer stuffer = config == null ? null : config.getCacheStuffer();
        return stuffer == null ? new SimpleTextCacheStuffer() : stuffer;
    }

    /**
     * Rows are handed out in turn and wrap only at the type's row limit, with no check for
     * collisions and no use of the overlap setting. The library's retainer places each danmaku in
     * a free row.
     */
    private int rowFor(BaseDanmaku item) {
        Integer row = rows.get(item);
        if (row == null) {
            int maxRows = config == null ? Integer.MAX_VALUE : config.getMaximumLines(item.getType());
            row = maxRows == Integer.MAX_VALUE ? nextRow : nextRow % Math.max(1, maxRows);
            nextRow = row + 1;
            rows.put(item, row);
        }
        return row;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) {
            return;
        }
        long now = getCurrentTime();
        BaseCacheStuffer stuffer = stuffer();
        float margin = config == null ? 0 : config.getDanmakuMargin();
        boolean hadItems = !danmakus.isEmpty();
        for (BaseDanmaku item : danmakus.snapshot()) {
            long elapsed = now - item.getTime();
            if (elapsed < 0) {
                continue;
            }
            if (!item.isMeasured()) {
                textPaint.setTextSize(item.textSize > 0 ? item.textSize : 14 * getResources().getDisplayMetrics().scaledDensity);
                stuffer.measure(item, textPaint, false);
            }
            if (elapsed > item.duration) {
                danmakus.removeItem(item);
                rows.remove(item);
                bounds.remove(item);
                shown.remove(item);
                if (config != null && config.getCacheStufferProxy() != null) {
                    config.getCacheStufferProxy().releaseResource(item);
                }
                continue;
            }
            float progress = (float) elapsed / item.duration;
            float left;
            if (item.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
                left = getWidth() - progress * (getWidth() + item.paintWidth);
            } else if (item.getType() == BaseDanmaku.TYPE_SCROLL_LR) {
                left = -item.paintWidth + progress * (getWidth() + item.paintWidth);
            } else {
                left = (getWidth() - item.paintWidth) / 2;
            }
            float top = rowFor(item) * (item.paintHeight + margin);
            if (item.getType() == BaseDanmaku.TYPE_FIX_BOTTOM) {
                top = getHeight() - item.paintHeight - top;
            }
            if (config != null && config.getCacheStufferProxy() != null) {
                config.getCacheStufferProxy().prepareDrawing(item, true);
            }
            stuffer.drawDanmaku(item, canvas, left, top, false);
            bounds.put(item, new RectF(left, top, left + item.paintWidth, top + item.paintHeight));
            if (shown.add(item) && callback != null) {
                callback.danmakuShown(item);
            }
        }
        if (hadItems && danmakus.isEmpty() && callback != null) {
            callback.drawingFinished();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        // Only a finger lift counts as a tap here, and onDanmakuLongClick is never called. The
        // library also detects and reports long presses.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Danmakus hits = new Danmakus();
            for (Map.Entry<BaseDanmaku, RectF> entry : bounds.entrySet()) {
                if (entry.getValue().contains(event.getX(), event.getY())) {
                    hits.addItem(entry.getKey());
                }
            }
            if (!hits.isEmpty() && clickListener.onDanmakuClick(hits)) {
                return true;
            }
            return clickListener.onViewClick(this);
        }
        return true;
    }
}
