package com.mm.michat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;
import unnamed.HttpRequestFactory;
import unnamed.UserSessionStore;

/** Starts the backend stand-in for a test and waits for the app's answers on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** A fresh backend stand-in on a free loopback port that the app now talks to; a started screen
     * that the manifest does not declare throws, as on a device. */
    public static BackendServer startServer() {
        resetProcessState();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return TestBackend.start();
    }

    /** Another app of the device (a browser, a gallery) that answers the intent: the manifest check
     * resolves every started intent. */
    public static void addOutsideScreen(Intent intent, String className) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = className;
        info.activityInfo.packageName = className.substring(0, className.lastIndexOf('.'));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Robolectric keeps static fields between tests of one run, unlike a real process start: the
     * session cache is reloaded from this test's (empty) preferences, and ButterKnife's click
     * debouncing, which a previous test may have left switched off, is switched on again,
     * ClickFilter and ClickUtil forget the clicks of earlier tests (their clock starts again from the same time),
     * and no live room's invitation has been shown yet.
     */
    private static void resetProcessState() {
        UserSessionStore.loadFromPrefs();
        unnamed.LiveUtils.lastInviteShownTime = 0;
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field clicks = unnamed.ClickFilter.class.getDeclaredField("LAST");
            clicks.setAccessible(true);
            ((android.util.SparseArray<?>) clicks.get(null)).clear();
            java.lang.reflect.Field taps = unnamed.ClickUtil.class.getDeclaredField("lastClicks");
            taps.setAccessible(true);
            ((android.util.SparseArray<?>) taps.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the session of a user that the server holds, as a login leaves it. */
    public static void login(String userid) {
        UserSessionStore.setUserid(userid);
        UserSessionStore.saveUserid(userid);
    }

    /** Runs the main looper until the condition holds (answers come from OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets the pending requests finish and their answers run. */
    public static void settle() throws Exception {
        okhttp3.Dispatcher requests = HttpRequestFactory.getFactory().getClient().dispatcher();
        for (int i = 0; i < 20 || (i < 600 && requests.runningCallsCount() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out at this size and draws it, as a screen of that size shows it. */
    public static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first text view in the tree that shows exactly this text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The picker wheels in the tree, added to the list in tree order. */
    public static List<WheelView> wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * A picture as the system picker answers with it: a content Uri whose stream holds these bytes;
     * the device's gallery, which answers the picker's intent, is there.
     */
    public static Uri pickedPicture(String id, byte[] bytes) {
        addOutsideScreen(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"),
                "org.example.Gallery");
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + id);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    /** The intent of the screen that the activity (or the application) started last. */
    public static Intent opened(ContextWrapper from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", intent);
        return intent;
    }

    /** The screen that the activity started last, checked to be this one and set up. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = opened(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
