/*
 * Tests the chat's card rows in a marriage-square chat between users 10001 and 10002. Each test
 * opens the chat from a bare activity with a fresh server, then puts a card into the message list.
 * It does this either as an incoming IM custom element or directly through the adapter. Then it
 * checks the row's layout, its buttons, and what the IM conversation or a toast records.
 */
package com.mm.michat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.chat.ui.activity.ChatActivity;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.google.gson.JsonObject;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import unnamed.ChatLauncher;
import unnamed.ChatMessage2;
import unnamed.ChatType;
import unnamed.MessageAdapter;
import unnamed.MessageProtocol;

/** The card rows of the chat (ChatPhotoViewHolder's blind-square card, UserCardViewHolder's greetings). */
@RunWith(RobolectricTestRunner.class)
public class ChatCardsTest {
    private BackendServer server;
    private ChatActivity chat;
    private RecyclerView list;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        // The server starts first, so the chat's requests go to it, and the login then stores user
        // 10001's session before the chat is opened.
        server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
        Activity square = Robolectric.buildActivity(Activity.class).setup().get();
        OtherUserInfoReqParam peer = new OtherUserInfoReqParam();
        peer.userid = "10002";
        // The chat screen is built from the intent that launchChat started, with the peer and the
        // chat type as launchChat set them.
        ChatLauncher.launchChat(square, peer, ChatType.MARRIAGE_SQUARE);
        chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(square).getNextStartedActivity()).setup().get();
        list = chat.findViewById(R.id.rv_chat_messages);
    }

    @After
    public void tearDown() {
        // Logs the IM out before stopping the server, so no IM session carries into the next test.
        TIMManager.getInstance().logout(null);
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private void show(ChatMessage2 message) throws Exception {
        ((MessageAdapter<ChatMessage2>) list.getAdapter()).addMessage(message, true);
        // The list adds rows asynchronously, so the test waits until a first row exists.
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
    }

    /** The peer's blind-square card arrives as the IM's custom element: its row and its reminder. */
    @Test
    public void theBlindSquareCardSendsAnSmsReminder() throws Exception {
        JsonObject card = new JsonObject();
        card.addProperty("msgType", MessageProtocol.MARRIAGE_INFO);
        // desrc holds a JSON string inside the JSON. The card's title, sex, sent flag and reminder
        // text are nested under its "json" key.
        card.addProperty("desrc", "{\"json\":{\"title\":\"28岁 杭州\",\"desc\":\"想找个踏实的人\",\"sex\":\"2\",\"is_send\":0,\"notice_msg\":\"发送短信提醒她？\"}}");
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(card.toString().getBytes("UTF-8"));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // Arrives over C2C as if sent by user 10002, the chat's peer, so it lands in this open
        // conversation.
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, "10002", message);
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals("28岁 杭州", ((TextView) list.getChildAt(0).findViewById(R.id.tv_age)).getText().toString());
        // drawn, the card stands beside the peer's avatar
        AppTestSupport.draw(chat.getWindow().getDecorView(), 720, 1280);
        // Window positions are meaningful only after the draw above has laid out the tree at 720
        // by 1280.
        int[] avatar = new int[2];
        int[] cardAt = new int[2];
        list.getChildAt(0).findViewById(R.id.michat_iv_msgitem_avatar).getLocationInWindow(avatar);
        list.getChildAt(0).findViewById(R.id.root_view).getLocationInWindow(cardAt);
        // Equal y positions mean the card's top lines up with the avatar's top.
        assertEquals(avatar[1], cardAt[1]);

        // The reminder button must open the "center_tips" confirmation dialog before anything is
        // sent. Confirming it must end in the success toast.
        list.getChildAt(0).findViewById(R.id.rb_send_msg).performClick();
        AppTestSupport.waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("center_tips") != null);
        DialogFragment tips = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("center_tips");
        ((AlertDialog) tips.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTappedGreetingOfTheCardIsSent() throws Exception {
        ChatMessage2 card = new ChatMessage2();
        card.setMsg_id("card2");
        card.setMsgType(MessageProtocol.CUSTOM_HINT);
        card.setIsSend(1);
        card.cardType = 1;
        // A greeting card with three greetings under qrm_content and a heading under qrm_top.
        card.setDesrc("{\"qrm_top\":\"打个招呼吧\",\"qrm_content\":[\"你好\",\"在干嘛\",\"周末有空吗\"]}");
        show(card);
        // tv_2 shows the second greeting, so tapping it must send exactly that text.
        list.getChildAt(0).findViewById(R.id.tv_2).performClick();
        // Two items means the card plus the greeting message the tap added.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        TIMTextElem sent = (TIMTextElem) TIMManager.getInstance()
                .getConversation(TIMConversationType.C2C, "10002").getLastMsg().getElement(0);
        assertEquals("在干嘛", sent.getText());
    }

    /** A message of a type this version does not know still lays out as a row. */
    @Test
    public void aMessageOfAnUnknownTypeShowsAsARow() throws Exception {
        ChatMessage2 message = new ChatMessage2();
        message.setMsg_id("unknown1");
        message.setMsgType("unknown");
        message.setIsSend(0);
        show(message);
        // An unknown msgType must still produce one row and must not close the chat screen.
        assertEquals(1, list.getChildCount());
        assertFalse(chat.isFinishing());
    }
}
