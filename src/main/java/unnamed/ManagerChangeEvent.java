package unnamed;

import com.mm.michat.liveroom.model.ChatEntity;

/**
 * A room manager was added (true) or removed, with the chat message that says so.
 */
public class ManagerChangeEvent {
    private ChatEntity entity;
    private boolean manager;

    public ManagerChangeEvent() {
    }

    public ManagerChangeEvent(ChatEntity entity, boolean manager) {
        this.entity = entity;
        this.manager = manager;
    }

    public ChatEntity getEntity() {
        return entity;
    }

    public void setEntity(ChatEntity entity) {
        this.entity = entity;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }
}
