/*
 * Drives the app's launch and registration flows under Robolectric against a local test backend
 * that each test starts and tearDown stops. Each test starts the server, then sets or clears the
 * stored user id and builds HomeActivity or ChooseSexActivity. It then checks screens, toasts and
 * dialogs alongside the users the backend has recorded. The helpers firstTab, page and rows are
 * static so other test classes can reuse them. firstTab polls until the first tab's pager has
 * pages and page 0 has rows, so callers can read list data without waiting again.
 */
package com.mm.michat.home;

import static com.mm.michat.AppTestSupport.click;
import static com.mm.michat.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.fragment.MainFragment;
import com.mm.michat.home.ui.fragment.RecommendFragment;
import com.mm.michat.impush.IMEventService;
import com.mm.michat.login.ui.activity.ChooseSexActivity;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestBackend;
import unnamed.RecyclerArrayAdapter;
import unnamed.UserSessionStore;

/**
 * The start: the launcher with a stored user shows the home screen on its first tab; a first run
 * registers through ChooseSexActivity (refusing what is missing) and then opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, including one whose assertion threw, so a started
        // backend is always shut down.
        TestBackend.stop();
    }

    /** The home screen's first tab once its people list has rows. */
    static MainFragment firstTab(final HomeActivity home) throws Exception {
        // Polls instead of reading once, because the fragment, its pager, the adapter and the
        // first page's rows may not exist yet. Every link in the chain is null-checked, since any
        // of them can still be missing on an early poll.
        AppTestSupport.waitFor(() -> {
            MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentByTag("first");
            return main != null && main.viewPager != null && main.viewPager.getAdapter() != null
                    && main.viewPager.getAdapter().getCount() > 0
                    && rows(page(main, 0)).size() > 0;
        });
        // Looks the fragment up again by its tag, because the polling lambda can only return a
        // boolean and cannot hand the fragment out.
        return (MainFragment) home.getSupportFragmentManager().findFragmentByTag("first");
    }

    static RecommendFragment page(MainFragment main, int index) {
        // Casts both the adapter and the page it returns; an adapter that is not a
        // FragmentPagerAdapter, or a page of another type, fails here with ClassCastException.
        return (RecommendFragment) ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(index);
    }

    /** The rows that a people list holds. */
    @SuppressWarnings("unchecked")
    static List<UserlistInfo> rows(RecommendFragment page) {
        // Returns an empty list rather than null while the list view or its adapter is not set up,
        // so polling callers can call size() safely on an early poll.
        if (page.recyclerView == null || page.recyclerView.getRecyclerView().getAdapter() == null) {
            return new ArrayList<>();
        }
        // The unchecked cast assumes the adapter is a RecyclerArrayAdapter of UserlistInfo;
        // getAllData gives the rows it holds, in list order.
        return ((RecyclerArrayAdapter<UserlistInfo>) page.recyclerView.getRecyclerView().getAdapter()).getAllData();
    }

    @Test
    public void storedUserSeesHomeOnFirstTab() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        // The login happens before the activity is built, so the launcher finds a stored user and
        // stays on the home screen instead of starting registration.
        AppTestSupport.login("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MainFragment main = firstTab(home);
        assertTrue(home.findViewById(R.id.home_tab_first).isSelected());
        assertFalse(home.findViewById(R.id.home_tab_live).isSelected());
        // There is one pager page per entry of the server's sysparam nearlist array; for example,
        // three entries must give an adapter count of 3.
        assertEquals(server.state().sysparam.getAsJsonArray("nearlist").size(), main.viewPager.getAdapter().getCount());
        assertEquals("王芳", rows(page(main, 0)).get(0).nickname);
        // coming to the front, the home screen offers a live room's invitation
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("invite_love") != null);
        // the launcher starts the IM service, which logs the stored user in to IM
        Intent im = shadowOf(home.getApplication()).getNextStartedService();
        // getNextStartedService removes and returns the oldest recorded start request, so this
        // must be the first service the launcher started.
        assertEquals(IMEventService.class.getName(), im.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the service is built from the
        // captured intent and startCommand runs its start path, which performs the IM login.
        Robolectric.buildService(IMEventService.class, im).startCommand(0, 1);
        assertEquals("10001", TIMManager.getInstance().getLoginUser());
        // TIMManager.getInstance is process-wide, so logging out keeps this login from carrying
        // into a later test.
        TIMManager.getInstance().logout(null);
    }

    @Test
    public void firstRunRegistersAndOpensHome() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        // Clearing the stored user id makes the launcher treat this as a first run, which the next
        // checks assert: it starts ChooseSexActivity and finishes itself.
        UserSessionStore.setUserid("");
        HomeActivity launcher = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ChooseSexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Builds the registration screen from the exact intent the launcher sent, so any extras it
        // carries reach the activity.
        final ChooseSexActivity choose = Robolectric.buildActivity(ChooseSexActivity.class, next).setup().get();
        // the nickname suggestion from the server fills the field
        AppTestSupport.waitFor(() -> choose.et_nickname.getText().length() > 0);
        // typed over the selected suggestion, a nickname of the full 16 bytes replaces it
        choose.et_nickname.getText().replace(0, choose.et_nickname.length(), "清风徐来清风徐来");
        // Eight characters fill the stated 16-byte limit exactly, because each counts as two
        // bytes, so the field must keep the text whole and must not cut it.
        assertEquals("清风徐来清风徐来", choose.et_nickname.getText().toString());
        click(choose.findViewById(R.id.ll_girl));
        // After the sex choice, the nickname is reset to the value that the server is later
        // checked to have received.
        choose.et_nickname.setText("小雨");
        click(choose.findViewById(R.id.ll_age));
        // The latest dialog is the picker opened by the age row; confirming it without turning a
        // wheel accepts its default, which the stored birthday of 1995-01-01 below reflects.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(withText(picker.getWindow().getDecorView(), "确定"));
        assertTrue(choose.tv_choose_age.getText().toString().endsWith("周岁"));
        // The user count before commit lets the later check prove that exactly one user was added.
        int before = server.state().users.size();
        click(choose.findViewById(R.id.tv_commit));
        // the agreement box is unticked, so the screen asks for consent before it registers
        assertFalse(choose.isFinishing());
        // Confirming the consent dialog is the step that lets registration go on.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        // The screen finishes only once registration is done, so waiting on isFinishing waits for
        // the asynchronous call.
        AppTestSupport.waitFor(choose::isFinishing);
        assertEquals(before + 1, server.state().users.size());
        // The new user is read at index before, which assumes the server appends users to the end
        // of its array.
        JsonObject user = server.state().users.get(before).getAsJsonObject();
        assertEquals("小雨", user.get("nickname").getAsString());
        // ll_girl was clicked, and the server records that choice as sex "2".
        assertEquals("2", user.get("sex").getAsString());
        assertEquals("1995-01-01", user.get("birthday").getAsString());
        assertEquals(user.get("userid").getAsString(), UserSessionStore.getUserid());

        Intent homeIntent = shadowOf(choose).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        // The extra matches the "first" tag under which firstTab looks up MainFragment.
        assertEquals("first", homeIntent.getStringExtra(HomeActivity.EXTRA_TAB));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        MainFragment main = firstTab(home);
        // a woman is shown men
        assertEquals("1", rows(page(main, 0)).get(0).sex);
    }

    @Test
    public void registrationRefusesMissingSexNicknameOrBirthday() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        UserSessionStore.setUserid("");
        final ChooseSexActivity choose = Robolectric.buildActivity(ChooseSexActivity.class).setup().get();
        AppTestSupport.settle();
        int before = server.state().users.size();
        View commit = choose.findViewById(R.id.tv_commit);

        // The checks run in a fixed order of sex, then nickname, then age; each click shows the
        // toast for the first field that is still missing.
        click(commit);
        assertEquals("请选择您的性别", ShadowToast.getTextOfLatestToast());
        click(choose.findViewById(R.id.ll_boy));
        // A nickname made only of spaces counts as missing, just as an empty one would.
        choose.et_nickname.setText("  ");
        click(commit);
        assertEquals("请设置您的昵称", ShadowToast.getTextOfLatestToast());
        choose.et_nickname.setText("阿杰");
        click(commit);
        assertEquals("请选择年龄", ShadowToast.getTextOfLatestToast());

        // After these refusals nothing may be registered: the screen stays open, the server's user
        // count is unchanged and the stored id is still empty.
        AppTestSupport.settle();
        assertFalse(choose.isFinishing());
        assertEquals(before, server.state().users.size());
        assertEquals("", UserSessionStore.getUserid());
    }
}
