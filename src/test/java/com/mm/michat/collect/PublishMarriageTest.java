/*
 * Walks the blind-date card publishing flow step by step as user 10002 with sex 2, against a local
 * backend. It then checks the stored card, the bytes of an uploaded picture, and the card screen
 * that opens afterwards. next() taps a step's next button and builds whatever activity that step
 * started, so branches such as the girl fifth step are followed without naming their class
 * beforehand. pick() and intentClass() are static so other tests in the package can reuse them.
 * Two further tests cover the card screen with no card and a step that refuses to go on.
 */
package com.mm.michat.collect;

import static com.mm.michat.AppTestSupport.click;
import static com.mm.michat.AppTestSupport.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MarriageInfoActivity;
import com.mm.michat.collect.activity.PublishMarriageFirstActivity;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import unnamed.TrendNavigator;
import unnamed.UserSessionStore;

/** Publishing my blind-date card through its steps, as the marriage square's publish button opens them. */
@RunWith(RobolectricTestRunner.class)
public class PublishMarriageTest {
    private BackendServer server;
    private Activity from;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.login("10002");
        // Sex 2 is written through both setters of the session store. With it, the fifth step is
        // expected to lead to the girl variant.
        UserSessionStore.setSex("2");
        UserSessionStore.saveSex("2");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a row's picker and takes its first offer. */
    static void pick(Activity step, int row) {
        // Uses the latest dialog shown, which is the picker the row tap just opened. Confirming
        // without turning the wheel takes the first offer.
        click(step.findViewById(row));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** Taps next and opens the step it starts. */
    static Activity next(Activity step) {
        // If the step refused to go on, no intent was started and intentClass fails on the null
        // intent.
        click(step.findViewById(R.id.tv_next));
        Intent intent = shadowOf(step).getNextStartedActivity();
        // Built from the started intent itself, so the extras an earlier step put in it reach the
        // new step.
        return Robolectric.buildActivity(intentClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // Loads the class named by the intent's component. A name that does not resolve
            // becomes an AssertionError, so the test fails instead of needing a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private PublishMarriageFirstActivity openFirst() {
        // The trend navigator's publish entry starts the first step, and its intent is used so any
        // extras it sets are present.
        TrendNavigator.openPublish(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(PublishMarriageFirstActivity.class, intent).setup().get();
    }

    @Test
    public void cardPublishedThroughTheStepsIsOnTheServerAndShows() throws Exception {
        PublishMarriageFirstActivity first = openFirst();
        // Six rows take their first offer. The label row is handled apart below because it opens a
        // screen for a result, not a dialog.
        for (int row : new int[]{R.id.layout_birthday, R.id.layout_height, R.id.layout_home, R.id.layout_area,
                R.id.layout_work, R.id.layout_study}) {
            pick(first, row);
        }
        click(first.findViewById(R.id.layout_label));
        Intent label = shadowOf(first).getNextStartedActivityForResult().intent;
        // The label screen's answer is faked with result code 110 and a labeltext extra. The
        // pipe-joined text must reach the server unchanged as label.
        shadowOf(first).receiveResult(label, 110, new Intent().putExtra("labeltext", "温柔|顾家"));

        Activity sec = next(first);
        pick(sec, R.id.layout_emotion);
        pick(sec, R.id.layout_xo_time);
        Activity thr = next(sec);
        pick(thr, R.id.layout_monthly_income);
        pick(thr, R.id.layout_room);
        pick(thr, R.id.layout_car);
        Activity four = next(thr);
        ((EditText) four.findViewById(R.id.et_input)).setText("喜欢旅行和做饭");
        Activity fiv = next(four);
        pick(fiv, R.id.layout_area_wish);
        pick(fiv, R.id.layout_age_wish);
        pick(fiv, R.id.layout_height_wish);
        // The simple-name check pins that, for this user, the fifth step leads to the girl
        // variant.
        Activity girlFiv = next(fiv);
        assertEquals("PublishMarriageGirlFivActivity", girlFiv.getClass().getSimpleName());
        pick(girlFiv, R.id.layout_monthly_income_wish);
        pick(girlFiv, R.id.layout_room_wish);
        pick(girlFiv, R.id.layout_car_wish);
        Activity six = next(girlFiv);
        ((EditText) six.findViewById(R.id.et_input)).setText("真诚善良");
        Activity sev = next(six);

        // the system picker answers with the picked pictures' content Uris
        Uri photo = AppTestSupport.pickedPicture("7", new byte[]{1, 2, 3});
        Uri photo2 = AppTestSupport.pickedPicture("8", new byte[]{4, 5, 6});
        // Idling the main looper lets the photo list lay out, so its first child exists to be
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(((EasyRecyclerView) sev.findViewById(R.id.recycle_view)).getRecyclerView().getChildAt(0));
        Intent gallery = shadowOf(sev).getNextStartedActivityForResult().intent;
        // The gallery request must be an ACTION_PICK request. The answer carries both pictures in
        // ClipData: the first comes from newRawUri and the second is added as an item.
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Intent answer = new Intent();
        ClipData clip = ClipData.newRawUri("", photo);
        clip.addItem(new ClipData.Item(photo2));
        answer.setClipData(clip);
        shadowOf(sev).receiveResult(gallery, Activity.RESULT_OK, answer);
        // The check box is ticked before next. The test then waits for the last step to finish, as
        // the sign that publishing is done.
        click(sev.findViewById(R.id.ll_check_box));
        click(sev.findViewById(R.id.tv_next));
        AppTestSupport.waitFor(sev::isFinishing);

        JsonObject me = server.state().user("10002");
        assertEquals("喜欢旅行和做饭", me.get("introduce").getAsString());
        assertEquals("未婚", me.get("marital_status").getAsString());
        assertEquals("温柔|顾家", me.get("label").getAsString());
        // Two picked pictures give two marriage_img entries. The first is fetched back as
        // /img/<id>.png and must be exactly the three bytes given to the first picture, with
        // nothing after them.
        assertEquals(2, me.getAsJsonArray("marriage_img").size());
        try (InputStream in = new URL("https://" + server.host() + ":" + server.port() + "/img/"
                + me.getAsJsonArray("marriage_img").get(0).getAsString() + ".png").openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read()});
            assertEquals(-1, in.read());
        }
        // The first step is finishing as well, so the flow closes its earlier steps.
        assertTrue(first.isFinishing());

        // The last step then starts the card screen. Built from that intent, it must show both
        // texts, the user's name and both pictures, and stay open.
        Intent show = shadowOf(sev).getNextStartedActivity();
        MarriageInfoActivity info = Robolectric.buildActivity(MarriageInfoActivity.class, show).setup().get();
        AppTestSupport.waitFor(() -> info.tv_introduce.getText().length() > 0);
        assertEquals("喜欢旅行和做饭", info.tv_introduce.getText().toString());
        assertEquals("真诚善良", info.tv_dream.getText().toString());
        assertEquals("王芳", info.tv_name.getText().toString());
        assertEquals(2, info.recycle_view.getAdapter().getItemCount());
        assertFalse(info.isFinishing());
    }

    @Test
    public void withNoCardMyCardScreenOpensTheEmptyOne() throws Exception {
        // Built with no extras for a user who has published nothing. It finishes itself and starts
        // the empty-card screen instead.
        MarriageInfoActivity info = Robolectric.buildActivity(MarriageInfoActivity.class).setup().get();
        AppTestSupport.waitFor(info::isFinishing);
        assertEquals("com.mm.michat.collect.activity.MineMarriageEmptyActivity",
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStepRefusesToGoOnWithARequiredValueMissing() {
        PublishMarriageFirstActivity first = openFirst();
        // Five of the six rows are picked and the label is skipped. next then shows the label
        // toast and starts no activity.
        for (int row : new int[]{R.id.layout_birthday, R.id.layout_height, R.id.layout_home, R.id.layout_area, R.id.layout_work}) {
            pick(first, row);
        }
        click(first.findViewById(R.id.tv_next));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
