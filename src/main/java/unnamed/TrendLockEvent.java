/*
 * Event carrying a trend id and whether it is unlocked. The nested DeleteEvent family carries a
 * list position instead.
 */
package unnamed;

/**
 * A trend unlocked (id, unlocked) or removed from a list (the nested events, by position).
 */
public class TrendLockEvent {
    private String id;
    private boolean unlocked;

    public TrendLockEvent() {
    }

    public TrendLockEvent(String id, boolean unlocked) {
        this.id = id;
        this.unlocked = unlocked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public static class DeleteEvent extends TrendLockEvent {
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Delete events carry a null id and false, so only the position means anything.
         */
        public DeleteEvent(int position) {
            super(null, false);
            this.position = position;
        }
    }

    /**
     * Event and TrendDeletedEvent add nothing to DeleteEvent and differ only by class. Every one
     * of them is also a TrendLockEvent, so an instanceof TrendLockEvent check matches them as
     * well.
     */
    public static class Event extends DeleteEvent {
        public Event(int position) {
            super(position);
        }
    }

    public static class TrendDeletedEvent extends DeleteEvent {
        public TrendDeletedEvent(int position) {
            super(position);
        }
    }
}
