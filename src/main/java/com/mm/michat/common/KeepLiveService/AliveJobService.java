/*
 * A job service that only logs each run and keeps a static flag telling whether an instance of it
 * currently exists.
 */
package com.mm.michat.common.KeepLiveService;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.Logger;

/** The periodic job that keeps the app's process alive (KeepAliveJobManager schedules it). */
@TargetApi(21)
public class AliveJobService extends JobService {
    private static volatile boolean running;

    public static boolean isRunning() {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.d("AliveJobService", "keep-alive job ran");
        // False: the work is already done, so jobFinished is not needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the scheduler not to retry this run.
        return false;
    }
}
