/*
 * Records microphone audio to a file as AAC in MPEG-4 through one shared instance that holds at
 * most one MediaRecorder. Every method is synchronized on that instance, so start, stop and the
 * recording check never interleave.
 */
package unnamed;

import android.media.MediaRecorder;

/** Records the microphone to a file (AAC in MPEG-4). */
public class VoiceRecorder {
    private static final VoiceRecorder INSTANCE = new VoiceRecorder();
    private MediaRecorder recorder;

    public static VoiceRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void startRecording(String path) {
        // Any running recording is stopped and released first, so a second start replaces the
        // first.
        stopRecord();
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(path);
            r.prepare();
            r.start();
            // Kept only once start succeeds, so after a failure isRecording stays false.
            recorder = r;
        } catch (Exception e) {
            Logger.w("VoiceRecorder", "cannot record to " + path, e);
            r.release();
        }
    }

    public synchronized void stopRecord() {
        if (recorder != null) {
            try {
                // stop throws when called too soon after start; the recorder is still released
                // below.
                recorder.stop();
            } catch (RuntimeException e) {
                Logger.w("VoiceRecorder", "stopped too early", e);
            }
            recorder.release();
            recorder = null;
        }
    }

    public synchronized boolean isRecording() {
        return recorder != null;
    }
}
