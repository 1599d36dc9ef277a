/*
 * Feeds DeepLinkHandler.handleUrl links of each scheme from an open AppCompatActivity, and checks
 * which screen each one starts using Robolectric's record of started activities. A local backend
 * is started for each test with user 10001 logged in, for links that reach the server, such as the
 * payment link whose order the test reads from server state. screenOf names a started screen
 * whether its intent is explicit or resolved by action.
 */
package com.mm.michat.push;

import static com.mm.michat.AppTestSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.common.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import unnamed.DeepLinkHandler;

/** DeepLinkHandler.handleUrl with links of each kind, from an open screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private BackendServer server;
    private Activity from;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
        from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen that an intent (explicit or by action) opens in this app. */
    private String screenOf(Intent intent) {
        // An explicit intent names its screen directly. Otherwise the package manager resolves it,
        // and null means no activity handles it.
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    @Test
    public void linksOfEachKindOpenTheirScreens() {
        DeepLinkHandler.handleUrl("in://userinfo?userid=10002", from);
        Intent profile = opened(from);
        assertEquals(MyselfUserInfoforXianqinActivity.class.getName(), screenOf(profile));
        assertEquals("10002", profile.getStringExtra("userid"));

        // A plain https link opens in the app's web screen. That screen is built from the intent
        // to check the URL its WebView last loaded.
        DeepLinkHandler.handleUrl("https://example.org/help", from);
        Intent web = opened(from);
        assertEquals(WebActivity.class.getName(), screenOf(web));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("https://example.org/help", shadowOf(webView).getLastLoadedUrl());

        DeepLinkHandler.handleUrl("gogo://https://example.org/out", from);
        assertEquals(WebActivity.class.getName(), screenOf(opened(from)));

        AppTestSupport.addOutsideScreen(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/browser")), "org.example.Browser");
        DeepLinkHandler.handleUrl("goto://https://example.org/browser", from);
        Intent view = opened(from);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/browser", view.getDataString());
    }

    @Test
    public void aPaymentLinkEndsUnpaid() throws Exception {
        // A separate activity is the link's context, so the payment flow runs from its own screen.
        Activity top = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeepLinkHandler.handleUrl("in://saalipay?money=6&name=vip&num=1&orderid=5", top);
        AppTestSupport.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The order the link created is the last in the server's list, and it stays unpaid after
        // the cancel.
        assertEquals("unpaid", server.state().orders.get(server.state().orders.size() - 1)
                .getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void exitClosesTheScreensAndLogoutWithoutPhoneAsksToBindOne() throws Exception {
        // For a user with no bound phone, the logout link shows a dialog rather than logging out.
        DeepLinkHandler.handleUrl("in://logout_app", from);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("您暂未绑定手机，请先绑定手机后进行该操作", message.getText().toString());
        dialog.dismiss();

        // The exit link finishes the screen it was handled from.
        DeepLinkHandler.handleUrl("in://exit_app", from);
        assertTrue(from.isFinishing());
    }

    @Test
    public void anExpiredPageLinkIsTurnedAway() {
        // A timeStamp of 1000 plus a validity of 60 lies long before the current clock, so
        // handleUrl returns false, shows the expired toast and starts nothing.
        assertFalse(DeepLinkHandler.handleUrl("in://open_webpage@url=https://example.org&timeStamp=1000&validity=60", from));
        assertEquals("链接已过期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
