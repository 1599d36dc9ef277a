package unnamed;

/** Hears the end of an {@link AudioHelper} playback (seconds played) or its error code. */
public abstract class PlayCallback {

    /** The playback ended; hands on to onPlayComplete unless overridden. */
    public void onComplete(int seconds) {
        onPlayComplete(seconds);
    }

    public void onPlayComplete(int seconds) {
    }

    public void error(int code) {
    }
}
