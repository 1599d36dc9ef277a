package com.mm.michat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mm.michat.impush.IMEventService;
import com.mm.michat.impush.imevent.GroupEvent;
import com.tencent.TIMGroupAssistantListener;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * GroupEvent's observers and the IM's group callbacks, as the IM service (the IM login) sets them
 * up. GroupEvent.onMemberJoin only logs, so a member joining reaches no observer; the group
 * changes (added, updated, deleted) do.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupEventTest {

    @Test
    public void theImsGroupChangesReachTheObservers() throws Exception {
        // a new process: no GroupEvent yet and no group listener on the IM
        Field instance = GroupEvent.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        TIMManager.getInstance().setGroupAssistantListener(null);
        Robolectric.buildService(IMEventService.class).startCommand(0, 1);
        TIMGroupAssistantListener im = TIMManager.getInstance().getGroupAssistantListener();

        List<GroupEvent.GroupChange> seen = new ArrayList<>();
        Observer observer = (o, data) -> seen.add((GroupEvent.GroupChange) data);
        GroupEvent.getInstance().addObserver(observer);
        try {
            TIMGroupCacheInfo group = new TIMGroupCacheInfo(new TIMGroupDetailInfo("g1", "相亲群"));
            im.onMemberJoin("g1", Collections.singletonList(new TIMGroupMemberInfo("10002")));
            im.onGroupAdd(group);
            im.onGroupDelete("g1");

            assertEquals(2, seen.size());
            assertEquals(GroupEvent.NotifyType.ADD, seen.get(0).type);
            assertTrue(seen.get(0).data == group);
            assertEquals(GroupEvent.NotifyType.DEL, seen.get(1).type);
            assertEquals("g1", seen.get(1).data);
        } finally {
            GroupEvent.getInstance().deleteObserver(observer);
        }
    }
}
