package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Plays a voice introduction (one shared MediaPlayer). showProgress starts or resumes the voice
 * and counts its remaining seconds down in a text view; a StateListener hears start, stop and end.
 */
public class VoicePlayer {
    private static MediaPlayer player;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Hears the playback's start, pause and end. */
    public interface StateListener {
        void onPlayStart();

        void onPlayStop();

        void onPlayComplete();
    }

    private StateListener stateListener;
    private Runnable ticker;

    /** The length of the loaded voice in milliseconds, 0 when none. */
    public static synchronized int getDuration() {
        try {
            return player == null ? 0 : player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public static synchronized void releaseAll() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    /** Loads and starts the voice at path; false when it cannot be played. */
    public boolean play(String path, final MediaPlayer.OnCompletionListener onDone, MediaPlayer.OnErrorListener onError) {
        synchronized (VoicePlayer.class) {
            releaseAll();
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(path);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer m) {
                        stopTicker();
                        if (stateListener != null) {
                            stateListener.onPlayComplete();
                        }
                        if (onDone != null) {
                            onDone.onCompletion(m);
                        }
                    }
                });
                mp.setOnErrorListener(onError);
                mp.prepare();
                mp.start();
                player = mp;
            } catch (Exception e) {
                Logger.w("VoicePlayer", "cannot play " + path, e);
                mp.release();
                return false;
            }
        }
        if (stateListener != null) {
            stateListener.onPlayStart();
        }
        return true;
    }

    public void pause() {
        stopTicker();
        synchronized (VoicePlayer.class) {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        }
        if (stateListener != null) {
            stateListener.onPlayStop();
        }
    }

    /** Back to the start of the voice, paused. */
    public void reset() {
        stopTicker();
        synchronized (VoicePlayer.class) {
            if (player != null) {
                try {
                    player.pause();
                    player.seekTo(0);
                } catch (IllegalStateException ignored) {
                    // not prepared
                }
            }
        }
    }

    /** Starts or resumes the voice and shows its remaining seconds, counted every stepSeconds. */
    public void showProgress(final TextView view, final int stepSeconds, final int durationSeconds) {
        synchronized (VoicePlayer.class) {
            if (player == null) {
                return;
            }
            player.start();
        }
        if (stateListener != null) {
            stateListener.onPlayStart();
        }
        stopTicker();
        ticker = new Runnable() {
            @Override
            public void run() {
                int left;
                synchronized (VoicePlayer.class) {
                    if (player == null) {
                        return;
                    }
                    left = Math.max(0, durationSeconds - player.getCurrentPosition() / 1000);
                }
                if (view != null) {
                    view.setText(left + "\"");
                }
                if (left > 0) {
                    MAIN.postDelayed(this, Math.max(1, stepSeconds) * 1000L);
                }
            }
        };
        MAIN.post(ticker);
    }

    private void stopTicker() {
        if (ticker != null) {
            MAIN.removeCallbacks(ticker);
            ticker = null;
        }
    }
}
