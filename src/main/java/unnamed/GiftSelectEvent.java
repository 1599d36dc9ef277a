package unnamed;

import com.mm.michat.chat.entity.GiftsListsInfo;

/**
 * A gift was picked in a gift panel.
 */
public class GiftSelectEvent {
    public GiftsListsInfo.GiftBean gift;

    public GiftSelectEvent() {
    }

    public GiftSelectEvent(GiftsListsInfo.GiftBean gift) {
        this.gift = gift;
    }
}
