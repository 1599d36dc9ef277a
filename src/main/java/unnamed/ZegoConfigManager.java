package unnamed;

import android.content.Context;

import com.faceunity.nama.FURenderer;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

/**
 * Holds the one live engine of the app with its video settings, and the beauty renderer that the
 * live screens share. A screen that wants the renderer before it is made leaves a callback, which
 * hears of it when createFURenderer makes it.
 */
public class ZegoConfigManager {
    public interface FURendererCallback {
        void onCreated(FURenderer renderer);
    }

    // The live engine in use
    public static final String ENGINE_ZEGO = "zego";
    private static ZegoConfigManager instance;
    private ZegoLiveRoom zegoLiveRoom;
    private ZegoAvConfig avConfig;
    private FURenderer fuRenderer;
    private FURendererCallback fuRendererCallback;
    private String engineType = ENGINE_ZEGO;

    public static synchronized ZegoConfigManager getInstance() {
        if (instance == null) {
            instance = new ZegoConfigManager();
        }
        return instance;
    }

    public synchronized ZegoLiveRoom getZegoLiveRoom() {
        if (zegoLiveRoom == null) {
            zegoLiveRoom = new ZegoLiveRoom();
        }
        return zegoLiveRoom;
    }

    // The video settings; high quality (level 3) until a screen sets others
    public ZegoAvConfig getAvConfig() {
        if (avConfig == null) {
            avConfig = new ZegoAvConfig(3);
        }
        return avConfig;
    }

    public void setAvConfig(ZegoAvConfig avConfig) {
        this.avConfig = avConfig;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public FURenderer getFURenderer() {
        return fuRenderer;
    }

    public void setFURendererCallback(FURendererCallback callback) {
        fuRendererCallback = callback;
        if (callback != null && fuRenderer != null) {
            callback.onCreated(fuRenderer);
        }
    }

    public FURenderer createFURenderer(Context context) {
        if (fuRenderer == null) {
            fuRenderer = FURenderer.getInstance(context);
            if (fuRendererCallback != null && fuRenderer != null) {
                fuRendererCallback.onCreated(fuRenderer);
            }
        }
        return fuRenderer;
    }
}
