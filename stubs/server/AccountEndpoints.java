/*
 * Part of the backend stand-in (see BackendServer): the account side of the asking user: anchor
 * settings and their switches, the certification centre, cover pictures, bindings, footprints,
 * shares and face verification (whose orders are issued but never verified: the verification
 * service is not rebuilt).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(Map<String, BackendServer.Endpoint> r) {
        r.put("/user/get_anchor_setting.php", AccountEndpoints::anchorSetting);
        r.put("/user/set_anchor_setting.php", AccountEndpoints::setAnchorSetting);
        r.put("/user/get_auth_info.php", AccountEndpoints::authInfo);
        r.put("/user/get_cover_info.php", AccountEndpoints::coverInfo);
        r.put("/user/delete_cover.php", AccountEndpoints::deleteCover);
        r.put("/user/get_bind_info.php", AccountEndpoints::bindInfo);
        r.put("/user/get_foot_marks.php", AccountEndpoints::footMarks);
        r.put("/user/del_foot_mark.php", AccountEndpoints::deleteFootMark);
        r.put("/trends/report_share.php", AccountEndpoints::reportShare);
        r.put("/user/check_card.php", AccountEndpoints::checkCard);
        r.put("/user/face_order.php", AccountEndpoints::faceOrder);
        r.put("/user/face_notice.php", AccountEndpoints::faceNotice);
    }

    static JsonObject settings(JsonObject me) {
        if (!me.has("settings")) {
            me.add("settings", Json.obj("canvideo", "1", "canvoice", "1", "ischarcharge", "0",
                    "videoprice", "10", "soundprice", "5"));
        }
        return me.getAsJsonObject("settings");
    }

    /** The anchor settings (AnchorSettingModel): prices, the switches, rights by role. */
    static Object anchorSetting(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject s = settings(me);
        JsonObject o = Json.pick(me, new JsonObject(), "nickname", "usernum", "verify", "anchor_type");
        o.addProperty("headpho", req.img(Json.str(me, "head")));
        o.addProperty("is_certified", Json.str(me, "verify"));
        o.addProperty("anchor_status", "1".equals(Json.str(me, "anchor_type")) ? "1" : "0");
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("can_set_price", "1");
        o.addProperty("show_char_set", "1");
        o.addProperty("show_call_switch", "1");
        o.addProperty("videohinttext", "视频通话 " + Json.str(s, "videoprice") + "金币/分钟");
        o.addProperty("voicehinttext", "语音通话 " + Json.str(s, "soundprice") + "金币/分钟");
        o.addProperty("charhinttext", "私信收费");
        // "2": a certified matchmaker (the data file's "matchmakers"), who may start a blind-date room
        o.addProperty("matchmaker_status", Json.contains(Json.arr(req.state.root, "matchmakers"), Json.str(me, "userid")) ? "2" : "0");
        o.addProperty("matchmaker_title", "红娘");
        o.addProperty("matchmaker_tips", "认证后可成为红娘");
        o.addProperty("anchor_title", "主播");
        o.addProperty("anchor_tips", "认证后可开播");
        // the word of the settings' verify button, which opens the verification
        o.addProperty("anchor_text", "1".equals(Json.str(me, "verify")) ? "已认证" : "去认证");
        o.add("anchor_rights", rights("开播", "live"));
        o.add("matchmaker_rights", rights("牵线", "match"));
        o.add("anchorMenuBeanList", new JsonArray());
        o.addProperty("counts", "0");
        return o;
    }

    static JsonArray rights(String title, String key) {
        JsonArray a = new JsonArray();
        a.add(Json.obj("title", title, "img", "", "is_show", "1", "button", "", "price", "", "counts", "0", "key", key));
        return a;
    }

    /**
     * A switch or a price: each of canvideo, canvoice, ischarcharge, videoprice, soundprice that is
     * sent (or the pair type/state: video, voice, char) replaces the stored value.
     */
    static Object setAnchorSetting(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject s = settings(me);
        int changed = 0;
        for (String k : new String[]{"canvideo", "canvoice", "ischarcharge", "videoprice", "soundprice"}) {
            if (!req.get(k).isEmpty()) {
                s.addProperty(k, req.get(k));
                changed++;
            }
        }
        String type = req.get("type");
        String key = "video".equals(type) ? "canvideo" : "voice".equals(type) ? "canvoice" : "char".equals(type) ? "ischarcharge" : "";
        if (!key.isEmpty() && !req.get("state").isEmpty()) {
            s.addProperty(key, req.get("state"));
            changed++;
        }
        if (changed == 0) {
            throw new ApiError(ApiError.MISSING_PARAM, "nothing to change");
        }
        return "ok";
    }

    /** The certification state (AuthinfoBean) and the certification centre (AnchorAuthModelNew). */
    static Object authInfo(Req req) throws ApiError {
        JsonObject me = req.me();
        String head = req.img(Json.str(me, "head"));
        JsonArray menu = new JsonArray();
        JsonArray items = new JsonArray();
        items.add(Json.obj("name", "实名认证", "key", "real_name_auth", "icon", "", "url", "in://real_name_auth",
                "hint", "1".equals(Json.str(me, "verify")) ? "已认证" : "未认证"));
        items.add(Json.obj("name", "真人认证", "key", "faceverify", "icon", "", "url", "in://faceverify", "hint", ""));
        menu.add(Json.obj("title", "认证", "menu", items));
        return Json.obj("smallheadpho", head, "headpho", head, "nickname", Json.str(me, "nickname"),
                "is_anchor", "1".equals(Json.str(me, "anchor_type")) ? "1" : "0", "anchor_status", 0,
                "is_certified", Json.str(me, "verify"), "is_hongniang", "0",
                "verify_name", "1".equals(Json.str(me, "verify")) ? "已认证" : "未认证",
                "verify", Json.str(me, "verify"), "menu", menu);
    }

    /** The cover pictures and the voice introduction (SelfCoverlInfo). */
    static Object coverInfo(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonArray covers = new JsonArray();
        for (JsonElement p : Json.arr(me, "photos")) {
            covers.add(Json.obj("coverpho", req.img(p.getAsString()), "status", "1"));
        }
        String voice = Json.str(me, "voice");
        return Json.obj("voiceUrl", voice.isEmpty() ? "" : req.img(voice), "voiceRequest", "说一段话介绍自己",
                "dating_voice_example", new JsonArray(), "coverList", covers);
    }

    /** Type 3 removes the voice introduction; else the photo that the index or URL names. */
    static Object deleteCover(Req req) throws ApiError {
        JsonObject me = req.me();
        if ("3".equals(req.get("type"))) {
            if (Json.str(me, "voice").isEmpty()) {
                throw new ApiError(ApiError.NOT_FOUND, "没有语音介绍");
            }
            me.addProperty("voice", "");
            return "ok";
        }
        String which = req.need("index", "coverpho", "url");
        JsonArray photos = Json.arr(me, "photos");
        for (int i = 0; i < photos.size(); i++) {
            String name = photos.get(i).getAsString();
            if (which.equals(String.valueOf(i)) || which.equals(req.img(name)) || which.equals(name)) {
                photos.remove(i);
                return "ok";
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "no such cover");
    }

    /** The phone binding (BindInfoBean): tmob the bound phone, encrypted; mm whether a password is set. */
    static Object bindInfo(Req req) throws ApiError {
        JsonObject me = req.me();
        String phone = Json.str(me, "phone");
        return Json.obj("tmob", phone.isEmpty() ? "" : Codec.encrypt(phone), "mm", Json.str(me, "password").isEmpty() ? "0" : "1");
    }

    /** The users whose profiles the asking user has looked at, latest first. */
    static Object footMarks(Req req) throws ApiError {
        JsonObject me = req.me();
        String uid = Json.str(me, "userid");
        List<JsonObject[]> marks = new ArrayList<>();
        for (JsonObject u : State.list(req.state.users)) {
            JsonObject last = null;
            for (JsonObject v : State.list(Json.arr(u, "visitors"))) {
                if (Json.str(v, "userid").equals(uid) && (last == null || Json.lng(v, "time") > Json.lng(last, "time"))) {
                    last = v;
                }
            }
            if (last != null) {
                marks.add(new JsonObject[]{u, last});
            }
        }
        marks.sort(Comparator.comparingLong((JsonObject[] m) -> Json.lng(m[1], "time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject[] m : Endpoints.page(marks, req.num("pagenum", 0))) {
            JsonObject row = Endpoints.relationRow(req, m[0], me);
            row.addProperty("dateline", Endpoints.timeDesc(req.state, Json.lng(m[1], "time")));
            row.addProperty("time", Json.lng(m[1], "time"));
            row.addProperty("id", Json.str(m[0], "userid"));
            row.addProperty("name", Json.str(m[0], "nickname"));
            row.addProperty("image", req.img(Json.str(m[0], "head")));
            out.add(row);
        }
        return new BackendServer.Reply(out).put("lasttime", (int) (req.state.now() % Integer.MAX_VALUE));
    }

    /** The asking user's visits to the user named by id are removed; the answer is the footprints left. */
    static Object deleteFootMark(Req req) throws ApiError {
        String uid = Json.str(req.me(), "userid");
        JsonArray visitors = Json.arr(req.user("id"), "visitors");
        for (int i = visitors.size() - 1; i >= 0; i--) {
            if (Json.str(visitors.get(i).getAsJsonObject(), "userid").equals(uid)) {
                visitors.remove(i);
            }
        }
        return footMarks(req);
    }

    /** A share (scene and channel) is counted for the asking user. */
    static Object reportShare(Req req) throws ApiError {
        JsonObject me = req.me();
        Json.arr(me, "shares").add(Json.obj("scene", req.get("scene"), "channel", req.get("channel"), "time", req.state.now()));
        return "ok";
    }

    /** A name and an 18-character ID number are taken; others are refused. */
    static Object checkCard(Req req) throws ApiError {
        JsonObject me = req.me();
        String name = Codec.decrypt(req.need("name", "username", "realname"));
        String card = Codec.decrypt(req.need("cardid", "card_id", "idcard", "id_card"));
        if (name.trim().isEmpty() || !card.matches("\\d{17}[\\dXx]")) {
            throw new ApiError(ApiError.REFUSED, "姓名或身份证号不正确");
        }
        me.addProperty("real_name", name);
        return "ok";
    }

    /**
     * A face verification order is issued (FaceAuthBean, encrypted as the protocol has it); it is
     * never verified here.
     */
    static Object faceOrder(Req req) throws ApiError {
        JsonObject me = req.me();
        String order = "face" + req.state.nextId("order");
        me.addProperty("face_order", order);
        JsonObject bean = Json.obj("orderNo", order, "faceId", order, "appId", "", "keyLicence", "",
                "nonce", order, "sign", "", "ignore_face", 0);
        return Codec.encrypt(bean.toString());
    }

    /** The result of a face verification is never a success: the service is not rebuilt. */
    static Object faceNotice(Req req) throws ApiError {
        req.me();
        throw new ApiError(ApiError.REFUSED, "人脸验证未通过");
    }
}
