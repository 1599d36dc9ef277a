/*
 * Event carrying a list position and a user id, plus either a like state or a follow state
 * depending on the constructor used. The action text says which kind it is. isLike and getIsFollow
 * return the same fields as isLiked and getIsfollow.
 */
package unnamed;

/**
 * A trend liked or its author followed, for the lists to update the row at position.
 */
public class TrendLikeEvent {
    // "update_like", "update_follow"
    private String action;
    private int position;
    private boolean liked;
    private String isfollow;
    private String user_id;

    public TrendLikeEvent() {
    }

    /**
     * Like form: isfollow stays null.
     */
    public TrendLikeEvent(String action, int position, boolean liked, String user_id) {
        this.action = action;
        this.position = position;
        this.liked = liked;
        this.user_id = user_id;
    }

    /**
     * Follow form: liked stays false, and the follow state is kept as text.
     */
    public TrendLikeEvent(String action, int position, String isfollow, String user_id) {
        this.action = action;
        this.position = position;
        this.isfollow = isfollow;
        this.user_id = user_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Same value as isLiked.
     */
    public boolean isLike() {
        return liked;
    }

    /**
     * Same value as getIsfollow.
     */
    public String getIsFollow() {
        return isfollow;
    }
}
