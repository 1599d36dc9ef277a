/*
 * Schedules and cancels a periodic JobScheduler job that runs AliveJobService, through a lazily
 * created singleton that keeps the first Context it is given. scheduleJob does nothing while
 * AliveJobService reports itself running, or below API 21, where JobScheduler does not exist.
 * cancelJob also skips old APIs, then cancels every job of the app, not only JOB_ID.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.mm.michat.common.KeepLiveService.AliveJobService;

public class KeepAliveJobManager {
    private static final int JOB_ID = 1;
    private static KeepAliveJobManager instance;
    private Context mContext;
    private JobScheduler jobScheduler;

    private KeepAliveJobManager(Context context) {
        this.mContext = context;
        jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * Not synchronized; later calls ignore their context, so the first caller's Context stays in
     * the static field for the life of the process.
     */
    public final static KeepAliveJobManager getInstance(Context context) {
        if(instance ==null) {
            instance = new KeepAliveJobManager(context);
        }
        return instance;
    }

    @TargetApi(21)
    public void scheduleJob() {
        if(!AliveJobService.isRunning()) {
            if(isUnsupported()) {
                return;
            }
            ComponentName mServiceName = new ComponentName(mContext, AliveJobService.class);
            JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, mServiceName);
            // On API 24 and up the platform raises periodic intervals to its 15 minute minimum, so
            // 30 seconds only takes effect on older versions.
            builder.setPeriodic(30 * 1000);//每隔30秒执行一次
            builder.setPersisted(true);//设备重启后，是否重新执行任务
            builder.setRequiresCharging(true);//是否在充电时候执行任务
            JobInfo mJobInfo = builder.build();
            // Scheduling again with the same JOB_ID replaces the pending job with that id rather
            // than adding a second one.
            jobScheduler.schedule(mJobInfo);//定时重复执行job
        }else {
            return;
        }
    }

    @TargetApi(21)
    public void cancelJob() {
        if(isUnsupported()) {
            return;
        }
        jobScheduler.cancelAll();
    }

    private boolean isUnsupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

}
