/*
 * Drives the onboarding steps, the VIP purchase screen, the real-person verification screen and
 * the agreement page against a local backend under Robolectric. Each test then checks both what
 * the screens show and what the backend's state holds. setUp gives every test a new server, a
 * session for user 10001 and a bare host Activity, and tearDown stops that server. Screens are
 * opened from the intent that the previous screen or a navigator started, so each step relies on
 * the one before it having fired its intent. The tests read, and sometimes edit, the user's record
 * on the server through me().
 */
package com.mm.michat.collect;

import static com.mm.michat.AppTestSupport.open;
import static com.mm.michat.AppTestSupport.click;
import static com.mm.michat.collect.PublishMarriageTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.collect.activity.NewVipActivity;
import com.mm.michat.collect.activity.QuickInfoFirstActivity;
import com.mm.michat.collect.activity.QuickInfoFourActivity;
import com.mm.michat.collect.activity.QuickInfoSecondActivity;
import com.mm.michat.collect.activity.QuickInfoThirdActivity;
import com.mm.michat.collect.activity.RealPersonVerifyActivity;
import com.mm.michat.collect.activity.ServiceAgreementActivity;
import com.mm.michat.collect.fragment.NewVipFragment;
import com.mm.michat.home.ui.activity.HomeActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import unnamed.DeepLinkHandler;
import unnamed.PageNavigator;
import unnamed.UserSessionStore;

/** Onboarding, VIP, real-person verification and the agreement, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BinderScreensTest {
    /**
     * Started anew in setUp for every test. Its state() is the store that the screens' requests
     * read and write, and the assertions check it afterwards.
     */
    private BackendServer server;
    /**
     * A plain activity whose started intents the shadow records. Navigator calls are made on it,
     * and the screen is then built from the intent they leave.
     */
    private Activity from;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        // Every test acts as user 10001, whose record me() returns.
        AppTestSupport.login("10001");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs after each test, including a failing one, so no server is left running into the
        // next test.
        server.stop();
    }

    /**
     * Returns user 10001's record from the server state. The verification test writes verify into
     * it before opening the screen, and the screen then shows that status.
     */
    private JsonObject me() {
        return server.state().user("10001");
    }

    /** No screen of the first commit opens the onboarding: it is started through its own intent. */
    @Test
    public void onboardingEndsOnTheHomeScreenWithTheChoicesSaved() throws Exception {
        // Built directly, without a navigator. The wait holds the test until the age row shows its
        // initial value, so the picking and the next tap act on a loaded screen.
        QuickInfoFirstActivity first = Robolectric.buildActivity(QuickInfoFirstActivity.class).setup().get();
        AppTestSupport.waitFor(() -> "1992-05-12".contentEquals(first.tv_choose_age.getText()));
        // pick opens the row's picker dialog and confirms its first offer. The area it shows is
        // read back and compared with the server's value once the step has moved on.
        pick(first, R.id.tv_choose_locate);
        String area = first.tv_choose_locate.getText().toString();
        click(first.tv_next);
        // The area is asserted only after the next step has been started, that is, after this step
        // has sent its data and gone on.
        AppTestSupport.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(area, me().get("area").getAsString());

        // open builds the activity from the intent that was started. The nickname field arrives
        // prefilled and is overwritten, so the check can tell the edited value from the preset
        // one.
        QuickInfoSecondActivity second = open(first, QuickInfoSecondActivity.class);
        assertEquals("李明", second.et_nickname.getText().toString());
        second.et_nickname.setText("明明");
        click(second.findViewById(R.id.rb_next));
        AppTestSupport.waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        QuickInfoThirdActivity third = open(second, QuickInfoThirdActivity.class);
        // The first height offer is the value expected as 170 in the final assertions.
        pick(third, R.id.layout_height);
        ((EditText) third.findViewById(R.id.et_input)).setText("爱运动");
        click(third.rb_next);
        AppTestSupport.waitFor(() -> shadowOf(third).peekNextStartedActivity() != null);
        QuickInfoFourActivity four = open(third, QuickInfoFourActivity.class);
        // The three wish rows each take their first offer. That yields the 19,19 age range, the
        // 140,140 height range and the income value checked at the end.
        pick(four, R.id.layout_age_wish);
        pick(four, R.id.layout_height_wish);
        pick(four, R.id.layout_monthly_income_wish);
        click(four.rb_next);
        AppTestSupport.waitFor(() -> shadowOf(four).peekNextStartedActivity() != null);

        // After the last step, the next started activity must be the home screen, and both the
        // first and the last step must be finishing.
        assertEquals(HomeActivity.class.getName(), shadowOf(four).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing() && four.isFinishing());
        assertEquals("明明", me().get("nickname").getAsString());
        assertEquals("170", me().get("height").getAsString());
        assertEquals("爱运动", me().get("memotext").getAsString());
        assertEquals("19,19", me().get("reg_age").getAsString());
        // The height wish is checked both in the local session store and on the server, so both
        // must be written.
        assertEquals("140,140", UserSessionStore.getRegHeight());
        assertEquals("140,140", me().get("reg_height").getAsString());
        assertEquals("不限", me().get("reg_income").getAsString());
    }

    @Test
    public void vipScreenListsTheServersPricesAndAPurchaseEndsUnpaid() throws Exception {
        // The navigator starts the VIP screen, and settle lets its fragments attach before they
        // are searched.
        PageNavigator.openVip(from);
        NewVipActivity vip = open(from, NewVipActivity.class);
        AppTestSupport.settle();
        // Of the NewVipFragment pages, the one whose index argument is 1 is taken as the gold page
        // and any other as the violet page. If there were more than two, other would end up as the
        // last one found.
        Fragment shown = null, other = null;
        for (Fragment f : vip.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewVipFragment && f.getArguments().getInt("index") == 1) {
                shown = f;
            } else if (f instanceof NewVipFragment) {
                other = f;
            }
        }
        NewVipFragment gold = (NewVipFragment) shown;
        // Prices arrive asynchronously. Three price rows against two, and two privilege rows
        // against one, show that each page is filled from its own data.
        AppTestSupport.waitFor(() -> gold.recycler_view_money.getAdapter().getItemCount() == 3);
        // each kind has its own prices and privileges
        NewVipFragment violet = (NewVipFragment) other;
        AppTestSupport.waitFor(() -> violet.recycler_view_money.getAdapter().getItemCount() == 2);
        assertEquals(1, violet.recycler_view_privilege.getAdapter().getItemCount());
        assertEquals(2, gold.recycler_view_privilege.getAdapter().getItemCount());
        RecyclerView prices = gold.recycler_view_money;
        // The second price row (child 1) must show 78, the same amount later found on the order.
        assertTrue(((TextView) prices.getChildAt(1).findViewById(R.id.tv_now_price)).getText().toString().contains("78"));
        // drawn, the privileges and the buy button lie on the screen
        AppTestSupport.draw(vip.getWindow().getDecorView(), 720, 1280);
        int[] at = new int[2];
        gold.rb_sure.getLocationInWindow(at);
        assertTrue(gold.recycler_view_privilege.getHeight() > 0 && at[1] + gold.rb_sure.getHeight() <= 1280);

        // Selecting price row 1 and then tapping buy creates exactly one order for 78. The test
        // waits for the cancel toast, and the order stays unpaid.
        click(prices.getChildAt(1));
        click(gold.rb_sure);
        AppTestSupport.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state().orders.size());
        JsonElement order = server.state().orders.get(0);
        assertEquals("78", order.getAsJsonObject().get("money").getAsString());
        assertEquals("unpaid", order.getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void verificationShowsTheServersStatus() throws Exception {
        // verify set to 0 makes the screen show the unverified state with its bottom bar.
        me().addProperty("verify", "0");
        PageNavigator.openTruthPersonAuth(from);
        RealPersonVerifyActivity unverified = open(from, RealPersonVerifyActivity.class);
        AppTestSupport.waitFor(() -> "未认证".contentEquals(unverified.tvVerifystatus.getText()));
        assertTrue(unverified.llBottom.isShown());

        // a committed photo is a verification upload: under review, not an album photo, never verified
        Uri photo = AppTestSupport.pickedPicture("9", new byte[]{1, 2, 3});
        // The photo tap starts a gallery request for a result. Answering it with RESULT_OK and the
        // picked picture's Uri hands that picture to the screen for the commit.
        click(unverified.ivVerifypho);
        Intent gallery = shadowOf(unverified).getNextStartedActivityForResult().intent;
        shadowOf(unverified).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        click(unverified.rbCommitverify);
        // The commit is confirmed through the server record, whose verify becomes 2, and not
        // through the UI. Each later status is checked on a newly opened screen.
        AppTestSupport.waitFor(() -> "2".equals(me().get("verify").getAsString()));
        assertEquals(3, me().getAsJsonArray("photos").size());
        PageNavigator.openTruthPersonAuth(from);
        RealPersonVerifyActivity review = open(from, RealPersonVerifyActivity.class);
        AppTestSupport.waitFor(() -> "审核中".contentEquals(review.tvVerifystatus.getText()));

        // verify set to 1 gives the verified state, in which the affirm button is shown.
        me().addProperty("verify", "1");
        PageNavigator.openTruthPersonAuth(from);
        RealPersonVerifyActivity verified = open(from, RealPersonVerifyActivity.class);
        AppTestSupport.waitFor(() -> "已认证".contentEquals(verified.tvVerifystatus.getText()));
        assertTrue(verified.rbAffirm.isShown());
    }

    @Test
    public void agreementLoadsTheServersPage() throws Exception {
        // The deep link needs a running home activity as its context, and settle lets home finish
        // starting first.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        // type=1 with is_certified=1 opens the agreement with the title asserted next. The
        // WebView's URL must point at this test server's /page/ path.
        DeepLinkHandler.handleUrl("in://to_agreement?type=1&is_certified=1", home);
        ServiceAgreementActivity agreement = open(home, ServiceAgreementActivity.class);
        assertEquals("主播协议", agreement.tvTitle.getText().toString());
        String url = shadowOf(agreement.wv).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://" + server.host() + ":" + server.port() + "/page/"));
        // Fetches the page itself. The \A delimiter makes Scanner return the whole body as one
        // token, which must contain the expected text.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("申请成为主播"));
        }
    }
}
