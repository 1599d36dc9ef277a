/*
 * Wraps the user list, search, topic feed, record list, ranking and relation endpoints, one method
 * per request. Each method builds a request with newRequest, enqueues it, and sends the String
 * reply through BaseApi.parseResponse into an HttpCallback. The list methods take a mutable state
 * object, copy request parameters out of it, and on success write the parsed list and any returned
 * cursor back into that same object before passing it to onSuccess. The next call on that object
 * therefore sends the updated cursor. Rankings instead return a fresh RankListState, and the
 * relation setters return only the content text.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.bean.TopicListBean;
import com.mm.michat.home.entity.SelfRankBean;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.personal.model.LoveRankModel;
import com.mm.michat.personal.model.RankModel;
import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

import okhttp3.Call;

/**
 * 用户相关API模块 (UserApi)
 * <p>
 * 负责用户列表、话题动态、记录列表、排行榜以及好友关系设置等网络请求。
 * </p>
 *
 */
public class UserApi extends BaseApi {
    private static final String TAG = "dkm";

    // ======== 用户列表 ========
    /**
     * 加载用户列表
     * <p>
     * 坐标与地区参数先加密再提交；纬度加密成功时 jm 为 "1"。
     * </p>
     *
     * @param state 用户列表状态对象，包含筛选参数，结果写入 dataList 和 lasttime
     * @param callback 请求结果回调
     */
    public void loadNearbyUsers(final UserListState state, final HttpCallback<UserListState> callback) {

        // Latitude is taken from state.sex and longitude from state.age. searchUsers,
        // loadLocalUsers and loadNearbyUsersPaged read the same two fields, so callers must put
        // the coordinates there before any of these calls.
        String latitude = String.valueOf(state.sex);
        String longitude = String.valueOf(state.age);
        String province  = String.valueOf(state.province);
        String city  = String.valueOf(state.city);
        String district  = String.valueOf(state.district);
        String street = String.valueOf(state.street);

        // Only the latitude result decides jm. For example, a latitude of "30.5" that encrypts to
        // non-empty text is sent encrypted with jm "1". If encryption returns empty, "30.5" is
        // sent as is and jm stays "0". The other five fields never change jm.
        String jm = "0";
        if (StringUtils.isEmpty(latitude)){
            latitude = "";
        }else {
            // Every field uses the same MiChatApplication.protocolKey and AppConstants.CRYPTO_KEY
            // pair. When AesCrypto.encrypt returns empty text, the plain value is kept and sent,
            // so a single request can mix encrypted and plain fields.
            String encryLat = AesCrypto.encrypt(latitude, MiChatApplication.protocolKey,AppConstants.CRYPTO_KEY);
            if (!StringUtils.isEmpty(encryLat)){
                latitude = encryLat;
                jm = "1";
            }
        } if (StringUtils.isEmpty(longitude)){
            longitude = "";
        }else {
            String encryLng = AesCrypto.encrypt(longitude, MiChatApplication.protocolKey,AppConstants.CRYPTO_KEY);
            if (!StringUtils.isEmpty(encryLng)){
                longitude = encryLng;
            }
        }
        if (StringUtils.isEmpty(province)){
            province = "";
        }else {
            String encryp = AesCrypto.encrypt(province, MiChatApplication.protocolKey,AppConstants.CRYPTO_KEY);
            if (!StringUtils.isEmpty(encryp)){
                province = encryp;
            }
        }
        if (StringUtils.isEmpty(city)){
            city = "";
        }else {
            String encryc = AesCrypto.encrypt(city, MiChatApplication.protocolKey,AppConstants.CRYPTO_KEY);
            if (!StringUtils.isEmpty(encryc)){
                city = encryc;
            }
        }
        if (StringUtils.isEmpty(district)){
            district = "";
        }else {
            String encryd = AesCrypto.encrypt(district, MiChatApplication.protocolKey,AppConstants.CRYPTO_KEY);
            if (!StringUtils.isEmpty(encryd)){
                district = encryd;
            }
        }
        if (StringUtils.isEmpty(street)){
            street = "";
        }else {
            String encrys = AesCrypto.encrypt(street, MiChatApplication.protocolKey,AppConstants.CRYPTO_KEY);
            if (!StringUtils.isEmpty(encrys)){
                street = encrys;
            }
        }


        // Besides the location, this sends blind_age as age, blind_area as area, income as mode,
        // occupation as adFlexible, onlineStatus as tab and height as pagenum. lasttime carries
        // the cursor stored by the previous reply on this state.
        newRequest(HttpRequestFactory.getFactory(),FriendUrls.getInstance().getUserList(MiChatApplication.HOST))
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("province", province)
                .addParam("city", city)
                .addParam("district", district)
                .addParam("street", street)
                .addParam("age", state.blind_age)
                .addParam("area", state.blind_area)
                .addParam("mode", state.income)
                .addParam("jm", jm)
                .addParam("tab", String.valueOf(state.onlineStatus))
                .addParam("lasttime", String.valueOf(state.lasttime))
                .addParam("adFlexible",String.valueOf(state.occupation))
                .addParam("pagenum", state.height)
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        // The body is cast to String, so the request library must deliver text for
                        // handleResponse to run.
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        String ex = e.getMessage();
                        // Any transport error whose message contains the text 489 is reported with
                        // code 101. Every other transport error is reported with -2, including one
                        // with an empty message. The full exception text is the message in both
                        // cases.
                        if (!StringUtils.isEmpty(ex) && ex.contains("489")){
                            callback.onFail(101, e.toString());
                        }else{
                            callback.onFail(-2, e.toString());
                        }
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);
                        try {
                            // The data element is read as a JSON array of UserlistInfo and
                            // assigned to state.dataList. Each reply therefore replaces the
                            // previous page instead of appending to it.
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {

                                List<UserlistInfo> newDataList = gson.fromJson(baseResponse.getData(), new TypeToken<List<UserlistInfo>>() {
                                }.getType());

                                state.dataList = newDataList;

                                // The cursor is overwritten only when the top-level object holds a
                                // non-null lasttime, which is read as a long. For example, a reply
                                // with lasttime 1700 sets state.lasttime to 1700, and the next
                                // call sends "1700". Without that key, the value just sent stays
                                // in state.
                                if (baseResponse.getJsonObject() != null && baseResponse.getJsonObject().has("lasttime") && !baseResponse.getJsonObject().get("lasttime").isJsonNull()){
                                    long lasttime = baseResponse.getJsonObject().get("lasttime").getAsLong();
                                    state.lasttime = lasttime;
                                }

                                callback.onSuccess(state);
                            } else {
                                // With errno -1, the text of a non-null data element, not content,
                                // is passed as the failure message.
                                if (baseResponse.getErrno() == -1){
                                    if (!baseResponse.getData().isJsonNull()) {
                                        callback.onFail(baseResponse.getErrno(), baseResponse.getData().toString());
                                    } else {
                                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                                    }
                                } else {
                                    callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                        }
                    }
                });
    }

    /**
     * 搜索用户
     * <p>
     * 按筛选条件搜索用户，请求以 mode=search 提交。
     * </p>
     *
     * @param state 用户列表状态对象，结果写入 dataList 和 lasttime
     * @param label 标签筛选
     * @param age 年龄筛选
     * @param area 地区筛选
     * @param auth 认证筛选
     * @param vip VIP筛选
     * @param callback 请求结果回调
     */
    public void searchUsers(final UserListState state, String label, String age, String area, String auth,
                            String vip, final HttpCallback<UserListState> callback) {

        // Uses the same endpoint as loadNearbyUsers but sends the coordinates unencrypted and
        // omits jm and the region fields. mode is fixed to search, and the filter strings are
        // passed through as given.
        newRequest(HttpRequestFactory.getFactory(),FriendUrls.getInstance().getUserList(MiChatApplication.HOST))
                .addParam("latitude", String.valueOf(state.sex))
                .addParam("longitude", String.valueOf(state.age))
                .addParam("tab", state.onlineStatus)
                .addParam("lasttime", String.valueOf(state.lasttime))
                .addParam("label", label)
                .addParam("age", age)
                .addParam("area", area)
                .addParam("auth", auth)
                .addParam("vip", vip)
                .addParam("mode", "search")
                .addParam("pagenum", state.height)
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        String ex = e.getMessage();
                        // Same transport error mapping as loadNearbyUsers: 101 when the message
                        // contains 489, otherwise -2.
                        if (!StringUtils.isEmpty(ex) && ex.contains("489")){
                            callback.onFail(101, e.toString());
                        }else{
                            callback.onFail(-2, e.toString());
                        }
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);
                        try {
                            // The list replaces state.dataList, and a non-null lasttime replaces
                            // the cursor. A search with new filters on the same state object
                            // therefore still sends the cursor left by the previous search unless
                            // the caller clears it.
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {

                                List<UserlistInfo> newDataList = gson.fromJson(baseResponse.getData(), new TypeToken<List<UserlistInfo>>() {
                                }.getType());

                                state.dataList = newDataList;
                                if (baseResponse.getJsonObject() != null && baseResponse.getJsonObject().has("lasttime") && !baseResponse.getJsonObject().get("lasttime").isJsonNull()){
                                    long lasttime = baseResponse.getJsonObject().get("lasttime").getAsLong();
                                    state.lasttime = lasttime;
                                }

                                callback.onSuccess(state);
                            } else {
                                // With errno -1, the JSON text of a non-null data element becomes
                                // the message. Any other errno reports content.
                                if (baseResponse.getErrno() == -1){
                                    if (!baseResponse.getData().isJsonNull()) {
                                        callback.onFail(baseResponse.getErrno(), baseResponse.getData().toString());
                                    } else {
                                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                                    }
                                } else {
                                    callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are reported with the server errno and content, as in
                            // loadNearbyUsers.
                            e.printStackTrace();
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                        }
                    }
                });
    }

    /**
     * 加载用户列表（简化版本）
     * <p>
     * 只提交坐标、tab 和 lasttime，坐标不加密。
     * </p>
     *
     * @param state 用户列表状态对象，结果写入 dataList 和 lasttime
     * @param callback 请求结果回调
     */
    public void loadLocalUsers(final UserListState state, final HttpCallback<UserListState> callback) {
        // Sends only four parameters to the user list endpoint, with no pagenum, mode or jm. The
        // reply is read the same way as in the other list methods.
        newRequest(HttpRequestFactory.getFactory(), FriendUrls.getInstance().getUserList(MiChatApplication.HOST))
                .addParam("latitude", String.valueOf(state.sex))
                .addParam("longitude", String.valueOf(state.age))
                .addParam("tab", state.onlineStatus)
                .addParam("lasttime", String.valueOf(state.lasttime))
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        // Transport errors here are always -1, unlike the 101 and -2 mapping in
                        // loadNearbyUsers and searchUsers.
                        callback.onFail(-1, e.toString());
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);
                        try {
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {

                                List<UserlistInfo> newDataList = gson.fromJson(baseResponse.getData(), new TypeToken<List<UserlistInfo>>() {
                                }.getType());

                                state.dataList = newDataList;
                                if (baseResponse.getJsonObject() != null && baseResponse.getJsonObject().has("lasttime") && !baseResponse.getJsonObject().get("lasttime").isJsonNull()){
                                    long lasttime = baseResponse.getJsonObject().get("lasttime").getAsLong();
                                    state.lasttime = lasttime;
                                }

                                callback.onSuccess(state);
                                // The early return keeps the shared onFail below from also running
                                // after a success.
                                return;
                            }
                        } catch (Exception e) {
                            // The exception is swallowed so that control falls through to the
                            // single onFail call. A parse failure and a server failure both end up
                            // reporting errno and content.
                            e.printStackTrace();
                        }

                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                });
    }

    // ======== 话题相关 ========
    /**
     * 加载话题动态列表
     * <p>
     * 获取动态列表，同时解析话题列表（theme_list）、主题信息（theme_info）和跳转信息（theme_jump_info）。
     * </p>
     *
     * @param trendsState 话题动态列表状态对象，解析结果写入其中
     * @param callback 请求结果回调
     */
    public void loadThemeTrends(final TrendsListState trendsState, final HttpCallback<TrendsListState> callback) {

        // Coordinates come from the static MiChatApplication fields, not from the state. pagenum
        // and theme_id are concatenated with an empty string so they are sent as text.
        newRequest(HttpRequestFactory.getFactory(),ThemeUrls.getInstance().getThemeTrends(MiChatApplication.HOST))
                .addParam("latitude", String.valueOf(MiChatApplication.latitude))
                .addParam("longitude", String.valueOf(MiChatApplication.longitude))
                .addParam("type", trendsState.type)
                .addParam("pagenum", trendsState.pagenum+"")
                .addParam("theme_id", trendsState.theme_id+"")
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);
                        try {
                            // The trend list is parsed before any field of trendsState is
                            // assigned. A malformed data element therefore jumps to the catch and
                            // leaves the state exactly as the caller passed it.
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {

                                List<TrendsModel> newDataList = gson.fromJson(baseResponse.getData(), new TypeToken<List<TrendsModel>>() {
                                }.getType());

                                // theme_list is applied only when the key is present, so a reply
                                // without it leaves the topic list from an earlier reply in
                                // trendsState. getAsJsonArray throws for a non-array value, and
                                // that failure is reported through the catch.
                                if (baseResponse.getJsonObject().has("theme_list") && baseResponse.getJsonObject().get("theme_list") != null){
                                    JsonElement jsonElement = baseResponse.getJsonObject().get("theme_list");
                                    if (jsonElement != null) {
                                        trendsState.topicDataList = gson.fromJson(jsonElement.getAsJsonArray(), new TypeToken<List<TopicListBean.DataDTO>>() {
                                        }.getType());
                                    }
                                }
                                // Unlike theme_list, theme_info is reset to null whenever it is
                                // missing or is not a JSON object. A reply that lacks it clears
                                // any earlier topic.
                                if (baseResponse.getJsonObject().has("theme_info") && baseResponse.getJsonObject().get("theme_info") instanceof JsonObject && baseResponse.getJsonObject().get("theme_info").getAsJsonObject() != null){
                                    trendsState.topicData = gson.fromJson(baseResponse.getJsonObject().get("theme_info").getAsJsonObject(), TopicListBean.DataDTO.class);
                                } else {
                                    trendsState.topicData = null;
                                }
                                // theme_jump_info follows the same rule: it is parsed into
                                // ThemeJumpInfo only when it is a JSON object, and otherwise
                                // extraInfo becomes null.
                                if (baseResponse.getJsonObject().has("theme_jump_info") && baseResponse.getJsonObject().get("theme_jump_info") instanceof JsonObject && baseResponse.getJsonObject().get("theme_jump_info").getAsJsonObject() != null){
                                    trendsState.extraInfo = gson.fromJson(baseResponse.getJsonObject().get("theme_jump_info").getAsJsonObject(), ThemeJumpInfo.class);
                                } else {
                                    trendsState.extraInfo = null;
                                }

                                trendsState.dataList = newDataList;
                                if (baseResponse.getJsonObject() != null && baseResponse.getJsonObject().has("pagenum")){
                                    // The server's pagenum overwrites the state, so the next call
                                    // sends whatever page this reply named. A value that is not a
                                    // number throws into the catch.
                                    trendsState.pagenum = baseResponse.getJsonObject().get("pagenum").getAsInt();
                                }
                                if (baseResponse.getJsonObject() != null && baseResponse.getJsonObject().has("is_rec")){
                                    // is_rec is stored in listCount and falls back to 0 when
                                    // absent. For example, a reply with is_rec 1 sets listCount to
                                    // 1, and the next reply without the key sets it back to 0.
                                    trendsState.listCount = baseResponse.getJsonObject().get("is_rec").getAsInt();
                                }else{
                                    trendsState.listCount = 0;
                                }

                                callback.onSuccess(trendsState);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                            // Here a parse failure reports and returns at once, so the trailing
                            // onFail covers only a failed reply or one without data.
                            return;
                        }
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                });
    }

    // ======== 记录与排行榜 ========
    /**
     * 加载分页记录列表
     * <p>
     * 结果写入 alldataList，返回的 lasttime 写入 pagenum。
     * </p>
     *
     * @param pagedState 分页列表状态对象，包含 type、pagenum 和 lasttime
     * @param callback 请求结果回调
     */
    public void loadAllRecords(final PagedListState pagedState, final HttpCallback<PagedListState> callback) {

        // All three values come from the state. pagenum and lasttime are sent as separate
        // parameters, but the reply updates only pagenum, so pagedState.lasttime is never changed
        // by this method.
        newRequest(HttpRequestFactory.getFactory(),FriendUrls.getInstance().getFollowList(MiChatApplication.HOST))
                .addParam("pagenum", String.valueOf(pagedState.pagenum))
                .addParam("type", String.valueOf(pagedState.type))
                .addParam("lasttime", String.valueOf(pagedState.lasttime))
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);
                        try {
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {

                                List<DataItem> newDataList = gson.fromJson(baseResponse.getData(), new TypeToken<List<DataItem>>() {
                                }.getType());

                                // Items are parsed as DataItem and replace alldataList instead of
                                // being appended.
                                pagedState.alldataList = newDataList;
                                if (baseResponse.getJsonObject() != null && baseResponse.getJsonObject().has("lasttime")){
                                    // Unlike the user list methods, there is no JSON null check
                                    // here, and the value is read with getAsInt. A null or
                                    // non-numeric lasttime throws, and the catch then turns it
                                    // into the ordinary onFail below.
                                    int lasttime = baseResponse.getJsonObject().get("lasttime").getAsInt();
                                    pagedState.pagenum = lasttime;
                                }
                                callback.onSuccess(pagedState);
                                return;
                            }
                        } catch (Exception e) {
                            // Swallowing the exception leaves the single onFail below to report
                            // errno and content for both parse and server failures.
                            e.printStackTrace();
                        }

                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                });
    }

    /**
     * 加载分页记录列表（备选）
     * <p>
     * 与 {@link #loadAllRecords} 请求同一接口，处理方式相同。
     * </p>
     *
     * @param pagedState 分页列表状态对象，包含 type、pagenum 和 lasttime
     * @param callback 请求结果回调
     */
    public void loadAllRecordsFallback(final PagedListState pagedState, final HttpCallback<PagedListState> callback) {

        // Same request parameters and reply handling as loadAllRecords. A change made in one of
        // the two methods is not picked up by the other.
        newRequest(HttpRequestFactory.getFactory(),FriendUrls.getInstance().getFollowList(MiChatApplication.HOST))
                .addParam("pagenum", String.valueOf(pagedState.pagenum))
                .addParam("type", String.valueOf(pagedState.type))
                .addParam("lasttime", String.valueOf(pagedState.lasttime))
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);
                        try {
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {

                                List<DataItem> newDataList = gson.fromJson(baseResponse.getData(), new TypeToken<List<DataItem>>() {
                                }.getType());

                                pagedState.alldataList = newDataList;
                                if (baseResponse.getJsonObject() != null && baseResponse.getJsonObject().has("lasttime")){
                                    int lasttime = baseResponse.getJsonObject().get("lasttime").getAsInt();
                                    // As in loadAllRecords, the reply's lasttime is stored in
                                    // pagenum, and pagedState.lasttime keeps the caller's value.
                                    pagedState.pagenum = lasttime;
                                }
                                callback.onSuccess(pagedState);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                });
    }

    /**
     * 加载排行榜列表
     * <p>
     * 解析 RankModel 与 LoveRankModel 列表、自身排名（self_data）和 see_level，结果放入新的状态对象返回。
     * </p>
     *
     * @param rankState 排行榜请求参数，包含 datatype、timetype 和 pagenum
     * @param callback 请求结果回调
     */
    public void loadRankings(final RankListState rankState, final HttpCallback<RankListState> callback) {

        // datatype and timetype are passed as they are; only pagenum is converted to text.
        newRequest(HttpRequestFactory.getFactory(),FriendUrls.getInstance().getRankingList(MiChatApplication.HOST))
                .addParam("datatype",rankState.datatype)
                .addParam("timetype",rankState.timetype)
                .addParam("pagenum",String.valueOf(rankState.pagenum))
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        e.getMessage();
                        callback.onFail(-1, e.toString());
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);
                        try {
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                                // A new RankListState is built for each reply. The caller's
                                // rankState is only read for request parameters and is never
                                // updated.
                                RankListState newRankState = new RankListState();

                                // The same data array is deserialized twice, once per model class,
                                // so rankModels and loveRankModels always hold the same number of
                                // entries. Each entry is filled only from the fields its class
                                // declares.
                                List<RankModel> newRankModels = gson.fromJson(baseResponse.getData(), new TypeToken<List<RankModel>>() {
                                }.getType());
                                List<LoveRankModel> newLoveRankModels = gson.fromJson(baseResponse.getData(), new TypeToken<List<LoveRankModel>>() {
                                }.getType());

                                JsonObject jsonObject = baseResponse.getJsonObject();
                                JsonElement jsonElement = jsonObject.get("self_data");
                                // self_data is used only when it is a JSON object. Otherwise
                                // selfRank keeps whatever value a newly constructed RankListState
                                // holds.
                                if (jsonElement != null && jsonElement.isJsonObject()){
                                    newRankState.selfRank = gson.fromJson(jsonElement, SelfRankBean.class);
                                }

                                if (jsonObject.has("see_level")){
                                    // see_level is stored as text in rankCategory. A JSON null,
                                    // object or array there makes getAsString throw into the
                                    // catch.
                                    newRankState.rankCategory = jsonObject.get("see_level").getAsString();
                                }

                                newRankState.rankModels = newRankModels;
                                newRankState.loveRankModels = newLoveRankModels;
                                callback.onSuccess(newRankState);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures here report -1 with the exception text instead of the
                            // server errno. The return then keeps the trailing onFail from also
                            // running.
                            callback.onFail(-1, e.toString());
                            return;
                        }

                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                });
    }

    /**
     * 设置好友关系
     * <p>
     * 为指定用户提交 friendly 值。
     * </p>
     *
     * @param followid 目标用户的id
     * @param friendstatus 目标关系表示值
     * @param callback 请求结果回调
     */
    public void setFriendly(String followid , String friendstatus, final HttpCallback<String> callback){

        // followid is sent under the key userid and friendstatus under friendly.
        newRequest(HttpRequestFactory.getFactory(),RelationUrls.getInstance().getFriendlyUrl(MiChatApplication.HOST))
                .addParam("userid", followid)
                .addParam("friendly",friendstatus)
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        String ex =  e.getMessage();
                        // Same transport error mapping as the list methods: 101 when the message
                        // contains 489, otherwise -2.
                        if (!StringUtils.isEmpty(ex) && ex.contains("489")){
                            callback.onFail(101, e.toString());
                        }else{
                            callback.onFail(-2, e.toString());
                        }
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);
                        try {
                            // A reply counts as success only with a non-null data element, yet the
                            // callback receives the content text, not data.
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {

                                callback.onSuccess(baseResponse.getContent());
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFail(-2, e.toString());
                        }
                        // errno -1 with a data element reports that element's text as the message,
                        // while every other case reports content.
                        if (baseResponse.getErrno() == -1 && baseResponse.getData() != null){
                            callback.onFail(baseResponse.getErrno(), baseResponse.getData().toString());

                        }else{
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());

                        }
                    }
                });
    }

    /**
     * 设置置顶好友
     * <p>
     * 为指定用户提交 is_top 值。
     * </p>
     *
     * @param followid 目标用户的id
     * @param is_top 目标置顶表示值
     * @param callback 请求结果回调
     */
    public void setTopFriend(String followid , String is_top, final HttpCallback<String> callback){

        // Same shape as setFriendly, with is_top in place of friendly. Every transport error here
        // maps to -2 without the 489 check.
        newRequest(HttpRequestFactory.getFactory(),RelationUrls.getInstance().getTopFriendUrl(MiChatApplication.HOST))
                .addParam("userid", followid)
                .addParam("is_top",is_top)
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        e.getMessage();
                        callback.onFail(-2, e.toString());
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);
                        try {
                            // As in setFriendly, success needs non-null data, but only content is
                            // handed to onSuccess.
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {

                                callback.onSuccess(baseResponse.getContent());
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFail(-2, e.toString());
                        }
                        // With errno -1 and data present, the JSON text of data is the message.
                        // Any other errno reports content.
                        if (baseResponse.getErrno() == -1 && baseResponse.getData() != null){
                            callback.onFail(baseResponse.getErrno(), baseResponse.getData().toString());

                        }else{
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());

                        }
                    }
                });
    }

    /**
     * 按页码加载推荐用户列表
     * <p>
     * 提交页码与坐标，结果写入 dataList 和 lasttime。
     * </p>
     *
     * @param state 用户列表状态对象
     * @param callback 请求结果回调
     */
    public void loadNearbyUsersPaged(final UserListState state, final HttpCallback<UserListState> callback) {
        
        // Calls the follow recommendation endpoint with height as pagenum and the unencrypted
        // coordinates from age and sex. lasttime is not sent, though the reply's lasttime is still
        // stored in state.
        newRequest(HttpRequestFactory.getFactory(),FriendUrls.getInstance().getFollowRecommend(MiChatApplication.HOST))
                .addParam("pagenum",state.height)
                .addParam("longitude",String.valueOf(state.age))
                .addParam("latitude",String.valueOf(state.sex))
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        String ex =  e.getMessage();
                        if (!StringUtils.isEmpty(ex) && ex.contains("489")){
                            callback.onFail(101, e.toString());
                        }else{
                            callback.onFail(-2, e.toString());
                        }
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);
                        try {
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {

                                List<UserlistInfo> newDataList = gson.fromJson(baseResponse.getData(), new TypeToken<List<UserlistInfo>>() {
                                }.getType());

                                state.dataList = newDataList;
                                // lasttime is copied whenever the key exists and is not JSON null.
                                // Otherwise the previous cursor in state.lasttime is kept.
                                if (baseResponse.getJsonObject() != null && baseResponse.getJsonObject().has("lasttime") && !baseResponse.getJsonObject().get("lasttime").isJsonNull()){
                                    long lasttime = baseResponse.getJsonObject().get("lasttime").getAsLong();
                                    state.lasttime = lasttime;
                                }
                                callback.onSuccess(state);
                                return;

                            } else {
                                // With errno -1, the JSON text of a non-null data element is the
                                // message. Any other errno, or JSON null data, reports content.
                                if (baseResponse.getErrno() == -1){
                                    if (!baseResponse.getData().isJsonNull()) {
                                        callback.onFail(baseResponse.getErrno(), baseResponse.getData().toString());
                                    } else {
                                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                                    }
                                } else {
                                    callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures are reported with the server errno and content, even
                            // when the reply flagged success.
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                        }
                    }
                });
    }

    /**
     * 加载主题列表
     * <p>
     * 成功时整个响应解析为 {@link TopicListBean}。
     * </p>
     *
     * @param callback 请求结果回调
     */
    public void loadTopicList(final HttpCallback<TopicListBean> callback) {
        // Sends no parameters at all.
        newRequest(HttpRequestFactory.getFactory(),LiveUrls.getInstance().getThemeList(MiChatApplication.HOST))
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }

                    public void handleResponse(String response, long id) {
                        try {
                            // Parsing the envelope sits inside the try, so a throw from
                            // BaseApi.parseResponse is also reported, as -1 with the exception
                            // text.
                            BaseResponse baseResponse = BaseApi.parseResponse(response);

                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                                // The whole reply text, not the data element, is deserialized into
                                // TopicListBean. That bean is matched against the full envelope,
                                // including the fields BaseResponse reads.
                                TopicListBean topicListBean = gson.fromJson(response, TopicListBean.class);
                                callback.onSuccess(topicListBean);
                                return;
                            } else {
                                int errno = baseResponse.getErrno();
                                String content = baseResponse.getContent();
                                callback.onFail(errno, content);
                            }
                        } catch (Exception e) {
                            Logger.error("???", "");
                            callback.onFail(-1, e.toString());
                        }
                    }
                });
    }

    /**
     * Empty because the class keeps no field besides the constant TAG. Requests already enqueued
     * are not cancelled here.
     */
    @Override
    public void releaseResources() {
    }
}
