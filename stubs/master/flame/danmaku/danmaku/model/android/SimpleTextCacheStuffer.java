// Stand-in for DanmakuFlameMaster (master.flame.danmaku): draws a danmaku as its background, then
// its text with padding, each step a hook a subclass may replace.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        if (danmaku.textSize > 0) {
            paint.setTextSize(danmaku.textSize);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        danmaku.paintWidth = paint.measureText(text) + 2 * danmaku.padding;
        danmaku.paintHeight = metrics.descent - metrics.ascent + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        if (danmaku.textSize > 0) {
            paint.setTextSize(danmaku.textSize);
        }
        paint.setColor(danmaku.textColor);
        drawBackground(danmaku, canvas, left, top);
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        float baseline = top + danmaku.padding - paint.ascent();
        drawStroke(danmaku, text, canvas, left + danmaku.padding, baseline, paint);
        drawText(danmaku, text, canvas, left + danmaku.padding, baseline, paint, fromWorkerThread);
    }

    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    /**
     * This stub draws nothing here. The library's version draws the text outline with the stroke
     * paint.
     */
    protected void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }

    protected void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        if (lineText != null) {
            canvas.drawText(lineText, left, top, paint);
        }
    }
}
