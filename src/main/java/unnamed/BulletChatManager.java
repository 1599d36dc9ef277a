package unnamed;

import android.view.ViewGroup;

/**
 * Holds the layer of the live room that its bullet lines (danmaku) are drawn over; attach() and
 * bind() give it the layer of the room now shown.
 */
public class BulletChatManager {
    private static BulletChatManager instance;
    private ViewGroup layer;

    public static synchronized BulletChatManager getInstance() {
        if (instance == null) {
            instance = new BulletChatManager();
        }
        return instance;
    }

    public void attach(ViewGroup layer) {
        this.layer = layer;
    }

    public void bind(ViewGroup layer) {
        attach(layer);
    }

    public ViewGroup getLayer() {
        return layer;
    }

    public void detach() {
        layer = null;
    }
}
