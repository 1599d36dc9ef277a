/*
 * Pairs a gift bean with an index; the index stays 0 unless the two-argument constructor sets it.
 */
package unnamed;

import com.mm.michat.home.entity.SendGiftBean;

public class GiftItem {
    public int index=0;
    public SendGiftBean gift;

    public GiftItem(){

    }

    /**
     * The index keeps its default of 0 here.
     */
    public GiftItem(SendGiftBean gift){
        this.gift = gift;
    }

    public GiftItem(SendGiftBean gift,int index){
        this.gift = gift;
        this.index = index;
    }

    public SendGiftBean getGift() {
        return gift;
    }
}
