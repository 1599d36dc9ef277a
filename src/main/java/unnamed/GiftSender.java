package unnamed;

import android.content.Context;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.google.gson.JsonObject;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Gives a gift in a live room: the server takes the price off the giver's balance, and the room
 * hears of the gift through a SendGiftEvent.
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
                // The room (RoomFragmentK1) tells the others of the gift, plays it and shows the
                // new balance; a single send is a finished run, so its chat line goes out at once.
                SendGiftEvent event = new SendGiftEvent();
                event.userId = targetId;
                event.giftid = gift.id;
                event.name = gift.name;
                event.gifturl = gift.url;
                event.anim_type = gift.anim_type;
                event.desc = gift.desc;
                event.count = count;
                event.giftInfo = new SendGiftEvent.GiftInfo();
                JsonObject data = baseResponse.getDataObject();
                event.giftInfo.money = data != null && data.has("money") ? data.get("money").getAsString() : "";
                EventBus.getDefault().post(event);
                EventBus.getDefault().post(new JumpEvent("gift_message_by_double"));
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                ToastUtil.showToast("\u9001\u793c\u5931\u8d25");
            }
        });
    }
}
