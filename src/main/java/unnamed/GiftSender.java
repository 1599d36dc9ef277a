package unnamed;

import android.content.Context;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.liveroom.model.ChatEntity;

import okhttp3.Call;

/**
 * Gives a gift in a live room: the server takes the price off the giver's balance, and the room
 * hears of the gift through MicManager.
 */
public class GiftSender extends BaseApi {
    private static GiftSender instance;

    public static synchronized GiftSender getInstance() {
        if (instance == null) {
            instance = new GiftSender();
        }
        return instance;
    }

    /**
     * @param mode     the gift mode ("" for the plain gift list)
     * @param anchorId the room's anchor
     * @param targetId who gets the gift
     * @param scene    where the gift is given (statistics)
     */
    public void sendGift(String mode, final String anchorId, Context context, final GiftsListsInfo.GiftBean gift,
            final String targetId, String scene, String roomId, final int count) {
        if (gift == null) {
            return;
        }
        createRequest(HttpRequestFactory.postMethod(), GiftUrls.getInstance().sendGift(MiChatApplication.HOST))
                .addParam("mode", mode)
                .addParam("anchor_id", anchorId)
                .addParam("userid", targetId)
                .addParam("giftid", gift.id)
                .addParam("num", String.valueOf(count))
                .addParam("scene", scene)
                .addParam("room_id", roomId)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                BaseResponse baseResponse = parseResponse((String) response);
                if (baseResponse == null || !baseResponse.isSuccess()) {
                    ToastUtil.showToast(baseResponse != null ? baseResponse.getContent() : "\u9001\u793c\u5931\u8d25");
                    return;
                }
                ChatEntity.GiftdataBean giftdata = new ChatEntity.GiftdataBean();
                giftdata.setGiftid(gift.id);
                giftdata.setName(gift.name);
                giftdata.setGifturl(gift.url);
                giftdata.setAnimaltype(gift.anim_type);
                giftdata.setDesc(gift.desc);
                giftdata.setCount(count);
                MicManager.getInstance().sendGift(anchorId, targetId, giftdata, "", "", "", "", count);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                ToastUtil.showToast("\u9001\u793c\u5931\u8d25");
            }
        });
    }
}
