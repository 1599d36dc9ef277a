package unnamed;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** The base of the app's picture transformations (Glide 3 BitmapTransformation). */
public abstract class ImageTransform extends BitmapTransformation {

    public ImageTransform(Context context) {
        super(context);
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
