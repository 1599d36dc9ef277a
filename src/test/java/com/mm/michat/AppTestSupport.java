package com.mm.michat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import server.BackendServer;
import server.TestBackend;
import unnamed.UserSessionStore;

/** Starts the backend stand-in for a test and waits for the app's answers on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** A fresh backend stand-in on a free loopback port that the app now talks to. */
    public static BackendServer startServer() {
        resetProcessState();
        return TestBackend.start();
    }

    /**
     * Robolectric keeps static fields between tests of one run, unlike a real process start: the
     * session cache is reloaded from this test's (empty) preferences, and ButterKnife's click
     * debouncing, which a previous test may have left switched off, is switched on again.
     */
    private static void resetProcessState() {
        UserSessionStore.loadFromPrefs();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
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
        for (int i = 0; i < 200; i++) {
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
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
