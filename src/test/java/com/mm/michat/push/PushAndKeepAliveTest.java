/*
 * Delivers push payloads the way the push services do: it starts the Oppo message service and
 * sends the Vivo receive broadcast, then checks that each opens the link it carries through the
 * app's context. It also sends screen-off and screen-on broadcasts to show and close the pixel
 * screen. Finally it schedules the keep-alive job and checks it through the JobScheduler. A local
 * backend is started for each test with user 10001 logged in.
 */
package com.mm.michat.push;

import static com.mm.michat.AppTestSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.mm.michat.AppTestSupport;
import com.mm.michat.collect.activity.MarriageSquareActivity;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.common.KeepLiveService.AliveJobService;
import com.mm.michat.common.KeepLiveService.PixelActivity;
import com.mm.michat.impush.OppoPushMessageService;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import unnamed.AppPrefs;
import unnamed.KeepAliveJobManager;

/** Push messages and notification clicks as the push services deliver them; the keep-alive parts. */
@RunWith(RobolectricTestRunner.class)
public class PushAndKeepAliveTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
        // Screens started by the services and receivers are read from the application, since they
        // have no activity to start from.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushMessageAndVivoClickOpenTheirLinks() throws Exception {
        Intent push = new Intent(app, OppoPushMessageService.class)
                .putExtra("content", "{\"url\":\"in://userinfo?userid=10002\"}");
        // create and then startCommand, with flags 0 and start id 1, runs the service as the
        // system would for one delivery.
        Robolectric.buildService(OppoPushMessageService.class, push).create().startCommand(0, 1);
        Intent profile = opened(app);
        assertEquals(MyselfUserInfoforXianqinActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("userid"));

        // Sent only to the app's own package. The extras carry the registration id to store and
        // the link to open.
        app.sendBroadcast(new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(app.getPackageName())
                .putExtra("reg_id", "vivo-reg-1").putExtra("skip_content", "in://to_blind_square"));
        // settle runs the receiver before the started screen and the saved id are read.
        AppTestSupport.settle();
        assertEquals(MarriageSquareActivity.class.getName(), opened(app).getComponent().getClassName());
        assertEquals("vivo-reg-1", new AppPrefs(AppPrefs.PREFS_NAME).getString(AppPrefs.KEY_VIVO_REG_ID, ""));
    }

    @Test
    public void screenOffShowsThePixelScreenUntilScreenOnAndTheJobIsScheduled() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppTestSupport.settle();
        Intent pixelIntent = opened(app);
        assertEquals(PixelActivity.class.getName(), pixelIntent.getComponent().getClassName());
        // Built from the started intent, so the screen-on broadcast has a live screen to close.
        PixelActivity pixel = Robolectric.buildActivity(PixelActivity.class, pixelIntent).setup().get();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppTestSupport.settle();
        assertTrue(pixel.isFinishing());

        // The manager keeps the first context it is given; as in a new process, it starts with this one.
        Field instance = KeepAliveJobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        KeepAliveJobManager.getInstance(app).scheduleJob();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // get(0) reads the first pending job, which the assertions expect to be the periodic job
        // for AliveJobService.
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
    }
}
