package unnamed;

/**
 * A user was blocked (true) or unblocked (false).
 */
public class BlockEvent {
    public String userid;
    public boolean block;

    public BlockEvent() {
    }

    public BlockEvent(String userid, boolean block) {
        this.userid = userid;
        this.block = block;
    }
}
