/*
 * Glide bitmap transformation that shifts each of red, green and blue by brightness times 255,
 * leaves alpha alone, and draws the source through that colour filter into a new bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Makes an image lighter (brightness above 0, up to 1) or darker (below 0, down to -1).
 */
public class BrightnessTransformation extends BitmapTransformation {
    private final float brightness;

    public BrightnessTransformation(Context context, float brightness) {
        super(context);
        this.brightness = brightness;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The result keeps the source's size, not outWidth by outHeight, and is made fresh rather
        // than taken from the pool.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // With brightness 0.5 the shift is 127.5, so a channel of 200 reaches 255 at most.
        float shift = brightness * 255f;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    public String getId() {
        // The id carries the brightness, so results for different levels are cached apart.
        return "BrightnessTransformation(brightness=" + brightness + ")";
    }
}
