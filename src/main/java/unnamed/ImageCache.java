package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.mm.michat.app.MiChatApplication;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A small picture cache: the files of downloaded pictures (imgcache/ under the cache dir, named
 * by the url's hash) and their decoded bitmaps in memory.
 */
public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();
    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    private static File dir() {
        File d = new File(MiChatApplication.getContext().getCacheDir(), "imgcache");
        d.mkdirs();
        return d;
    }

    static File fileFor(String url) {
        return new File(dir(), Integer.toHexString(url.hashCode()));
    }

    /** The cached file of the picture at url, null when it has not been downloaded. */
    public File getFile(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        File f = fileFor(url);
        return f.exists() && f.length() > 0 ? f : null;
    }

    /** The picture in the file as a drawable, null when it cannot be read. */
    public Drawable getDrawable(String path) {
        Bitmap b = getBitmap(path);
        return b == null ? null : new BitmapDrawable(MiChatApplication.getContext().getResources(), b);
    }

    Bitmap getBitmap(String path) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        Bitmap b = memory.get(path);
        if (b == null) {
            b = BitmapFactory.decodeFile(path);
            if (b != null) {
                memory.put(path, b);
            }
        }
        return b;
    }

    /** Downloads the picture into the cache in the background (once). */
    void fetch(final String url) {
        if (StringUtils.isEmpty(url) || getFile(url) != null || !url.startsWith("http")) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File f = fileFor(url);
                try (Response r = HttpRequestFactory.getFactory().getClient()
                        .newCall(new Request.Builder().url(url).build()).execute()) {
                    if (r.isSuccessful() && r.body() != null) {
                        File tmp = new File(f.getPath() + ".tmp");
                        try (FileOutputStream out = new FileOutputStream(tmp)) {
                            out.write(r.body().bytes());
                        }
                        tmp.renameTo(f);
                    }
                } catch (Exception e) {
                    Logger.w("ImageCache", "fetch failed " + url, e);
                }
            }
        }, "image-cache").start();
    }
}
