/*
 * Drives the marriage square against a backend started for each test, logged in as user 10001.
 * Each test opens the square as the navigator does, by catching the started intent and building
 * the screen from it, then waits on the main looper until three cards load. The server's in-memory
 * state is both the fixture (users, the likes quota msg_num) and what the assertions read.
 * Activities built along the way are collected in opened so tearDown can close them. The filter
 * helper steers the separate filter screen and its wheel picker, and cards reduces the card list
 * to user ids for comparison.
 */
package com.mm.michat.people;

import static com.mm.michat.AppTestSupport.withText;
import static com.mm.michat.AppTestSupport.wheels;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.mm.michat.AppTestSupport;
import com.mm.michat.chat.ui.activity.ChatActivity;
import com.mm.michat.collect.fragment.VioletImgFragment;
import com.mm.michat.collect.activity.MarriageSquareActivity;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.collect.activity.ScreenMarriageActivity;
import com.mm.michat.collect.adapter.NewBlindSquareAdapter;
import com.mm.michat.collect.bean.MarriageSquareBean;
import com.mm.michat.collect.bean.ScreenConditionBean;
import com.mm.michat.collect.fragment.BlinddatePersonalTrendsFragment;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

import server.BackendServer;
import unnamed.ScreenConditionAdapter;
import unnamed.TrendNavigator;
import unnamed.UserSessionStore;

/** The marriage square, opened as the blind-date tab opens it: cards, likes and their quota. */
@RunWith(RobolectricTestRunner.class)
public class BlindSquareTest {
    /**
     * Started fresh in setUp and stopped in tearDown; tests both change its state and read it
     * back.
     */
    private BackendServer server;
    /**
     * Controllers that tearDown must close, in the order they were opened; the filter screen is
     * not added because the filter helper closes it itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
        // Copies user 10001's head value from the server fixture into the session store before any
        // screen opens; getAsString throws if the fixture has no such value.
        UserSessionStore.saveHeadpho(server.state().user("10001").get("head").getAsString());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : opened) {
            // Each screen is driven back through pause, stop and destroy before the server stops
            // on the next line.
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    private MarriageSquareActivity openSquare() throws Exception {
        // A bare activity acts only as the launching context: the navigator's start is recorded
        // rather than run, so the test pulls out the intent and builds the target itself.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrendNavigator.openBlindSquare(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MarriageSquareActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MarriageSquareActivity> controller = Robolectric.buildActivity(MarriageSquareActivity.class, intent).setup();
        opened.add(controller);
        MarriageSquareActivity square = controller.get();
        // Each poll advances fake main-looper time by a second so posted callbacks and responses
        // can land, and it stops once the adapter shows exactly three cards, the count the fixture
        // serves and the other tests rely on.
        AppTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return square.rv_card.getAdapter().getItemCount() == 3;
        });
        return square;
    }

    /**
     * Reads the quota from the server state, so it reflects what the server recorded and not what
     * the screen shows.
     */
    private int likesLeft() {
        return server.state().user("10001").get("msg_num").getAsInt();
    }

    @Test
    public void squareShowsTheServersCardsAndALikeUsesOneOfTheQuota() throws Exception {
        MarriageSquareActivity square = openSquare();
        // The fixture starts user 10001 with three likes.
        assertEquals(3, likesLeft());
        square.iv_like_btn.performClick();
        // One like must spend exactly one unit: 3 becomes 2.
        AppTestSupport.waitFor(() -> likesLeft() == 2);
        // the card flies off and the chat opens; the greeting follows a second later
        AppTestSupport.waitFor(() -> {
            // Time advances in 100 ms steps, and peek does not consume the intent, so
            // getNextStartedActivity below still finds it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(square).peekNextStartedActivity() != null;
        });
        Intent chatIntent = shadowOf(square).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        opened.add(Robolectric.buildActivity(ChatActivity.class, chatIntent).setup());
        // One more second of looper time lets the delayed greeting go out before the conversation
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The conversation is keyed by the userid extra of the chat intent, and the first element
        // of its last message is cast to a text element.
        TIMTextElem greeting = (TIMTextElem) TIMManager.getInstance()
                .getConversation(TIMConversationType.C2C, chatIntent.getStringExtra("userid")).getLastMsg().getElement(0);
        assertEquals("你好，很高兴认识你", greeting.getText());
        // The IM manager is a shared instance, so the test logs it out at the end.
        TIMManager.getInstance().logout(null);
    }

    @Test
    public void withNoLikesLeftTheVipOfferShowsAndNothingIsSent() throws Exception {
        // Set to zero before the square opens, so the first like already finds no quota.
        server.state().user("10001").addProperty("msg_num", 0);
        MarriageSquareActivity square = openSquare();
        square.iv_like_btn.performClick();
        // Settling suffices here because nothing on the server should change.
        AppTestSupport.settle();
        // The offer is the fragment tagged show_violet; its first child fragment is the page whose
        // title and description are checked.
        android.support.v4.app.Fragment offer = square.getSupportFragmentManager().findFragmentByTag("show_violet");
        VioletImgFragment page = (VioletImgFragment) offer.getChildFragmentManager().getFragments().get(0);
        assertEquals("开通会员", page.tv_title.getText().toString());
        assertEquals("会员可无限私聊", page.tv_desc.getText().toString());
        // Quota still at zero and all three cards still in place: the like spent nothing and
        // removed nothing.
        assertEquals(0, likesLeft());
        assertEquals(3, square.rv_card.getAdapter().getItemCount());
    }

    /** Opens the filter from the square, turns the wheels of one condition to the items given and closes it. */
    private static void filter(MarriageSquareActivity square, String param, String... items) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the repeated-tap filter
        // Opens the filter screen; the start is only recorded, so the intent is taken and the
        // screen built by hand.
        square.right_1_click();
        Intent intent = shadowOf(square).getNextStartedActivity();
        assertEquals(ScreenMarriageActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ScreenMarriageActivity> filter = Robolectric.buildActivity(ScreenMarriageActivity.class, intent).setup();
        RecyclerView rows = filter.get().recycle_view;
        // The condition rows arrive from the server, so the helper waits until at least one is
        // present.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        List<ScreenConditionBean.DataDTO.ArrDTO> data = ((ScreenConditionAdapter) rows.getAdapter()).getData();
        // Linear search for the row whose param matches; if none does, get throws
        // IndexOutOfBoundsException and the test fails.
        int row = 0;
        while (!param.equals(data.get(row).getParam())) {
            row++;
        }
        // Tapping the row opens the wheel picker, which is then the latest dialog.
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // The i-th item goes to the i-th wheel; wheels beyond the items given keep their
        // selection, so the two area items leave the third wheel as it was.
        for (int i = 0; i < items.length; i++) {
            wheels.get(i).setSelectedIndex(wheels.get(i).getItems().indexOf(items[i]));
        }
        // Confirms through the button found by its text, then closes the filter screen, which
        // returns control to the square to reload.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        filter.pause().stop().destroy();
    }

    /**
     * Joins the card user ids into a string such as "[10006]" so a whole page can be compared in
     * one equals.
     */
    private static String cards(MarriageSquareActivity square) {
        List<String> ids = new ArrayList<>();
        ((NewBlindSquareAdapter) square.rv_card.getAdapter()).getData().forEach(card -> ids.add(card.getUserid()));
        return ids.toString();
    }

    @Test
    public void conditionsSavedInTheFilterNarrowTheSquaresNextPage() throws Exception {
        MarriageSquareActivity square = openSquare();
        // the area picker sends "省 市 区": 赵雪 lives in 广州
        filter(square, "search_area", "广东", "广州市");
        // After the area is saved the square's next page holds only user 10006.
        AppTestSupport.waitFor(() -> "[10006]".equals(cards(square)));
        // Choosing the first wheel's unrestricted entry lifts the area condition, and the page
        // returns to three cards.
        filter(square, "search_area", "不限");
        AppTestSupport.waitFor(() -> square.rv_card.getAdapter().getItemCount() == 3);

        // The two wheels give the lower and upper age, 27 and 29, which leaves only user 10004.
        filter(square, "search_age", "27", "29");
        AppTestSupport.waitFor(() -> "[10004]".equals(cards(square)));
        // 刘静 has 大专, less than 本科
        filter(square, "search_study", "本科");
        // The age range is still saved, so adding the study floor removes its one remaining card
        // and the page is empty.
        AppTestSupport.waitFor(() -> square.rv_card.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aCardsTrendsRowOpensTheUsersProfileAtItsTrends() throws Exception {
        MarriageSquareActivity square = openSquare();
        List<MarriageSquareBean.DataDTO> cards = ((NewBlindSquareAdapter) square.rv_card.getAdapter()).getData();
        // Picks the first of the three cards that has trends, taking index 2 when neither of the
        // first two has any.
        int at = cards.get(0).getTrends() != null ? 0 : cards.get(1).getTrends() != null ? 1 : 2;
        // The holder exists only once the card at that position is bound, so the test waits for
        // it.
        AppTestSupport.waitFor(() -> square.rv_card.findViewHolderForAdapterPosition(at) != null);
        ((NewBlindSquareAdapter.PicViewHolder) square.rv_card.findViewHolderForAdapterPosition(at)).ll_trend_title.performClick();
        Intent intent = shadowOf(square).getNextStartedActivity();
        ActivityController<MyselfUserInfoforXianqinActivity> controller = Robolectric.buildActivity(MyselfUserInfoforXianqinActivity.class, intent).setup();
        opened.add(controller);
        MyselfUserInfoforXianqinActivity profile = controller.get();
        // The profile intent carries the user id of the card that was tapped.
        assertEquals(cards.get(at).getUserid(), intent.getStringExtra("userid"));
        // The profile opens on page 1 rather than its first page.
        assertEquals(1, profile.viewPager.getCurrentItem());
        // Passes once any trends fragment of the profile has at least one row loaded.
        AppTestSupport.waitFor(() -> {
            for (android.support.v4.app.Fragment f : profile.getSupportFragmentManager().getFragments()) {
                if (f instanceof BlinddatePersonalTrendsFragment && ((BlinddatePersonalTrendsFragment) f).easyrecyclerview.getRecyclerView().getAdapter().getItemCount() > 0) {
                    return true;
                }
            }
            return false;
        });
    }
}
