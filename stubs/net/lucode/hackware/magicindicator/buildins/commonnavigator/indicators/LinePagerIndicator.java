// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a rounded line under the
// current title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is as wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is as wide as the title less its padding. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors = new ArrayList<>(Arrays.asList(Color.BLACK));
    private List<Rect> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
    }

    public List<Integer> getColors() {
        return colors;
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * In this stub MODE_WRAP_CONTENT gives the same edges as MODE_MATCH_EDGE, since it gets no
     * content bounds; the library draws that mode across the title's content only.
     */
    private float left(Rect r) {
        if (mode == MODE_EXACTLY) {
            return r.left + (r.width() - lineWidth) / 2;
        }
        return r.left;
    }

    private float right(Rect r) {
        if (mode == MODE_EXACTLY) {
            return r.left + (r.width() + lineWidth) / 2;
        }
        return r.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // The library extrapolates a slot past either end of the titles; this stub clamps to the
        // first or last title.
        Rect current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        Rect next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        if (!colors.isEmpty()) {
            // The library blends this colour with the next position's colour by positionOffset;
            // this stub uses the current position's colour unblended.
            paint.setColor(colors.get(Math.abs(position) % colors.size()));
        }
        float l = left(current) + (left(next) - left(current)) * startInterpolator.getInterpolation(positionOffset);
        float r = right(current) + (right(next) - right(current)) * endInterpolator.getInterpolation(positionOffset);
        line.set(l, getHeight() - lineHeight - yOffset, r, getHeight() - yOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        positions = new ArrayList<>(titleBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
