/*
 * Blurs a picture cheaply by shrinking it, then averaging each pixel with its neighbours along
 * rows and then along columns, twice over, on an int array.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Blurs the picture: scaled down by sampling, then box-blurred twice with the radius. */
public class BlurTransformation extends ImageTransform {
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        // Both are at least 1, so a sampling of zero cannot divide by zero below.
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Example: a 100 x 60 picture with sampling 4 is blurred at 25 x 15, and the result stays
        // that small.
        int w = Math.max(1, source.getWidth() / sampling);
        int h = Math.max(1, source.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            px = blur(px, w, h, true);
            px = blur(px, w, h, false);
        }
        // createScaledBitmap may return the source itself when the size is unchanged, as with
        // sampling 1, so the source is never written to.
        Bitmap out = small.isMutable() && small != source ? small : Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private int[] blur(int[] in, int w, int h, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels summed: radius 2
                // at i = 0 averages 3 pixels.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha in 0..255.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        return out;
    }

    @Override
    public String getId() {
        // Radius and sampling go into the id so differently blurred results are cached apart.
        return super.getId() + radius + "x" + sampling;
    }
}
