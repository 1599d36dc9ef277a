/*
 * Replaces a run of text with a pill. The run is measured at the span's own text size, padded by 4
 * dp on each side, and drawn over a rounded rectangle that is centred vertically in the line.
 * getSize and draw measure the same way, so the width that is reserved matches the width that is
 * painted.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A label inside a line of text: the covered text in its own size and colour on a rounded
 * background.
 */
public class RoundBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final float radius;
    private final float textSize;
    private final float padding;

    public RoundBackgroundSpan(Context context, int backgroundColor, int textColor, float radius, float textSize) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.textSize = textSize;
        // 4 dp in pixels. At density 2 this is 8 px, so a 40 px word reserves 56 px.
        this.padding = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // A copy, so changing its size leaves the paint of the surrounding text as it was.
        Paint own = new Paint(paint);
        own.setTextSize(textSize);
        return (int) (own.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint own = new Paint(paint);
        own.setTextSize(textSize);
        float width = own.measureText(text, start, end) + 2 * padding;
        Paint.FontMetrics metrics = own.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // The rectangle is one text height tall, around the middle of the line, not the full line
        // height.
        float centre = (top + bottom) / 2f;
        RectF rect = new RectF(x, centre - textHeight / 2f, x + width, centre + textHeight / 2f);
        own.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, own);
        own.setColor(textColor);
        // Subtracting the mean of ascent and descent puts the glyphs' centre on the line's centre.
        // Ascent is negative, so ascent -30 and descent 8 give a baseline 11 px below the centre.
        canvas.drawText(text, start, end, x + padding, centre - (metrics.ascent + metrics.descent) / 2f, own);
    }
}
