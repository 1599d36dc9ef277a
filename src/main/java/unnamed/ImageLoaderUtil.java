package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Picture loading backed by {@link ImageCache}: cached files first, else Glide and a download. */
public class ImageLoaderUtil {

    /** The cached file of url, null when none (the kind is the caller's cache class). */
    public static File getCacheFile(String url, int kind) {
        return ImageCache.getInstance().getFile(url);
    }

    /** Shows url in the view with the placeholder, and keeps a copy in the cache. */
    public static void loadImage(Context context, String url, int placeholder, ImageView view) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
        ImageCache.getInstance().fetch(url);
    }

    /**
     * The cached picture of url, or null: then it loads into the view and is cached for the
     * next time. cacheSize is the caller's hint for the memory it may use.
     */
    public static Bitmap loadBitmap(String url, int cacheSize, ImageView view) {
        File f = ImageCache.getInstance().getFile(url);
        if (f != null) {
            Bitmap b = ImageCache.getInstance().getBitmap(f.getPath());
            if (b != null) {
                return b;
            }
        }
        if (view != null) {
            Glide.with(view.getContext()).load(url).into(view);
        }
        ImageCache.getInstance().fetch(url);
        return null;
    }
}
