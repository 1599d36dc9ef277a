/*
 * All playback goes through one static player and its callback, under the class lock. play stops
 * and releases any earlier player before creating a new one. finish hands out the callback only if
 * the finishing player is still the current one, so a superseded player is released but its end or
 * error is not reported. pause, restart, isPlaying and getCurrentPosition act on the current
 * player and do nothing, or report 0 or false, once it has finished. getDuration and the volume
 * helpers do not touch the player.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/** One app-wide voice player (MediaPlayer), the length of a voice file, and the media volume. */
public class AudioHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static MediaPlayer player;
    private static PlayCallback callback;

    /** Plays the file or url from startMs; the callback hears the end or an error. */
    public static synchronized void play(String path, int startMs, final PlayCallback cb) {
        // Stopping clears the old callback before its player is released, so the previous caller
        // hears neither an end nor an error.
        stop();
        callback = cb;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    // Whole seconds, truncated: a 12,500 ms clip reports 12.
                    int seconds = m.getDuration() / 1000;
                    PlayCallback c = finish(m);
                    if (c != null) {
                        c.onComplete(seconds);
                    }
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer m, int what, int extra) {
                    PlayCallback c = finish(m);
                    if (c != null) {
                        c.error(what);
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            // prepare runs synchronously, so failures in the source or in preparing land in the
            // catch below.
            mp.prepare();
            if (startMs > 0) {
                mp.seekTo(startMs);
            }
            mp.start();
        } catch (Exception e) {
            Logger.w("AudioHelper", "cannot play " + path, e);
            final PlayCallback c = finish(mp);
            if (c != null) {
                // The error is posted to the main looper instead of being called directly, so the
                // caller hears it after play returns. A code of -1 marks a failure during setup.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        c.error(-1);
                    }
                });
            }
        }
    }

    private static synchronized PlayCallback finish(MediaPlayer mp) {
        PlayCallback c = null;
        // Only the current player's callback is returned; the player passed in is released either
        // way.
        if (player == mp) {
            c = callback;
            callback = null;
            player = null;
        }
        mp.release();
        return c;
    }

    public static synchronized void stop() {
        if (player != null) {
            MediaPlayer mp = player;
            // The fields are cleared before stopping, so the state is empty even if stop throws.
            player = null;
            callback = null;
            try {
                mp.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            mp.release();
        }
    }

    public static synchronized void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** Goes on after a pause. */
    public static synchronized void restart() {
        // After completion or an error the player is null, so this only resumes a player that is
        // still current.
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public static synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** The playback position in seconds (0 when nothing plays). */
    public static synchronized int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition() / 1000;
    }

    /** The length of the voice file or url in seconds, 0 when unknown. */
    public static int getDuration(String path) {
        if (StringUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            // The prefix test also matches https: remote sources use the header-map overload, and
            // local paths use the plain one.
            if (path.startsWith("http")) {
                r.setDataSource(path, new HashMap<String, String>());
            } else {
                r.setDataSource(path);
            }
            String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata holds milliseconds as text, and division truncates: "61999" becomes 61.
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    public static int getDurationSeconds(String path) {
        return getDuration(path);
    }

    public static int getVolume(AudioManager am) {
        return am == null ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void raiseVolume(AudioManager am) {
        if (am != null) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static void lowerVolume(AudioManager am) {
        if (am != null) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }
}
