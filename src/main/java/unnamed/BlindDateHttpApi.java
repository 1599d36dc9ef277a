/*
 * Wraps the blind-date live-room and matchmaking-square server calls as one lazily created shared
 * client. Each request method builds a POST through the inherited createRequest, using a URL that
 * LiveUrls derives from the application HOST, adds form parameters and enqueues it with an
 * anonymous ResponseCallback. The callback turns the raw body into a BaseResponse via
 * parseResponse, then either maps the whole body into a bean with gson for HttpCallback.onSuccess
 * or reports the server errno and content through onFail. A few methods also touch shared static
 * state (LiveUtils.roomMode, BaseLiveActivityK1.starting) or open a server-supplied deep link when
 * a failure body carries a gotourl or face_name.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.bean.AddMarriageBean;
import com.mm.michat.collect.bean.BlindChatCheckBean;
import com.mm.michat.collect.bean.BlindDateEndBean;
import com.mm.michat.collect.bean.BlindDateListBean;
import com.mm.michat.collect.bean.BlindMemberListBean;
import com.mm.michat.collect.bean.CallCheckBean;
import com.mm.michat.collect.bean.InviteMicCheckBean;
import com.mm.michat.collect.bean.LinkRenewBean;
import com.mm.michat.collect.bean.LinkRewardBean;
import com.mm.michat.collect.bean.LoveRankListBean;
import com.mm.michat.collect.bean.MarriageDetailInfoBean;
import com.mm.michat.collect.bean.MarriageSquareBean;
import com.mm.michat.collect.bean.MineGroupDataBean;
import com.mm.michat.collect.bean.MineRoomDataBean;
import com.mm.michat.collect.bean.NewVipListBean;
import com.mm.michat.collect.bean.RecommendLiveBean;
import com.mm.michat.collect.bean.RequestMicListBean;
import com.mm.michat.collect.bean.ScreenConditionBean;
import com.mm.michat.collect.bean.SingleDogListBean;
import com.mm.michat.collect.bean.StartBlindDateBean;
import com.mm.michat.collect.bean.UserInviteDialogBean;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.liveroom.model.AnchorCreateRoomInfo;
import com.mm.michat.liveroom.model.LiveMemberJoin;
import com.mm.michat.personal.model.PersonalInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * createRequest, parseResponse and the gson instance used by every callback below are inherited
 * from BaseApi, so the request building and JSON conventions live there rather than in this class.
 */
public class BlindDateHttpApi extends BaseApi {

    /**
     * Shared client instance, left null until the first getInstance call creates it; the class
     * holds no other state of its own, so one instance serves every caller.
     */
    public static BlindDateHttpApi instance;

    /**
     * Lazily creates the shared client. The outer null check skips the lock once the instance
     * exists; the inner check runs under the class lock so two threads that both passed the outer
     * check construct only one object.
     */
    public static BlindDateHttpApi getInstance() {
        if (instance == null) {
            synchronized (BlindDateHttpApi.class) {
                if (instance == null)
                    instance = new BlindDateHttpApi();
            }
        }
        return instance;
    }

    /**
     * 开启直播
     *
     * @param roomId
     * @param streamId
     * @param type   直播间类型
     * @param callback
     */
    public void startLive(final String roomId, String streamId, final String type, final HttpCallback<AnchorCreateRoomInfo> callback) {

        // Opens a dating room by posting room_id, stream_id and type; the result arrives on the
        // HttpCallback as an AnchorCreateRoomInfo built from the full response body.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().startDatingRoom(MiChatApplication.HOST))
                .addParam("room_id", roomId)
                .addParam("stream_id", streamId)
                .addParam("type", type)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                // The raw body arrives as an Object and is treated as a String; handleResponse
                // holds all parsing so onResponse stays a one-line hand-off, a pattern every
                // request below repeats.
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                // The network-error path also clears the shared static BaseLiveActivityK1.starting
                // flag, so the flag ends false whichever way this request finishes.
                BaseLiveActivityK1.starting = false;
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                // The flag is cleared before parsing, so even when parseResponse or gson throws
                // below, starting is already false by the time the exception surfaces.
                BaseLiveActivityK1.starting = false;
                ErrorLogger.log("相亲接口", "startLive:参数---room_id:" + roomId + "---type:" + type + "\n服务器返回：" + response);
                // parseResponse runs before the try, so only the isSuccess check, the
                // deserialization and the callback calls are covered by the catch below.
                BaseResponse baseResponse = parseResponse(response);
                try {
                    if (baseResponse.isSuccess()) {
                        // The entire body, not just its data field, is mapped into
                        // AnchorCreateRoomInfo, so that bean's fields must mirror the top-level
                        // response layout.
                        callback.onSuccess(gson.fromJson(response, AnchorCreateRoomInfo.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception inside the try, including one thrown by the caller's own
                    // onSuccess, ends here as onFail(-1, "") with an empty message, so a callback
                    // can see onSuccess start and then receive onFail.
                    callback.onFail(-1, "");
                }
            }
        });
    }

    /**
     * 结束主播直播
     * @param anchorUserId
     * @param callback
     */
    public void endLive(String anchorUserId, final HttpCallback<BlindDateEndBean> callback) {
        // Ends the anchor's dating live; the argument is sent under the key room_id, so callers
        // pass whatever identifier the server expects as the room id.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().endDatingLive(MiChatApplication.HOST))
                .addParam("room_id", anchorUserId)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                // The raw body is logged before parsing, so even unparseable responses leave a
                // trace in the error log.
                ErrorLogger.log("相亲接口", "endLive--response" + response);
                BaseResponse baseResponse = parseResponse(response);
                try {
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, BlindDateEndBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFail(-1, "");
                }
            }
        });
    }

    /**
     * 切换直播间类型
     *
     * @param room_id   直播间id
     * @param room_type 直播间类型
     * @param callback
     */
    public void updateRoomType(final String room_id, String room_type, final HttpCallback<Integer> callback) {
        // Switches a room to another type by posting room_id and type; on success the caller
        // receives only an Integer, not a bean.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().changeRoomType(MiChatApplication.HOST))
                .addParam("room_id", room_id)
                .addParam("type", room_type)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                BaseResponse baseResponse = parseResponse(response);
                try {
                    if (baseResponse.isSuccess()) {
                        // The Integer delivered to onSuccess is the errno of the success response,
                        // so callers learn the server code rather than any payload.
                        callback.onSuccess(baseResponse.getErrno());
                    } else {
                        // Unlike most methods here, the failure message is the complete raw
                        // response text, not the parsed content field.
                        callback.onFail(baseResponse.getErrno(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // baseResponse was parsed before the try, so the catch can still report its
                    // errno and content; it is reached only when the code after parsing throws.
                    callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                }
            }
        });
    }

    /**
     * 获取相亲直播列表
     *
     * @param key         搜索关键字
     * @param type        直播间类型
     * @param page        页码
     * @param callback
     */
    public void getBlindDateList(String key, String type, int page, final HttpCallback<BlindDateListBean> callback) {
        // Fetches one page of dating rooms; the int page becomes a string for the pagenum field,
        // e.g. page 2 is sent as "2", alongside the search key and room type.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getDatingLiveList(MiChatApplication.HOST))
                .addParam("key", key)
                .addParam("type", type)
                .addParam("pagenum", page + "")
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                BaseResponse baseResponse = parseResponse(response);
                try {
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, BlindDateListBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                }
            }
        });
    }

    /**
     * 加入直播间
     *
     * @param room_id
     * @param anchor
     * @param callback
     */
    public void joinLiveRoom(final String room_id, final String anchor, final HttpCallback<LiveMemberJoin> callback) {

        // The room type sent here is read from the shared static LiveUtils.roomMode at build time,
        // so a caller must set that mode before calling joinLiveRoom.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().joinRoom(MiChatApplication.HOST))
                .addParam("room_id", room_id)
                .addParam("anchor", anchor)
                .addParam("type", LiveUtils.roomMode)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                // roomMode is put back to "0" on error as well as on response, so a mode set for
                // one join never carries over to the next join request.
                LiveUtils.roomMode = "0";
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                // The log reads roomMode before the reset that follows, so it records the mode
                // still in place when the response arrived.
                ErrorLogger.log("相亲接口", "joinLiveRoom:参数---room_id:" + room_id + "---anchor:" + anchor + "---enterType:" +
                        LiveUtils.roomMode + "\n服务器返回：" + response);
                // Resetting before parsing means the mode is already "0" even if deserialization
                // below throws.
                LiveUtils.roomMode = "0";
                BaseResponse baseResponse = parseResponse(response);
                try {
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, LiveMemberJoin.class));
                    } else {
                        // Errno -100 is special-cased: the fail message becomes the room_id string
                        // from the response's data object, e.g. errno -100 with data
                        // {"room_id":"88"} gives onFail(-100, "88"); if that lookup throws, the
                        // catch reports the errno and content instead.
                        if (baseResponse.getErrno() == -100) {
                            callback.onFail(baseResponse.getErrno(), baseResponse.getDataObject().get("room_id").getAsString());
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
     * @param host    主播id
     * @param user_id 直播间id
     * @param callback
     */
    public void checkAnchorRoom(final String host, String user_id, final HttpCallback<String> callback) {

        // Posts to the URL LiveUrls.leaveRoom builds, sending host as anchor and user_id as
        // room_id; on success the caller gets the raw response string rather than a bean.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().leaveRoom(MiChatApplication.HOST))
                .addParam("room_id", user_id)
                .addParam("anchor", host)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    // Here parsing sits inside the try, so a body parseResponse cannot handle is
                    // reported as onFail(-1, "") instead of escaping.
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFail(-1, "");
                }
            }
        });
    }

    /**
     * 申请上麦接口
     */
    public void linkApply(String room_id, final String anchor, int type, final HttpCallback<BaseResponse> callback) {

        // Requests a mic slot; sex is not a parameter but is read from UserSessionStore at build
        // time, and the int type is sent as its decimal string.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().linkApply(MiChatApplication.HOST))
                .addParam("room_id", room_id)
                .addParam("anchor", anchor)
                .addParam("type", type + "")
                .addParam("sex", UserSessionStore.getSex())
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    // The log calls getSex again at response time, so it shows the session value
                    // then, which is the same value only if the session did not change in between.
                    ErrorLogger.log("相亲接口", "linkApply:参数---room_id:" + room_id + "---anchor:" + anchor + "---type:" + type + "---sex:"
                            + UserSessionStore.getSex() + "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(baseResponse);
                    } else {
                        // The branch is chosen by a substring test on the raw text, so gotourl
                        // appearing anywhere in the body triggers it; it is checked before
                        // face_name, so a body containing both takes the gotourl path.
                        if (response.contains("gotourl")) {
                            try {
                                // The link is read from data.gotourl, decoded by UrlUtil2, opened
                                // through DeepLinkHandler with the application base context, and
                                // then also returned as the fail message; any exception in this
                                // block becomes onFail(-1) with a parse-error text.
                                String authgotourl = UrlUtil2.decodeUrl(baseResponse.getData().getAsJsonObject().get("gotourl").getAsString());
                                DeepLinkHandler.handleUrl(authgotourl, MiChatApplication.getInstance().getBaseContext());
                                callback.onFail(baseResponse.getErrno(), authgotourl);
                            } catch (Exception e) {
                                callback.onFail(-1, "解析数据错误");
                            }
                        } else if (response.contains("face_name")) {
                            // This branch has no inner try, so a missing or non-string face_name
                            // ends in the outer catch. replace strips every "face_name="
                            // occurrence before the link is opened, e.g. "face_name=abc" becomes
                            // "abc", and the caller still gets the plain server content.
                            String faceMatchUrl = baseResponse.getData().getAsJsonObject().get("face_name").getAsString();
                            DeepLinkHandler.handleUrl(faceMatchUrl.replace("face_name=", ""), MiChatApplication.getInstance().getBaseContext());
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                        } else {
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                        }
                    }
                } catch (Exception e) {
                    // The outer catch here only prints the stack trace; on this path the callback
                    // receives neither onSuccess nor onFail.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取直播间上麦申请列表
     *
     * @param room_id
     * @param anchor
     * @param sex
     * @param callback
     */
    public void getRequestMicList(String room_id, String anchor, String sex, final HttpCallback<RequestMicListBean> callback) {

        // Fetches the pending mic requests for a room, filtered by the sex argument; the full body
        // maps to RequestMicListBean.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getLinkApplyList(MiChatApplication.HOST))
                .addParam("room_id", room_id)
                .addParam("anchor", anchor)
                .addParam("sex", sex)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, RequestMicListBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    // As in linkApply, an exception after the request returns is only printed and
                    // the caller hears nothing back.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 相亲接口（开始直播连线）
     * @param room_id
     * @param anchor
     * @param stream_id
     * @param sex
     * @param callback
     */
    public void startBlindDate(final String room_id, final String anchor, final String stream_id, final String sex, final HttpCallback<StartBlindDateBean> callback) {
        // Starts a blind-date link; all four arguments are final because the response handler logs
        // them together with the server reply.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().linkStart(MiChatApplication.HOST))
                .addParam("room_id", room_id)
                .addParam("anchor", anchor)
                .addParam("stream_id", stream_id)
                .addParam("sex", sex)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    ErrorLogger.log("相亲接口", "link_start:参数---room_id:" + room_id + "---anchor:" + anchor + "---stream_id:" +
                            stream_id + "---sex:" + sex + "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, StartBlindDateBean.class));
                    } else {
                        // Same gotourl handling as linkApply: decode, open the deep link, and pass
                        // the decoded URL as the fail message.
                        if (response.contains("gotourl")) {
                            try {
                                String authgotourl = UrlUtil2.decodeUrl(baseResponse.getData().getAsJsonObject().get("gotourl").getAsString());
                                DeepLinkHandler.handleUrl(authgotourl, MiChatApplication.getInstance().getBaseContext());
                                callback.onFail(baseResponse.getErrno(), authgotourl);

                            } catch (Exception e) {
                                callback.onFail(-1, "解析数据错误");
                            }
                        } else {
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The outer catch reports a fixed user-facing message with code -1 first, then
                    // logs the parameters, the raw reply and the exception message, so the caller
                    // is told before the log is written.
                    callback.onFail(-1, "上麦异常，请退出重试");
                    ErrorLogger.log("相亲接口", "link_start:报错参数---room_id:" + room_id + "---anchor:" + anchor + "---stream_id:" +
                            stream_id + "---sex:" + sex + "\n服务器返回：" + response + "\n错误信息：" + e.getMessage());
                }
            }
        });
    }

    /**
     * 相亲接口（结束直播连线）
     * @param room_id
     * @param anchor
     * @param stream_id
     * @param closetype
     * @param callback
     */
    public void linkOver(String room_id, final String anchor, final String stream_id, final String closetype, final HttpCallback<BaseResponse> callback) {

        // type is built only for the log lines: "2" gets the kick label appended and any other
        // value gets the voluntary-leave label, e.g. closetype "1" logs as "1 " plus that label;
        // the request itself carries closetype unchanged.
        String type = "2".equals(closetype) ? closetype + " 红娘踢用户下麦" : closetype + " 主动下麦";
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().linkOver(MiChatApplication.HOST))
                .addParam("room_id", room_id)
                .addParam("anchor", anchor)
                .addParam("stream_id", stream_id)
                .addParam("type", closetype)//1为主动下麦,2为被管理端踢下麦,3为拒绝上麦
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                // Unlike most methods, the error path here also writes the request parameters to
                // the error log, with the exception text in place of a server reply.
                ErrorLogger.log("相亲接口", "link_over:参数---room_id:" + room_id + "---anchor:" + anchor + "---stream_id:" +
                        stream_id + "---type:" + type + "\n服务器返回：" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {

                try {
                    ErrorLogger.log("相亲接口", "link_over:参数---room_id:" + room_id + "---anchor:" + anchor + "---stream_id:" +
                            stream_id + "---type:" + type + "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(baseResponse);
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    // An exception after the request returns is only printed; the callback is not
                    // called on that path.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @param anchor
     * @param type   主播类型
     * @param callback
     */
    public void setAnchorType(final String anchor, final String type, final HttpCallback<BaseResponse> callback) {
        // Sets the anchor type by posting anchor and type to the URL built by
        // LiveUrls.joinBachelorGroup; the caller gets the parsed BaseResponse on success.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().joinBachelorGroup(MiChatApplication.HOST))
                .addParam("anchor", anchor)
                .addParam("type", type)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(baseResponse);
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取单身汪列表
     *
     * @param anchor      主播id
     * @param room_id     直播间ID
     * @param pagenum     页码
     * @param firstFilter
     * @param sex
     * @param callback
     */
    public void getSingleDogList(String anchor, String room_id, int pagenum, String firstFilter, String sex, final HttpCallback<SingleDogListBean> callback) {
        // Fetches a page of the group list for a room; firstFilter travels as the type field and
        // the int pagenum becomes its decimal string.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getBachelorGroupList(MiChatApplication.HOST))
                .addParam("anchor", anchor)
                .addParam("room_id", room_id)
                .addParam("pagenum", pagenum + "")
                .addParam("type", firstFilter)
                .addParam("sex", sex)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, SingleDogListBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same endpoint, parameters and result bean as getSingleDogList, with one extra field out_list
     * set to "1"; the two methods differ only in that flag.
     */
    public void getOutsideSingleDogList(String anchor, String room_id, int pagenum, String firstFilter, String sex, final HttpCallback<SingleDogListBean> callback) {
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getBachelorGroupList(MiChatApplication.HOST))
                .addParam("anchor", anchor)
                .addParam("room_id", room_id)
                .addParam("pagenum", pagenum + "")
                .addParam("type", firstFilter)
                .addParam("sex", sex)
                .addParam("out_list", "1")
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, SingleDogListBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 相亲接口（邀请上麦）
     * @param anchor
     * @param room_id
     * @param to_userid
     * @param sex
     * @param callback
     */
    public void inviteLink(final String anchor, final String room_id, final String to_userid, final String sex, final HttpCallback<BaseResponse> callback) {
        // Invites to_userid onto the mic in room_id, with sex passed through as given; all four
        // values are final because the response log repeats them.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().linkInvite(MiChatApplication.HOST))
                .addParam("anchor", anchor)
                .addParam("room_id", room_id)
                .addParam("to_userid", to_userid)
                .addParam("sex", sex)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    ErrorLogger.log("相亲接口", "link_invite:参数---room_id:" + room_id + "---anchor:" + anchor + "---to_userid:" +
                            to_userid + "---sex:" + sex + "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(baseResponse);
                    } else {
                        // A failure passes the server content to ToastUtil.showToast before onFail
                        // hands the same text to the caller.
                        ToastUtil.showToast(baseResponse.getContent());
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取直播间成员列表
     * @param pagenum
     * @param roomId
     * @param userId
     * @param anchor
     * @param callback
     */
    public void getBlindMemberList(int pagenum, String roomId, String userId, String anchor, final HttpCallback<BlindMemberListBean> callback) {
        // Fetches a page of room members; the userId argument is sent under the key type, not
        // user_id, alongside room_id and anchor.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getMemberList(MiChatApplication.HOST))
                .addParam("pagenum", pagenum + "")
                .addParam("room_id", roomId)
                .addParam("type", userId)
                .addParam("anchor", anchor)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, BlindMemberListBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取爱心排行榜数据
     * @param anchor
     * @param roomId
     * @param user_id 用户id
     * @param pagenum
     * @param callback
     */
    public void  getLoveRankList(String anchor,  String roomId, String user_id, int pagenum, final HttpCallback<LoveRankListBean> callback) {
        // Uses page_num with an underscore as the page key, unlike the pagenum key used by the
        // other list calls in this class.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getDatingRankList(MiChatApplication.HOST))
                .addParam("anchor", anchor)
                .addParam("room_id", roomId)
                .addParam("user_id", user_id)
                .addParam("page_num", pagenum + "")
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, LoveRankListBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取推荐直播列表
     * @param callback
     */
    public void getRecommendLives(final HttpCallback<RecommendLiveBean> callback) {
        // Takes no parameters beyond what createRequest supplies; the full body maps to
        // RecommendLiveBean.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getRecommendList(MiChatApplication.HOST))
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, RecommendLiveBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 检查当前用户是否可以语音对话
     *
     * @param to_user_id 主播或用户id
     * @param callback
     */
    public void checkCall(String to_user_id, final HttpCallback<CallCheckBean> callback) {
        // Sends only to_user_id; the full body maps to CallCheckBean, which the caller inspects to
        // decide whether the call may proceed.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().callCheck(MiChatApplication.HOST))
                .addParam("to_user_id", to_user_id)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, CallCheckBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 相亲接口（邀请上麦校验）
     * @param user_id 为空时使用默认主播id
     * @param room_id
     * @param callback
     */
    public void checkInviteMic(String user_id,String room_id, final HttpCallback<InviteMicCheckBean> callback) {
        // TextUtils.isEmpty is true for null and for "", so both are replaced by the fixed value
        // "520" before it is sent as anchor.
        if (TextUtils.isEmpty(user_id)) {
            user_id = "520";
        }

        // Because user_id is reassigned above it is not effectively final and cannot be read
        // inside the anonymous callback, so the log below records only room_id.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().linkInviteCheck(MiChatApplication.HOST))
                .addParam("anchor", user_id)
                .addParam("room_id", room_id)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    ErrorLogger.log("相亲接口", "linkInviteCheck:参数---room_id:" + room_id + "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, InviteMicCheckBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户可发送邀请的对象
     * @param callback
     */
    public void getUserInviteDialog(final HttpCallback<UserInviteDialogBean> callback) {
        // Takes no parameters; the log uses the class name as its tag instead of the shared tag
        // used by most calls.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().userInvite(MiChatApplication.HOST))
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    ErrorLogger.log("BlindDateHttpApi", "userInvite: " +response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, UserInviteDialogBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 相亲接口
     * 拒绝上麦
     * @param room_id
     * @param anchor
     * @param callback
     */
    public void rejectInvite(String room_id, final String anchor, final HttpCallback<BaseResponse> callback) {

        // Reuses the linkOver endpoint with type fixed at "3" and room_id sent as both room_id and
        // stream_id; the built request is given a delay of 2 * 1000L, that is 2000, before it is
        // enqueued.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().linkOver(MiChatApplication.HOST))
                .addParam("room_id", room_id)
                .addParam("anchor", anchor)
                .addParam("stream_id", room_id)
                .addParam("type", "3")//1为主动下麦,2为被管理端踢下麦,3为拒绝上麦
                .build().setDelay(2 * 1000L).enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {

                try {
                    ErrorLogger.log("相亲接口", "rejectInvite:参数---room_id:" + room_id + "---anchor:" + anchor + "---stream_id:" +
                            room_id + "---type:3" + "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        // The body is deserialized into a fresh BaseResponse rather than passing
                        // on the one parseResponse produced, so the caller gets an object built by
                        // gson alone.
                        callback.onSuccess(gson.fromJson(response, BaseResponse.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 相亲接口
     *
     * @param room_id   直播间id
     * @param anchor    主播id
     * @param man_user_id
     * @param woman_user_id
     * @param in_back
     * @param callback
     */
    public void updateDatingStatus(String room_id, final String anchor, final String man_user_id, final String woman_user_id, final int in_back, final HttpCallback<BaseResponse> callback) {
        // Posts the two participants' ids and the int in_back, sent as its decimal string, to the
        // dating-status endpoint.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().updateDatingStatus(MiChatApplication.HOST))
                .addParam("room_id", room_id)
                .addParam("anchor", anchor)
                .addParam("man_user_id", man_user_id)
                .addParam("woman_user_id", woman_user_id)
                .addParam("in_back", in_back + "")
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    ErrorLogger.log("相亲接口", "updateDatingStatus:参数---room_id:" + room_id + "---anchor:" + anchor +
                            "---man_user_id:"+man_user_id+"---woman_user_id:"+woman_user_id+"---in_back:"+in_back+
                            "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, BaseResponse.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 相亲接口
     *
     * @param room_id   直播间id
     * @param anchor    主播id
     * @param man_user_id
     * @param woman_user_id
     * @param mic_status
     * @param callback
     */
    public void updateMicStatus(final String room_id, final String anchor, final String man_user_id, final String woman_user_id, final int mic_status, final HttpCallback<BaseResponse> callback) {
        // Posts to the same endpoint as updateDatingStatus but sends mic_status with type fixed at
        // "2" and no in_back, so the server tells the two updates apart by these fields.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().updateDatingStatus(MiChatApplication.HOST))
                .addParam("room_id", room_id)
                .addParam("anchor", anchor)
                .addParam("man_user_id", man_user_id)
                .addParam("woman_user_id", woman_user_id)
                .addParam("mic_status", mic_status + "")
                .addParam("type", "2")
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    ErrorLogger.log("相亲接口", "updateMicStatus:参数---room_id:" + room_id + "---anchor:" + anchor +
                            "---man_user_id:"+man_user_id+"---woman_user_id:"+woman_user_id+"---mic_status:"+mic_status+
                            "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, BaseResponse.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 相亲接口
     *
     * @param room_id
     * @param anchor   主播id
     * @param stream_id
     * @param userid
     * @param type
     * @param callback
     */
    public void renewLink(String room_id, final String anchor, final String stream_id, final String userid, final String type, final HttpCallback<LinkRenewBean> callback) {

        // Renews a link by posting room_id, anchor, stream_id, userid and type; a success maps
        // into LinkRenewBean.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().linkRenew(MiChatApplication.HOST))
                .addParam("room_id", room_id)
                .addParam("anchor", anchor)
                .addParam("stream_id", stream_id)
                .addParam("userid",  userid)
                .addParam("type", type)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {

                try {
                    ErrorLogger.log("相亲接口", "续麦:参数---room_id:" + room_id + "---anchor:" + anchor + "---stream_id:" +
                            stream_id + "---userid:" + userid + "---type:" + type + "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, LinkRenewBean.class));
                    } else {
                        // Failure bodies carrying gotourl get the same decode-and-open treatment
                        // as linkApply, with a parse problem reported as code -1.
                        if (response.contains("gotourl")) {
                            try {
                                String authgotourl = UrlUtil2.decodeUrl(baseResponse.getData().getAsJsonObject().get("gotourl").getAsString());
                                DeepLinkHandler.handleUrl(authgotourl, MiChatApplication.getInstance().getBaseContext());
                                callback.onFail(baseResponse.getErrno(), authgotourl);
                            } catch (Exception e) {
                                callback.onFail(-1, "解析数据错误");
                            }
                        } else {
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 相亲接口
     *
     * @param userId
     * @param callback
     */
    public void receiveLinkReward(String userId, final HttpCallback<LinkRewardBean> callback) {

        // Claims the link reward for userId; type is fixed to "receive".
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().linkReward(MiChatApplication.HOST))
                .addParam("userid", userId)
                .addParam("type", "receive")
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {

                try {
                    // The raw body goes to the event reporter under blindMicEnvelopes before
                    // parsing, so every reply that reaches handleResponse is reported, failures
                    // included.
                    UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.blindMicEnvelopes, response);
                    ErrorLogger.log("相亲接口", "领取上麦红包:参数---userid:" + userId + "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(gson.fromJson(response, LinkRewardBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发布相亲档案
     * @param userPublishData
     * @param fileMap
     * @param callback
     */
    public void publishMarriage(PersonalInfo userPublishData, Map<String, File> fileMap, HttpCallback<AddMarriageBean> callback) {
        // Copies twenty profile fields from PersonalInfo into the form and adds fileMap under
        // "attachment[]"; the built request gets a timeout of 1000 * 60L, that is 60000, before
        // being enqueued.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().addBlind(MiChatApplication.HOST))
                .addParam("birthday", userPublishData.birthday)
                .addParam("height", userPublishData.height)
                .addParam("hometown", userPublishData.hometown)
                .addParam("area", userPublishData.area)
                .addParam("label", userPublishData.label)
                .addParam("marital_status", userPublishData.marital_status)
                .addParam("marry_time", userPublishData.marry_time)
                .addParam("income", userPublishData.income)
                .addParam("have_house", userPublishData.have_house)
                .addParam("have_car", userPublishData.have_car)
                .addParam("introduce", userPublishData.introduce)
                .addParam("reg_age", userPublishData.reg_age)
                .addParam("reg_height", userPublishData.reg_height)
                .addParam("reg_area", userPublishData.reg_area)
                .addParam("requirement", userPublishData.requirement)
                .addParam("education", userPublishData.education)
                .addParam("work", userPublishData.work)
                .addParam("reg_car", userPublishData.reg_car)
                .addParam("reg_house", userPublishData.reg_house)
                .addParam("reg_income", userPublishData.reg_income)
                .addParam("attachment[]",fileMap)
                .build().setTimeout(1000 * 60L).enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    // The log records how many files were in fileMap together with the raw reply.
                    ErrorLogger.log("相亲接口", "发布相亲角:fileMap："+fileMap.size()+"\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    // Success also requires a non-null data field; a success reply without data is
                    // reported through onFail with the server errno and content.
                    if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                        callback.onSuccess(gson.fromJson(response, AddMarriageBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    // This catch prints nothing and reports onFail(-1, "") with an empty message.
                    callback.onFail(-1, "");
                }
            }
        });
    }

    /**
     * 获取相亲广场列表数据
     * @param site_page
     * @param page
     * @param callback
     */
    public void getMarriageSquare(final String site_page, final int page, final HttpCallback<MarriageSquareBean> callback) {
        // The seven search_* filters are read from the session preferences on every call, so
        // whatever the filter screen last stored is sent; new_square is always "1" here.
        AppPrefs appPrefs = new AppPrefs(UserSessionStore.SESSION_NAME);
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getBlindList(MiChatApplication.HOST))
                .addParam("search_area", appPrefs.getString("search_area"))
                .addParam("search_height", appPrefs.getString("search_height"))
                .addParam("search_age", appPrefs.getString("search_age"))
                .addParam("search_study", appPrefs.getString("search_study"))
                .addParam("search_income", appPrefs.getString("search_income"))
                .addParam("search_car", appPrefs.getString("search_car"))
                .addParam("search_room", appPrefs.getString("search_room"))
                .addParam("type", site_page)
                .addParam("page", page + "")
                .addParam("new_square", "1")
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                Logger.error("response=" + response);
                BaseResponse baseResponse = parseResponse(response);
                try {
                    if (baseResponse.isSuccess()&& baseResponse.getData()!=null) {
                        callback.onSuccess(gson.fromJson(response, MarriageSquareBean.class));
                    } else {
                        // For errno -1 with a data field that is not JSON null, the fail message
                        // is that data's JSON text, e.g. data {"tip":"x"} gives the message
                        // {"tip":"x"}; otherwise the content field is used.
                        if (baseResponse.getErrno() == -1) {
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
                    // baseResponse was parsed before the try, so its errno and content can still
                    // be reported when anything after parsing throws.
                    callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                }
            }
        });
    }

    /**
     * 获取相亲广场列表数据
     * @param type
     * @param userListState
     * @param callback
     */
    public void getSquareUserList(final String type, final UserListState userListState, final HttpCallback<UserListState> callback) {
        // Reuses the getBlindList endpoint with only type and a page taken from
        // userListState.height; the same state object is filled in and handed back on success.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getBlindList(MiChatApplication.HOST))
                .addParam("type", type)
                .addParam("page", userListState.height)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                Logger.error("response=" + response);
                BaseResponse baseResponse = parseResponse(response);
                try {
                    if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                        // The data field is read as a JSON array through a TypeToken, which
                        // carries the generic List<UserlistInfo> type that a plain class literal
                        // cannot express to gson.
                        List<UserlistInfo> dataList = gson.fromJson(baseResponse.getData(), new TypeToken<List<UserlistInfo>>() {
                        }.getType());
                        // The new page replaces dataList outright rather than appending to it.
                        userListState.dataList = dataList;
                        // Each optional field is copied only when present and not JSON null, so
                        // absent fields keep the values from the previous call, e.g. a reply
                        // without img leaves userListState.img unchanged.
                        if (baseResponse.getDataObject() != null) {
                            if (baseResponse.getDataObject().has("lasttime") && !baseResponse.getDataObject().get("lasttime").isJsonNull()) {
                                userListState.lasttime = baseResponse.getDataObject().get("lasttime").getAsLong();
                            }
                            if (baseResponse.getDataObject().has("have_upload") && !baseResponse.getDataObject().get("have_upload").isJsonNull()) {
                                userListState.have_upload = baseResponse.getDataObject().get("have_upload").getAsInt();
                            }
                            if (baseResponse.getDataObject().has("authr_status") && !baseResponse.getDataObject().get("authr_status").isJsonNull()) {
                                userListState.authr_status = baseResponse.getDataObject().get("authr_status").getAsString();
                            }
                            if (baseResponse.getDataObject().has("img") && !baseResponse.getDataObject().get("img").isJsonNull()) {
                                userListState.img = baseResponse.getDataObject().get("img").getAsString();
                            }
                            if (baseResponse.getDataObject().has("square_head_jump") && !baseResponse.getDataObject().get("square_head_jump").isJsonNull()) {
                                // The square_head_jump value is stored into the state's education
                                // field.
                                userListState.education = baseResponse.getDataObject().get("square_head_jump").getAsString();
                            }
                        }

                        // onSuccess receives the same instance the caller passed in, now updated
                        // in place.
                        callback.onSuccess(userListState);
                    } else {
                        if (baseResponse.getErrno() == -1) {
                            // Same errno -1 rule as getMarriageSquare: non-null data becomes the
                            // message as JSON text.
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
     * 获取相亲档案详情
     * @param blindId 相亲角id
     * @param callback
     */
    public void getMarriageDetail(final String blindId, final HttpCallback<MarriageDetailInfoBean> callback) {
        // Fetches one profile by blind_id; success requires a non-null data field as well as the
        // success flag.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getBlindInfo(MiChatApplication.HOST))
                .addParam("blind_id", blindId)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess() && baseResponse.getData()!=null) {
                        callback.onSuccess(gson.fromJson(response, MarriageDetailInfoBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    // Failure while handling the reply is logged with a placeholder tag and
                    // reported as onFail(-1, "").
                    Logger.e("???", "???");
                    callback.onFail(-1, "");
                }
            }
        });
    }

    /**
     *获取VIP支付列表
     * @param type the VIP kind: gold or violet
     * @param callback
     */
    public void getNewVipList(String type, final HttpCallback<NewVipListBean> callback) {
        // The edition field is taken from the static LiveUtils.defaultValue at build time,
        // alongside the caller's type.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getNewVipPayList(MiChatApplication.HOST))
                .addParam("edition", LiveUtils.defaultValue)
                .addParam("type", type)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                        callback.onSuccess(gson.fromJson(response, NewVipListBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    // Any exception after the request returns becomes onFail(-1, "") with only a
                    // placeholder log entry.
                    Logger.e("???", "");
                    callback.onFail(-1, "");
                }
            }
        });
    }

    /**
     *获取到自己开播间的数据
     * @param callback
     */
    public void getMineRoomData(String start_date,String end_date, final HttpCallback<MineRoomDataBean> callback) {
        // Sends the caller's start_date and end_date unchanged, with no format checking in this
        // method.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getMyRoomInfo(MiChatApplication.HOST))
                .addParam("start_date",start_date)
                .addParam("end_date",end_date)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                        callback.onSuccess(gson.fromJson(response, MineRoomDataBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    Logger.e("???", "");
                    // This method and the next two report handling failures with code 0 rather
                    // than the -1 used elsewhere, so callers comparing codes should treat both as
                    // local failures.
                    callback.onFail(0, "");
                }
            }
        });
    }

    /**
     *获取到自己公会的数据
     * @param callback
     */
    public void getMineGroupData(String start_date,String end_date, final HttpCallback<MineGroupDataBean> callback) {
        // Same date-range request shape as getMineRoomData, posted to the URL
        // LiveUrls.getUnionInfo builds.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getUnionInfo(MiChatApplication.HOST))
                .addParam("start_date",start_date)
                .addParam("end_date",end_date)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                        callback.onSuccess(gson.fromJson(response, MineGroupDataBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    // The catch prints nothing and reports onFail(0, "").
                    callback.onFail(0, "");
                }
            }
        });
    }

    /**
     *获取相亲档案的筛选条件
     * @param callback
     */
    public void getScreenConditions( final HttpCallback<ScreenConditionBean> callback) {
        // Takes no parameters; success requires a non-null data field, and the full body maps to
        // ScreenConditionBean.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getBlindParam(MiChatApplication.HOST))
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                        callback.onSuccess(gson.fromJson(response, ScreenConditionBean.class));
                    } else {
                        callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                    }
                } catch (Exception e) {
                    // As with the two previous methods, handling failures are reported with code 0
                    // and an empty message.
                    callback.onFail(0, "");
                }
            }
        });
    }

    /**
     * 相亲接口（相亲角私聊）
     * @param user_id
     * @param chat_type 聊天类型
     * @param callback
     */
    public void getBlindChatCheck(String user_id,int chat_type, final HttpCallback<BlindChatCheckBean> callback) {
        // Both setTimeout and setDelay receive 1000 * 60L, that is 60000, applied to the built
        // request before it is enqueued.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().blindChat(MiChatApplication.HOST))
                .addParam("to_user_id", user_id)
                .addParam("type", chat_type+"")
                .build()
                .setTimeout(1000 * 60L)
                .setDelay(1000 * 60L).enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {
                try {
                    ErrorLogger.log("相亲接口", "相亲角私聊:参数---to_user_id:" + user_id +
                            "---type:"+chat_type+
                            "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess() ) {
                        callback.onSuccess(gson.fromJson(response, BlindChatCheckBean.class));
                    } else {
                        // Failure bodies containing gotourl get the same decode-and-open handling,
                        // so the caller receives the decoded URL as the fail message.
                        if (response.contains("gotourl")) {
                            try {
                                String authgotourl = UrlUtil2.decodeUrl(baseResponse.getData().getAsJsonObject().get("gotourl").getAsString());
                                DeepLinkHandler.handleUrl(authgotourl, MiChatApplication.getInstance().getBaseContext());
                                callback.onFail(baseResponse.getErrno(), authgotourl);
                            } catch (Exception e) {
                                callback.onFail(-1, "解析数据错误");
                            }
                        } else {
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                        }
                    }
                } catch (Exception e) {
                    Logger.e("???", "");
                    callback.onFail(-1, "");
                }
            }
        });
    }

    /**
     * 相亲接口（请求发送短信提醒）
     * @param user_id
     * @param callback
     */
    public void sendSmsReminder(String user_id, final HttpCallback<BaseResponse> callback) {
        // Sends only to_user_id to the URL LiveUrls.msgNotice builds; on success the caller
        // receives the parsed BaseResponse itself.
        createRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().msgNotice(MiChatApplication.HOST))
                .addParam("to_user_id", user_id)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.error("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            public void handleResponse(String response, long id) {

                try {
                    ErrorLogger.log("相亲接口", "请求发送短信提醒:参数---to_user_id:"+user_id+ "\n服务器返回：" + response);
                    BaseResponse baseResponse = parseResponse(response);
                    if (baseResponse.isSuccess()) {
                        callback.onSuccess(baseResponse);
                    } else {
                        // Shares the gotourl branch used by linkApply, renewLink and
                        // getBlindChatCheck; other failures pass the server content through.
                        if (response.contains("gotourl")) {
                            try {
                                String authgotourl = UrlUtil2.decodeUrl(baseResponse.getData().getAsJsonObject().get("gotourl").getAsString());
                                DeepLinkHandler.handleUrl(authgotourl, MiChatApplication.getInstance().getBaseContext());
                                callback.onFail(baseResponse.getErrno(), authgotourl);
                            } catch (Exception e) {
                                callback.onFail(-1, "解析数据错误");
                            }
                        } else {
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                        }
                    }
                } catch (Exception e) {
                    // An exception after the request returns is only printed, and the callback is
                    // not invoked on that path.
                    e.printStackTrace();
                }
            }
        });
    }
}
