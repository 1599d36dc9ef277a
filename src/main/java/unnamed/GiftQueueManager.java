package unnamed;

import com.mm.michat.liveroom.model.ChatEntity;

import java.util.LinkedList;

/**
 * The gifts waiting for their animation in the live room, in the order they came.
 */
public class GiftQueueManager {
    private static GiftQueueManager instance;
    private final LinkedList<ChatEntity.GiftdataBean> queue = new LinkedList<>();

    public static synchronized GiftQueueManager getInstance() {
        if (instance == null) {
            instance = new GiftQueueManager();
        }
        return instance;
    }

    public synchronized void add(ChatEntity.GiftdataBean gift) {
        queue.add(gift);
    }

    public synchronized ChatEntity.GiftdataBean poll() {
        return queue.poll();
    }

    public synchronized void clearQueue() {
        queue.clear();
    }
}
