package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.mm.michat.utils.FileUtil;
import com.mm.michat.zego.bean.SvgBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays the room's effects: the SVGA effect of a gift or of a mount, and the animation of a plain
 * gift. An effect file is kept in FileUtil.SVGA_DIR under the last part of its URL; one that is
 * not there yet is downloaded first. The SVGA player is a stand-in that draws nothing of its own,
 * so an effect shows its view for the effect's time.
 *
 * The load listener hears whether an entry effect could be loaded (load), the mount listener
 * whether a mount's effect could be played (playMount).
 */
public class BoxPresenter {
    public interface LoadListener {
        void onLoaded(SvgBean bean);

        void onFailed(SvgBean bean);
    }

    public interface SvgListener {
        void onLoadSuccess(SvgBean bean);

        void onLoadFail(SvgBean bean);
    }

    // How long one effect shows
    private static final long EFFECT_MS = 3000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService downloads = Executors.newSingleThreadExecutor();
    private Context context;
    private View svgaView;
    private View giftView;
    private LoadListener loadListener;
    private SvgListener svgListener;
    private boolean started;

    public BoxPresenter(Context context, View svgaView, View giftView) {
        this.context = context;
        this.svgaView = svgaView;
        this.giftView = giftView;
    }

    public void start() {
        started = true;
    }

    // Stops the effect on show
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        hide(svgaView);
        hide(giftView);
    }

    public void release() {
        reset();
        started = false;
        loadListener = null;
        svgListener = null;
        downloads.shutdownNow();
        context = null;
    }

    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    public void setListener(SvgListener listener) {
        svgListener = listener;
    }

    static String localPath(String url) {
        return FileUtil.SVGA_DIR + url.substring(url.lastIndexOf("/") + 1);
    }

    private void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void show(final View view) {
        if (view == null || !started) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, EFFECT_MS);
    }

    // The gift's SVGA effect from its file
    public void playSvgaAnimation(String userId, String svgUrl) {
        if (!TextUtils.isEmpty(svgUrl) && new File(localPath(svgUrl)).exists()) {
            show(svgaView);
        }
    }

    // The gift's SVGA effect, downloaded first
    public void loadSvgaAnimation(final String userId, final String svgUrl) {
        download(svgUrl, new Runnable() {
            @Override
            public void run() {
                playSvgaAnimation(userId, svgUrl);
            }
        }, null);
    }

    public void playGiftAnimation(String userId, String giftUrl) {
        show(giftView);
    }

    // An entry effect from the file at this path
    public void load(String userId, String path, SvgBean bean) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            show(svgaView);
            if (loadListener != null) {
                loadListener.onLoaded(bean);
            }
        } else if (loadListener != null) {
            loadListener.onFailed(bean);
        }
    }

    public void playMount(String userId, String svgaUrl, SvgBean bean) {
        if (!TextUtils.isEmpty(svgaUrl) && new File(localPath(svgaUrl)).exists()) {
            show(svgaView);
            if (svgListener != null) {
                svgListener.onLoadSuccess(bean);
            }
        } else if (svgListener != null) {
            svgListener.onLoadFail(bean);
        }
    }

    // Fetches a mount's effect so that it plays at once next time
    public void loadMount(String userId, String svgaUrl) {
        download(svgaUrl, null, null);
    }

    private void download(final String url, final Runnable onDone, final Runnable onFail) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || downloads.isShutdown()) {
            if (onFail != null) {
                handler.post(onFail);
            }
            return;
        }
        downloads.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                File file = new File(localPath(url));
                try {
                    if (!file.exists()) {
                        File dir = file.getParentFile();
                        if (dir != null && !dir.exists()) {
                            dir.mkdirs();
                        }
                        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                        if (response.isSuccessful() && response.body() != null) {
                            File part = new File(file.getPath() + ".part");
                            InputStream in = response.body().byteStream();
                            OutputStream out = new FileOutputStream(part);
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) > 0) {
                                out.write(buf, 0, n);
                            }
                            out.close();
                            in.close();
                            ok = part.renameTo(file);
                        }
                        response.close();
                    } else {
                        ok = true;
                    }
                } catch (Exception e) {
                    ok = false;
                }
                Runnable next = ok ? onDone : onFail;
                if (next != null) {
                    handler.post(next);
                }
            }
        });
    }
}
