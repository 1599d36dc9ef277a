/*
 * Holds, in one shared instance, whether the anchor is live and which room, with every method
 * synchronized on that instance so threads see consistent values.
 */
package unnamed;

/** Whether the signed-in anchor is live now (the live service is a stand-in), and ending it. */
public class LiveManager {
    private static final LiveManager INSTANCE = new LiveManager();
    private boolean living;
    private boolean liveEnabled = true;
    private String roomId = "";

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isLiving() {
        return living;
    }

    public synchronized void startLive(String roomId) {
        // While disabled the call is ignored: living and roomId stay as they were; a null room id
        // is stored as "".
        if (liveEnabled) {
            living = true;
            this.roomId = roomId == null ? "" : roomId;
        }
    }

    public synchronized void setLiveEnabled(boolean enabled) {
        liveEnabled = enabled;
    }

    public synchronized void stopLive() {
        // Keeps roomId; clearLiveData must also be called to forget it.
        living = false;
    }

    public synchronized void clearLiveData() {
        roomId = "";
    }

    public synchronized String getRoomId() {
        return roomId;
    }
}
