/*
 * Downloads a url to a file on a new worker thread. start() checks the url and path first, and it
 * reuses an existing non-empty file unless overwrite is set. Otherwise it streams the response
 * into a ".part" file beside the target, sends percent progress as it goes, and then renames that
 * file onto the target. Every callback is posted to the main-looper handler MAIN. setSavePath must
 * be called before start(); without it the download ends at once with FAILED_FILE.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a url to a file in the background; the callback hears the progress (percent), the
 * file's path when done, or a failure, on the main thread.
 */
public class FileDownloader {

    /**
     * Each method runs on the main thread, because done, fail and the progress posts all go
     * through MAIN.
     */
    public interface Callback {
        void downloadComplete(String filePath);

        void downloadFailed(int actionType);

        void downloading(int progress);
    }

    /** The failure kinds. */
    public static final int FAILED_NETWORK = 1;
    public static final int FAILED_FILE = 2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final Callback callback;
    private final boolean overwrite;
    private String savePath;

    /** overwrite: download again even when the file is there. */
    public FileDownloader(String url, Callback callback, boolean overwrite) {
        this.url = url;
        this.callback = callback;
        this.overwrite = overwrite;
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    public void start() {
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(savePath)) {
            fail(FAILED_FILE);
            return;
        }
        final File target = new File(savePath);
        // An existing file counts as done only if it has bytes. A zero-length file is downloaded
        // again even when overwrite is false.
        if (!overwrite && target.exists() && target.length() > 0) {
            done(target.getPath());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File parent = target.getParentFile();
                if (parent != null) {
                    // If mkdirs fails, the FileOutputStream below throws, and the catch reports
                    // FAILED_NETWORK.
                    parent.mkdirs();
                }
                // Bytes are written to the temporary file, so the target path only ever holds a
                // finished download.
                File tmp = new File(target.getPath() + ".part");
                try (Response r = HttpRequestFactory.getFactory().getClient()
                        .newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!r.isSuccessful() || r.body() == null) {
                        fail(FAILED_NETWORK);
                        return;
                    }
                    // contentLength is -1 when the server sends no length; then total stays at 0
                    // or less, and no progress is reported.
                    long total = r.body().contentLength();
                    long read = 0;
                    int lastPercent = -1;
                    try (InputStream in = r.body().byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            read += n;
                            if (total > 0) {
                                // read*100 is computed in long, so large files do not overflow.
                                // For example, with total 2,000,000 and read 8,192, percent is
                                // 819,200/2,000,000 = 0.
                                final int percent = (int) (read * 100 / total);
                                // A post is made only when the percent changes, so there are at
                                // most 101 progress posts rather than one per 8 KB chunk.
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    MAIN.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.downloading(percent);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    if (!tmp.renameTo(target)) {
                        fail(FAILED_FILE);
                        return;
                    }
                    done(target.getPath());
                } catch (Exception e) {
                    Logger.w("FileDownloader", "download failed " + url, e);
                    tmp.delete();
                    fail(FAILED_NETWORK);
                }
            }
        }, "file-download").start();
    }

    /**
     * The early cached-file path calls this on the caller's thread, so posting to MAIN keeps the
     * callback on the main thread in that case too.
     */
    private void done(final String path) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.downloadComplete(path);
            }
        });
    }

    private void fail(final int kind) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.downloadFailed(kind);
            }
        });
    }
}
