package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background threads for short jobs (recording, file work). */
public class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
