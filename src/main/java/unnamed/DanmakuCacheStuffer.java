package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * The look of the room's danmaku lines: the text on a rounded, half-dark background, so that it
 * stays readable over the videos. A dazzle line (tag 1) gets a coloured border; a room line
 * carries its text and background in its tag map.
 */
public class DanmakuCacheStuffer extends SpannedCacheStuffer {
    private final float radius;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DanmakuCacheStuffer(Context context) {
        radius = 12 * context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.argb(0x66, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#FFC94A"));
    }

    /** The room keeps a line's text in its tag map ("content": "name：say"), the text stays empty. */
    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku.tag instanceof Map && ((Map<?, ?>) danmaku.tag).get("content") != null) {
            danmaku.text = String.valueOf(((Map<?, ?>) danmaku.tag).get("content"));
        }
        super.measure(danmaku, paint, fromWorkerThread);
    }

    /** The tag map's "danmabg" (normal or dazzle) when the room gives one. */
    @Override
    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        Object bg = danmaku.tag instanceof Map ? ((Map<?, ?>) danmaku.tag).get("danmabg") : null;
        if (bg instanceof Drawable) {
            ((Drawable) bg).setBounds((int) left, (int) top, (int) (left + danmaku.paintWidth), (int) (top + danmaku.paintHeight));
            ((Drawable) bg).draw(canvas);
            return;
        }
        RectF rect = new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (Integer.valueOf(1).equals(danmaku.tag) || "1".equals(danmaku.tag)) {
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        }
    }
}
