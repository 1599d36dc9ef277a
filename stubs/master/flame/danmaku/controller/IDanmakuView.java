// Stand-in for DanmakuFlameMaster (master.flame.danmaku): what the app drives a danmaku view with.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    void start();

    void start(long position);

    void pause();

    void resume();

    boolean isPaused();

    void stop();

    void release();

    void addDanmaku(BaseDanmaku item);

    long getCurrentTime();

    void enableDanmakuDrawingCache(boolean enable);

    void setCallback(DrawHandler.Callback callback);

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);

    void setVisibility(int visibility);

    int getVisibility();

    interface OnDanmakuClickListener {
        /** The danmakus under the tap; true when the tap is handled. */
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        boolean onViewClick(IDanmakuView view);
    }
}
