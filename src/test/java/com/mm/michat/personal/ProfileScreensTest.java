/*
 * Drives the personal profile and account screens under Robolectric against a local backend that
 * is started for each test, with user 10001 logged in. Each test starts a screen through the app's
 * navigators from a bare activity, acts on its views as a user would, and then checks both the
 * screen and the server's stored user record, read through me(). Screens that return a result are
 * chained by hand: the test captures the intent started for a result, builds the next screen from
 * it, and feeds that screen's reply back. Pickers are faked by registering content Uris, a
 * media-store provider and retriever metadata before the screen asks for them.
 */
package com.mm.michat.personal;

import static com.mm.michat.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.collect.fragment.BlinddatePersonalVideoFragment;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.collect.activity.OldAnchorCenterActivity;
import com.mm.michat.collect.activity.ServiceAgreementActivity;
import com.mm.michat.personal.ui.activity.AnchorSettingActivity;
import com.mm.michat.personal.ui.activity.MyKnapsack;
import com.mm.michat.personal.ui.activity.SeSelfMemosoundActivity;
import com.mm.michat.personal.ui.activity.SetNicknameActivity;
import com.mm.michat.personal.ui.activity.SetUserInfoActivity3;
import com.mm.michat.personal.ui.activity.SetUserInfoActivity4;
import com.mm.michat.personal.ui.activity.verifynew.tencentverify.FaceVerifyActivity;
import com.mm.michat.personal.ui.fragment.FragmentKnapsackGift;
import com.mm.michat.utils.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.BackendServer;
import unnamed.PageNavigator;
import unnamed.TrendNavigator;
import unnamed.UserSessionStore;

/** My profile and account screens, opened as the navigators open them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * A new server is started in setUp and stopped in tearDown for every test.
     */
    private BackendServer server;
    /**
     * Bare activity handed to the navigators as their starting context; open(from, X) then builds
     * the screen they started.
     */
    private Activity from;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        // Logs in as 10001, the account whose server record me() returns; the face test switches
        // to 10005.
        AppTestSupport.login("10001");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Copies the stream into a byte array in 4096-byte chunks, and the loop stops at the first
     * read that yields no bytes, which includes end of stream (-1). A 13-byte body takes one read
     * of 13 and then a read of -1.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Returns the server's JSON record for 10001, so assertions check what was saved rather than
     * what a screen shows.
     */
    private JsonObject me() {
        return server.state().user("10001");
    }

    @Test
    public void nicknameEditedReachesTheServerAndShowsAfterAReload() throws Exception {
        PageNavigator.openEditMyInfo(from, true);
        SetUserInfoActivity4 profile = open(from, SetUserInfoActivity4.class);
        // Waits until the profile shows the server's nickname, so its load is done before anything
        // is edited.
        AppTestSupport.waitFor(() -> "李明".contentEquals(profile.stvNickname.getText()));
        profile.findViewById(R.id.layout_nickname).performClick();
        // The nickname row starts the editor for a result. Capturing that intent lets the editor
        // be built with the same extras, and the same intent is passed to receiveResult so the
        // profile matches the reply to its request.
        Intent edit = shadowOf(profile).getNextStartedActivityForResult().intent;
        SetNicknameActivity editor = Robolectric.buildActivity(SetNicknameActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("明明");
        // Calls the editor's confirm handler directly; it sets the result code and the result
        // intent that the next line reads.
        editor.right_1_click();
        shadowOf(profile).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The new nickname reaches the server only on save, and the test waits for the screen to
        // finish before reading the server record.
        profile.saveInfo();
        AppTestSupport.waitFor(profile::isFinishing);
        assertEquals("明明", me().get("nickname").getAsString());

        // Reopening checks that the edited name comes back from the server on a fresh load.
        PageNavigator.openEditMyInfo(from, true);
        SetUserInfoActivity4 again = open(from, SetUserInfoActivity4.class);
        AppTestSupport.waitFor(() -> "明明".contentEquals(again.stvNickname.getText()));

        // nothing opens the older editor: it starts through its own intent; 三围 is the user's own (unset)
        SetUserInfoActivity3 older = Robolectric.buildActivity(SetUserInfoActivity3.class).setup().get();
        // The older editor loads the same server record, so it shows the new nickname, the stored
        // work value, and an empty field for the unset value.
        AppTestSupport.waitFor(() -> "明明".contentEquals(older.stvNickname.getText()));
        assertEquals("工程师", older.stvWork.getText().toString());
        assertEquals("", older.stvWc.getText().toString());
    }

    @Test
    public void voiceMemoUploadedIsOnTheServerAndDeletedIsGone() throws Exception {
        // Granted before the screen opens, so recording starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PageNavigator.openMemoSoundSetting(from);
        SeSelfMemosoundActivity memo = open(from, SeSelfMemosoundActivity.class);
        AppTestSupport.settle();
        // the record button holds its microphone image, so it has a size to tap
        AppTestSupport.draw(memo.getWindow().getDecorView(), 720, 1280);
        assertTrue(memo.findViewById(R.id.layout_startandpause).getHeight() > 0);
        memo.findViewById(R.id.layout_startandpause).performClick();
        // Recording runs until the status text ends in "05". Only then is the file written to the
        // temp directory under the user-id name, and these bytes are what the later check expects
        // on the server.
        AppTestSupport.waitFor(() -> memo.record_status.getText().toString().endsWith("05"));
        // The microphone's recording, as the device would have written it.
        byte[] voice = "voice bytes".getBytes("UTF-8");
        try (FileOutputStream out = new FileOutputStream(new File(FileUtil.TEMP_DIR, "10001voicememo.mp3"))) {
            out.write(voice);
        }
        // Idles another second of main-looper time before the second tap stops the recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        memo.findViewById(R.id.layout_startandpause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The OK button uploads the recording, and the server keeps the stored file's name in the
        // user's voice field.
        memo.findViewById(R.id.fl_ok).performClick();
        AppTestSupport.waitFor(memo::isFinishing);
        String name = me().get("voice").getAsString();
        // The server serves stored uploads at /img/<name>.png on its own host and port, and
        // reading that file back shows the recorded bytes arrived unchanged.
        URL stored = new URL("https://" + server.host() + ":" + server.port() + "/img/" + name + ".png");
        try (InputStream in = stored.openStream()) {
            assertTrue(Arrays.equals(voice, readAll(in)));
        }

        PageNavigator.openMemoSoundSetting(from);
        SeSelfMemosoundActivity again = open(from, SeSelfMemosoundActivity.class);
        // The delete button shows once the reopened screen has loaded the saved memo.
        AppTestSupport.waitFor(() -> again.findViewById(R.id.fl_close).isShown());
        // the reload button shows only with the error view, after a failed load
        assertTrue(!again.rbReloading.isShown());
        again.findViewById(R.id.fl_close).performClick();
        AppTestSupport.waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("center_tips") != null);
        // The delete confirmation is a dialog fragment tagged center_tips, and its positive button
        // carries out the deletion.
        DialogFragment confirm = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("center_tips");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion leaves the voice field as an empty string rather than removing it, so
        // getAsString stays valid while polling.
        AppTestSupport.waitFor(() -> me().get("voice").getAsString().isEmpty());
    }

    @Test
    public void faceVerificationEndsOnItsErrorPath() throws Exception {
        // Replaces the setUp login with user 10005, the record that is later checked for the face
        // order.
        AppTestSupport.login("10005");
        // All four permissions are granted up front, so the flow meets no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PageNavigator.openFaceVerify(from, true);
        FaceVerifyActivity face = open(from, FaceVerifyActivity.class);
        // the name's error mark shows only once a wrong name is typed
        assertTrue(!face.findViewById(R.id.et_error).isShown());
        ((EditText) face.findViewById(R.id.et_name)).setText("陈强");
        ((EditText) face.findViewById(R.id.et_sfz)).setText("11010519491231002X");
        // The server's record gaining face_order shows that an order was requested, even though
        // verification ends on the toast's error path.
        face.findViewById(R.id.btn_into_faceVerify).performClick();
        AppTestSupport.waitFor(() -> "取消认证".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().user("10005").has("face_order"));
    }

    @Test
    public void anchorSwitchSavedIsOnTheServerAndTheCentreShowsBothRoles() throws Exception {
        PageNavigator.openAnchorSetting(from);
        AnchorSettingActivity anchor = open(from, AnchorSettingActivity.class);
        AppTestSupport.waitFor(() -> "李明".contentEquals(anchor.tvNickname.getText()));
        // Flips whatever state the switch loaded with, so the test works from either starting
        // value.
        anchor.sbAudioswitch.setChecked(!anchor.sbAudioswitch.isChecked());
        // Read after the flip: a switch that was off is now on and expects "1" on the server, and
        // one that was on expects "0".
        String expected = anchor.sbAudioswitch.isChecked() ? "1" : "0";
        // No separate save is pressed, and the wait ends once the server's settings hold the new
        // value.
        AppTestSupport.waitFor(() -> expected.equals(me().getAsJsonObject("settings").get("canvoice").getAsString()));
        // the price button is in the price row that the switch shows and hides
        AppTestSupport.settle();
        // settle applies the price row's visibility change before isShown is read.
        assertEquals(anchor.sbAudioswitch.isChecked(), anchor.btnAudioprice.isShown());

        // not yet certified, with a bound phone: the apply button opens the role's agreement
        me().addProperty("verify", "0");
        UserSessionStore.saveBindPhonenumber("13800000000");
        PageNavigator.openAnchorAuthInfo(from);
        OldAnchorCenterActivity centre = open(from, OldAnchorCenterActivity.class);
        AppTestSupport.waitFor(() -> "认证后可开播".contentEquals(centre.tvHint.getText()));
        // Neither screen shows its reload button, which appears only after a failed load.
        assertTrue(!anchor.rbReloading.isShown() && !centre.rbReloading.isShown());
        // Idles a second of main-looper time so the centre's pending work runs before the role is
        // switched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The right-hand tab switches the role, and the hint text changes with it.
        centre.ll_right.performClick();
        assertEquals("认证后可成为红娘", centre.tvHint.getText().toString());
        AppTestSupport.settle();
        centre.findViewById(R.id.tv_to_check).performClick();
        // open builds the agreement screen from the intent the centre started, and its title names
        // the chosen role's agreement.
        assertEquals("红娘服务协议", open(centre, ServiceAgreementActivity.class).tvTitle.getText().toString());
    }

    @Test
    public void backpackListsTheServersGifts() throws Exception {
        PageNavigator.openKnapsack(from);
        MyKnapsack knapsack = open(from, MyKnapsack.class);
        // The gift fragment is looked up among the activity's fragments. The wait ends when one of
        // them lists exactly one item, the single gift the server returns.
        AppTestSupport.waitFor(() -> {
            for (android.support.v4.app.Fragment f : knapsack.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentKnapsackGift && ((FragmentKnapsackGift) f).recycler_view.getRecyclerView().getAdapter().getItemCount() == 1) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Picks a picture for the avatar as the user does: the dialog's album entry, then the system
     * picker's answer, the picture's content Uri.
     */
    private static void pickAvatar(SetUserInfoActivity4 profile, byte[] picture) throws Exception {
        // Registers a picture under content id 42 with these bytes, as the system picker would
        // return it.
        Uri uri = AppTestSupport.pickedPicture("42", picture);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The change-photo button shows a chooser tagged perfect_head. Item 1 is the album entry,
        // which starts the system picker for a result.
        profile.findViewById(R.id.rb_changeheadpho).performClick();
        AppTestSupport.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("perfect_head") != null);
        DialogFragment choose = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("perfect_head");
        shadowOf((AlertDialog) choose.getDialog()).clickOnItem(1);
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        // RESULT_OK with the Uri as data is the picker's answer, and the profile then reads that
        // picture and uploads it.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void avatarUploadReachesTheServerAndAFailedOneIsToldOf() throws Exception {
        byte[] picture = "picture bytes".getBytes("UTF-8");
        PageNavigator.openEditMyInfo(from, true);
        SetUserInfoActivity4 profile = open(from, SetUserInfoActivity4.class);
        AppTestSupport.waitFor(() -> "李明".contentEquals(profile.stvNickname.getText()));
        pickAvatar(profile, picture);
        // Both conditions are needed: the server has stored an upload_ name, and the session's
        // avatar URL points at that stored file.
        AppTestSupport.waitFor(() -> me().get("head").getAsString().startsWith("upload_")
                && UserSessionStore.getHeadpho().endsWith("/img/" + me().get("head").getAsString() + ".png"));
        try (InputStream in = new URL(UserSessionStore.getHeadpho()).openStream()) {
            assertTrue(Arrays.equals(picture, readAll(in)));
        }

        // With the server stopped, the same pick cannot upload, and the screen reports this with
        // the expected toast.
        server.stop();
        pickAvatar(profile, picture);
        AppTestSupport.waitFor(() -> "上传失败，请检查网络重新上传".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A video as the system picker answers with it: a content Uri of the media store, whose stream
     * holds these bytes, whose type the media store tells, and whose length and first frame the
     * device's media retriever reads; the gallery that answers the video picker is there.
     */
    private static Uri pickedVideo(String id, byte[] bytes, String millis, Bitmap frame) {
        // Registers an outside activity for the video pick intent, so the app finds a gallery to
        // start.
        AppTestSupport.addOutsideScreen(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setType("video/*"),
                "org.example.Gallery");
        Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        // Opening the picker's Uri through the content resolver yields these bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // A media-store provider whose only real answer is the type video/mp4; its query returns
        // null and its writes change nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public String getType(Uri u) { return "video/mp4"; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // The retriever shadow keys its data by a data source built from the same context and Uri,
        // so the app's retriever sees this duration and this frame at time 0.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
        return uri;
    }

    @Test
    public void aVideoPickedOnMyVideoPageIsUploaded() throws Exception {
        // Opening the detail page with the logged-in user's own id shows the self profile.
        TrendNavigator.openUserDetail(from, "10001", "");
        MyselfUserInfoforXianqinActivity profile = open(from, MyselfUserInfoforXianqinActivity.class);
        AppTestSupport.waitFor(() -> "李明".contentEquals(profile.tvName.getText()));
        // Page 3 is the video page, and selecting it switches the action button to the
        // publish-video label.
        profile.viewPager.setCurrentItem(3);
        assertEquals("发布视频", profile.tv_hello.getText().toString());
        EasyRecyclerView page = null;
        for (android.support.v4.app.Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlinddatePersonalVideoFragment) {
                page = ((BlinddatePersonalVideoFragment) f).recyclerView;
            }
        }
        // Copied into an effectively final local so the wait lambdas below can use it.
        EasyRecyclerView videos = page;
        AppTestSupport.waitFor(() -> videos.getEmptyView().getVisibility() == View.VISIBLE); // none yet
        AppTestSupport.settle(); // its pages are all in
        // A 15000 ms video with a 64x36 first frame, registered under content id 42.
        Uri video = pickedVideo("42", "video bytes".getBytes("UTF-8"), "15000", Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        profile.llMsg.performClick();
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("video/*", gallery.getType());
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(video));
        AppTestSupport.waitFor(() -> "视频上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // the server keeps it as my video trend, which the reloaded video page lists
        AppTestSupport.waitFor(() -> ((unnamed.RecyclerArrayAdapter<?>) videos.getRecyclerView().getAdapter()).getCount() == 1);
    }
}
