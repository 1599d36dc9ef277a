package com.mm.michat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView whose placeholder art carries a word: it draws its content description (the
 * control's word, e.g. "搜索") in the middle, so a bare square says what it does, and shows and
 * hides with the view.
 */
public class WordImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWord(this, canvas, paint);
    }

    /** Draws the view's content description centred, dark on a light background and white on a dark one. */
    public static void drawWord(View view, Canvas canvas, Paint paint) {
        CharSequence word = view.getContentDescription();
        if (word == null || word.length() == 0) {
            return;
        }
        Drawable bg = view.getBackground();
        int color = bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : Color.GRAY;
        boolean light = Color.alpha(color) > 128
                && Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 170000;
        paint.setColor(light ? 0xFF333333 : Color.WHITE);
        paint.setShadowLayer(2, 0, 0, light ? Color.WHITE : 0xFF333333);
        float density = view.getResources().getDisplayMetrics().density;
        String text = word.toString();
        paint.setTextSize(13 * density);
        float room = view.getWidth() - 4 * density;
        if (paint.measureText(text) > room) {
            paint.setTextSize(paint.getTextSize() * room / paint.measureText(text));
        }
        Paint.FontMetrics m = paint.getFontMetrics();
        float x = (view.getWidth() - paint.measureText(text)) / 2;
        float y = (view.getHeight() - m.ascent - m.descent) / 2;
        canvas.drawText(text, x, y, paint);
    }
}
