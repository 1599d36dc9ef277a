package unnamed;

import java.util.Observable;

/**
 * Changes of the conversation list as an Observable singleton (ConversationPresenter observes it).
 */
public class ConversationEvent extends Observable {
    private static final ConversationEvent INSTANCE = new ConversationEvent();

    public static ConversationEvent getInstance() {
        return INSTANCE;
    }
}
