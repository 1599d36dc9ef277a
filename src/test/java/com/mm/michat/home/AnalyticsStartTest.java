package com.mm.michat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mm.michat.app.MiChatApplication;
import com.umeng.commonsdk.UMConfigure;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics (Umeng) start with the application, with the app key that the setting gives. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsStartTest {
    private static final String KEY = "0123456789abcdef01234567";

    /** Set before the application starts, as the start command sets it. */
    @BeforeClass
    public static void setKey() {
        System.setProperty(MiChatApplication.UMENG_KEY_PROPERTY, KEY);
    }

    @AfterClass
    public static void clearKey() {
        System.clearProperty(MiChatApplication.UMENG_KEY_PROPERTY);
    }

    @Test
    public void theApplicationStartsTheAnalyticsWithTheKeyOfTheSetting() {
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(KEY, UMConfigure.sAppkey);
    }
}
