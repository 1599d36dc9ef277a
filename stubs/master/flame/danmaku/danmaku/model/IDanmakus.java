// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a list of danmakus in time order.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    BaseDanmaku first();

    BaseDanmaku last();

    int size();

    boolean isEmpty();

    void clear();
}
