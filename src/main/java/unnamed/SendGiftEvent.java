package unnamed;

/**
 * A gift was sent in the room: what, to whom, how many, and the sender's money after it.
 */
public class SendGiftEvent {
    public String userId;
    public String giftid;
    public String name;
    public String gifturl;
    public String svg_url;
    public String anim_type;
    public String desc;
    public String mark;
    public int count;
    public int needDoubleHintCount;
    public int currentDoubleCount;
    public boolean isDoubleHint;
    public boolean isLuckGiftAllowed;
    public GiftInfo giftInfo;

    public static class GiftInfo {
        public int gift_price;
        public String money;
    }
}
