package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;

/**
 * Draws a user's tag view (level, medals) in place of the text that the span covers. The view is
 * measured and laid out at its wanted size and drawn centred on the line.
 */
public class UserTagSpan extends ReplacementSpan {
    private final View view;

    public UserTagSpan(View view) {
        this.view = view;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            int height = view.getMeasuredHeight();
            Paint.FontMetricsInt own = paint.getFontMetricsInt();
            int textHeight = own.descent - own.ascent;
            int extra = Math.max(0, height - textHeight) / 2;
            fm.ascent = own.ascent - extra;
            fm.descent = own.descent + extra;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return view.getMeasuredWidth();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        float dy = top + (bottom - top - view.getMeasuredHeight()) / 2f;
        canvas.translate(x, dy);
        view.draw(canvas);
        canvas.restore();
    }
}
