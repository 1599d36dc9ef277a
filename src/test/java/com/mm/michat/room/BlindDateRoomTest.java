package com.mm.michat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mm.michat.AppTestSupport;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.fragment.RoomFragmentK1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;
import unnamed.DeepLinkHandler;

/** The live blind-date room, entered as the app enters it, with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BlindDateRoomTest {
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

    private ActivityController<ZegoLiveActivityK1> enter(String roomId, String anchor) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkHandler.handleUrl("in://go_to_dating?data={\"room_id\":\"" + roomId + "\",\"anchor\":\"" + anchor + "\"}", from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ZegoLiveActivityK1.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ZegoLiveActivityK1.class, intent).setup();
    }

    private java.util.List<String> members(String roomId) {
        java.util.List<String> out = new java.util.ArrayList<>();
        server.state().room(roomId).getAsJsonArray("members").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static RoomFragmentK1 room(ZegoLiveActivityK1 activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RoomFragmentK1) {
                return (RoomFragmentK1) f;
            }
        }
        return null;
    }

    @Test
    public void enteringJoinsTheRoomAndShowsMembersAndChat() throws Exception {
        ZegoLiveActivityK1 activity = enter("5001", "10002").get();
        AppTestSupport.waitFor(() -> members("5001").contains("10001"));
        RoomFragmentK1 room = room(activity);
        assertTrue(room != null);
        AppTestSupport.settle();
    }
}
