/*
 * Shows one page of a shared gift list in a grid of five columns: each adapter covers up to ten
 * gifts starting at curIndex times the page size, and maps its local positions to indexes in the
 * full list. Binding draws a tag image, the name, a price or count, the gift image and a selected
 * background, and records the last selected position. Gifts with prompt text get a touch listener.
 * One touch flag shows a popup beside the item, placed from its screen location and column, and
 * posts a GiftSelectEvent on the EventBus default bus; any other flag dismisses it.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.michat.R;
import com.mm.michat.chat.entity.GiftsListsInfo.GiftBean;
import com.mm.michat.liveroom.view.GiftLongClickPoPView;

import java.util.List;

public class GiftListAdapter extends BaseRecyclerAdapter {

    /**
     * Zero-based page index into gifts.
     */
    private int curIndex;
    private int pageSize = 10;
    private List<GiftBean> gifts;
    private int selectedPosition = -1;
    private int screenWidth = 0;
    private int itemWidth = 0;
    private int popupHeight = 0;
    private int popupWidth = 0;
    /**
     * Columns per row; itemWidth and the popup's column test both depend on it.
     */
    private int spanCount = 5;
    private PopupManager popupManager;
    private String key;
    String giftTagUrl;

    @Override
    protected void bindItem(BaseViewHolder holder, Object o) {
        bindGiftItem(holder, (GiftBean)o);
    }

    @Override
    @Nullable
    public Object getItem(int position) {
        return getGift(position);
    }

    public GiftListAdapter(Context context, int curIndex, int layoutResId, @Nullable List<GiftBean> data, String key) {
        super(layoutResId,  data);
        this.gifts = data;
        this.curIndex = curIndex;
        this.key = key;
        // Base URL for tag images, read once from app config; an empty value hides every tag.
        giftTagUrl = new AppPrefs(AppPrefs.APP_CONFIG).getString("gifttag_url");
        screenWidth = DensityUtil.getScreenWidth(context);
        // Screen width split into spanCount columns, used to offset the popup.
        itemWidth = screenWidth / spanCount;
        popupHeight = DensityUtil.dip2px(context,105);
        popupWidth = DensityUtil.dip2px(context,190);
    }

    /**
     * Maps a page-local position to the full list. Example: position 2 on page 2 reads index 22.
     */
    @Nullable
    public GiftBean getGift(int position) {
        return gifts.get(position + curIndex * pageSize);
    }

    /**
     * A page is full when the list holds more gifts than all pages up to and including this one;
     * otherwise it shows the remainder. Example: with 23 gifts, page 1 has 10 items and page 2 has
     * 23 - 20 = 3.
     */
    @Override
    public int getItemCount() {
        return (gifts.size() > (curIndex+1) * pageSize) ? pageSize : gifts.size() - (curIndex * pageSize);
    }

    /**
     * Ids are absolute list indexes, so they stay unique across pages.
     */
    @Override
    public long getItemId(int position) {
        return position + (curIndex * pageSize);
    }

    protected void bindGiftItem(final BaseViewHolder holder, GiftBean helper) {

        // The gift is looked up by the holder's adapter position, not taken from the bound object.
        final int position = holder.getAdapterPosition();
        GiftBean gift = getGift(position);
        if (gift == null) return;
        ImageView iV_mark = (ImageView) holder.getView(R.id.iv_mark);
        // A missing mark or "0" hides the tag. Otherwise the tag URL is giftTagUrl + mark +
        // ".png", so mark "3" loads giftTagUrl followed by "3.png". INVISIBLE keeps the tag's
        // space in the layout.
        if (StringUtils.isEmpty(gift.mark) || gift.mark.equals("0")) {
            iV_mark.setVisibility(View.INVISIBLE);
        } else {
            String load_url = "";
            if (!StringUtils.isEmpty(giftTagUrl)) {
                load_url = giftTagUrl + gift.mark + ".png";
            }
            if (!StringUtils.isEmpty(load_url)) {
                Glide.with(mContext)
                        .load(load_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .into(iV_mark);

                iV_mark.setVisibility(View.VISIBLE);
            } else {
                iV_mark.setVisibility(View.INVISIBLE);
            }
        }

        holder.setText(R.id.tv_giftname, gift.name);

        // With the "背包" key the label shows the owned count, such as "x3"; any other key shows the
        // price followed by 聊币.
        if ("背包".equals(key)) {
            holder.setText(R.id.tv_giftprice, "x"+gift.num);
        } else {
            holder.setText(R.id.tv_giftprice, gift.price + "聊币");
        }

        ImageView iv_gift = (ImageView) holder.getView(R.id.iv_gift);
        Glide.with(mContext)
                .load(gift.url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.recycleview_giftsenpty)
                .into(iv_gift);

        // selectedPosition is only written when a selected gift is bound, so it keeps the last
        // such position even after that gift is deselected.
        if (gift.isSelected) {
            holder.itemView.setBackgroundResource(R.drawable.item_msg_gift_selected);
            selectedPosition = position;
        } else {
            holder.itemView.setBackgroundResource(R.drawable.item_msg_gift_unselected);
        }

        // Only gifts with prompt text react to touch; flag 1 opens the popup, and any other flag
        // dismisses the current one and drops it.
        if (!TextUtils.isEmpty(gift.prompt) && holder.itemView!= null) {
            holder.itemView.setOnTouchListener(new GestureTouchListener(new FaceOrderCallback() {
                @Override
                public void onclick(int flage, Object data) {
                    // 1: show the gift popup, otherwise dismiss it
                    if (flage == 1) {
                        showGiftPopup(holder.itemView, gift, position);
                    } else {
                        if (popupManager != null) {
                            popupManager.dismiss();
                            popupManager = null;
                        }
                    }
                }
            }));
        }
    }

    void showGiftPopup(View view, GiftBean gift, int position) {
        try {
            if (view == null || gift == null) return;
            GiftLongClickPoPView mPopView = new GiftLongClickPoPView(mContext);
            mPopView.setGiftInfo(gift.url,gift.name, gift.prompt);

            int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            // Default placement: one column width left of the item, and half the popup height plus
            // 58 px above its top edge.
            int x = xy[0] - itemWidth;
            int y = xy[1] -  popupHeight / 2 - 58;

            // Columns 3 and 4, the two rightmost, are placed from the screen's right edge instead,
            // with the popup's triangle flipped. Column 3 sits popupWidth, two column widths and
            // 80 px in from the right edge; column 4 uses one column width.
            int pos = position % spanCount;
            if (pos == 3) {
                x =  (screenWidth - popupWidth) - (2 * itemWidth) - 80;
                mPopView.setTriangle(true);
            } else if (pos == 4) {
                x =  (screenWidth - popupWidth) - itemWidth - 80;
                mPopView.setTriangle(true);
            } else {
                mPopView.setTriangle(false);
            }

            popupManager = new PopupManager.PopupBuilder(mContext)
                    .setView(mPopView)
                    .setFocusable(false)
                    .create()
                    .showAtLocation(view, Gravity.TOP, x, y);
            // The event is posted only after the popup is shown; any exception in this method is
            // printed and not rethrown.
            EventBus.getDefault().post(new GiftSelectEvent(gift));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
