/*
 * Tests the "me" tab of the home screen, logged in as user 10001 against a backend started for
 * each test. openMineTab builds a new home screen on each call, waits for its first tab, taps the
 * me tab and returns the fragment tagged "me". The tests check that the server's user data and
 * menus are shown, that a switch is saved on the server, that a failed reload keeps the last
 * centre, where each menu entry leads and how face verification opens.
 */
package com.mm.michat.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.fragment.PersonalFragmentXiangqin;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.personal.ui.activity.AnchorSettingActivity;
import com.mm.michat.personal.ui.activity.verifynew.tencentverify.FaceVerifyActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The "me" tab of the home screen: the personal centre. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static PersonalFragmentXiangqin openMineTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting for the first tab before tapping makes sure the home screen has set up its tabs;
        // the "me" fragment exists only after the tap.
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("first") != null);
        home.findViewById(R.id.home_tab_me).performClick();
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("me") != null);
        return (PersonalFragmentXiangqin) home.getSupportFragmentManager().findFragmentByTag("me");
    }

    @Test
    public void showsTheUserAndTheServersMenusAndSavesASwitch() throws Exception {
        // Set before the tab opens, so the first coin figure reads 30 followed by the coin name.
        server.state().user("10001").addProperty("money", "30");
        PersonalFragmentXiangqin mine = openMineTab();
        AppTestSupport.waitFor(() -> "李明".contentEquals(mine.tvNickname.getText()));
        assertEquals(3, mine.rlv_box.getAdapter().getItemCount());
        // the box shows the user's coins, earnings and the level that its wealth value (100) reaches
        AppTestSupport.draw(mine.getActivity().getWindow().getDecorView(), 720, 1280);
        List<String> figures = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            figures.add(((TextView) mine.rlv_box.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_box_data)).getText().toString());
        }
        assertEquals(Arrays.asList("30" + MiChatApplication.goldName, "0元宝", "2"), figures);
        assertEquals(2, mine.rlv_menu.getAdapter().getItemCount());
        CompoundButton video = mine.getView().findViewById(R.id.sb_videopricecid);
        // Flips whatever the fixture set; the expected value follows the new state, "1" when
        // checked and "0" otherwise.
        video.setChecked(!video.isChecked());
        String expected = video.isChecked() ? "1" : "0";
        JsonObject me = server.state().user("10001");
        // The settings object appears on the server user only once the switch is saved, so both
        // its presence and its canvideo value are checked.
        AppTestSupport.waitFor(() -> me.has("settings") && expected.equals(me.getAsJsonObject("settings").get("canvideo").getAsString()));
        // the app hears the server's answer (its reply would otherwise reach the next test)
        String told = "1".equals(expected) ? "视频上线成功" : "视频下线成功";
        AppTestSupport.waitFor(() -> told.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void keepsTheLastPersonalCentreWhenItsRequestFails() throws Exception {
        // The first opening loads the centre while the server is up.
        PersonalFragmentXiangqin first = openMineTab();
        AppTestSupport.waitFor(() -> "李明".contentEquals(first.tvNickname.getText()));
        // The rename is never served: the server stops before the second opening, so that
        // opening's request fails.
        server.state().user("10001").addProperty("nickname", "改名");
        server.stop();
        PersonalFragmentXiangqin mine = openMineTab();
        AppTestSupport.settle();
        // The new tab still shows the old nickname and the three box entries from the last good
        // load.
        assertEquals("李明", mine.tvNickname.getText().toString());
        assertEquals(3, mine.rlv_box.getAdapter().getItemCount());
    }

    @Test
    public void menuEntriesOpenMyProfileAndAccountScreens() throws Exception {
        PersonalFragmentXiangqin mine = openMineTab();
        // The third menu reaching three entries shows the server's menus have arrived.
        AppTestSupport.waitFor(() -> mine.rlv_third.getAdapter().getItemCount() == 3);
        List<String> opened = new ArrayList<>();
        for (RecyclerView menu : new RecyclerView[]{mine.rlv_one, mine.rlv_two, mine.rlv_third}) {
            for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
                // A second of looper time before each tap, as the square tests wait past their
                // repeated-tap guard.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                menu.getLayoutManager().findViewByPosition(i).performClick();
                // getNextStartedActivity consumes each intent, so every tap records exactly its
                // own target, by class name relative to the package.
                opened.add(shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getShortClassName());
            }
        }
        // the box's entry beside wallet and grade opens the link that the answer sends as goexchange
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The box entry at position 1.
        mine.rlv_box.getLayoutManager().findViewByPosition(1).performClick();
        opened.add(shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getShortClassName());
        // The list follows tap order: the first, second and third menus' entries, then the box
        // entry, eight in all.
        assertEquals(Arrays.asList(".personal.ui.activity.AnchorSettingActivity", ".personal.ui.activity.SetUserInfoActivity4", ".personal.ui.activity.SeSelfMemosoundActivity",
                ".personal.ui.activity.MyKnapsack", ".personal.ui.activity.AnchorSettingActivity",
                ".collect.activity.OldAnchorCenterActivity", ".personal.ui.activity.verifynew.tencentverify.FaceVerifyActivity",
                ".collect.activity.NewVipActivity"), opened);
    }

    @Test
    public void certifiedTipAndAnchorSettingsVerifyOpenFaceVerification() throws Exception {
        // Replaces setUp's login with user 10005.
        AppTestSupport.login("10005");
        // Grants the camera, audio, phone-state and storage permissions to the application before
        // any tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalFragmentXiangqin mine = openMineTab();
        // Waits until the certified tip is on screen and the first menu has loaded.
        AppTestSupport.waitFor(() -> mine.iv_certified_tips.isShown() && mine.rlv_one.getAdapter().getItemCount() > 0);
        mine.iv_certified_tips.performClick();
        FaceVerifyActivity face = AppTestSupport.open(mine.getActivity(), FaceVerifyActivity.class);
        // The default of true makes a missing extra fail the check, so the extra must be present
        // and false.
        assertFalse(face.getIntent().getBooleanExtra("truthMan", true));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first entry of the first menu opens the anchor settings screen.
        mine.rlv_one.getLayoutManager().findViewByPosition(0).performClick();
        AnchorSettingActivity anchor = AppTestSupport.open(mine.getActivity(), AnchorSettingActivity.class);
        AppTestSupport.waitFor(() -> "陈强".contentEquals(anchor.tvNickname.getText()));
        anchor.btnVerify.performClick();
        // The verify button there opens face verification with the same false extra.
        assertFalse(AppTestSupport.open(anchor, FaceVerifyActivity.class).getIntent().getBooleanExtra("truthMan", true));
    }
}
