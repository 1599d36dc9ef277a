package unnamed;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.GiftsListsInfo;

import okhttp3.Call;

/**
 * Asks the server for the gift lists. The list of a mode is kept (LiveUtils.saveCache) so that the
 * room can show it again without asking while the kept copy is fresh.
 */
public class GiftService extends BaseApi {

    /**
     * @param mode     the gift mode ("0" the normal gifts)
     * @param type     the scene whose gifts are wanted (ExtraKeys.BLIND_GIFT_MODE for the blind-date room)
     * @param anchorId the anchor the gifts are for
     */
    public void getGiftsListByMode(String mode, final String type, String anchorId, final HttpCallback<GiftsListsInfo> callback) {
        createRequest(HttpRequestFactory.postMethod(), GiftUrls.getInstance().getGiftsListByMode(MiChatApplication.HOST))
                .addParam("mode", mode)
                .addParam("type", type)
                .addParam("anchor_id", anchorId)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                String json = (String) response;
                BaseResponse baseResponse = parseResponse(json);
                if (baseResponse == null || !baseResponse.isSuccess()) {
                    callback.onFail(baseResponse != null ? baseResponse.getErrno() : -1,
                            baseResponse != null ? baseResponse.getContent() : "");
                    return;
                }
                GiftsListsInfo info = GiftsListsInfo.PaseJsonData(json);
                if (info == null) {
                    callback.onFail(-1, "");
                    return;
                }
                LiveUtils.saveCache(ExtraKeys.BLIND_GIFT_MODE.equals(type) ? LiveUtils.queryBlindGiftTimeKey
                        : LiveUtils.queryGiftTimeKey, json);
                callback.onSuccess(info);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                callback.onFail(-1, e.toString());
            }
        });
    }
}
