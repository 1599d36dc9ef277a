package unnamed;

/** Hears a download's progress in percent (0..100). */
public interface ProgressListener {

    void onProgress(int progress);
}
