// Stand-in for DanmakuFlameMaster (master.flame.danmaku): the view's play callbacks.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        /** Ready to start. */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        /** Every danmaku has left the screen. */
        void drawingFinished();
    }
}
