/*
 * Builds the signed-in user's requests and hands each one to call together with a mapper that
 * turns the response into the callback's type. Most requests take a fixed path through post, which
 * joins the path to the current host and port. A few take a full url instead: the upload url,
 * FriendUrls' access list, or the caller's target. Many public methods are aliases that forward to
 * another method here, so the alias and its target send the same request. The only state this
 * class changes itself is in register, which fills UserSessionStore and sets
 * MiChatApplication.isLoggedIn.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.entity.SelfCoverlInfo;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.entity.BindInfoBean;
import com.mm.michat.personal.entity.InterfaceVisitBean;
import com.mm.michat.personal.model.AccessListReqParam;
import com.mm.michat.personal.model.AnchorSettingModel;
import com.mm.michat.personal.model.AuthinfoBean;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.zego.model.MineMountsEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's own requests: registration, profile and head, labels, anchor settings
 * and switches, certification, covers, visitors and footprints, trends (like, delete, share)
 * and face verification. The user goes in the request header (see HttpRequestFactory); another
 * user is named by touserid / followid.
 */
public class AccessModel extends BaseApi {
    /**
     * A single shared instance, created eagerly when the class loads.
     */
    private static final AccessModel INSTANCE = new AccessModel();

    public static AccessModel getInstance() {
        return INSTANCE;
    }

    private static String url(String path) {
        // MiChatApplication.HOST is read on every call, so a host change applies to later
        // requests. The scheme is joined straight to the host with no separator in between.
        return HostConfig.scheme + MiChatApplication.HOST + ":" + HostConfig.port + path;
    }

    private HttpRequestFactory.RequestBuilder post(String path) {
        // Every path-based request in this class is built here; the requests that use full urls
        // call newRequest directly.
        return newRequest(HttpRequestFactory.getFactory(), url(path));
    }

    // ---------------------------------------------------------------- account

    /**
     * Registers with the encrypted registration data (AesCrypto); on success the new user is
     * stored in UserSessionStore, so the app starts signed in.
     */
    public void register(String birthday, String encryptedData, HttpCallback<String> callback) {
        call(post("/user/register.php")
                .addParam("birthday", birthday)
                .addParam("data", encryptedData), callback, new Mapper<String>() {
            @Override
            public String map(BaseResponse response, String raw) {
                // The user fields are read from the data part of the response, while the callback
                // is given the response content.
                PersonalInfo info = gson.fromJson(response.getData(), PersonalInfo.class);
                // The session is filled only when the data parses and carries a non-empty userid;
                // otherwise the content is still returned and the session is left untouched.
                if (info != null && !StringUtils.isEmpty(info.userid)) {
                    UserSessionStore.setUserid(info.userid);
                    UserSessionStore.setUsersig(info.usersig);
                    UserSessionStore.setSex(info.sex);
                    UserSessionStore.setUsernum(info.usernum);
                    // The four setters run before persistProfile, and the nickname and head are
                    // saved by their own calls after it.
                    UserSessionStore.persistProfile();
                    UserSessionStore.saveNickname(info.nickname);
                    UserSessionStore.saveHeadpho(info.headpho);
                    // Set only after the session store has been filled, so a signed-in flag never
                    // comes without a userid.
                    MiChatApplication.isLoggedIn = true;
                }
                return response.getContent();
            }
        });
    }

    /** Nickname suggestions for the registration. */
    public void getNicknames(HttpCallback<ArrayList<String>> callback) {
        call(post("/user/get_nickname.php"), callback, new Mapper<ArrayList<String>>() {
            @Override
            public ArrayList<String> map(BaseResponse response, String raw) {
                ArrayList<String> list = gson.fromJson(response.getData(), new TypeToken<ArrayList<String>>() {
                }.getType());
                // Missing or null data gives an empty list, so the callback never receives null.
                return list != null ? list : new ArrayList<String>();
            }
        });
    }

    /** The phone binding (tmob, encrypted) and password state. */
    public void getBindInfo(HttpCallback<BindInfoBean> callback) {
        call(post("/user/get_bind_info.php"), callback, data(BindInfoBean.class));
    }

    // ---------------------------------------------------------------- own profile

    /** The own profile, read into a PersonalInfo. */
    public void requestPersonalInfo(PersonalInfo info, HttpCallback<PersonalInfo> callback) {
        call(post("/user/get_user_info_byself.php"), callback, data(PersonalInfo.class));
    }

    /**
     * Same request as requestPersonalInfo. The overload that takes an OtherUserInfoReqParam asks
     * for another user's profile instead.
     */
    public void fetchUserInfo(PersonalInfo info, HttpCallback<PersonalInfo> callback) {
        requestPersonalInfo(info, callback);
    }

    /** Saves the editable profile fields of info. */
    public void saveUserInfo(PersonalInfo info, HttpCallback<String> callback) {
        // Sends every listed field of info in one request. updateLabel and updateLikeLabel post to
        // the same path with just one field.
        call(post("/user/update_user_info.php")
                .addParam("nickname", info.nickname)
                .addParam("birthday", info.birthday)
                .addParam("height", info.height)
                .addParam("area", info.area)
                .addParam("hometown", info.hometown)
                .addParam("work", info.work)
                .addParam("income", info.income)
                .addParam("education", info.education)
                .addParam("marital_status", info.marital_status)
                .addParam("marry_time", info.marry_time)
                .addParam("have_house", info.have_house)
                .addParam("have_car", info.have_car)
                .addParam("memotext", info.memoText)
                .addParam("label", info.label)
                .addParam("likelabel", info.likelabel)
                .addParam("interest", info.interest)
                .addParam("reg_area", info.reg_area)
                .addParam("reg_age", info.reg_age)
                .addParam("reg_height", info.reg_height)
                .addParam("reg_education", info.reg_education)
                .addParam("reg_income", info.reg_income)
                .addParam("reg_car", info.reg_car)
                .addParam("reg_house", info.reg_house), callback, CONTENT);
    }

    public void updateLabel(String label, HttpCallback<String> callback) {
        call(post("/user/update_user_info.php").addParam("label", label), callback, CONTENT);
    }

    public void updateLikeLabel(String label, HttpCallback<String> callback) {
        call(post("/user/update_user_info.php").addParam("likelabel", label), callback, CONTENT);
    }

    /** The searched-for partner's area and age ranges. */
    public void saveCondition(String areaRange, String ageRange, HttpCallback<String> callback) {
        // Both ranges go as the caller's strings and are not checked here.
        call(post("/user/save_condition.php")
                .addParam("area", areaRange)
                .addParam("age", ageRange), callback, CONTENT);
    }

    /** Sets the uploaded head picture (its sizes' urls). */
    public void updateHead(String headUrl, String smallUrl, String middleUrl, HttpCallback<String> callback) {
        call(post("/user/update_headpho.php")
                .addParam("headpho", headUrl)
                .addParam("smallheadpho", smallUrl)
                .addParam("midleheadpho", middleUrl), callback, CONTENT);
    }

    /**
     * Takes the middle url before the small one and swaps them into updateHead's order; for
     * example, updateHeadImage(h, m, s) calls updateHead(h, s, m).
     */
    public void updateHeadImage(String headUrl, String middleUrl, String smallUrl, HttpCallback<String> callback) {
        updateHead(headUrl, smallUrl, middleUrl, callback);
    }

    /** Uploads a picture (isHead "Y" for a head); the answer is its url and id. */
    public void uploadImage(String isHead, File file, HttpCallback<PhotoResult> callback) {
        // Goes to ImageUploadRequest's url rather than the host-based one, always with type
        // "image"; the file itself is one of the params.
        call(newRequest(HttpRequestFactory.getFactory(), ImageUploadRequest.uploadUrl())
                .addParam("type", "image")
                .addParam("is_head", isHead)
                .addParam("file", file), callback, data(PhotoResult.class));
    }

    /** The cover pictures and voice of a kind ("3": the voice introduction). */
    public void fetchCoverInfo(String type, HttpCallback<SelfCoverlInfo> callback) {
        call(post("/user/get_cover_info.php").addParam("type", type), callback, data(SelfCoverlInfo.class));
    }

    public void deleteCover(String type, HttpCallback<String> callback) {
        call(post("/user/delete_cover.php").addParam("type", type).addParam("index", type), callback, CONTENT);
    }

    // ---------------------------------------------------------------- other users

    /** Another user's profile (param.userid or usernum, with the header sections it asks for). */
    public void getUserInfo(OtherUserInfoReqParam param, String source, HttpCallback<OtherUserInfoReqParam> callback) {
        // touserid and usernum are both sent, so either one can name the user. The header flags
        // pick which extra sections the answer carries.
        call(post("/user/get_user_info.php")
                .addParam("touserid", param.userid)
                .addParam("usernum", param.usernum)
                .addParam("getgiftheader", param.getgiftheader)
                .addParam("gethonorheader", param.gethonorheader)
                .addParam("getphotoheader", param.getphotoheader)
                .addParam("gettrendheader", param.gettrendheader)
                .addParam("getevalheader", param.getevalheader)
                .addParam("source", source), callback, data(OtherUserInfoReqParam.class));
    }

    public void requestUserInfo(OtherUserInfoReqParam param, String source, HttpCallback<OtherUserInfoReqParam> callback) {
        getUserInfo(param, source, callback);
    }

    /**
     * Sends an empty source; requestUserInfo forwards the caller's source.
     */
    public void fetchUserInfo(OtherUserInfoReqParam param, HttpCallback<OtherUserInfoReqParam> callback) {
        getUserInfo(param, "", callback);
    }

    public void addFollow(String userId, HttpCallback<String> callback) {
        // Each follow change builds a new RelationApi; addFollow passes an empty string as that
        // call's first argument.
        new RelationApi().addFollow("", userId, callback);
    }

    public void cancelFollow(String userId, HttpCallback<String> callback) {
        new RelationApi().cancelFollow(userId, callback);
    }

    /** Who visited the user (param.type accessme) or whom the user visited; fills param.dataList. */
    public void getAccessList(final AccessListReqParam param, HttpCallback<AccessListReqParam> callback) {
        // The url comes from FriendUrls for the current host, not from url.
        call(newRequest(HttpRequestFactory.getFactory(), FriendUrls.getInstance().getAccessList(MiChatApplication.HOST))
                .addParam("type", param.type)
                .addParam("pagenum", param.pagemum)
                .addParam("latesttime", param.latesttime), callback, new Mapper<AccessListReqParam>() {
            @Override
            public AccessListReqParam map(BaseResponse response, String raw) {
                JsonElement data = response.getData();
                List<DataItem> list = null;
                // Only a JSON array is parsed; missing, null or non-array data leaves the list
                // null.
                if (data != null && data.isJsonArray()) {
                    list = gson.fromJson(data, new TypeToken<List<DataItem>>() {
                    }.getType());
                }
                // After a successful answer dataList is never null, which makes an empty page an
                // empty list.
                param.dataList = list != null ? list : new ArrayList<DataItem>();
                // isvip and total are overwritten only when the response has those keys, so a
                // reused param keeps the values from an earlier page otherwise.
                if (response.getJsonObject() != null) {
                    if (response.getJsonObject().has("isvip")) {
                        param.isvip = response.getJsonObject().get("isvip").getAsString();
                    }
                    if (response.getJsonObject().has("total")) {
                        param.total = response.getJsonObject().get("total").getAsInt();
                    }
                }
                // The caller's own param object is the result, changed in place.
                return param;
            }
        });
    }

    /** The user's newest footprints (the screen asks for 10 of 10: the first page). */
    public void getFootMarks(int count, int pagesize, HttpCallback<MineMountsEntity> callback) {
        // Parsed with whole rather than data, unlike most requests here.
        call(post("/user/get_foot_marks.php")
                .addParam("count", count)
                .addParam("pagesize", pagesize), callback, whole(MineMountsEntity.class));
    }

    /** Deletes the footprint of the user with this id; the answer is the footprints left. */
    public void refreshFootMarks(String id, HttpCallback<MineMountsEntity> callback) {
        // The answer is parsed the same way as getFootMarks, so the caller can replace its list
        // with it.
        call(post("/user/del_foot_mark.php").addParam("id", id), callback, whole(MineMountsEntity.class));
    }

    /** An address that the server resolves to a link to open (with an optional toast). */
    public void visitInterface(String target, HttpCallback<InterfaceVisitBean> callback) {
        // target is used as the full url as given, not joined to the host.
        call(newRequest(HttpRequestFactory.getFactory(), target), callback, data(InterfaceVisitBean.class));
    }

    // ---------------------------------------------------------------- anchor

    /** The anchor settings (prices, switches, certification). */
    public void fetchAnchorSetting(String type, HttpCallback<AnchorSettingModel> callback) {
        call(post("/user/get_anchor_setting.php").addParam("type", type), callback, data(AnchorSettingModel.class));
    }

    public void loadAnchorSetting(String type, HttpCallback<AnchorSettingModel> callback) {
        fetchAnchorSetting(type, callback);
    }

    /** The anchor settings for going live ("1" a blind-date room, "0" a live room). */
    public void setAnchorSetting(String isDating, HttpCallback<AnchorSettingModel> callback) {
        // Posts to the same get_anchor_setting.php path as fetchAnchorSetting, but sends is_dating
        // instead of type.
        call(post("/user/get_anchor_setting.php").addParam("is_dating", isDating), callback, data(AnchorSettingModel.class));
    }

    public void fetchAuthInfo(HttpCallback<AuthinfoBean> callback) {
        call(post("/user/get_auth_info.php"), callback, data(AuthinfoBean.class));
    }

    private void setSwitch(String type, String state, HttpCallback<String> callback) {
        // The video, voice and chat switches share this path and differ only in type; for example,
        // setChatChargeSwitch("1") goes through switchChar and sends type "char" with state "1".
        call(post("/user/set_anchor_setting.php").addParam("type", type).addParam("state", state), callback, CONTENT);
    }

    public void switchVideo(String state, HttpCallback<String> callback) {
        setSwitch("video", state, callback);
    }

    public void switchVoice(String state, HttpCallback<String> callback) {
        setSwitch("voice", state, callback);
    }

    public void switchChar(String state, HttpCallback<String> callback) {
        setSwitch("char", state, callback);
    }

    public void setVideoSwitch(String state, HttpCallback<String> callback) {
        switchVideo(state, callback);
    }

    public void setVoiceSwitch(String state, HttpCallback<String> callback) {
        switchVoice(state, callback);
    }

    public void setChatChargeSwitch(String state, HttpCallback<String> callback) {
        switchChar(state, callback);
    }

    // ---------------------------------------------------------------- trends

    /** Likes ("1") or takes back a like ("0") of a trend. */
    public void upTrend(String trendId, String isUp, HttpCallback<String> callback) {
        call(post("/trends/up_trends.php")
                .addParam("trendid", trendId)
                .addParam("is_up", isUp), callback, CONTENT);
    }

    public void evaluateTrend(String trendId, String action, HttpCallback<String> callback) {
        // The action goes to the server as is_up, so it must be "1" or "0" as in upTrend.
        upTrend(trendId, action, callback);
    }

    public void deleteTrend(String trendId, HttpCallback<String> callback) {
        call(post("/trends/delete_trends.php").addParam("trendid", trendId), callback, CONTENT);
    }

    /** Records a share (scene, channel); nobody waits for the answer. */
    public void reportShare(String scene, String channel) {
        call(post("/trends/report_share.php")
                .addParam("scene", scene)
                .addParam("channel", channel), null, CONTENT);
    }

    // ---------------------------------------------------------------- face verification

    /** Checks the real name and card id (both encrypted with AesCrypto) before a verification. */
    public void checkUserNameAndCardId(String name, String cardId, int verifyType, HttpCallback<String> callback) {
        call(post("/user/check_card.php")
                .addParam("name", name)
                .addParam("cardid", cardId)
                .addParam("type", verifyType), callback, CONTENT);
    }

    /** A face-verification order; the answer's data is the order, encrypted (AesCrypto). */
    public void requestFaceOrder(String userId, String token, String type, HttpCallback<String> callback) {
        call(post("/user/face_order.php")
                .addParam("token", token)
                .addParam("type", type), callback, new Mapper<String>() {
            @Override
            public String map(BaseResponse response, String raw) {
                JsonElement data = response.getData();
                // Missing data or JSON null gives "", a primitive gives its own string, and an
                // object or array gives its JSON text; for example, data "abc" gives abc, and data
                // {"a":1} gives {"a":1}.
                return data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString();
            }
        });
    }

    /** Tells the server that the face verification of the order ended. */
    public void sendTencentYunFaceAuthNotice(String userId, String orderNo, HttpCallback<String> callback) {
        // Only the order number is sent.
        call(post("/user/face_notice.php").addParam("order_no", orderNo), callback, CONTENT);
    }
}
