package unnamed;

import android.graphics.Bitmap;

/**
 * The EventBus events of gifts given in a live room.
 */
public class LiveGiftEvents {
    // A gift to show over the screen named by activity: 1 a normal gift, 2 one of the top rank
    public static class GiftShowEvent {
        public final String activity;
        public final String count;
        public final Bitmap image;
        public final int type;

        public GiftShowEvent(String activity, String count, Bitmap image, int type) {
            this.activity = activity;
            this.count = count;
            this.image = image;
            this.type = type;
        }
    }
}
