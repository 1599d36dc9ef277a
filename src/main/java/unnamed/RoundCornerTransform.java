/*
 * A Glide bitmap transform that clips the source to a rounded rectangle of its own size. The
 * radius is given in dp and turned into pixels once, at construction. getId includes that radius.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Rounds the picture's corners by a radius in dp. */
public class RoundCornerTransform extends ImageTransform {
    private final float radiusPx;

    public RoundCornerTransform(Context context, int radiusDp) {
        super(context);
        // At density 3, 8 dp becomes 24 px.
        radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Reuses a pooled bitmap of the source's size when there is one. The requested outWidth
        // and outHeight are not used.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radiusPx, radiusPx, paint);
        return result;
    }

    @Override
    public String getId() {
        // Adding the radius to the parent's id keeps cached results of different radii apart.
        return super.getId() + radiusPx;
    }
}
