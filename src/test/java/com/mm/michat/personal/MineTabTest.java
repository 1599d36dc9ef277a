package com.mm.michat.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.PersonalFragmentXiangqin;
import com.mm.michat.home.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("first") != null);
        home.findViewById(R.id.home_tab_me).performClick();
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("me") != null);
        return (PersonalFragmentXiangqin) home.getSupportFragmentManager().findFragmentByTag("me");
    }

    @Test
    public void showsTheUserAndTheServersMenusAndSavesASwitch() throws Exception {
        PersonalFragmentXiangqin mine = openMineTab();
        AppTestSupport.waitFor(() -> "李明".contentEquals(mine.tvNickname.getText()));
        assertEquals(4, mine.rlv_box.getAdapter().getItemCount());
        assertEquals(2, mine.rlv_menu.getAdapter().getItemCount());
        CompoundButton video = mine.getView().findViewById(R.id.sb_videopricecid);
        video.setChecked(!video.isChecked());
        String expected = video.isChecked() ? "1" : "0";
        JsonObject settings = server.state().user("10001");
        AppTestSupport.waitFor(() -> settings.has("settings") && expected.equals(settings.getAsJsonObject("settings").get("canvideo").getAsString()));
    }
}
