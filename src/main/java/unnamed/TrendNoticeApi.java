package unnamed;

import com.google.gson.reflect.TypeToken;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.entity.TrendNoticeBean;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.liveroom.model.LiveListReqParam;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.model.RedEnvelopesEntity;
import com.mm.michat.zego.model.TrendDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests of the trend pages (notices, a trend, its comments) and of the room's side panels
 * (room list, activity info, red envelopes).
 */
public class TrendNoticeApi extends BaseApi {
    private static final TrendNoticeApi INSTANCE = new TrendNoticeApi();

    public static TrendNoticeApi getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's trend notices, page pageNum (from 0). */
    public void getTrendNotices(int pageNum, HttpCallback<TrendNoticeBean> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), LiveUrls.getInstance().getNoticeList(MiChatApplication.HOST))
                .addParam("pagenum", pageNum), callback, whole(TrendNoticeBean.class));
    }

    /** One trend. */
    public void getTrendDetail(String trendId, HttpCallback<TrendsModel> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), LiveUrls.getInstance().getTrendsInfo(MiChatApplication.HOST))
                .addParam("trendid", trendId), callback, data(TrendsModel.class));
    }

    /** A trend's comments after the comment lastId ("" for the first page). */
    public void getDiscussList(String trendId, String lastId, HttpCallback<TrendDetailEntity> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), LiveUrls.getInstance().getBlogComment(MiChatApplication.HOST))
                .addParam("trendid", trendId)
                .addParam("last_id", lastId), callback, whole(TrendDetailEntity.class));
    }

    /** Comments on a trend; success gives the server's envelope. */
    public void sendDiscuss(String trendId, String comment, HttpCallback<BaseResponse> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), LiveUrls.getInstance().addBlogComment(MiChatApplication.HOST))
                .addParam("trendid", trendId)
                .addParam("content", comment), callback, ENVELOPE);
    }

    /** The next page of live rooms, appended to param.alldataList; param comes back. */
    public void fetchLiveList(final LiveListReqParam param, HttpCallback<LiveListReqParam> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), LiveUrls.getInstance().getLiveList(MiChatApplication.HOST))
                .addParam("pagenum", param.pagenum)
                .addParam("lasttime", param.lasttime), callback, new Mapper<LiveListReqParam>() {
            @Override
            public LiveListReqParam map(BaseResponse response, String raw) {
                List<LiveListInfo> list = null;
                if (response.getData() != null && response.getData().isJsonArray()) {
                    list = gson.fromJson(response.getData(), new TypeToken<List<LiveListInfo>>() {
                    }.getType());
                }
                if (param.alldataList == null) {
                    param.alldataList = new ArrayList<>();
                }
                if (list != null) {
                    param.alldataList.addAll(list);
                }
                if (response.getJsonObject() != null && response.getJsonObject().has("lasttime")
                        && !response.getJsonObject().get("lasttime").isJsonNull()) {
                    param.lasttime = response.getJsonObject().get("lasttime").getAsString();
                }
                param.pagenum++;
                return param;
            }
        });
    }

    /** The room's activity switches (emoticons, danmaku, luck wheel ...). */
    public void queryActivityInfo(String roomId, String anchorId, String edition, HttpCallback<LiveActivityEntity> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), LiveUrls.getInstance().getActivityInfo(MiChatApplication.HOST))
                .addParam("room_id", roomId)
                .addParam("anchor", anchorId)
                .addParam("edition", edition), callback, whole(LiveActivityEntity.class));
    }

    /** The red envelopes of the room that envelopes names (room_id, user_id, envelopes_id). */
    public void requestEnvelopes(RedEnvelopesEntity envelopes, HttpCallback<RedEnvelopesEntity> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), LiveUrls.getInstance().getHongbaoInfo(MiChatApplication.HOST))
                .addParam("room_id", envelopes.getRoom_id())
                .addParam("user_id", envelopes.getUser_id())
                .addParam("envelopes_id", envelopes.getEnvelopes_id()), callback, whole(RedEnvelopesEntity.class));
    }

    /** Records a failed room join (the live service is a stand-in, so this is a log entry). */
    public void reportJoinFailure(String anchorId, String roomId, String errorCode, Object streams) {
        ErrorLogger.report("TrendNoticeApi", "join failed anchor=" + anchorId + " room=" + roomId + " code=" + errorCode);
    }
}
