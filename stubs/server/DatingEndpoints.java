/*
 * Part of the backend stand-in (see BackendServer): the blind-date rooms (start and end a live,
 * join and leave, apply for the mic, take it and leave it, invitations, members, the bachelor
 * group), the marriage square, VIP lists and matching. Answers are computed from the rooms and
 * users in the state; the writes change them. Paid actions answer unpaid when coins run short.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class DatingEndpoints {
    static final int LINK_TIME = 300;
    static final int LINK_PRICE = 10;

    private DatingEndpoints() {
    }

    static void register(Map<String, BackendServer.Endpoint> r) {
        r.put("/dating/start_live.php", DatingEndpoints::startLive);
        r.put("/dating/end_live.php", DatingEndpoints::endLive);
        r.put("/dating/change_room_type.php", DatingEndpoints::changeType);
        r.put("/dating/live_list.php", DatingEndpoints::liveList);
        r.put("/dating/recommend_list.php", DatingEndpoints::liveList);
        r.put("/livecase/living_list.php", DatingEndpoints::liveList);
        r.put("/livecase/live_list.php", DatingEndpoints::liveList);
        r.put("/dating/join_room.php", DatingEndpoints::join);
        r.put("/dating/leave_room.php", DatingEndpoints::leave);
        r.put("/dating/link_apply.php", DatingEndpoints::apply);
        r.put("/dating/link_apply_list.php", DatingEndpoints::applyList);
        r.put("/dating/link_start.php", DatingEndpoints::linkStart);
        r.put("/dating/link_over.php", DatingEndpoints::linkOver);
        r.put("/dating/link_renew.php", DatingEndpoints::linkRenew);
        r.put("/dating/link_invite.php", DatingEndpoints::invite);
        r.put("/dating/link_invite_check.php", DatingEndpoints::inviteCheck);
        r.put("/dating/user_invite.php", DatingEndpoints::userInvite);
        r.put("/dating/update_dating_status.php", DatingEndpoints::updateStatus);
        r.put("/dating/member_list.php", DatingEndpoints::members);
        r.put("/dating/rank_list.php", DatingEndpoints::rankList);
        r.put("/dating/join_bachelor_group.php", DatingEndpoints::joinGroup);
        r.put("/dating/bachelor_group_list.php", DatingEndpoints::groupList);
        r.put("/dating/call_check.php", DatingEndpoints::callCheck);
        r.put("/dating/add_blind.php", DatingEndpoints::addBlind);
        r.put("/dating/get_blind_list.php", DatingEndpoints::blindList);
        r.put("/dating/get_blind_info.php", DatingEndpoints::blindInfo);
        r.put("/dating/get_blind_param.php", DatingEndpoints::blindParam);
        r.put("/dating/blind_chat.php", DatingEndpoints::blindChat);
        r.put("/dating/msg_notice.php", DatingEndpoints::msgNotice);
        r.put("/dating/get_my_room_info.php", DatingEndpoints::myRoomInfo);
        r.put("/dating/get_union_info.php", DatingEndpoints::unionInfo);
        r.put("/activity/link_reward.php", DatingEndpoints::linkReward);
        r.put("/pay/get_new_vip_pay_list.php", DatingEndpoints::vipList);
        r.put("/match/match_config.php", DatingEndpoints::matchConfig);
        r.put("/match/call_match_queue.php", DatingEndpoints::matchQueue);
        r.put("/hongbao/hongbao.php", DatingEndpoints::sendEnvelope);
        r.put("/hongbao/grabhb.php", DatingEndpoints::grabEnvelope);
        r.put("/hongbao/get_hongbao_info.php", DatingEndpoints::envelopeInfo);
        r.put("/checkpoint/get_online_treasure_chest.php", DatingEndpoints::openChest);
        r.put("/livecase/live_label.php", DatingEndpoints::setLabel);
        r.put("/livecase/get_activity_info.php", DatingEndpoints::activityInfo);
        r.put("/dating/get_activity_info.php", DatingEndpoints::activityInfo);
        r.put("/activity/lucky_wheel_api.php", DatingEndpoints::wheelPrizes);
        r.put("/activity/wish_list.php", DatingEndpoints::wishList);
        r.put("/livecase/new_add_live_member.php", DatingEndpoints::heartbeat);
        r.put("/livecase/rank_list.php", DatingEndpoints::roomRanking);
        r.put("/livecase/get_ranking_list.php", DatingEndpoints::roomRanking);
        r.put("/livecase/get_live_mounts.php", DatingEndpoints::mountShop);
        r.put("/mounts/get_mounts_user_list.php", DatingEndpoints::myMounts);
        r.put("/mounts/get_mounts_pay_list.php", DatingEndpoints::mountPrices);
        r.put("/mounts/get_mounts_order_info.php", DatingEndpoints::buyMount);
        r.put("/user/get_level_list.php", DatingEndpoints::levels);
        r.put("/gift/get_blind_gifts_list.php", Endpoints::giftList);
    }

    // ---------------------------------------------------------------- rooms

    /** The room that room_id names, or the live room of the anchor that it (or anchor) names. */
    static JsonObject room(Req req) throws ApiError {
        String id = req.any("room_id", "anchor");
        JsonObject room = req.state.room(id);
        if (room == null) {
            room = Endpoints.liveRoomOf(req.state, id);
        }
        if (room == null && !req.get("anchor").isEmpty()) {
            room = Endpoints.liveRoomOf(req.state, req.get("anchor"));
        }
        if (room == null) {
            throw new ApiError(ApiError.NOT_FOUND, "房间不存在", Json.obj("room_id", id));
        }
        return room;
    }

    static JsonObject liveRoom(Req req) throws ApiError {
        JsonObject room = room(req);
        if (!"1".equals(Json.str(room, "status"))) {
            throw new ApiError(ApiError.REFUSED, "直播已结束", Json.obj("room_id", Json.str(room, "room_id")));
        }
        return room;
    }

    static JsonObject mics(JsonObject room) {
        if (!room.has("mics")) {
            room.add("mics", Json.obj("man", "", "woman", ""));
        }
        return room.getAsJsonObject("mics");
    }

    static String slot(String sex) {
        return "1".equals(sex) ? "man" : "woman";
    }

    static boolean isAnchor(JsonObject room, JsonObject me) {
        return Json.str(room, "anchor").equals(Json.str(me, "userid"));
    }

    static void dropFromMic(JsonObject room, String uid) {
        JsonObject mics = mics(room);
        for (String s : new String[]{"man", "woman"}) {
            if (Json.str(mics, s).equals(uid)) {
                mics.addProperty(s, "");
            }
        }
    }

    /** A live room in the lists (BlindDataBean, LiveListInfo). */
    static JsonObject roomItem(Req req, JsonObject room) {
        JsonObject anchor = req.state.user(Json.str(room, "anchor"));
        JsonObject me = req.meOrNull();
        JsonObject mics = mics(room);
        JsonObject o = Json.obj("room_id", Json.str(room, "room_id"), "userid", Json.str(room, "anchor"),
                "anchor", Json.str(room, "anchor"), "type", Json.str(room, "type"), "title", Json.str(room, "title"),
                "cover", req.img(Json.str(room, "cover")), "online_num", Json.arr(room, "members").size(),
                "price", String.valueOf(LINK_PRICE), "price_desc", LINK_PRICE + "金币/分钟", "single_desc", "",
                "is_sys", "0", "have_guest", Json.str(mics, "man").isEmpty() && Json.str(mics, "woman").isEmpty() ? 0 : 1,
                "stay_time", 0, "is_on_mic", me != null && (Json.str(mics, "man").equals(Json.str(me, "userid"))
                        || Json.str(mics, "woman").equals(Json.str(me, "userid"))));
        if (anchor != null) {
            String head = req.img(Json.str(anchor, "head"));
            Json.pick(anchor, o, "usernum", "nickname", "sex", "age", "area", "height");
            o.addProperty("nick_name", Json.str(anchor, "nickname"));
            o.addProperty("headpho", head);
            o.addProperty("header", head);
            o.addProperty("isfollow", me != null && Endpoints.follows(me, anchor) ? "1" : "0");
        }
        return o;
    }

    /** The guest on a mic, null when it is free. */
    static JsonObject micUser(Req req, String uid) {
        JsonObject u = req.state.user(uid);
        if (u == null) {
            return null;
        }
        return Json.obj("userid", uid, "nickname", Json.str(u, "nickname"), "headpho", req.img(Json.str(u, "head")),
                "age", Json.str(u, "age"), "area", Json.str(u, "area"), "height", Json.str(u, "height"),
                "sex", Json.str(u, "sex"), "streamid", uid);
    }

    /** The anchor opens (or reopens) a room; a new one when the anchor has none. */
    static Object startLive(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = req.state.room(req.get("room_id"));
        if (room != null && !isAnchor(room, me)) {
            throw new ApiError(ApiError.REFUSED, "不是你的房间");
        }
        if (room == null) {
            room = Endpoints.liveRoomOf(req.state, Json.str(me, "userid"));
        }
        if (room == null) {
            room = Json.obj("room_id", req.state.nextId("room"), "anchor", Json.str(me, "userid"),
                    "title", Json.str(me, "nickname") + "的房间", "cover", Json.str(me, "head"));
            req.state.rooms.add(room);
        }
        boolean reopened = "1".equals(Json.str(room, "status"));
        room.addProperty("status", "1");
        room.addProperty("type", req.get("type").isEmpty() ? "0" : req.get("type"));
        room.addProperty("stream_id", req.get("stream_id"));
        if (!reopened) { // a room that is still live keeps its members, applications and guests
            room.addProperty("start", req.state.now());
            JsonArray members = new JsonArray();
            members.add(Json.str(me, "userid"));
            room.add("members", members);
            room.add("applies", new JsonArray());
            room.add("mics", Json.obj("man", "", "woman", ""));
        }
        return new BackendServer.Reply(Json.obj("room_id", Json.str(room, "room_id"), "stream_level", "1",
                "official_say", "欢迎来到" + Json.str(room, "title"), "hold_mic_time", LINK_TIME,
                "reward_hold_time", 60)).put("balance", Json.str(me, "money")).put("introduce_id", "")
                .put("share", share(req, room))
                .put("dating_menu", datingMenu(true));
    }

    static Object endLive(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = liveRoom(req);
        if (!isAnchor(room, me)) {
            throw new ApiError(ApiError.REFUSED, "不是你的房间");
        }
        room.addProperty("status", "0");
        long duration = req.state.now() - Json.lng(room, "start");
        int audience = Json.arr(room, "members").size();
        room.add("members", new JsonArray());
        room.add("applies", new JsonArray());
        room.add("mics", Json.obj("man", "", "woman", ""));
        return Json.obj("room_id", Json.str(room, "room_id"), "live_time", duration, "member_num", audience);
    }

    static Object changeType(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = liveRoom(req);
        if (!isAnchor(room, me)) {
            throw new ApiError(ApiError.REFUSED, "不是你的房间");
        }
        room.addProperty("type", req.need("type"));
        return req.num("type", 0);
    }

    /** The live rooms (of the type asked for, "0"/"" for all), a page at a time. */
    static Object liveList(Req req) {
        String type = req.get("type");
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject room : State.list(req.state.rooms)) {
            if ("1".equals(Json.str(room, "status"))
                    && (type.isEmpty() || "0".equals(type) || !type.matches("\\d+") || type.equals(Json.str(room, "type")))) {
                live.add(room);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject room : Endpoints.page(live, req.num("pagenum", 0))) {
            out.add(roomItem(req, room));
        }
        return new BackendServer.Reply(out).put("price", String.valueOf(LINK_PRICE)).put("alone_price", String.valueOf(LINK_PRICE * 2))
                .put("lasttime", String.valueOf(req.state.now()));
    }

    static Object join(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = liveRoom(req);
        String uid = Json.str(me, "userid");
        JsonArray members = Json.arr(room, "members");
        if (!Json.contains(members, uid)) {
            members.add(uid);
        }
        JsonObject mics = mics(room);
        JsonObject favor = req.state.gifts.size() == 0 ? new JsonObject() : req.state.gifts.get(0).getAsJsonObject();
        JsonObject anchor = req.state.user(Json.str(room, "anchor"));
        return new BackendServer.Reply(Json.obj("room_id", Json.str(room, "room_id"), "is_say", "1", "is_out", "0",
                "is_housekeeper", "0", "in_back", "0", "man_in_back", "0", "woman_in_back", "0",
                "hidden_pos", "0", "mic_status", "1", "man_mic_status", Json.str(mics, "man").isEmpty() ? "0" : "1",
                "woman_mic_status", Json.str(mics, "woman").isEmpty() ? "0" : "1",
                "out_prompt", "", "saymsg_prompt", "", "official_say", "文明交友，禁止低俗",
                "welcome_msg", "欢迎" + Json.str(me, "nickname") + "进入房间", "old_head", req.img(Json.str(me, "head")),
                "goldcoin", Json.str(me, "money"), "anchor_level", "1",
                "price_desc", LINK_PRICE + "金币/分钟", "price_desc_girl", "免费", "alone_price_desc", LINK_PRICE * 2 + "金币/分钟",
                "price", LINK_PRICE, "alone_price", LINK_PRICE * 2, "friend_fee", 0,
                "is_single_dog", Json.contains(Json.arr(room, "group"), uid) ? 1 : 0, "is_first_recharge", 0,
                "man_delay_time", 0, "bachelor_tip_time", 60, "link_time", LINK_TIME,
                "anchor_friend", 0, "male_guests_friend", 0, "female_guests_friend", 0,
                "favor_gift", Json.obj("gift_id", Json.str(favor, "gift_id"), "gift_name", Json.str(favor, "name"),
                        "image", req.img(Json.str(favor, "image")), "time", 0)))
                .put("is_follow", anchor != null && Endpoints.follows(me, anchor) ? "1" : "0").put("is_say", "1")
                .put("is_out", "0").put("is_housekeeper", "0").put("is_guard", "0").put("first_pay_medal", "0")
                .put("introduce_id", "").put("history_message", new JsonArray())
                .put("share", share(req, room))
                .put("dating_menu", datingMenu(isAnchor(room, me)));
    }

    /** What sharing the room shows (LiveMemberJoin.Share). */
    static JsonObject share(Req req, JsonObject room) {
        return Json.obj("title", Json.str(room, "title"), "body", "", "imgurl", req.img(Json.str(room, "cover")),
                "url", "", "qq_shareappid", "", "qq_shareapp_key", "", "wx_shareappid", "", "wx_shareapp_key", "");
    }

    /** The room's bottom menu: the "more" panel holds the rest; the anchor gets the room-type switch. */
    static JsonArray datingMenu(boolean anchor) {
        JsonArray menu = new JsonArray();
        String[][] items = {{"gift", "礼物", "false"}, {"letter", "私信", "false"}, {"menu", "更多", "false"},
                {"share", "分享", "true"}, {anchor ? "switch" : "red", anchor ? "切换" : "红包", "true"}};
        for (String[] item : items) {
            menu.add(Json.obj("menu_mark", item[0], "menu_name", item[1], "menu_img", "", "jump_url", "",
                    "sub_menu", Boolean.parseBoolean(item[2])));
        }
        return menu;
    }

    static Object leave(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = room(req);
        String uid = Json.str(me, "userid");
        Json.remove(Json.arr(room, "members"), uid);
        removeApply(room, uid);
        dropFromMic(room, uid);
        return "ok";
    }

    static void removeApply(JsonObject room, String uid) {
        JsonArray applies = Json.arr(room, "applies");
        for (int i = applies.size() - 1; i >= 0; i--) {
            if (Json.str(applies.get(i).getAsJsonObject(), "userid").equals(uid)) {
                applies.remove(i);
            }
        }
    }

    static boolean applied(JsonObject room, String uid) {
        for (JsonObject a : State.list(Json.arr(room, "applies"))) {
            if (Json.str(a, "userid").equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** A member asks for the mic of its sex; the anchor, one on the mic or one who asked is refused. */
    static Object apply(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = liveRoom(req);
        String uid = Json.str(me, "userid");
        if (isAnchor(room, me)) {
            throw new ApiError(ApiError.REFUSED, "主播不能申请上麦");
        }
        JsonObject mics = mics(room);
        if (Json.str(mics, "man").equals(uid) || Json.str(mics, "woman").equals(uid)) {
            throw new ApiError(ApiError.REFUSED, "你已在麦上");
        }
        if (applied(room, uid)) {
            throw new ApiError(ApiError.REFUSED, "已申请，请等待");
        }
        if (!Json.contains(Json.arr(room, "members"), uid)) {
            Json.arr(room, "members").add(uid);
        }
        Json.arr(room, "applies").add(Json.obj("userid", uid, "sex", Json.str(me, "sex"),
                "type", req.get("type"), "time", req.state.now()));
        return new BackendServer.Reply(Json.obj("num", Json.arr(room, "applies").size())).content("申请成功");
    }

    static Object applyList(Req req) throws ApiError {
        JsonObject room = liveRoom(req);
        String sex = req.get("sex");
        JsonArray out = new JsonArray();
        int other = 0;
        for (JsonObject a : State.list(Json.arr(room, "applies"))) {
            if (!sex.isEmpty() && !sex.equals(Json.str(a, "sex"))) {
                other++;
                continue;
            }
            JsonObject u = req.state.user(Json.str(a, "userid"));
            if (u != null) {
                out.add(Json.obj("userId", Json.str(u, "userid"), "nickName", Json.str(u, "nickname"),
                        "headpho", req.img(Json.str(u, "head")), "sex", Json.str(u, "sex"), "age", Json.str(u, "age"),
                        "area", Json.str(u, "area"), "height", Json.str(u, "height")));
            }
        }
        return new BackendServer.Reply(out).put("num", String.valueOf(out.size())).put("other_num", String.valueOf(other));
    }

    /**
     * Taking the mic: the anchor puts the applicant that "userid"/"to_userid" names (or the first
     * of the sex asked for) on it; a member takes it for itself when it has applied or was invited.
     */
    static Object linkStart(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = liveRoom(req);
        JsonObject guest = me;
        if (isAnchor(room, me)) {
            String target = req.any("to_userid", "touserid");
            if (target.isEmpty()) {
                for (JsonObject a : State.list(Json.arr(room, "applies"))) {
                    if (req.get("sex").isEmpty() || req.get("sex").equals(Json.str(a, "sex"))) {
                        target = Json.str(a, "userid");
                        break;
                    }
                }
            }
            guest = req.state.user(target);
            if (guest == null) {
                throw new ApiError(ApiError.REFUSED, "没有申请上麦的用户");
            }
        } else if (!applied(room, Json.str(me, "userid")) && !Json.contains(Json.arr(room, "invites"), Json.str(me, "userid"))) {
            throw new ApiError(ApiError.REFUSED, "请先申请上麦");
        }
        String uid = Json.str(guest, "userid");
        String slot = slot(Json.str(guest, "sex"));
        JsonObject mics = mics(room);
        if (!Json.str(mics, slot).isEmpty() && !Json.str(mics, slot).equals(uid)) {
            throw new ApiError(ApiError.REFUSED, "麦位已被占用");
        }
        mics.addProperty(slot, uid);
        removeApply(room, uid);
        Json.remove(Json.arr(room, "invites"), uid);
        return Json.obj("room_id", Json.str(room, "room_id"), "userid", uid, "stream_id", uid,
                "link_time", LINK_TIME, "mic", slot);
    }

    /** Leaving the mic (type 1), being taken off by the anchor (2) or refusing it (3). */
    static Object linkOver(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = room(req);
        String uid = Json.str(me, "userid");
        String type = req.any("type", " type");
        if (isAnchor(room, me)) {
            String target = req.any("to_userid", "userid_to", "stream_id");
            if (req.state.user(target) != null) {
                uid = target;
            }
        }
        if ("3".equals(type)) {
            removeApply(room, uid);
            Json.remove(Json.arr(room, "invites"), uid);
        }
        dropFromMic(room, uid);
        return "ok";
    }

    /** More time on the mic costs coins; with too few the answer is unpaid. */
    static Object linkRenew(Req req) throws ApiError {
        JsonObject me = req.me();
        liveRoom(req);
        int money = Json.num(me, "money", 0);
        if (money < LINK_PRICE) {
            throw new ApiError(ApiError.UNPAID, "余额不足，请充值", Json.obj("gotourl", ""));
        }
        me.addProperty("money", String.valueOf(money - LINK_PRICE));
        return Json.obj("link_time", LINK_TIME, "balance", Json.str(me, "money"));
    }

    static Object invite(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = liveRoom(req);
        if (!isAnchor(room, me)) {
            throw new ApiError(ApiError.REFUSED, "只有主播可以邀请");
        }
        JsonObject to = req.user("to_userid");
        JsonArray invites = Json.arr(room, "invites");
        if (!Json.contains(invites, Json.str(to, "userid"))) {
            invites.add(Json.str(to, "userid"));
        }
        return new BackendServer.Reply(Json.of("ok")).content("邀请已发送");
    }

    static Object inviteCheck(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = liveRoom(req);
        boolean invited = Json.contains(Json.arr(room, "invites"), Json.str(me, "userid"));
        return Json.obj("is_invite", invited ? 1 : 0, "room_id", Json.str(room, "room_id"),
                "price", LINK_PRICE, "balance", Json.str(me, "money"));
    }

    /** An invitation to a live room whose anchor is of the other sex, when there is one. */
    static Object userInvite(Req req) throws ApiError {
        JsonObject me = req.me();
        for (JsonObject room : State.list(req.state.rooms)) {
            JsonObject anchor = req.state.user(Json.str(room, "anchor"));
            if ("1".equals(Json.str(room, "status")) && anchor != null && anchor != me) {
                return Json.obj("room_id", Json.str(room, "room_id"), "anchor_id", Json.str(anchor, "userid"),
                        "anchor_usernum", Json.str(anchor, "usernum"), "nickname", Json.str(anchor, "nickname"),
                        "headpho", req.img(Json.str(anchor, "head")), "sex", Json.str(anchor, "sex"),
                        "price", String.valueOf(LINK_PRICE), "type", Json.str(room, "type"), "gotoUrl", "",
                        "have_guest", Json.str(mics(room), slot(Json.str(me, "sex"))).isEmpty() ? 0 : 1);
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "暂无邀请");
    }

    static Object updateStatus(Req req) throws ApiError {
        req.me();
        JsonObject room = liveRoom(req);
        if (req.params.containsKey("mic_status")) {
            room.addProperty("mic_status", req.get("mic_status"));
        }
        String inBack = req.any("in_back", " in_back");
        if (!inBack.isEmpty()) {
            room.addProperty("in_back", inBack);
        }
        return "ok";
    }

    static Object members(Req req) throws ApiError {
        JsonObject room = liveRoom(req);
        JsonArray out = new JsonArray();
        List<JsonObject> members = new ArrayList<>();
        for (String uid : strings(Json.arr(room, "members"))) {
            JsonObject u = req.state.user(uid);
            if (u != null) {
                members.add(u);
            }
        }
        for (JsonObject u : Endpoints.page(members, req.num("pagenum", 0))) {
            out.add(Json.obj("userid", Json.str(u, "userid"), "headpho", req.img(Json.str(u, "head")),
                    "nickname", Json.str(u, "nickname"), "sex", Json.str(u, "sex")));
        }
        JsonObject mics = mics(room);
        return new BackendServer.Reply(out).put("total_online_member", members.size())
                .put("apply_num", Json.arr(room, "applies").size())
                .put("anchor_friend", 0).put("male_guests_friend", 0).put("female_guests_friend", 0)
                .put("man", micUser(req, Json.str(mics, "man"))).put("woman", micUser(req, Json.str(mics, "woman")))
                .put("anchor_ranklist", contributors(req, room, Json.str(room, "anchor")))
                .put("man_ranklist", contributors(req, room, Json.str(mics, "man")))
                .put("woman_ranklist", contributors(req, room, Json.str(mics, "woman")));
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** A gift given in the room: what giver has given to the user to, in coins. */
    static void addContribution(JsonObject room, String to, String giver, int coins) {
        JsonObject contrib = room.has("contrib") ? room.getAsJsonObject("contrib") : new JsonObject();
        room.add("contrib", contrib);
        JsonObject givers = contrib.has(to) ? contrib.getAsJsonObject(to) : new JsonObject();
        contrib.add(to, givers);
        givers.addProperty(giver, Json.num(givers, giver, 0) + coins);
    }

    /** Those who gave gifts to the user in the room, the most first. */
    static JsonArray contributors(Req req, JsonObject room, String to) {
        JsonObject contrib = room.has("contrib") ? room.getAsJsonObject("contrib") : new JsonObject();
        JsonObject givers = contrib.has(to) ? contrib.getAsJsonObject(to) : new JsonObject();
        List<String> ids = new ArrayList<>(givers.keySet());
        ids.sort((a, b) -> Json.num(givers, b, 0) - Json.num(givers, a, 0));
        JsonArray out = new JsonArray();
        for (String uid : ids) {
            JsonObject u = req.state.user(uid);
            if (u != null) {
                out.add(Json.obj("userid", uid, "nickname", Json.str(u, "nickname"), "headpho", req.img(Json.str(u, "head")),
                        "sex", Json.str(u, "sex"), "num", Json.num(givers, uid, 0)));
            }
        }
        return out;
    }

    /** The room's love rank: the couples of those who gave gifts to user_id (or to anyone) in it. */
    static Object rankList(Req req) throws ApiError {
        List<JsonObject> rooms = new ArrayList<>();
        rooms.add(room(req));
        return couples(req, rooms, req.get("user_id"));
    }

    /**
     * Each receiver and giver of gifts in the rooms (to the user "to" only, unless empty) as a
     * couple, the most coins first: the woman as the user, the man as the from_ user.
     */
    static JsonArray couples(Req req, List<JsonObject> rooms, String to) {
        JsonObject sums = new JsonObject();
        for (JsonObject room : rooms) {
            JsonObject contrib = room.has("contrib") ? room.getAsJsonObject("contrib") : new JsonObject();
            for (String receiver : contrib.keySet()) {
                if (to.isEmpty() || to.equals(receiver)) {
                    JsonObject givers = contrib.getAsJsonObject(receiver);
                    for (String giver : givers.keySet()) {
                        sums.addProperty(receiver + "," + giver, Json.num(sums, receiver + "," + giver, 0) + Json.num(givers, giver, 0));
                    }
                }
            }
        }
        List<String> pairs = new ArrayList<>(sums.keySet());
        pairs.sort((a, b) -> Json.num(sums, b, 0) - Json.num(sums, a, 0));
        JsonArray out = new JsonArray();
        for (String pair : pairs) {
            JsonObject her = req.state.user(pair.split(",")[0]), him = req.state.user(pair.split(",")[1]);
            if (her == null || him == null) {
                continue;
            }
            if ("1".equals(Json.str(her, "sex")) && "2".equals(Json.str(him, "sex"))) {
                JsonObject swap = her;
                her = him;
                him = swap;
            }
            JsonObject row = Json.obj("num", Json.num(sums, pair, 0), "num_str", String.valueOf(Json.num(sums, pair, 0)),
                    "friendtitle", Endpoints.follows(her, him) && Endpoints.follows(him, her) ? "好友" : "");
            for (String key : new String[]{"userid", "nickname", "age", "height", "memotext"}) {
                row.addProperty(key, Json.str(her, key));
                row.addProperty("from_" + key, Json.str(him, key));
            }
            row.addProperty("headpho", req.img(Json.str(her, "head")));
            row.addProperty("from_headpho", req.img(Json.str(him, "head")));
            out.add(row);
        }
        return out;
    }

    static Object joinGroup(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject anchor = req.user("anchor");
        JsonObject room = Endpoints.liveRoomOf(req.state, Json.str(anchor, "userid"));
        if (room == null) {
            room = State.list(req.state.rooms).stream().filter(r -> isAnchor(r, anchor)).findFirst().orElse(null);
        }
        if (room == null) {
            throw new ApiError(ApiError.NOT_FOUND, "房间不存在");
        }
        JsonArray group = Json.arr(room, "group");
        String uid = Json.str(me, "userid");
        if ("0".equals(req.get("type")) || "quit".equals(req.get("type"))) {
            Json.remove(group, uid);
        } else if (!Json.contains(group, uid)) {
            group.add(uid);
            JsonObject joined = room.has("group_time") ? room.getAsJsonObject("group_time") : new JsonObject();
            joined.addProperty(uid, req.state.now());
            room.add("group_time", joined);
        }
        return "ok";
    }

    /** The anchor's singles group (of one sex when given; with out_list=1 those not in the room). */
    static Object groupList(Req req) throws ApiError {
        JsonObject room = room(req);
        String sex = req.get("sex");
        List<JsonObject> all = new ArrayList<>();
        for (String uid : strings(Json.arr(room, "group"))) {
            JsonObject u = req.state.user(uid);
            boolean inRoom = "1".equals(req.get("out_list")) && Json.contains(Json.arr(room, "members"), uid);
            if (u != null && !inRoom && (sex.isEmpty() || sex.equals(Json.str(u, "sex")))) {
                all.add(u);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject u : Endpoints.page(all, req.num("pagenum", 0))) {
            out.add(Json.obj("userid", Json.str(u, "userid"), "nickname", Json.str(u, "nickname"),
                    "headpho", req.img(Json.str(u, "head")), "sex", Json.str(u, "sex")));
        }
        return new BackendServer.Reply(out).put("num", String.valueOf(all.size()));
    }

    static Object callCheck(Req req) throws ApiError {
        req.me();
        req.user("to_user_id");
        return Json.obj("videoprice", String.valueOf(LINK_PRICE));
    }

    // ---------------------------------------------------------------- marriage square

    /**
     * Publishing one's marriage card: the profile fields sent (coded choices stored as their words,
     * as the profile editor's are), the pictures uploaded with it (the card's, and in the album).
     */
    static Object addBlind(Req req) throws ApiError {
        JsonObject me = req.me();
        for (String k : new String[]{"birthday", "height", "hometown", "area", "label", "marital_status",
                "marry_time", "income", "have_house", "have_car", "introduce", "reg_age", "reg_height",
                "reg_area", "requirement", "education", "work", "reg_car", "reg_house", "reg_income"}) {
            if (req.params.containsKey(k)) {
                me.addProperty(k, Endpoints.decoded(k, req.get(k)));
            }
        }
        if (req.params.containsKey("birthday")) {
            me.addProperty("age", Endpoints.ageOf(req.get("birthday")));
        }
        JsonArray cardPhotos = new JsonArray();
        for (byte[] file : req.files.values()) {
            String name = "upload_" + req.state.nextId("upload");
            req.state.uploads.put(name + ".png", file);
            Json.arr(me, "photos").add(name);
            cardPhotos.add(name);
        }
        me.add("marriage_img", cardPhotos);
        me.addProperty("blind", "1");
        return Json.obj("blind_id", Json.str(me, "userid"));
    }

    static JsonObject squareItem(Req req, JsonObject u, JsonObject me) {
        JsonObject o = Endpoints.userItem(req, u, me);
        o.addProperty("blind_id", Json.str(u, "userid"));
        o.addProperty("introduce", Json.str(u, "introduce").isEmpty() ? Json.str(u, "memotext") : Json.str(u, "introduce"));
        // the card's labels each end with "|" ("温柔|爱笑|"), as the card reads them
        String label = Json.str(u, "label");
        o.addProperty("label", label.isEmpty() || label.endsWith("|") ? label : label + "|");
        JsonArray photos = new JsonArray();
        int i = 0;
        for (String p : strings(Json.arr(u, "photos"))) {
            photos.add(Json.obj("id", String.valueOf(++i), "url", req.img(p), "converurl", req.img(p),
                    "evaluationno", "0", "evaluationok", "0", "iscover", i == 1 ? 1 : 0, "islock", "0"));
        }
        o.add("photos", photos);
        o.addProperty("photosCount", String.valueOf(photos.size()));
        JsonObject latest = null;
        int trends = 0;
        for (JsonObject t : State.list(req.state.trends)) {
            if (Json.str(t, "userid").equals(Json.str(u, "userid"))) {
                trends++;
                if (latest == null || Json.lng(t, "time") > Json.lng(latest, "time")) {
                    latest = t;
                }
            }
        }
        o.addProperty("trendsCount", trends);
        if (latest != null) {
            JsonArray images = new JsonArray();
            strings(Json.arr(latest, "pictures")).forEach(p -> images.add(req.img(p)));
            o.add("trends", Json.obj("trend_id", Json.str(latest, "trendid"), "content", Json.str(latest, "title"), "images", images));
        }
        return o;
    }

    static JsonObject vipInfo(Req req) {
        return Json.obj("title", "开通会员", "content", "会员可无限私聊", "img", req.img("vip_offer"), "button_text", "去开通", "url", "in://buyvip");
    }

    /**
     * Whether the user's education or income (its words) comes up to the filter's choice, the
     * index of a word in Endpoints.CODED ("-1" or empty: 不限).
     */
    static boolean atLeast(JsonObject u, String field, String code) {
        List<String> words = java.util.Arrays.asList(Endpoints.CODED.get(field));
        return code.isEmpty() || "-1".equals(code) || words.indexOf(Json.str(u, field)) >= Integer.parseInt(code);
    }

    /**
     * The square: users of the other sex, filtered by the search_* conditions (area, age, height,
     * at least the education and income chosen, a car or a house when one is required: 1), a page
     * at a time.
     */
    static Object blindList(Req req) {
        JsonObject me = req.meOrNull();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : State.list(req.state.users)) {
            if (u == me || (me != null && Json.str(u, "sex").equals(Json.str(me, "sex")))) {
                continue;
            }
            if (!Endpoints.inArea(req.state, u, req.get("search_area")) || !atLeast(u, "education", req.get("search_study"))
                    || !atLeast(u, "income", req.get("search_income"))
                    || ("1".equals(req.get("search_car")) && !"已购车".equals(Json.str(u, "have_car")))
                    || ("1".equals(req.get("search_room")) && !"已购房".equals(Json.str(u, "have_house")))) {
                continue;
            }
            if (!req.get("search_age").isEmpty() && !Endpoints.matchesRange(Json.str(u, "age"), req.get("search_age"))) {
                continue;
            }
            if (!req.get("search_height").isEmpty() && !Endpoints.matchesRange(Json.str(u, "height"), req.get("search_height"))) {
                continue;
            }
            all.add(u);
        }
        int page = Math.max(0, req.num("page", 1) - (req.params.containsKey("new_square") ? 1 : 0));
        JsonArray out = new JsonArray();
        for (JsonObject u : Endpoints.page(all, page)) {
            out.add(squareItem(req, u, me));
        }
        boolean vip = me != null && !"0".equals(Json.str(me, "vip"));
        return new BackendServer.Reply(out).put("img", "").put("have_upload", me != null && "1".equals(Json.str(me, "blind")) ? 1 : 0)
                .put("authr_status", me == null ? "0" : Json.str(me, "verify")).put("msg_num", me == null ? 0 : likesLeft(me))
                .put("msg_desc", vip ? "" : "非会员每天可私聊3次")
                .put("can_private", me != null && !Json.str(me, "head").isEmpty() ? 1 : 0)
                .put("vip_info", vipInfo(req)).put("lasttime", req.state.now());
    }

    static Object blindInfo(Req req) throws ApiError {
        JsonObject u = req.user("blind_id");
        return new BackendServer.Reply(squareItem(req, u, req.meOrNull())).put("vip_info", vipInfo(req));
    }

    static Object blindParam(Req req) {
        JsonArray arr = new JsonArray();
        String[][] rows = {{"地区", "search_area"}, {"年龄", "search_age"}, {"身高", "search_height"}, {"学历", "search_study"},
                {"收入", "search_income"}, {"车", "search_car"}, {"房", "search_room"}};
        for (String[] r : rows) {
            arr.add(Json.obj("name", r[0], "param", r[1], "value", ""));
        }
        JsonArray msg = new JsonArray();
        msg.add("不限");
        return Json.obj("age_min", 18, "age_max", 60, "msg", msg, "arr", arr);
    }

    /** The square's likes left today (msg_num): 3 for others, 99 for VIPs, until used. */
    static int likesLeft(JsonObject me) {
        if (!me.has("msg_num")) {
            me.addProperty("msg_num", "0".equals(Json.str(me, "vip")) || Json.str(me, "vip").isEmpty() ? 3 : 99);
        }
        return Json.num(me, "msg_num", 0);
    }

    /**
     * type 3 a dislike; 0 a like from the quota, which uses one; else (1) private chat from the
     * square, which is for VIPs: others are refused with the VIP offer.
     */
    static Object blindChat(Req req) throws ApiError {
        JsonObject me = req.me();
        req.user("to_user_id", "user_id", "touserid", "to_userid", "userid");
        if ("3".equals(req.get("type"))) {
            return new BackendServer.Reply(Json.of("ok")).put("new_chat_msg", "");
        }
        if ("0".equals(req.get("type")) && likesLeft(me) > 0) {
            me.addProperty("msg_num", likesLeft(me) - 1);
            return new BackendServer.Reply(Json.of("ok")).put("new_chat_msg", "你好，很高兴认识你");
        }
        if ("0".equals(Json.str(me, "vip")) || Json.str(me, "vip").isEmpty()) {
            throw new ApiError(ApiError.REFUSED, "开通会员后可私聊", vipInfo(req));
        }
        return new BackendServer.Reply(Json.of("ok")).put("new_chat_msg", "");
    }

    static Object msgNotice(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject to = req.user("to_user_id", "user_id", "touserid", "to_userid", "userid");
        Json.arr(req.state.root, "sms_notices").add(Json.obj("from", Json.str(me, "userid"), "to", Json.str(to, "userid")));
        return new BackendServer.Reply(Json.of("ok")).content("已提醒");
    }

    /**
     * Statistics of the asking user's room between start_date and end_date (yyyyMMdd, both
     * included): the room's sessions of those days ("sessions": time, links, minutes held,
     * points), their points in all, their count and links, beside its members and group.
     */
    static Object myRoomInfo(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = State.list(req.state.rooms).stream().filter(r -> isAnchor(r, me)).findFirst().orElse(null);
        int members = room == null ? 0 : Json.arr(room, "members").size();
        int group = room == null ? 0 : Json.arr(room, "group").size();
        String from = req.get("start_date"), to = req.get("end_date");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd"), shown = new SimpleDateFormat("MM-dd HH:mm");
        JsonArray list = new JsonArray();
        int points = 0, links = 0;
        for (JsonObject s : room == null ? new ArrayList<JsonObject>() : State.list(Json.arr(room, "sessions"))) {
            Date at = new Date(Json.lng(s, "time") * 1000L);
            String d = day.format(at);
            if ((!from.isEmpty() && d.compareTo(from) < 0) || (!to.isEmpty() && d.compareTo(to) > 0)) {
                continue;
            }
            points += Json.num(s, "jifen", 0);
            links += Json.num(s, "man_link_num", 0) + Json.num(s, "woman_link_num", 0);
            list.add(Json.obj("time_desc", shown.format(at), "man_link_num", Json.str(s, "man_link_num"),
                    "woman_link_num", Json.str(s, "woman_link_num"), "hold_time", Json.str(s, "hold_time"),
                    "jifen", Json.str(s, "jifen")));
        }
        JsonArray arr = new JsonArray();
        arr.add(stat(String.valueOf(list.size()), "场次", "所选日期内开播的场次"));
        arr.add(stat(String.valueOf(links), "上麦人次", "所选日期内上麦的人次"));
        arr.add(stat(String.valueOf(members), "在线人数", "当前在房间的人数"));
        arr.add(stat(String.valueOf(group), "单身团", "加入你的单身团的人数"));
        return Json.obj("desc", room == null ? "还没有房间" : Json.str(room, "title"), "value", String.valueOf(points),
                "arr", arr, "list", list);
    }

    /**
     * The anchor's group (MineGroupDataBean): the members of its room's bachelor group, with when
     * they joined, their coins and the coins that they gave in the room; msg counts the members and
     * those who joined between start_date and end_date (yyyyMMdd).
     */
    static Object unionInfo(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = State.list(req.state.rooms).stream().filter(r -> isAnchor(r, me)).findFirst().orElse(null);
        if (room == null) {
            throw new ApiError(ApiError.NOT_FOUND, "还没有房间");
        }
        JsonObject joined = room.has("group_time") ? room.getAsJsonObject("group_time") : new JsonObject();
        JsonObject contrib = room.has("contrib") ? room.getAsJsonObject("contrib") : new JsonObject();
        String from = req.get("start_date"), to = req.get("end_date");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd"), shown = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        JsonArray list = new JsonArray();
        int recent = 0;
        for (String uid : strings(Json.arr(room, "group"))) {
            JsonObject u = req.state.user(uid);
            if (u == null) {
                continue;
            }
            int gave = 0;
            for (String receiver : contrib.keySet()) {
                gave += Json.num(contrib.getAsJsonObject(receiver), uid, 0);
            }
            Date at = joined.has(uid) ? new Date(Json.lng(joined, uid) * 1000L) : null;
            String d = at == null ? "" : day.format(at);
            recent += at != null && (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0) ? 1 : 0;
            list.add(Json.obj("user_id", uid, "username", Json.str(u, "usernum"), "nickname", Json.str(u, "nickname"),
                    "headpho", req.img(Json.str(u, "head")), "sex", Json.str(u, "sex"),
                    "is_online", "1".equals(Json.str(u, "online")) ? 1 : 2, "add_time", at == null ? "" : shown.format(at),
                    "rechargemoney", Json.str(u, "money"), "total_jifen", String.valueOf(gave),
                    "weight", Json.str(u, "weight"), "arr", new JsonArray()));
        }
        return Json.obj("msg", "单身团共" + list.size() + "人，所选日期内加入" + recent + "人", "list", list);
    }

    static JsonObject stat(String value, String name, String help) {
        JsonArray content = new JsonArray();
        content.add(help);
        return Json.obj("value", value, "value_2", "", "value_text", name, "desc", "",
                "help", Json.obj("title", name, "content", content));
    }

    static Object linkReward(Req req) throws ApiError {
        req.me();
        return Json.obj("reward", "0", "desc", "暂无奖励");
    }

    /** The privileges and prices of the VIP kind that type names (gold, violet), from the data file's "vip". */
    static Object vipList(Req req) throws ApiError {
        JsonObject kinds = req.state.root.has("vip") ? req.state.root.getAsJsonObject("vip") : new JsonObject();
        String type = req.need("type");
        if (!kinds.has(type)) {
            throw new ApiError(ApiError.NOT_FOUND, "no vip kind " + type);
        }
        JsonArray items = new JsonArray();
        for (JsonObject i : State.list(Json.arr(kinds.getAsJsonObject(type), "items"))) {
            items.add(Json.obj("new_item_name", Json.str(i, "name"), "detail", Json.str(i, "detail"), "logo_url", req.img(Json.str(i, "logo"))));
        }
        JsonArray prices = new JsonArray();
        for (JsonObject p : State.list(Json.arr(kinds.getAsJsonObject(type), "prices"))) {
            int months = Json.num(p, "months", 1), money = Json.num(p, "money", 0);
            prices.add(Json.obj("id", Json.str(p, "id"), "new_name", months + "个月", "money", String.valueOf(money),
                    "orgin_money", Json.str(p, "orgin_money"), "daily_price", String.format("%.1f", money / (months * 30.0))));
        }
        return Json.obj("items", items, "prices", prices);
    }

    static Object matchConfig(Req req) throws ApiError {
        JsonObject me = req.me();
        int online = 0;
        for (JsonObject u : State.list(req.state.users)) {
            if (u != me && "1".equals(Json.str(u, "online")) && !Json.str(u, "sex").equals(Json.str(me, "sex"))) {
                online++;
            }
        }
        return Json.obj("online_num", online, "price", String.valueOf(LINK_PRICE), "free_num", 0);
    }

    /** Matching places a call, a paid service: it answers unpaid when the coins run short. */
    static Object matchQueue(Req req) throws ApiError {
        JsonObject me = req.me();
        if (Json.num(me, "money", 0) < LINK_PRICE) {
            throw new ApiError(ApiError.UNPAID, "余额不足，请充值", Json.obj("gotourl", ""));
        }
        throw new ApiError(ApiError.NOT_FOUND, "暂时没有匹配到合适的人", Json.obj("gotourl", ""));
    }

    // ---------------------------------------------------------------- room extras

    /** A red envelope: its money leaves the sender's coins and is shared by the first num grabbers. */
    static Object sendEnvelope(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = liveRoom(req);
        req.need("money");
        int money = req.num("money", 0);
        int num = Math.max(1, req.num("num", 1));
        int coins = Json.num(me, "money", 0);
        if (money <= 0 || coins < money) {
            throw new ApiError(ApiError.UNPAID, "余额不足，请充值");
        }
        me.addProperty("money", String.valueOf(coins - money));
        JsonObject envelope = Json.obj("envelopes_id", req.state.nextId("envelope"), "userid", Json.str(me, "userid"),
                "money", money, "num", num, "grabs", new JsonArray());
        Json.arr(room, "envelopes").add(envelope);
        return Json.obj("envelopes_id", Json.str(envelope, "envelopes_id"), "money", String.valueOf(money),
                "num", String.valueOf(num), "balance", Json.str(me, "money"));
    }

    static JsonObject envelope(Req req, JsonObject room) throws ApiError {
        String id = req.need("envelopes_id");
        for (JsonObject e : State.list(Json.arr(room, "envelopes"))) {
            if (Json.str(e, "envelopes_id").equals(id)) {
                return e;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "红包不存在");
    }

    static Object grabEnvelope(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject e = envelope(req, room(req));
        JsonArray grabs = Json.arr(e, "grabs");
        int taken = 0;
        for (JsonObject g : State.list(grabs)) {
            if (Json.str(g, "userid").equals(Json.str(me, "userid"))) {
                throw new ApiError(ApiError.REFUSED, "你已经抢过了");
            }
            taken += Json.num(g, "money", 0);
        }
        int left = Json.num(e, "money", 0) - taken;
        int slots = Json.num(e, "num", 1) - grabs.size();
        if (left <= 0 || slots <= 0) {
            throw new ApiError(ApiError.REFUSED, "红包已被抢完");
        }
        int share = slots == 1 ? left : Math.max(1, left / slots);
        grabs.add(Json.obj("userid", Json.str(me, "userid"), "money", share, "time", req.state.now()));
        me.addProperty("money", String.valueOf(Json.num(me, "money", 0) + share));
        return Json.obj("money", String.valueOf(share));
    }

    /** The room's envelopes (RedEnvelopesEntity), or the one envelopes_id names, with their grabs. */
    static Object envelopeInfo(Req req) throws ApiError {
        JsonObject room = room(req);
        JsonObject me = req.meOrNull();
        String only = req.get("envelopes_id");
        JsonArray list = new JsonArray();
        for (JsonObject e : State.list(Json.arr(room, "envelopes"))) {
            if (!only.isEmpty() && !only.equals(Json.str(e, "envelopes_id"))) {
                continue;
            }
            JsonObject sender = req.state.user(Json.str(e, "userid"));
            JsonArray grabs = new JsonArray();
            boolean mine = false;
            for (JsonObject g : State.list(Json.arr(e, "grabs"))) {
                JsonObject u = req.state.user(Json.str(g, "userid"));
                mine |= me != null && Json.str(g, "userid").equals(Json.str(me, "userid"));
                grabs.add(Json.obj("userid", Json.str(g, "userid"), "nickname", u == null ? "" : Json.str(u, "nickname"),
                        "headpho", u == null ? "" : req.img(Json.str(u, "head")), "money", Json.str(g, "money")));
            }
            list.add(Json.obj("envelopes_id", Json.str(e, "envelopes_id"), "room_id", Json.str(room, "room_id"),
                    "user_id", Json.str(e, "userid"), "nickname", sender == null ? "" : Json.str(sender, "nickname"),
                    "headpho", sender == null ? "" : req.img(Json.str(sender, "head")), "money", Json.str(e, "money"),
                    "num", Json.str(e, "num"), "desc", "恭喜发财", "gethongbao", mine ? 1 : 0,
                    "keep_time", 60, "inherent_time", 60, "grabs", grabs));
        }
        if (!only.isEmpty() && list.size() == 0) {
            throw new ApiError(ApiError.NOT_FOUND, "红包不存在");
        }
        return new BackendServer.Reply(Json.obj("hongbao", list)).put("room_id", Json.str(room, "room_id"))
                .put("envelopes_id", only);
    }

    /** The room's activities (LiveActivityEntity): the quick gift and the week-star window, no envelopes. */
    static Object activityInfo(Req req) throws ApiError {
        room(req);
        JsonObject quick = req.state.gifts.size() == 0 ? new JsonObject() : req.state.gifts.get(0).getAsJsonObject();
        JsonObject gift = Json.obj("gift_id", Json.str(quick, "gift_id"), "gift_name", Json.str(quick, "name"),
                "image", req.img(Json.str(quick, "image")), "time", 0, "price", Json.str(quick, "price"));
        return new BackendServer.Reply(Json.obj("is_emoticon", 1, "is_dan", 1, "is_luck_local", 0, "lunck_whell", "",
                "treasure_chest_url", "", "treasure_chest_mark", new JsonArray(), "luck_nums", 0, "time_limit", 0,
                "float_window", weekStar(req), "quick_gift", gift, "quick_gift_b", gift, "quick_gift_g", gift))
                .put("first_punch_list", new JsonArray());
    }

    /** The float window of the week-star ranking (type 1: the room opens it in its dialog). */
    static JsonArray weekStar(Req req) {
        JsonArray windows = new JsonArray();
        windows.add(Json.obj("img_url", req.img("week_star"), "url", req.base + "/activity/link_reward.php", "type", 1));
        return windows;
    }

    /** An online treasure chest gives its coins once to each user. */
    static Object openChest(Req req) throws ApiError {
        JsonObject me = req.me();
        String chest = req.need("chest_id");
        JsonArray opened = Json.arr(me, "chests");
        if (Json.contains(opened, chest)) {
            throw new ApiError(ApiError.REFUSED, "宝箱已领取");
        }
        opened.add(chest);
        me.addProperty("money", String.valueOf(Json.num(me, "money", 0) + 5));
        return Json.obj("money", "5", "desc", "获得5金币");
    }

    static Object setLabel(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = liveRoom(req);
        if (!isAnchor(room, me)) {
            throw new ApiError(ApiError.REFUSED, "不是你的房间");
        }
        room.addProperty("label", req.need("label"));
        return "ok";
    }

    /** The wheel's prizes: the gifts of the state. */
    static Object wheelPrizes(Req req) throws ApiError {
        room(req);
        JsonArray out = new JsonArray();
        for (JsonObject g : State.list(req.state.gifts)) {
            out.add(Endpoints.giftView(req, g, 1));
        }
        return out;
    }

    /** The anchor's wish list: each gift with how many the anchor has received. */
    static Object wishList(Req req) throws ApiError {
        JsonObject anchor = req.user("anchor");
        JsonObject received = anchor.has("gifts_received") ? anchor.getAsJsonObject("gifts_received") : new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonObject g : State.list(req.state.gifts)) {
            JsonObject o = Endpoints.giftView(req, g, 10);
            o.addProperty("received", Json.num(received, Json.str(g, "gift_id"), 0));
            out.add(o);
        }
        return out;
    }

    /** The room heartbeat: the asking user is (still) a member of the room. */
    static Object heartbeat(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject room = liveRoom(req);
        JsonArray members = Json.arr(room, "members");
        if (!Json.contains(members, Json.str(me, "userid"))) {
            members.add(Json.str(me, "userid"));
        }
        return Json.obj("online_num", members.size());
    }

    /** The room's members (or all users without a room) by wealth, the richest first. */
    static Object roomRanking(Req req) {
        List<JsonObject> users = new ArrayList<>();
        JsonObject room = req.state.room(req.get("room_id"));
        if (room == null) {
            room = Endpoints.liveRoomOf(req.state, req.get("anchor"));
        }
        if (room != null) {
            for (String uid : strings(Json.arr(room, "members"))) {
                JsonObject u = req.state.user(uid);
                if (u != null && !isAnchor(room, u)) {
                    users.add(u);
                }
            }
        } else {
            users = State.list(req.state.users);
        }
        users.sort((a, b) -> Json.num(b, "plutevalue", 0) - Json.num(a, "plutevalue", 0));
        JsonArray out = new JsonArray();
        for (JsonObject u : users) {
            out.add(Json.obj("userid", Json.str(u, "userid"), "nickname", Json.str(u, "nickname"),
                    "headpho", req.img(Json.str(u, "head")), "sex", Json.str(u, "sex"), "value", Json.str(u, "plutevalue")));
        }
        return out;
    }

    static JsonObject mountView(Req req, JsonObject m) {
        return Json.obj("id", Json.str(m, "id"), "productid", Json.str(m, "id"), "name", Json.str(m, "name"),
                "image", req.img(Json.str(m, "image")), "svga_url", Json.str(m, "svga_url"));
    }

    static Object mountShop(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject m : State.list(Json.arr(req.state.root, "mounts"))) {
            out.add(mountView(req, m));
        }
        return out;
    }

    /** The mounts the asking user owns (AllMineMountsEntity), with their expiry. */
    static Object myMounts(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonArray out = new JsonArray();
        for (JsonObject owned : State.list(Json.arr(me, "mounts"))) {
            for (JsonObject m : State.list(Json.arr(req.state.root, "mounts"))) {
                if (Json.str(m, "id").equals(Json.str(owned, "id"))) {
                    JsonObject o = mountView(req, m);
                    long days = Math.max(0, (Json.lng(owned, "time") - req.state.now() + 86399) / 86400);
                    o.addProperty("expire", days + "天后到期");
                    o.addProperty("is_use", Json.str(owned, "is_use"));
                    out.add(o);
                }
            }
        }
        return out;
    }

    static JsonObject mount(Req req) throws ApiError {
        String id = req.need("productid");
        for (JsonObject m : State.list(Json.arr(req.state.root, "mounts"))) {
            if (Json.str(m, "id").equals(id)) {
                return m;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "没有这个坐骑");
    }

    static Object mountPrices(Req req) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonObject p : State.list(Json.arr(mount(req), "prices"))) {
            out.add(Json.obj("id", Json.str(p, "pay_id"), "pay_id", Json.str(p, "pay_id"),
                    "name", Json.str(p, "days") + "天", "price", Json.str(p, "price")));
        }
        return out;
    }

    /** Buying a mount for coins; with too few coins the answer is unpaid. */
    static Object buyMount(Req req) throws ApiError {
        JsonObject me = req.me();
        JsonObject m = mount(req);
        String payId = req.need("pay_id");
        JsonObject price = null;
        for (JsonObject p : State.list(Json.arr(m, "prices"))) {
            if (Json.str(p, "pay_id").equals(payId)) {
                price = p;
            }
        }
        if (price == null) {
            throw new ApiError(ApiError.NOT_FOUND, "没有这个价格");
        }
        int cost = Json.num(price, "price", 0);
        int money = Json.num(me, "money", 0);
        if (money < cost) {
            throw new ApiError(ApiError.UNPAID, "余额不足，请充值");
        }
        me.addProperty("money", String.valueOf(money - cost));
        long until = req.state.now() + Json.num(price, "days", 0) * 86400L;
        Json.arr(me, "mounts").add(Json.obj("id", Json.str(m, "id"), "time", until, "is_use", "0"));
        return new BackendServer.Reply(Json.obj("balance", Json.str(me, "money"))).content("购买成功");
    }

    static Object levels(Req req) {
        return Json.arr(req.state.root, "levels");
    }
}
