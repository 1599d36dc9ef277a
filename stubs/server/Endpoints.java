/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the system parameters,
 * registration and sessions, users and their profiles, relations, trends and topics, gifts and
 * payment. Each computes its answer from the state and the request; the writes change the state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Endpoints {
    static final int PAGE = 10;

    private Endpoints() {
    }

    static void register(Map<String, BackendServer.Endpoint> r) {
        // system parameters, menus, session
        r.put("/setting/get_sys_param.php", Endpoints::sysParam);
        r.put("/setting/get_my_param.php", Endpoints::myParam);
        r.put("/userconfig/get_user_config.php", Endpoints::selfInfo);
        r.put("/user/register.php", Endpoints::register);
        r.put("/user/login.php", Endpoints::login);
        r.put("/user/get_nickname.php", Endpoints::nicknames);
        // users and profiles
        r.put("/user/get_user_info_byself.php", Endpoints::selfInfo);
        r.put("/user/get_user_info.php", Endpoints::otherInfo);
        r.put("/livecase/get_user_info.php", Endpoints::otherInfo);
        r.put("/user/update_user_info.php", Endpoints::updateInfo);
        r.put("/user/update_headpho.php", Endpoints::updateHead);
        r.put("/user/save_condition.php", Endpoints::saveCondition);
        r.put("/photo/get_photo_list.php", Endpoints::photoList);
        r.put("/friend/get_user_list.php", Endpoints::userList);
        r.put("/friend/get_follow_recomm.php", Endpoints::followRecommend);
        r.put("/friend/get_randsend_users.php", Endpoints::randSendUsers);
        r.put("/friend/get_ranking_list.php", Endpoints::rankingList);
        // relations
        r.put("/friend/get_follow_list.php", Endpoints::followList);
        r.put("/friend/follow_user.php", Endpoints::follow);
        r.put("/friend/cancel_followuser.php", Endpoints::unfollow);
        r.put("/friend/delete_followeruser.php", Endpoints::deleteFollower);
        r.put("/friend/denial_user.php", Endpoints::deny);
        r.put("/friend/revert_denial.php", Endpoints::revertDenial);
        r.put("/friend/get_denial_list.php", Endpoints::denialList);
        r.put("/friend/get_access_list.php", Endpoints::accessList);
        r.put("/friend/accusation_user.php", Endpoints::report);
        r.put("/friend/evaluation_user.php", Endpoints::report);
        r.put("/friend/set_user_memo_name.php", Endpoints::memoName);
        // trends and topics
        r.put("/trends/get_trends_list.php", Endpoints::trendsList);
        r.put("/trends/get_trends_byuser.php", Endpoints::trendsByUser);
        r.put("/trends/get_theme_list.php", Endpoints::themes);
        r.put("/trends/get_trends_info.php", Endpoints::trendDetail);
        r.put("/trends/up_trends.php", Endpoints::likeTrend);
        r.put("/trends/add_trends.php", Endpoints::publishTrend);
        r.put("/trends/delete_trends.php", Endpoints::deleteTrend);
        r.put("/trends/get_notice_list.php", Endpoints::noticeList);
        r.put("/operation/get_blog_comment.php", Endpoints::commentList);
        r.put("/operation/add_blog_comment.php", Endpoints::addComment);
        // gifts and payment
        r.put("/gift/get_gifts_list_bymode.php", Endpoints::giftList);
        r.put("/gift/send_gift.php", Endpoints::sendGift);
        r.put("/gift/get_gift_byuser.php", Endpoints::giftsByUser);
        r.put("/pay/get_pay_list.php", Endpoints::payList);
        r.put("/pay/get_vip_pay_list.php", Endpoints::payList);
        r.put("/pay/get_new_vip_pay_list.php", Endpoints::payList);
        r.put("/pay/get_order_info.php", Endpoints::createOrder);
        r.put("/pay/get_vip_order_info.php", Endpoints::createOrder);
        r.put("/pay/query_order.php", Endpoints::queryOrder);
        r.put("/pay/check_package_pay.php", Endpoints::queryOrder);
        r.put("/upload/upload_file.php", Endpoints::upload);
    }

    // ---------------------------------------------------------------- views

    static String distance(JsonObject me, JsonObject u) {
        if (me == null || !me.has("lat") || !u.has("lat")) {
            return "";
        }
        double dx = Json.num(me, "lat", 0) - Json.num(u, "lat", 0);
        double dy = Json.num(me, "lng", 0) - Json.num(u, "lng", 0);
        return String.format("%.1fkm", Math.sqrt(dx * dx + dy * dy) / 10.0);
    }

    static boolean follows(JsonObject a, JsonObject b) {
        return Json.contains(Json.arr(a, "follows"), Json.str(b, "userid"));
    }

    /** The fields that every shape of a user shares (UserlistInfo, PersonalInfo, ...). */
    static JsonObject userBase(Req req, JsonObject u) {
        JsonObject o = Json.pick(u, new JsonObject(), "userid", "usernum", "nickname", "sex", "age",
                "birthday", "height", "area", "hometown", "work", "income", "education",
                "marital_status", "marry_time", "have_house", "have_car", "memotext", "label",
                "likelabel", "interest", "verify", "anchor_type", "plutevalue", "charmvalue",
                "reg_area", "reg_age", "reg_height", "reg_education", "reg_income", "reg_car", "reg_house");
        String head = req.img(Json.str(u, "head"));
        o.addProperty("headpho", head);
        o.addProperty("midleheadpho", head);
        o.addProperty("smallheadpho", head);
        o.addProperty("cover_url", req.img(Json.str(u, "cover")));
        o.addProperty("wc", Json.str(u, "wc"));
        o.addProperty("married", "未婚".equals(Json.str(u, "marital_status")) ? "1" : "2");
        o.addProperty("videourl", "");
        o.addProperty("is_vip", Json.str(u, "vip"));
        return o;
    }

    /** A row of the people lists (UserlistInfo). */
    static JsonObject userItem(Req req, JsonObject u, JsonObject me) {
        JsonObject o = userBase(req, u);
        o.addProperty("itemtype", "0");
        o.addProperty("distance", distance(me, u));
        o.addProperty("gotoUrl", "");
        o.addProperty("isshow", liveRoomOf(req.state, Json.str(u, "userid")) == null ? "0" : "1");
        o.addProperty("pfc", Json.str(u, "online"));
        o.addProperty("online", Json.str(u, "online"));
        o.addProperty("isfollow", me != null && follows(me, u) ? "1" : "0");
        return o;
    }

    /**
     * The choice fields that the own record (PersonalInfo) carries as codes, the index in these
     * lists (the profile editor's wording), while the data keeps the words that others are shown.
     */
    static final Map<String, String[]> CODED = new java.util.LinkedHashMap<>();

    static {
        String[] education = {"", "初中及以下", "高中及中专", "大专", "本科", "硕士及以上"};
        String[] income = {"", "4000元及以下", "4000-6000元", "6000-10000元", "10000-20000元", "20000元以上"};
        CODED.put("marital_status", new String[]{"", "未婚", "离异", "离异带子女", "丧偶"});
        CODED.put("education", education);
        CODED.put("income", income);
        CODED.put("have_house", new String[]{"", "已购房", "与父母同住", "未购房"});
        CODED.put("have_car", new String[]{"", "已购车", "未购车"});
        CODED.put("marry_time", new String[]{"", "可以闪婚", "一年内结婚", "二年内结婚", "时机成熟才结婚"});
        CODED.put("reg_education", education);
        CODED.put("reg_income", income);
    }

    /** The words that a code sent for a coded field stands for ("-1" is 不限); other values stay. */
    static String decoded(String field, String value) {
        String[] words = CODED.get(field);
        if (words == null) {
            return value;
        }
        if ("-1".equals(value)) {
            return "不限";
        }
        try {
            int code = Integer.parseInt(value);
            return code > 0 && code < words.length ? words[code] : value;
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** The asking user's own record (PersonalInfo), with the marriage card that it published. */
    static JsonObject personalInfo(Req req, JsonObject u) {
        JsonObject o = userBase(req, u);
        o.addProperty("memotext", Json.str(u, "memotext"));
        o.addProperty("usersig", Json.str(u, "usersig"));
        o.addProperty("pwd", Json.str(u, "password"));
        o.addProperty("password", Json.str(u, "password"));
        o.addProperty("is_certified", Json.str(u, "verify"));
        o.addProperty("rechargemoney", Json.str(u, "money"));
        o.addProperty("earnedmoney", "0");
        o.addProperty("haveuserinfo", Json.str(u, "nickname").isEmpty() ? "0" : "1");
        o.addProperty("memosound", Json.str(u, "voice").isEmpty() ? "" : req.img(Json.str(u, "voice")));
        for (Map.Entry<String, String[]> e : CODED.entrySet()) {
            String text = Json.str(u, e.getKey());
            int code = java.util.Arrays.asList(e.getValue()).indexOf(text);
            o.addProperty(e.getKey(), code > 0 ? String.valueOf(code) : "不限".equals(text) ? "-1" : "");
        }
        JsonArray covers = new JsonArray();
        for (JsonElement p : Json.arr(u, "photos")) {
            String url = req.img(p.getAsString());
            covers.add(Json.obj("coverpho", url, "status", "1", "url", url, "converurl", url));
        }
        o.add("coverList", covers);
        o.addProperty("introduce", Json.str(u, "introduce"));
        o.addProperty("requirement", Json.str(u, "requirement"));
        JsonArray card = new JsonArray();
        if (u.has("marriage_img")) {
            u.getAsJsonArray("marriage_img").forEach(p -> card.add(req.img(p.getAsString())));
        }
        o.add("marriage_img", card);
        return o;
    }

    /** Another user's profile as the asking user sees it (OtherUserInfoReqParam). */
    static JsonObject otherUser(Req req, JsonObject u, JsonObject me) {
        JsonObject o = userItem(req, u, me);
        String uid = Json.str(u, "userid");
        JsonArray photos = new JsonArray();
        int n = 0;
        for (JsonElement p : Json.arr(u, "photos")) {
            String url = req.img(p.getAsString());
            photos.add(Json.obj("id", String.valueOf(++n), "url", url, "smallurl", url, "converurl", url, "isvideo", "0", "status", "1"));
        }
        o.add("photosList", photos);
        JsonArray trendViews = new JsonArray();
        for (JsonObject t : State.list(req.state.trends)) {
            if (Json.str(t, "userid").equals(uid)) {
                JsonObject view = trendItem(req, t, me);
                JsonArray pictures = view.getAsJsonArray("pictures");
                String url = pictures.size() == 0 ? "" : Json.str(pictures.get(0).getAsJsonObject(), "url");
                view.addProperty("id", Json.str(t, "trendid"));
                view.addProperty("url", url);
                view.addProperty("converurl", url);
                view.addProperty("evaluationno", "0");
                trendViews.add(view);
            }
        }
        o.add("trendsList", trendViews);
        int videos = 0;
        for (JsonElement t : trendViews) {
            videos += "1".equals(Json.str(t.getAsJsonObject(), "isvideo")) ? 1 : 0;
        }
        o.addProperty("shortvideocount", String.valueOf(videos));
        JsonArray giftsList = new JsonArray();
        for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("gifts_received").entrySet()) {
            JsonObject g = req.state.gift(e.getKey());
            if (g != null) {
                giftsList.add(Json.obj("id", e.getKey(), "gift_id", e.getKey(), "name", Json.str(g, "name"),
                        "url", req.img(Json.str(g, "image")), "image", req.img(Json.str(g, "image")),
                        "num", e.getValue().getAsString(), "mark", ""));
            }
        }
        o.add("gifts", giftsList);
        JsonArray medals = medals(req, u);
        int owned = 0;
        for (JsonElement m : medals) {
            owned += "1".equals(Json.str(m.getAsJsonObject(), "is_own")) ? 1 : 0;
        }
        o.add("medals", medals);
        o.addProperty("medalscount", String.valueOf(medals.size()));
        o.addProperty("medalsusercount", String.valueOf(owned));
        o.addProperty("medal_title", "荣誉");
        o.addProperty("photoscount", String.valueOf(photos.size()));
        o.addProperty("trendscount", String.valueOf(trendViews.size()));
        o.addProperty("giftscount", String.valueOf(giftsList.size()));
        o.addProperty("isblack", me != null && Json.contains(Json.arr(me, "blacks"), uid) ? "1" : "0");
        o.addProperty("is_friend", me != null && follows(me, u) && follows(u, me) ? "1" : "0");
        JsonObject room = liveRoomOf(req.state, uid);
        o.addProperty("live_status", room == null ? "0" : "1");
        o.addProperty("go_to_live", room == null ? "" : "in://go_to_live?data=" + DatingEndpoints.roomItem(req, room));
        o.addProperty("memoSound", "");
        o.add("coverList", personalInfo(req, u).get("coverList"));
        return o;
    }

    /**
     * The data's honours, each lit for the user (is_own) once the user has received its gift
     * "need" times; with how many users hold it and the gift that counts for it.
     */
    static JsonArray medals(Req req, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject m : State.list(Json.arr(req.state.root, "medals"))) {
            String giftId = Json.str(m, "gift_id");
            int holders = 0;
            for (JsonObject other : State.list(req.state.users)) {
                holders += Json.num(other.getAsJsonObject("gifts_received"), giftId, 0) >= Json.num(m, "need", 1) ? 1 : 0;
            }
            JsonObject gift = req.state.gift(giftId);
            JsonArray gifts = new JsonArray();
            if (gift != null) {
                gifts.add(Json.obj("id", giftId, "name", Json.str(gift, "name"), "url", req.img(Json.str(gift, "image")),
                        "num", Json.str(m, "need")));
            }
            out.add(Json.obj("id", Json.str(m, "id"), "name", Json.str(m, "name"), "desc", Json.str(m, "desc"),
                    "image", req.img(Json.str(m, "image") + "_off"), "image_owner", req.img(Json.str(m, "image")),
                    "is_own", Json.num(u.getAsJsonObject("gifts_received"), giftId, 0) >= Json.num(m, "need", 1) ? "1" : "0",
                    "usercount", String.valueOf(holders), "reward", Json.str(m, "reward"), "keep_time", Json.str(m, "keep_time"),
                    "giftinfo", gifts, "send", new JsonArray()));
        }
        return out;
    }

    static JsonObject liveRoomOf(State st, String uid) {
        for (JsonObject room : State.list(st.rooms)) {
            if (Json.str(room, "anchor").equals(uid) && "1".equals(Json.str(room, "status"))) {
                return room;
            }
        }
        return null;
    }

    static String timeDesc(State st, long time) {
        long ago = Math.max(0, System.currentTimeMillis() / 1000 - time);
        if (ago < 3600) {
            return Math.max(1, ago / 60) + "分钟前";
        } else if (ago < 86400) {
            return ago / 3600 + "小时前";
        }
        return ago / 86400 + "天前";
    }

    /** A trend as the feeds show it (TrendsModel). */
    static JsonObject trendItem(Req req, JsonObject t, JsonObject me) {
        State st = req.state;
        JsonObject author = st.user(Json.str(t, "userid"));
        JsonObject o = new JsonObject();
        o.addProperty("trendid", Json.str(t, "trendid"));
        o.addProperty("userid", Json.str(t, "userid"));
        o.addProperty("itemtype", "0");
        String video = Json.str(t, "video");
        o.addProperty("isvideo", video.isEmpty() ? "0" : "1");
        o.addProperty("showLine", true);
        o.addProperty("title", Json.str(t, "title"));
        JsonArray pictures = new JsonArray();
        for (JsonElement p : Json.arr(t, "pictures")) {
            String url = req.img(p.getAsString());
            pictures.add(Json.obj("url", video.isEmpty() ? url : req.img(video), "converurl", url,
                    "isvideo", video.isEmpty() ? "0" : "1", "width", "64", "height", "64"));
            if (!video.isEmpty()) {
                break;
            }
        }
        o.add("pictures", pictures);
        JsonArray likes = Json.arr(t, "likes");
        o.addProperty("evaluationok", String.valueOf(likes.size()));
        o.addProperty("is_up", me != null && Json.contains(likes, Json.str(me, "userid")) ? "1" : "0");
        o.addProperty("comments", String.valueOf(Json.arr(t, "comments").size()));
        JsonObject topic = st.topic(Json.str(t, "theme_id"));
        o.addProperty("theme_id", Json.str(t, "theme_id"));
        o.addProperty("theme_name", topic == null ? "" : Json.str(topic, "name"));
        o.addProperty("timedes", timeDesc(st, Json.lng(t, "time")));
        o.addProperty("time", Json.lng(t, "time"));
        o.addProperty("status", "1");
        o.addProperty("islock", "0");
        o.addProperty("reason", "");
        o.addProperty("go_to_live", "");
        o.addProperty("go_to_dating", "");
        o.add("share", Json.obj("scene", "", "title", Json.str(t, "title"), "url", ""));
        if (author != null) {
            o.addProperty("nickname", Json.str(author, "nickname"));
            o.addProperty("usernum", Json.str(author, "usernum"));
            o.addProperty("smallheadpho", req.img(Json.str(author, "head")));
            o.addProperty("headpho", req.img(Json.str(author, "head")));
            o.addProperty("gender", Json.str(author, "sex"));
            o.addProperty("age", Json.str(author, "age"));
            o.addProperty("area", Json.str(author, "area"));
            o.addProperty("address", Json.str(author, "area"));
            o.addProperty("dist", distance(me, author));
            o.addProperty("onlineDes", "1".equals(Json.str(author, "online")) ? "在线" : "");
            o.addProperty("isfollow", me != null && follows(me, author) ? "Y" : "N");
        }
        return o;
    }

    static JsonObject topicView(Req req, JsonObject topic) {
        JsonObject o = Json.pick(topic, new JsonObject(), "theme_id", "name", "describe", "tip_msg");
        o.addProperty("image", req.img(Json.str(topic, "image")));
        int count = 0;
        for (JsonObject t : State.list(req.state.trends)) {
            if (Json.str(t, "theme_id").equals(Json.str(topic, "theme_id"))) {
                count++;
            }
        }
        o.addProperty("num", String.valueOf(count));
        return o;
    }

    static <T> List<T> page(List<T> all, int pagenum) {
        int from = Math.max(0, pagenum) * PAGE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static JsonObject requireTrend(Req req) throws ApiError {
        String id = req.need("trendid", "trend_id", "blog_id", "id");
        JsonObject t = req.state.trend(id);
        if (t == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no trend " + id);
        }
        return t;
    }

    // ------------------------------------------------------- system and session

    static Object sysParam(Req req) {
        JsonObject data = req.state.sysparam.deepCopy();
        if (data.has("bottom_menulist")) {
            for (JsonElement e : data.getAsJsonArray("bottom_menulist")) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("ico", req.img(Json.str(m, "ico")));
                m.addProperty("ico_gray", req.img(Json.str(m, "ico_gray")));
            }
        }
        if (data.has("config")) {
            // the agreements are pages of this server (BackendServer serves /page/<name>)
            for (java.util.Map.Entry<String, JsonElement> e : data.getAsJsonObject("config").entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("/page/")) {
                    e.setValue(new com.google.gson.JsonPrimitive(req.base + e.getValue().getAsString()));
                }
            }
        }
        return data;
    }

    /**
     * The personal centre of the asking user (PersonalListBean): its numbers (coins, follows,
     * fans, friends, visitors), VIP state and the menus of the data file's "personal" section.
     */
    static Object myParam(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject o = req.state.root.has("personal") ? req.state.root.getAsJsonObject("personal").deepCopy() : new JsonObject();
        for (String list : new String[]{"boxmenu", "linemenu", "lineone", "linetwo", "linethr", "linefour"}) {
            for (JsonElement e : Json.arr(o, list)) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("img", req.img(Json.str(m, "img")));
            }
        }
        int follows = 0, fans = 0, friends = 0;
        for (JsonObject u : State.list(req.state.users)) {
            if (u != me) {
                follows += follows(me, u) ? 1 : 0;
                fans += follows(u, me) ? 1 : 0;
                friends += follows(me, u) && follows(u, me) ? 1 : 0;
            }
        }
        String head = req.img(Json.str(me, "head"));
        Json.pick(me, o, "userid", "usernum", "nickname", "sex", "verify");
        o.addProperty("headpho", head);
        o.addProperty("old_headpho", "");
        o.addProperty("videourl", "");
        o.addProperty("soundprice", "0");
        o.addProperty("videoprice", "0");
        o.addProperty("hint", "");
        o.addProperty("rechargemoney", Json.str(me, "money"));
        o.addProperty("rechargemoneydesc", "金币");
        // earnings (元宝): the points of the sessions in the rooms that the user hosts
        int earned = 0;
        for (JsonObject room : State.list(req.state.rooms)) {
            for (JsonObject s : DatingEndpoints.isAnchor(room, me) ? State.list(Json.arr(room, "sessions")) : new java.util.ArrayList<JsonObject>()) {
                earned += Json.num(s, "jifen", 0);
            }
        }
        // the level is the highest of the data's levels whose exp the user's wealth value reaches
        int exp = Json.num(me, "plutevalue", 0);
        String level = "1";
        for (JsonObject l : State.list(Json.arr(req.state.root, "levels"))) {
            level = exp >= Json.num(l, "exp", 0) ? Json.str(l, "level") : level;
        }
        // each box entry's figure: coins for the wallet, the level for the grade, earnings for the rest
        for (JsonElement e : Json.arr(o, "boxmenu")) {
            String url = Json.str(e.getAsJsonObject(), "url");
            e.getAsJsonObject().addProperty("inherent", "in://payment".equals(url) ? String.valueOf(Json.num(me, "money", 0))
                    : "in://mygrade".equals(url) ? level : String.valueOf(earned));
        }
        o.addProperty("earnedmoney", String.valueOf(earned));
        o.addProperty("earnedmoneydesc", "收益");
        o.addProperty("gopay", "in://payment");
        // the box opens gopay for its wallet entry and goexchange for the entry beside wallet and grade
        String exchange = "";
        for (JsonElement e : Json.arr(o, "boxmenu")) {
            String url = Json.str(e.getAsJsonObject(), "url");
            exchange = exchange.isEmpty() && !"in://payment".equals(url) && !"in://mygrade".equals(url) ? url : exchange;
        }
        o.addProperty("goexchange", exchange);
        o.addProperty("helps_url", "");
        o.addProperty("pay_or_exchange", "1");
        o.addProperty("show_char_set", "0");
        o.addProperty("exchangelog", "");
        o.addProperty("concernNum", String.valueOf(follows));
        o.addProperty("fansNum", String.valueOf(fans));
        o.addProperty("friendNum", String.valueOf(friends));
        o.addProperty("access", String.valueOf(Json.arr(me, "visitors").size()));
        o.addProperty("level", level);
        o.addProperty("exp", String.valueOf(exp));
        o.addProperty("exp_per", "0");
        o.addProperty("level_img", "");
        String vip = Json.str(me, "vip");
        o.add("vipinfo", Json.obj("purple", "1".equals(vip) ? "Y" : "N", "red", "2".equals(vip) ? "Y" : "N",
                "yellow", "3".equals(vip) ? "Y" : "N"));
        o.addProperty("is_vip", vip);
        o.addProperty("is_certified", Json.str(me, "verify"));
        // an uncertified user gets the certification tip (no link of its own: the tap certifies)
        if (!"1".equals(Json.str(me, "verify"))) {
            o.add("float_blind", Json.obj("certified_tips", req.img("certified_tips"), "rightTag", ""));
        }
        return o;
    }

    /**
     * Registration: the encrypted "data" field holds the new user's JSON (sex, nickname, birthday,
     * invite number); the answer is the new user's record with its session (userid, password,
     * usersig).
     */
    static Object register(Req req) throws ApiError {
        String plain = Codec.decrypt(req.need("data", "userinfo", "info"));
        JsonObject info;
        try {
            info = new JsonParser().parse(plain).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.REFUSED, "registration data unreadable");
        }
        String sex = Json.str(info, "sex");
        if (!"1".equals(sex) && !"2".equals(sex)) {
            throw new ApiError(ApiError.REFUSED, "请选择性别");
        }
        String nickname = Json.str(info, "nickname").trim();
        if (nickname.isEmpty()) {
            throw new ApiError(ApiError.REFUSED, "请输入昵称");
        }
        String birthday = req.any("birthday").isEmpty() ? Json.str(info, "birthday") : req.get("birthday");
        State st = req.state;
        String userid = st.nextId("user");
        JsonObject u = new JsonObject();
        u.addProperty("userid", userid);
        u.addProperty("usernum", String.valueOf(880000 + Integer.parseInt(userid) % 100000));
        u.addProperty("password", "pw" + userid);
        u.addProperty("usersig", "sig" + userid);
        u.addProperty("nickname", nickname);
        u.addProperty("sex", sex);
        u.addProperty("birthday", birthday);
        u.addProperty("age", ageOf(birthday));
        u.addProperty("invite_num", Json.str(info, "invite_num"));
        u.addProperty("area", Json.str(info, "city"));
        u.addProperty("head", "head_" + userid);
        u.addProperty("online", "1");
        u.addProperty("vip", "0");
        u.addProperty("verify", "0");
        u.addProperty("money", "0");
        u.addProperty("lastlogin", st.now());
        for (String k : new String[]{"follows", "blacks", "photos", "visitors"}) {
            u.add(k, new JsonArray());
        }
        u.add("gifts_received", new JsonObject());
        st.users.add(u);
        return personalInfo(req, u);
    }

    static String ageOf(String birthday) {
        try {
            int year = Integer.parseInt(birthday.substring(0, 4));
            return String.valueOf(java.time.Year.now().getValue() - year);
        } catch (RuntimeException e) {
            return "";
        }
    }

    static Object login(Req req) throws ApiError {
        JsonObject u = req.user("userid", "usernum");
        String pw = req.any("password", "pwd");
        if (!pw.isEmpty() && !pw.equals(Json.str(u, "password")) && !Codec.decrypt(pw).equals(Json.str(u, "password"))) {
            throw new ApiError(ApiError.REFUSED, "密码错误");
        }
        u.addProperty("lastlogin", req.state.now());
        return personalInfo(req, u);
    }

    static Object nicknames(Req req) {
        return req.state.root.get("nicknames");
    }

    // ------------------------------------------------------- users

    static Object selfInfo(Req req) throws ApiError {
        return personalInfo(req, req.me());
    }

    /**
     * Another user's profile, named by id or (the search by number) by usernum; asking for it
     * leaves a visitor record with that user.
     */
    static Object otherInfo(Req req) throws ApiError {
        JsonObject me = req.meOrNull();
        String[] ids = {"touserid", "other_userid", "friend_userid", "userid"};
        JsonObject u = null;
        if (req.any(ids).isEmpty() && !req.get("usernum").isEmpty()) {
            for (JsonObject other : State.list(req.state.users)) {
                if (Json.str(other, "usernum").equals(req.get("usernum"))) {
                    u = other;
                }
            }
            if (u == null) {
                throw new ApiError(ApiError.UNKNOWN_USER, "用户不存在");
            }
        } else {
            u = req.user(ids);
        }
        if (me != null && me != u) {
            JsonArray visitors = Json.arr(u, "visitors");
            visitors.add(Json.obj("userid", Json.str(me, "userid"), "time", req.state.now()));
        }
        return otherUser(req, u, me);
    }

    /** Profile edits: each editable field that is sent replaces the stored one. */
    static Object updateInfo(Req req) throws ApiError {
        JsonObject me = req.me();
        int changed = 0;
        for (String k : new String[]{"nickname", "birthday", "height", "area", "hometown", "work", "income",
                "education", "marital_status", "marry_time", "have_house", "have_car", "memotext",
                "label", "likelabel", "interest", "reg_area", "reg_age", "reg_height", "reg_education",
                "reg_income", "reg_car", "reg_house"}) {
            if (req.params.containsKey(k)) {
                me.addProperty(k, decoded(k, req.get(k)));
                changed++;
            }
        }
        if (req.params.containsKey("memoText")) {
            me.addProperty("memotext", req.get("memoText"));
            changed++;
        }
        if (changed == 0) {
            throw new ApiError(ApiError.MISSING_PARAM, "nothing to change");
        }
        if (req.params.containsKey("birthday")) {
            me.addProperty("age", ageOf(req.get("birthday")));
        }
        return personalInfo(req, me);
    }

    /** A new head picture: an uploaded file, or the name/URL of one uploaded before. */
    static Object updateHead(Req req) throws ApiError {
        JsonObject me = req.me();
        String name = storeUpload(req);
        if (name.isEmpty()) {
            name = req.need("headpho", "url");
            int slash = name.lastIndexOf("/img/");
            if (slash >= 0) {
                name = name.substring(slash + 5).replace(".png", "");
            }
        }
        me.addProperty("head", name);
        return personalInfo(req, me);
    }

    static String storeUpload(Req req) {
        if (req.files.isEmpty()) {
            return "";
        }
        String name = "upload_" + req.state.nextId("upload");
        req.state.uploads.put(name + ".png", req.files.values().iterator().next());
        return name;
    }

    /**
     * An uploaded file, served again under /img/: with is_head Y/1 it becomes the head picture, of
     * type verify the verification photo under review (verify "2"), of type image one of the
     * photos, of type 3 (voice) the voice introduction, of type video with its cover a video trend.
     */
    static Object upload(Req req) throws ApiError {
        JsonObject me = req.me();
        String name = storeUpload(req);
        if (name.isEmpty()) {
            throw new ApiError(ApiError.MISSING_PARAM, "missing parameter file");
        }
        String type = req.get("type");
        if ("1".equals(req.get("is_head")) || "Y".equals(req.get("is_head"))) {
            me.addProperty("head", name);
        } else if ("verify".equals(type)) {
            // a real-person verification photo goes to review; nothing here ever passes it
            me.addProperty("verify_photo", name);
            me.addProperty("verify", "2");
        } else if ("3".equals(type) || "voice".equals(type) || "sound".equals(type)) {
            me.addProperty("voice", name);
            me.addProperty("voice_time", req.get("duration"));
        } else if ("image".equals(type) || "photo".equals(type)) {
            Json.arr(me, "photos").add(name);
        } else if ("video".equals(type) && req.files.containsKey("cover")) {
            // a video of one's profile: a video trend of the user, its cover the trend's picture
            String cover = "upload_" + req.state.nextId("upload");
            req.state.uploads.put(cover + ".png", req.files.get("cover"));
            JsonArray pictures = new JsonArray();
            pictures.add(cover);
            JsonObject t = Json.obj("trendid", req.state.nextId("trend"), "userid", Json.str(me, "userid"), "title", "",
                    "theme_id", "", "time", req.state.now(), "video", name);
            t.add("pictures", pictures);
            t.add("likes", new JsonArray());
            t.add("comments", new JsonArray());
            req.state.trends.add(t);
        }
        String url = req.img(name);
        return Json.obj("code", "1", "id", name, "url", url, "smallUrl", url, "midUrl", url, "middleUrl", url, "name", name);
    }

    static Object saveCondition(Req req) throws ApiError {
        JsonObject me = req.me();
        me.addProperty("reg_area", req.get("area"));
        me.addProperty("reg_age", req.get("age"));
        return "ok";
    }

    static Object photoList(Req req) throws ApiError {
        JsonObject u = req.user("userid", "touserid");
        JsonArray out = new JsonArray();
        for (JsonElement p : Json.arr(u, "photos")) {
            String url = req.img(p.getAsString());
            out.add(Json.obj("id", p.getAsString(), "url", url, "converurl", url, "isvideo", "0"));
        }
        return out;
    }

    /** "min|max", "min,max" or "min-max"; an end of -1 (or empty) is open. */
    static boolean matchesRange(String value, String range) {
        String[] parts = range.split(range.matches(".*[|,].*") ? "[|,]" : "(?<=\\d)-");
        if (parts.length < 2) {
            return true;
        }
        try {
            int v = Integer.parseInt(value.replaceAll("[^0-9]", ""));
            int min = parts[0].trim().isEmpty() ? -1 : Integer.parseInt(parts[0].trim());
            int max = parts[1].trim().isEmpty() ? -1 : Integer.parseInt(parts[1].trim());
            return (min < 0 || v >= min) && (max < 0 || v <= max);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Whether a user lives in the area that a filter sends: a city ("广州"), or the area picker's
     * "省", "省 市" or "省 市 区" (the province of a user's city is in the data file's "provinces";
     * users hold no district). Empty or "-1" (不限) is any area.
     */
    static boolean inArea(State st, JsonObject u, String area) {
        if (area.isEmpty() || "-1".equals(area)) {
            return true;
        }
        String city = Json.str(u, "area");
        JsonObject provinces = st.root.has("provinces") ? st.root.getAsJsonObject("provinces") : new JsonObject();
        String where = Json.str(provinces, city.replaceAll("市$", "")) + " " + city;
        String[] parts = area.split(" ");
        for (int i = 0; i < Math.min(2, parts.length); i++) {
            if (!where.contains(parts[i].replaceAll("市$", ""))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The people lists: the users other than the asking one and those it blocked, of the sex
     * that the filter names (encrypted in "latitude"), else of the other sex; by the menu's tab
     * ("near" by distance, "new" newest first), filtered by age/area (and label/auth/vip in
     * search mode), a page per pagenum.
     */
    static Object userList(Req req) {
        final JsonObject me = req.meOrNull();
        String sex = Codec.decrypt(req.get("latitude"));
        if (!"1".equals(sex) && !"2".equals(sex)) {
            sex = me == null ? "" : ("1".equals(Json.str(me, "sex")) ? "2" : "1");
        }
        String tab = req.get("tab");
        boolean search = "search".equals(req.get("mode"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : State.list(req.state.users)) {
            if (me != null && (u == me || Json.contains(Json.arr(me, "blacks"), Json.str(u, "userid")))) {
                continue;
            }
            if (!sex.isEmpty() && !sex.equals(Json.str(u, "sex"))) {
                continue;
            }
            if (!req.get("age").isEmpty() && !matchesRange(Json.str(u, "age"), req.get("age"))) {
                continue;
            }
            if (!inArea(req.state, u, req.get("area"))) {
                continue;
            }
            if (search) {
                if (!req.get("label").isEmpty() && !Json.str(u, "label").contains(req.get("label"))) {
                    continue;
                }
                if ("1".equals(req.get("auth")) && !"1".equals(Json.str(u, "verify"))) {
                    continue;
                }
                if (!req.get("vip").isEmpty() && !"0".equals(req.get("vip")) && "0".equals(Json.str(u, "vip"))) {
                    continue;
                }
            }
            all.add(u);
        }
        if ("near".equals(tab) && me != null) {
            all.sort(Comparator.comparing(u -> Double.parseDouble("0" + distance(me, u).replace("km", ""))));
        } else if ("new".equals(tab)) {
            all.sort(Comparator.comparingInt((JsonObject u) -> Json.num(u, "userid", 0)).reversed());
        }
        int pagenum = req.params.containsKey("pagenum") ? req.num("pagenum", 0) : 0;
        JsonArray out = new JsonArray();
        for (JsonObject u : page(all, pagenum)) {
            out.add(userItem(req, u, me));
        }
        return new BackendServer.Reply(out).put("lasttime", req.state.now()).put("pagenum", pagenum);
    }

    /** Users to follow: those the asking user does not follow yet. */
    static Object followRecommend(Req req) throws ApiError {
        JsonObject me = req.me();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : State.list(req.state.users)) {
            if (u != me && !follows(me, u)) {
                all.add(u);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject u : page(all, req.num("pagenum", 0))) {
            out.add(userItem(req, u, me));
        }
        return new BackendServer.Reply(out).put("lasttime", req.state.now());
    }

    /** Users to greet (RandSendUserBean): online users of the other sex, with greeting texts. */
    static Object randSendUsers(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonArray users = new JsonArray();
        for (JsonObject u : State.list(req.state.users)) {
            if (u != me && !Json.str(u, "sex").equals(Json.str(me, "sex")) && "1".equals(Json.str(u, "online"))) {
                users.add(userItem(req, u, me));
            }
        }
        JsonObject dm = req.state.sysparam.getAsJsonObject("defaultmessage");
        return Json.obj("userlist", users, "users", users, "hi_message", dm == null ? new JsonArray() : dm.get("hi_message"));
    }

    /**
     * Rankings (datatype): love the couples of the rooms' gifts; nvshen the women by charm
     * (charmvalue); new the newest users; fuhao, and any other word but one holding charm, by
     * wealth (plutevalue); with the asking user's own place. The state keeps totals, not times,
     * so every timetype ranks the same totals.
     */
    static Object rankingList(Req req) {
        String type = req.get("datatype");
        if ("love".equals(type)) {
            JsonArray couples = new JsonArray();
            page(State.list(DatingEndpoints.couples(req, State.list(req.state.rooms), "")), req.num("pagenum", 0)).forEach(couples::add);
            return couples;
        }
        final String field = type.contains("charm") || "nvshen".equals(type) ? "charmvalue" : "plutevalue";
        List<JsonObject> all = State.list(req.state.users);
        all.removeIf(u -> "nvshen".equals(type) && !"2".equals(Json.str(u, "sex")));
        all.sort("new".equals(type) ? Comparator.comparingLong((JsonObject u) -> Json.lng(u, "userid")).reversed()
                : Comparator.comparingInt((JsonObject u) -> Json.num(u, field, 0)).reversed());
        JsonObject me = req.meOrNull();
        JsonArray out = new JsonArray();
        int pagenum = req.num("pagenum", 0);
        List<JsonObject> pageList = page(all, pagenum);
        for (int i = 0; i < pageList.size(); i++) {
            JsonObject row = userItem(req, pageList.get(i), me);
            row.addProperty("value", Json.str(pageList.get(i), field));
            row.addProperty("num", Json.num(pageList.get(i), field, 0));
            row.addProperty("num_str", Json.str(pageList.get(i), field));
            row.addProperty("rank", String.valueOf(pagenum * PAGE + i + 1));
            out.add(row);
        }
        BackendServer.Reply reply = new BackendServer.Reply(out);
        if (me != null) {
            reply.put("self_data", Json.obj("rank", String.valueOf(all.indexOf(me) + 1),
                    "value", Json.str(me, field), "nickname", Json.str(me, "nickname"),
                    "headpho", req.img(Json.str(me, "head"))));
        }
        return reply;
    }

    // ------------------------------------------------------- relations

    static JsonObject relationRow(Req req, JsonObject u, JsonObject me) {
        JsonObject o = userItem(req, u, me);
        o.addProperty("status", Json.str(u, "online"));
        o.addProperty("dateline", timeDesc(req.state, Json.lng(u, "lastlogin")));
        o.addProperty("getRelationMe", follows(u, me) ? "1" : "0");
        o.addProperty("friendly", follows(u, me) && follows(me, u) ? "1" : "0");
        return o;
    }

    /** type follow: whom I follow; follower: who follows me; share: both; all: either. */
    static Object followList(Req req) throws ApiError {
        JsonObject me = req.me();
        String type = req.get("type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : State.list(req.state.users)) {
            if (u == me) {
                continue;
            }
            boolean iFollow = follows(me, u), followsMe = follows(u, me);
            boolean keep = "follow".equals(type) ? iFollow
                    : "follower".equals(type) ? followsMe
                    : "share".equals(type) ? iFollow && followsMe
                    : iFollow || followsMe;
            if (keep) {
                all.add(u);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject u : page(all, req.num("pagenum", 0))) {
            JsonObject row = relationRow(req, u, me);
            row.addProperty("status", follows(me, u) && follows(u, me) ? "1" : "0");
            out.add(row);
        }
        // the app takes lasttime as the page it has (UserApi.loadAllRecords), one more is the next page
        return new BackendServer.Reply(out).put("lasttime", req.num("pagenum", 0));
    }

    static JsonObject other(Req req, JsonObject me) throws ApiError {
        JsonObject u = req.user("followid", "touserid", "friend_userid", "to_userid", "userid");
        if (u == me) {
            throw new ApiError(ApiError.REFUSED, "不能对自己操作");
        }
        return u;
    }

    static Object follow(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject u = other(req, me);
        JsonArray f = Json.arr(me, "follows");
        if (!Json.contains(f, Json.str(u, "userid"))) {
            f.add(Json.str(u, "userid"));
        }
        return new BackendServer.Reply(Json.of("1")).content("关注成功");
    }

    static Object unfollow(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject u = other(req, me);
        if (!follows(me, u)) {
            throw new ApiError(ApiError.REFUSED, "未关注");
        }
        Json.remove(Json.arr(me, "follows"), Json.str(u, "userid"));
        return new BackendServer.Reply(Json.of("0")).content("已取消关注");
    }

    static Object deleteFollower(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject u = other(req, me);
        Json.remove(Json.arr(u, "follows"), Json.str(me, "userid"));
        return "ok";
    }

    static Object deny(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject u = other(req, me);
        JsonArray b = Json.arr(me, "blacks");
        if (!Json.contains(b, Json.str(u, "userid"))) {
            b.add(Json.str(u, "userid"));
        }
        Json.remove(Json.arr(me, "follows"), Json.str(u, "userid"));
        return "ok";
    }

    static Object revertDenial(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject u = other(req, me);
        Json.remove(Json.arr(me, "blacks"), Json.str(u, "userid"));
        return "ok";
    }

    static Object denialList(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonArray out = new JsonArray();
        for (JsonElement id : Json.arr(me, "blacks")) {
            JsonObject u = req.state.user(id.getAsString());
            if (u != null) {
                out.add(relationRow(req, u, me));
            }
        }
        return out;
    }

    /**
     * Visit records, newest first: type "meaccess" the users that the asking user visited, else
     * ("accessme") the users who visited it; isvip and total beside them.
     */
    static Object accessList(Req req) throws ApiError {
        JsonObject me = req.me();
        List<JsonObject[]> visits = new ArrayList<>();
        if ("meaccess".equals(req.get("type"))) {
            for (JsonObject u : State.list(req.state.users)) {
                for (JsonObject v : State.list(Json.arr(u, "visitors"))) {
                    if (Json.str(v, "userid").equals(Json.str(me, "userid"))) {
                        visits.add(new JsonObject[]{u, v});
                    }
                }
            }
        } else {
            for (JsonObject v : State.list(Json.arr(me, "visitors"))) {
                JsonObject u = req.state.user(Json.str(v, "userid"));
                if (u != null) {
                    visits.add(new JsonObject[]{u, v});
                }
            }
        }
        visits.sort(Comparator.comparingLong((JsonObject[] v) -> Json.lng(v[1], "time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject[] v : page(visits, req.num("pagenum", 0))) {
            JsonObject row = relationRow(req, v[0], me);
            row.addProperty("dateline", String.valueOf(Json.lng(v[1], "time"))); // seconds, as the visitors screen reads it
            out.add(row);
        }
        return new BackendServer.Reply(out).put("isvip", "1".equals(Json.str(me, "vip")) ? "Y" : "N").put("total", visits.size())
                .put("lasttime", (int) (req.state.now() % Integer.MAX_VALUE));
    }

    static Object report(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject u = other(req, me);
        JsonArray reports = Json.arr(req.state.root, "reports");
        reports.add(Json.obj("from", Json.str(me, "userid"), "to", Json.str(u, "userid"),
                "reason", req.any("reason", "content", "type"), "time", req.state.now()));
        return new BackendServer.Reply(Json.of("ok")).content("已提交");
    }

    static Object memoName(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject u = other(req, me);
        JsonObject names = me.has("memo_names") ? me.getAsJsonObject("memo_names") : new JsonObject();
        names.addProperty(Json.str(u, "userid"), req.need("memoname", "memo_name", "name"));
        me.add("memo_names", names);
        return "ok";
    }

    // ------------------------------------------------------- trends

    /**
     * The trend feeds by type: follow (of followed users; the recommended feed with is_rec 1
     * when there are none), new/recomm (newest first; recomm also lists the topics), near/city/
     * nearlist (same area as the asking user first), shortvideo/video (the video trends), or one
     * topic's trends (theme_id).
     */
    static Object trendsList(Req req) {
        final JsonObject me = req.meOrNull();
        String type = req.get("type");
        String theme = req.get("theme_id");
        if ("null".equals(theme) || "0".equals(theme)) {
            theme = "";
        }
        List<JsonObject> all = new ArrayList<>();
        int isRec = 0;
        for (JsonObject t : State.list(req.state.trends)) {
            JsonObject author = req.state.user(Json.str(t, "userid"));
            if (me != null && author != null && Json.contains(Json.arr(me, "blacks"), Json.str(author, "userid"))) {
                continue;
            }
            if (!theme.isEmpty() && !theme.equals(Json.str(t, "theme_id"))) {
                continue;
            }
            if ("follow".equals(type) && theme.isEmpty() && (me == null || author == null || !follows(me, author))) {
                continue;
            }
            if (("shortvideo".equals(type) || "video".equals(type)) && Json.str(t, "video").isEmpty()) {
                continue;
            }
            all.add(t);
        }
        if ("follow".equals(type) && all.isEmpty()) {
            isRec = 1;
            all = State.list(req.state.trends);
        }
        all.sort(Comparator.comparingLong((JsonObject t) -> Json.lng(t, "time")).reversed());
        if (me != null && ("near".equals(type) || "city".equals(type) || "nearlist".equals(type))) {
            final String area = Json.str(me, "area");
            all.sort(Comparator.comparingInt((JsonObject t) -> {
                JsonObject a = req.state.user(Json.str(t, "userid"));
                return a != null && Json.str(a, "area").equals(area) ? 0 : 1;
            }));
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : page(all, req.num("pagenum", 0))) {
            out.add(trendItem(req, t, me));
        }
        BackendServer.Reply reply = new BackendServer.Reply(out).put("is_rec", isRec);
        if ("recomm".equals(type) && theme.isEmpty()) {
            JsonArray topics = new JsonArray();
            for (JsonObject topic : State.list(req.state.topics)) {
                topics.add(topicView(req, topic));
            }
            reply.put("theme_list", topics);
        }
        if (!theme.isEmpty() && req.state.topic(theme) != null) {
            reply.put("theme_info", topicView(req, req.state.topic(theme)));
        }
        return reply;
    }

    static Object trendsByUser(Req req) throws ApiError {
        JsonObject u = req.user("touserid", "userid");
        JsonObject me = req.meOrNull();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : State.list(req.state.trends)) {
            if (Json.str(t, "userid").equals(Json.str(u, "userid"))) {
                all.add(t);
            }
        }
        all.sort(Comparator.comparingLong((JsonObject t) -> Json.lng(t, "time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject t : page(all, req.num("pagenum", 0))) {
            out.add(trendItem(req, t, me));
        }
        return out;
    }

    /**
     * The topics page: asked with a feed type, page or topic (ThemeUrls.getThemeTrends) it is
     * that feed with the topics beside it; asked with none of them (LiveUrls.getThemeList) it is
     * the topic list.
     */
    static Object themes(Req req) {
        if (req.params.containsKey("type") || req.params.containsKey("pagenum") || req.params.containsKey("theme_id")) {
            return trendsList(req);
        }
        return topicList(req);
    }

    static Object topicList(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject topic : State.list(req.state.topics)) {
            out.add(topicView(req, topic));
        }
        return out;
    }

    static Object trendDetail(Req req) throws ApiError {
        return trendItem(req, requireTrend(req), req.meOrNull());
    }

    /** Like ("Y"/"1", the default) or take back a like ("N"/"0") of a trend. */
    static Object likeTrend(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject t = requireTrend(req);
        JsonArray likes = Json.arr(t, "likes");
        String uid = Json.str(me, "userid");
        String action = req.any("is_up", "type", "action");
        if ("N".equalsIgnoreCase(action) || "0".equals(action) || "cancel".equals(action)) {
            if (!Json.contains(likes, uid)) {
                throw new ApiError(ApiError.REFUSED, "还没有赞过");
            }
            Json.remove(likes, uid);
        } else if (!Json.contains(likes, uid)) {
            likes.add(uid);
            notice(req.state, Json.str(t, "userid"), me, t, "like", "赞了你的动态");
        } else {
            throw new ApiError(ApiError.REFUSED, "已经赞过了");
        }
        return new BackendServer.Reply(Json.of(String.valueOf(likes.size())));
    }

    static void notice(State st, String toUserid, JsonObject from, JsonObject trend, String kind, String text) {
        if (toUserid.equals(Json.str(from, "userid"))) {
            return;
        }
        st.notices.add(Json.obj("to", toUserid, "from", Json.str(from, "userid"), "trendid",
                Json.str(trend, "trendid"), "kind", kind, "content", text, "time", st.now(), "is_read", "0"));
    }

    /** Publishing a trend: its text, topic and the pictures uploaded with it. */
    static Object publishTrend(Req req) throws ApiError {
        JsonObject me = req.me();
        String title = req.any("title", "content", "text");
        if (title.isEmpty() && req.files.isEmpty()) {
            throw new ApiError(ApiError.MISSING_PARAM, "missing parameter title");
        }
        JsonObject t = new JsonObject();
        t.addProperty("trendid", req.state.nextId("trend"));
        t.addProperty("userid", Json.str(me, "userid"));
        t.addProperty("title", title);
        t.addProperty("theme_id", req.get("theme_id"));
        t.addProperty("time", req.state.now());
        JsonArray pictures = new JsonArray();
        for (byte[] file : req.files.values()) {
            String name = "upload_" + req.state.nextId("upload");
            req.state.uploads.put(name + ".png", file);
            pictures.add(name);
        }
        t.add("pictures", pictures);
        t.add("likes", new JsonArray());
        t.add("comments", new JsonArray());
        req.state.trends.add(t);
        return trendItem(req, t, me);
    }

    static Object deleteTrend(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject t = requireTrend(req);
        if (!Json.str(t, "userid").equals(Json.str(me, "userid"))) {
            throw new ApiError(ApiError.REFUSED, "只能删除自己的动态");
        }
        req.state.trends.remove(t);
        return "ok";
    }

    static JsonObject commentView(Req req, JsonObject c) {
        JsonObject o = Json.pick(c, new JsonObject(), "id", "userid", "content", "replyto_userid");
        JsonObject u = req.state.user(Json.str(c, "userid"));
        JsonObject to = req.state.user(Json.str(c, "replyto_userid"));
        o.addProperty("discuss_id", Json.str(c, "id"));
        o.addProperty("nickname", u == null ? "" : Json.str(u, "nickname"));
        o.addProperty("headpho", u == null ? "" : req.img(Json.str(u, "head")));
        o.addProperty("smallheadpho", u == null ? "" : req.img(Json.str(u, "head")));
        o.addProperty("sex", u == null ? "" : Json.str(u, "sex"));
        o.addProperty("replyto_nickname", to == null ? "" : Json.str(to, "nickname"));
        o.addProperty("timedes", timeDesc(req.state, Json.lng(c, "time")));
        o.addProperty("time", Json.lng(c, "time"));
        return o;
    }

    /** A trend's comments, oldest first, after the comment id last_id when that is sent. */
    static Object commentList(Req req) throws ApiError {
        JsonObject t = requireTrend(req);
        String lastId = req.any("last_id", "lastid");
        JsonArray out = new JsonArray();
        boolean after = lastId.isEmpty() || "0".equals(lastId);
        for (JsonObject c : State.list(Json.arr(t, "comments"))) {
            if (after && out.size() < PAGE * 2) {
                out.add(commentView(req, c));
            }
            if (Json.str(c, "id").equals(lastId)) {
                after = true;
            }
        }
        return new BackendServer.Reply(out).put("total", Json.arr(t, "comments").size());
    }

    static Object addComment(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject t = requireTrend(req);
        String content = req.need("content", "comment", "discuss");
        JsonObject c = Json.obj("id", req.state.nextId("comment"), "userid", Json.str(me, "userid"),
                "content", content, "time", req.state.now(), "replyto_userid", req.any("replyto_userid", "touserid"));
        Json.arr(t, "comments").add(c);
        notice(req.state, Json.str(t, "userid"), me, t, "comment", content);
        return commentView(req, c);
    }

    /** The asking user's notices (likes and comments on its trends), newest first; read after. */
    static Object noticeList(Req req) throws ApiError {
        JsonObject me = req.me();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : State.list(req.state.notices)) {
            if (Json.str(n, "to").equals(Json.str(me, "userid"))) {
                mine.add(n);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject n) -> Json.lng(n, "time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : page(mine, req.num("pagenum", 0))) {
            JsonObject from = req.state.user(Json.str(n, "from"));
            JsonObject t = req.state.trend(Json.str(n, "trendid"));
            String head = from == null ? "" : req.img(Json.str(from, "head"));
            JsonArray heads = new JsonArray();
            heads.add(head);
            out.add(Json.obj("user_id", Json.str(n, "from"), "nickname", from == null ? "" : Json.str(from, "nickname"),
                    "headpho", head, "users_headpho", heads, "blog_id", Json.str(n, "trendid"),
                    "content", Json.str(n, "content"), "icon", "", "desc",
                    "comment".equals(Json.str(n, "kind")) ? "评论了你的动态：" + Json.str(n, "content") : Json.str(n, "content"),
                    "trend_img", t == null || Json.arr(t, "pictures").size() == 0 ? "" : req.img(Json.arr(t, "pictures").get(0).getAsString()),
                    "is_read", Json.str(n, "is_read"), "lastmodify", Json.lng(n, "time")));
            n.addProperty("is_read", "1");
        }
        return out;
    }

    // ------------------------------------------------------- gifts and payment

    /** A gift as the gift panels show it (GiftsListsInfo.GiftBean). */
    static JsonObject giftView(Req req, JsonObject g, int num) {
        return Json.obj("id", Json.str(g, "gift_id"), "gift_id", Json.str(g, "gift_id"), "name", Json.str(g, "name"),
                "gift_name", Json.str(g, "name"), "url", req.img(Json.str(g, "image")), "image", req.img(Json.str(g, "image")),
                "price", Json.str(g, "price"), "anim_type", "0", "desc", Json.str(g, "name"), "mark", "", "prompt", "",
                "num", String.valueOf(num));
    }

    /**
     * The gift panel (GiftsListsInfo): the asking user's coins, the gifts by category and the
     * gifts that the user owns as its bag ("背包").
     */
    static Object giftList(Req req) {
        JsonObject me = req.meOrNull();
        JsonObject all = new JsonObject();
        for (JsonObject g : State.list(req.state.gifts)) {
            String category = Json.str(g, "category").isEmpty() ? "礼物" : Json.str(g, "category");
            Json.arr(all, category).add(giftView(req, g, 0));
        }
        JsonArray bag = new JsonArray();
        if (me != null) {
            JsonObject owned = me.has("bag") ? me.getAsJsonObject("bag") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : owned.entrySet()) {
                JsonObject g = req.state.gift(e.getKey());
                if (g != null && e.getValue().getAsInt() > 0) {
                    bag.add(giftView(req, g, e.getValue().getAsInt()));
                }
            }
        }
        all.add("背包", bag);
        return Json.obj("money", me == null ? "0" : Json.str(me, "money"), "allgifts", all);
    }

    /** Sending a gift costs its price times the count from the sender's coins. */
    static Object sendGift(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject to = other(req, me);
        String giftId = req.need("gift_id", "giftid");
        JsonObject gift = req.state.gift(giftId);
        if (gift == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no gift " + giftId);
        }
        int count = Math.max(1, req.num("num", req.num("count", 1)));
        int cost = Json.num(gift, "price", 0) * count;
        int money = Json.num(me, "money", 0);
        JsonObject bag = me.has("bag") ? me.getAsJsonObject("bag") : new JsonObject();
        if (Json.num(bag, giftId, 0) >= count) {
            bag.addProperty(giftId, Json.num(bag, giftId, 0) - count);
        } else if (money < cost) {
            throw new ApiError(ApiError.UNPAID, "余额不足");
        } else {
            me.addProperty("money", String.valueOf(money - cost));
        }
        me.addProperty("plutevalue", String.valueOf(Json.num(me, "plutevalue", 0) + cost));
        to.addProperty("charmvalue", String.valueOf(Json.num(to, "charmvalue", 0) + cost));
        JsonObject received = to.getAsJsonObject("gifts_received");
        received.addProperty(giftId, Json.num(received, giftId, 0) + count);
        JsonObject room = req.state.room(req.get("room_id"));
        if (room != null) {
            DatingEndpoints.addContribution(room, Json.str(to, "userid"), Json.str(me, "userid"), cost);
        }
        return Json.obj("money", Json.str(me, "money"), "gift_id", giftId, "num", count);
    }

    static Object giftsByUser(Req req) throws ApiError {
        return otherUser(req, req.user("touserid", "userid"), req.meOrNull()).get("gifts");
    }

    static Object payList(Req req) {
        JsonArray out = new JsonArray();
        int[] amounts = {6, 30, 98, 298};
        for (int a : amounts) {
            out.add(Json.obj("money", String.valueOf(a), "orgin_money", String.valueOf(a), "goldcoin", String.valueOf(a * 10),
                    "new_name", a + "元", "daily_price", String.valueOf(a / 30.0), "product_id", "p" + a));
        }
        return out;
    }

    /** An order is issued (PayInfo); payment is a billing service that never completes here. */
    static Object createOrder(Req req) throws ApiError {
        JsonObject me = req.me();
        String orderId = "order" + req.state.nextId("order");
        req.state.orders.add(Json.obj("orderid", orderId, "userid", Json.str(me, "userid"),
                "money", req.any("money", "product_id"), "paymode", req.get("paymode"), "status", "unpaid"));
        return Json.obj("orderid", orderId, "out_trade_no", orderId, "status", "unpaid", "appid", "", "partnerid", "",
                "prepayid", "", "noncestr", "", "timestamp", "", "package_value", "", "sign", "", "mweb_url", "",
                "title", req.get("name"), "body", req.get("name"), "data", "", "url", "");
    }

    static Object queryOrder(Req req) throws ApiError {
        req.me();
        throw new ApiError(ApiError.UNPAID, "未支付");
    }
}
