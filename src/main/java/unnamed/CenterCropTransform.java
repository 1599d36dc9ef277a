/*
 * Glide transformation that centre-crops the picture to outWidth by outHeight, drawing into a
 * pooled bitmap of that size when one is free.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Scales the picture to fill the target and cuts off what overflows. */
public class CenterCropTransform extends ImageTransform {

    public CenterCropTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap reuse = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap result = TransformationUtils.centerCrop(reuse, toTransform, outWidth, outHeight);
        // centerCrop may hand back a bitmap other than reuse; the unused borrowed one then goes
        // back to the pool, or is recycled if the pool refuses it.
        if (reuse != null && reuse != result && !pool.put(reuse)) {
            reuse.recycle();
        }
        return result;
    }
}
