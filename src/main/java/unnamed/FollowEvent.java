/*
 * Holds plain data classes with no logic. Each follow subclass only adds a constructor that
 * forwards the user id and flag to FollowChanged, so all four carry the same two fields.
 * TrendUpdateEvent does the same for TrendUpdate. Only FollowChanged, TrendUpdate and Trend have
 * no-argument constructors, so each subclass must be built with its values.
 */
package unnamed;

/**
 * Follow and trend changes, each posted by the screen where it happened. The follow events are
 * one chain (FollowStateEvent is a Change is a UserFollow is a FollowChanged), so a subscriber of
 * any of them hears every follow change; TrendUpdateEvent is a TrendUpdate.
 */
public class FollowEvent {
    /**
     * The base of the follow chain; its instanceof tests hold for every subclass that is posted.
     */
    public static class FollowChanged {
        private String userId;
        /**
         * follow is true when the user is now followed and false when unfollowed.
         */
        private boolean follow;

        public FollowChanged() {
        }

        public FollowChanged(String userId, boolean follow) {
            this.userId = userId;
            this.follow = follow;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        /**
         * Returns the same field as isFollow; the two getters cannot differ.
         */
        public boolean isFollowed() {
            return follow;
        }
    }

    public static class UserFollow extends FollowChanged {
        public UserFollow(String userId, boolean follow) {
            super(userId, follow);
        }
    }

    public static class Change extends UserFollow {
        public Change(String userId, boolean follow) {
            super(userId, follow);
        }
    }

    /**
     * A FollowStateEvent is also a Change, a UserFollow and a FollowChanged, so any check against
     * those types matches it.
     */
    public static class FollowStateEvent extends Change {
        public FollowStateEvent(String userId, boolean follow) {
            super(userId, follow);
        }
    }

    public static class TrendUpdate {
        private String trendId;
        // "update_discuss", "like" ...
        private String action;
        private int discussCount;
        /**
         * The constructor does not set this field, so it stays false until setLiked is called.
         */
        private boolean liked;

        public TrendUpdate() {
        }

        public TrendUpdate(String trendId, String action, int discussCount) {
            this.trendId = trendId;
            this.action = action;
            this.discussCount = discussCount;
        }

        public String getTrendId() {
            return trendId;
        }

        public void setTrendId(String trendId) {
            this.trendId = trendId;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public int getDiscussCount() {
            return discussCount;
        }

        public void setDiscussCount(int discussCount) {
            this.discussCount = discussCount;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }
    }

    /**
     * Adds nothing but a constructor that forwards all three values to TrendUpdate.
     */
    public static class TrendUpdateEvent extends TrendUpdate {
        public TrendUpdateEvent(String trendId, String action, int discussCount) {
            super(trendId, action, discussCount);
        }
    }

    public static class Trend {
        /**
         * Defaults to false when the no-argument constructor is used.
         */
        private boolean published;

        public Trend() {
        }

        public Trend(boolean published) {
            this.published = published;
        }

        public boolean isPublished() {
            return published;
        }

        public void setPublished(boolean published) {
            this.published = published;
        }
    }
}
