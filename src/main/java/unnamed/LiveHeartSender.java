/*
 * Keeps one process-wide sender that posts the current heart to the server on the main looper,
 * once at once and then every ten seconds. send swaps in a new heart and restarts the cycle, stop
 * cancels the pending beat, and clear drops the heart so the next beat ends the loop. Replies and
 * failures are both ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.liveroom.model.LiveTakeTwoHeart;

import okhttp3.Call;

/**
 * Tells the server, every few seconds, that the user is still in the room (as a viewer, a guest,
 * or with a stream): the last heart given to send() is repeated until stop().
 */
public class LiveHeartSender extends BaseApi {
    private static final long PERIOD_MS = 10000L;
    private static LiveHeartSender instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LiveTakeTwoHeart heart;

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            // A cleared heart ends the loop here without scheduling another beat.
            if (heart == null) {
                return;
            }
            post(heart);
            // Rescheduled only after posting, so beats keep coming until stop or clear.
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public static synchronized LiveHeartSender getInstance() {
        if (instance == null) {
            instance = new LiveHeartSender();
        }
        return instance;
    }

    public void send(LiveTakeTwoHeart heart) {
        this.heart = heart;
        // Removing first keeps repeated send calls from running parallel loops; the new heart goes
        // out at once.
        handler.removeCallbacks(beat);
        handler.post(beat);
    }

    private void post(LiveTakeTwoHeart heart) {
        // stream_id is sent empty when the heart has none.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().newAddLiveMember(MiChatApplication.HOST))
                .addParam("type", String.valueOf(heart.type))
                .addParam("room_id", heart.roomId)
                .addParam("userid", heart.userId)
                .addParam("stream_id", heart.streamId == null ? "" : heart.streamId)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
            }

            @Override
            public void onError(Call call, Exception e, long id) {
            }
        });
    }

    public void stop() {
        // The heart is kept, so a later send restarts the loop, while clear alone leaves a pending
        // beat that ends when it runs.
        handler.removeCallbacks(beat);
    }

    public void clear() {
        heart = null;
    }
}
