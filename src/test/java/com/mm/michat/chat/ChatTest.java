/*
 * Tests the private chat between users 10001 and 10002, reached the way a user reaches it: profile
 * first, then its message button. openChatFromProfile waits for the profile to load from the
 * server, taps the button, and builds ChatActivity from the intent it started. The tests then send
 * or receive text through the IM. They check the list rows, the sending and resend markers, and
 * the IM conversation's record.
 */
package com.mm.michat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.chat.ui.activity.ChatActivity;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import unnamed.ClickFilter;
import unnamed.TrendNavigator;
import unnamed.UserSessionStore;

/** The private chat, opened from a profile as the profile opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The click filter's clicks of earlier tests: a new process starts with none.
        Field last = ClickFilter.class.getDeclaredField("LAST");
        last.setAccessible(true);
        ((SparseArray<?>) last.get(null)).clear();
        // The filter is cleared before startServer runs, so this test's first tap is not discarded
        // as a repeat.
        server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
        // Fixes the signed-in user's sex to "1" for every test in this class.
        UserSessionStore.setSex("1");
    }

    @After
    public void tearDown() {
        TIMManager.getInstance().logout(null);
        server.stop();
    }

    /** Opens user 10002's profile, taps its message button and opens the chat it starts. */
    private ChatActivity openChatFromProfile() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the profile screen as the app does for user 10002; only the intent it started is
        // used.
        TrendNavigator.openUserInfo(from, "10002");
        Intent profileIntent = shadowOf(from).getNextStartedActivity();
        final MyselfUserInfoforXianqinActivity profile =
                Robolectric.buildActivity(MyselfUserInfoforXianqinActivity.class, profileIntent).setup().get();
        // The nickname is filled from the server's answer, so waiting for it ensures the profile
        // has loaded before the tap.
        AppTestSupport.waitFor(() -> profile.tvNickname.getText().length() > 0);
        profile.findViewById(R.id.ll_msg).performClick();
        Intent chatIntent = shadowOf(profile).getNextStartedActivity();
        // Checks that the message button started an activity, and that it is the chat, before
        // building it.
        assertNotNull("the profile opens the chat", chatIntent);
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
    }

    private static RecyclerView list(Activity chat) {
        return chat.findViewById(R.id.rv_chat_messages);
    }

    @Test
    public void chatFromProfileShowsTheSentMessageAsSent() throws Exception {
        final ChatActivity chat = openChatFromProfile();
        assertNotNull("the title names the peer", AppTestSupport.withText(chat.getWindow().getDecorView(), "王芳"));
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("你好");
        // A successful send must add exactly one row, showing the typed text.
        chat.findViewById(R.id.btn_chat_send).performClick();
        AppTestSupport.waitFor(() -> list(chat).getChildCount() == 1);
        View row = list(chat).getChildAt(0);
        assertEquals("你好", ((TextView) row.findViewWithTag("message_content")).getText().toString());
        // drawn, a sent message stands at the row's right end
        AppTestSupport.draw(chat.getWindow().getDecorView(), 720, 1280);
        View content = row.findViewWithTag("message_content");
        // A sent row sits at the right. With a row 720 wide, the content must start past 360 and
        // end at 720.
        assertTrue(content.getLeft() > row.getWidth() / 2 && content.getRight() == row.getWidth());
        // Both the sending spinner and the resend button hidden means the IM accepted the message.
        assertEquals(View.GONE, row.findViewById(R.id.michat_pb_msgitem_sending).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.michat_ib_msgitem_resend).getVisibility());
        // The IM conversation's last message must come from the signed-in user, 10001.
        assertEquals("10001", TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10002")
                .getLastMsg().getSender());
    }

    @Test
    public void aMessageFromThePeerJoinsTheList() throws Exception {
        final ChatActivity chat = openChatFromProfile();
        TIMTextElem text = new TIMTextElem();
        text.setText("晚上好");
        TIMMessage message = new TIMMessage();
        message.addElement(text);
        // A text message from 10002 arriving over C2C must show up in the already-open chat.
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, "10002", message);
        AppTestSupport.waitFor(() -> list(chat).getChildCount() == 1);
        assertEquals("晚上好", ((TextView) list(chat).getChildAt(0).findViewWithTag("message_content")).getText().toString());
        // With the chat open, the received message must not count as unread.
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10002").getUnreadMessageNum());
    }

    @Test
    public void sendingWithTheImLoggedOutShowsTheResendButton() throws Exception {
        final ChatActivity chat = openChatFromProfile();
        // With the IM logged out, the send fails, and the row must show its resend button rather
        // than disappear.
        TIMManager.getInstance().logout(null);
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("在吗");
        chat.findViewById(R.id.btn_chat_send).performClick();
        // The failure arrives asynchronously, so the test waits for both the row and the visible
        // resend button.
        AppTestSupport.waitFor(() -> list(chat).getChildCount() == 1
                && list(chat).getChildAt(0).findViewById(R.id.michat_ib_msgitem_resend).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        final ChatActivity chat = openChatFromProfile();
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("   ");
        chat.findViewById(R.id.btn_chat_send).performClick();
        // Nothing should appear, so there is no condition to wait for; settle only lets any
        // pending work run.
        AppTestSupport.settle();
        // Input that is only spaces counts as empty: no row, no IM message, and a toast in their
        // place.
        assertEquals(0, list(chat).getAdapter().getItemCount());
        assertNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10002").getLastMsg());
        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
    }
}
