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
import com.mm.michat.collect.fragment.VioletImgFragment;
import com.mm.michat.collect.activity.MarriageSquareActivity;
import com.mm.michat.collect.activity.ScreenMarriageActivity;
import com.mm.michat.collect.adapter.NewBlindSquareAdapter;
import com.mm.michat.collect.bean.ScreenConditionBean;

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
    private BackendServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
        UserSessionStore.saveHeadpho(server.state().user("10001").get("head").getAsString());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    private MarriageSquareActivity openSquare() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrendNavigator.openBlindSquare(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MarriageSquareActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MarriageSquareActivity> controller = Robolectric.buildActivity(MarriageSquareActivity.class, intent).setup();
        opened.add(controller);
        MarriageSquareActivity square = controller.get();
        AppTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return square.rv_card.getAdapter().getItemCount() == 3;
        });
        return square;
    }

    private int likesLeft() {
        return server.state().user("10001").get("msg_num").getAsInt();
    }

    @Test
    public void squareShowsTheServersCardsAndALikeUsesOneOfTheQuota() throws Exception {
        MarriageSquareActivity square = openSquare();
        assertEquals(3, likesLeft());
        square.iv_like_btn.performClick();
        AppTestSupport.waitFor(() -> likesLeft() == 2);
    }

    @Test
    public void withNoLikesLeftTheVipOfferShowsAndNothingIsSent() throws Exception {
        server.state().user("10001").addProperty("msg_num", 0);
        MarriageSquareActivity square = openSquare();
        square.iv_like_btn.performClick();
        AppTestSupport.settle();
        android.support.v4.app.Fragment offer = square.getSupportFragmentManager().findFragmentByTag("show_violet");
        VioletImgFragment page = (VioletImgFragment) offer.getChildFragmentManager().getFragments().get(0);
        assertEquals("开通会员", page.tv_title.getText().toString());
        assertEquals("会员可无限私聊", page.tv_desc.getText().toString());
        assertEquals(0, likesLeft());
        assertEquals(3, square.rv_card.getAdapter().getItemCount());
    }

    @Test
    public void anAgeRangeSavedInTheFilterNarrowsTheSquaresNextPage() throws Exception {
        MarriageSquareActivity square = openSquare();
        square.right_1_click();
        Intent intent = shadowOf(square).getNextStartedActivity();
        assertEquals(ScreenMarriageActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ScreenMarriageActivity> filter = Robolectric.buildActivity(ScreenMarriageActivity.class, intent).setup();
        RecyclerView rows = filter.get().recycle_view;
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        List<ScreenConditionBean.DataDTO.ArrDTO> data = ((ScreenConditionAdapter) rows.getAdapter()).getData();
        int age = 0;
        while (!"search_age".equals(data.get(age).getParam())) {
            age++;
        }
        rows.findViewHolderForAdapterPosition(age).itemView.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> ageWheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        ageWheels.get(0).setSelectedIndex(27 - 19);
        ageWheels.get(1).setSelectedIndex(29 - 19);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        filter.pause().stop().destroy();

        AppTestSupport.waitFor(() -> square.rv_card.getAdapter().getItemCount() == 1);
        assertEquals("10004", ((NewBlindSquareAdapter) square.rv_card.getAdapter()).getData().get(0).getUserid());
    }

}
