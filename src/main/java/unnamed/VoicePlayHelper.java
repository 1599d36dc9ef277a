package unnamed;

/** Plays the chat's voice messages one at a time (through AudioHelper) and knows which plays. */
public class VoicePlayHelper {
    private String playingId;

    /** Plays the voice of message id from path; a second call for the same id stops it. */
    public void play(final String id, String path, final PlayCallback callback) {
        if (id != null && id.equals(playingId)) {
            stop();
            return;
        }
        playingId = id;
        AudioHelper.play(path, 0, new PlayCallback() {
            @Override
            public void onComplete(int seconds) {
                playingId = null;
                if (callback != null) {
                    callback.onComplete(seconds);
                }
            }

            @Override
            public void error(int code) {
                playingId = null;
                if (callback != null) {
                    callback.error(code);
                }
            }
        });
    }

    public void stop() {
        playingId = null;
        AudioHelper.stop();
    }

    public boolean isPlaying(String id) {
        return id != null && id.equals(playingId) && AudioHelper.isPlaying();
    }
}
