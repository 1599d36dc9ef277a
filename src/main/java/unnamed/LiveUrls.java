/*
 * Builds absolute URLs for live-streaming features (rooms, rankings, red packets, guards, medals,
 * mounts, PK and co-host links, dating rooms and blind-date matching) on a host the caller
 * supplies. Every method returns HostConfig.scheme + host + ":" + HostConfig.port + a path prefix
 * + a script name, reading scheme and port on each call. The object keeps no state beyond the
 * prefix fields. Most methods use liveCasePath or datingPath, and a few embed their prefix as a
 * literal. Several script names occur under more than one prefix or in more than one method, so
 * the prefix, not the script name, picks the endpoint.
 */
package unnamed;

public class LiveUrls {
    /**
     * Created during class initialization, and getInstance returns this object. The prefix fields
     * below are never reassigned, so every caller sees the same prefixes.
     */
    private static LiveUrls instance = new LiveUrls();

    /**
     * The prefix used by the most methods here, covering room, ranking, PK and link endpoints.
     * Renaming it moves all of those URLs together.
     */
    private String liveCasePath = "/livecase";
    private String hongbaoPath = "/hongbao";
    private String guardPath = "/guard";
    private String userPath = "/user";
    private String giftPath = "/gift";
    private String medalPath = "/medal";
    private String checkpointPath = "/checkpoint";
    private String mountsPath = "/mounts";
    private String operationPath = "/operation";
    private String trendsPath = "/trends";
    /**
     * Prefix for dating-room and blind-date endpoints. It reuses script names also found under
     * /livecase, such as start_live.php, end_live.php, live_list.php and rank_list.php, so only
     * the prefix separates those calls.
     */
    private String datingPath = "/dating";
    /**
     * linkReward writes "/activity" as a literal, so changing this field alone leaves linkReward
     * on the old prefix.
     */
    private String activityPath = "/activity";

    /**
     * Returns the object built at class load; the null branch runs only if the field is empty.
     */
    public static LiveUrls getInstance() {
        if (instance == null) {
            instance = new LiveUrls();
        }
        return instance;
    }

    /**
     * 开始直播
     *
     * @param host
     * @return
     */
    public String startLive(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/start_live.php";
    }

    /**
     * 添加直播信息
     *
     * @param host
     * @return
     */
    public String addLiveInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/add_live_info.php";
    }

    /**
     * 获取直播列表
     *
     * @param host
     * @return
     */
    public String getLiveList(String host) {
        // Shares live_list.php with getDatingLiveList; only the /livecase prefix distinguishes
        // this list from the dating one.
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/live_list.php";
    }

    /**
     * 加入新成员到直播
     *
     * @param host
     * @return
     */
    public String newAddLiveMember(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/new_add_live_member.php";
    }

    /**
     * 结束直播
     *
     * @param host
     * @return
     */
    public String endLive(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/end_live.php";
    }

    /**
     * 删除直播间
     *
     * @param host
     * @return
     */
    public String removeLive(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/remove_live.php";
    }

    /**
     * 获取直播间的撤出用户
     *
     * @param host
     * @return
     */
    public String getLiveRemove(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/get_live_remove.php";
    }

    /**
     * 撤出直播间
     *
     * @param host
     * @return
     */
    public String reviokeLive(String host) {
        // The method is named reviokeLive while the script is live_revoke.php. Renaming the method
        // does not affect the URL.
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/live_revoke.php";
    }

    /**
     * 获取直播间的排行榜
     *
     * @param host
     * @return
     */
    public String getRankList(String host) {
        // Same script name as getDatingRankList, but under /livecase rather than /dating.
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/rank_list.php";
    }

    /**
     * 获取直播排行榜
     *
     * @param host
     * @return
     */
    public String getLiveRankingList(String host) {
        // Same script name as FriendUrls.getRankingList, but under /livecase, so the two calls
        // reach different server paths.
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/get_ranking_list.php";
    }

    /**
     * 直播间活动
     *
     * @param host
     * @return
     */
    public String zxzbLive(String host) {
        // This is the only URL that nests a second directory under liveCasePath, giving
        // ".../livecase/activity/zxzb_live.php" instead of using activityPath.
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/activity/zxzb_live.php";
    }

    /**
     * 获取直播间红包信息
     *
     * @param host
     * @return
     */
    public String getHongbaoInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + hongbaoPath + "/get_hongbao_info.php";
    }

    /**
     * 获取直播间守护信息
     *
     * @param host
     * @return
     */
    public String getGuardInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + guardPath + "/get_guard_info.php";
    }

    /**
     * 开启免费礼物
     *
     * @param host
     * @return
     */
    public String openFreeGift(String host) {
        // Uses giftPath, so it lands beside the GiftUrls scripts under /gift even though it lives
        // in this class.
        return HostConfig.scheme + host + ":" + HostConfig.port + giftPath + "/open_free_gift.php";
    }

    /**
     * 获取直播间守护榜
     *
     * @param host
     * @return
     */
    public String getGuardRankList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + guardPath + "/get_guard_rank_list.php";
    }

    /**
     * 获取用户等级信息
     *
     * @param host
     * @return
     */
    public String getLevelInfo(String host) {
        // userPath puts this under /user, the directory HostConfig.UserUrls uses for its fixed
        // URL, but here the host is chosen per call.
        return HostConfig.scheme + host + ":" + HostConfig.port + userPath + "/get_level_info.php";
    }

    /**
     * 获取等级列表
     *
     * @param host
     * @return
     */
    public String getLevelList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + userPath + "/get_level_list.php";
    }

    /**
     * 发送红包
     *
     * @param host
     * @return
     */
    public String sendHongbao(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + hongbaoPath + "/hongbao.php";
    }

    /**
     * 抢红包
     *
     * @param host
     * @return
     */
    public String grabHongbao(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + hongbaoPath + "/grabhb.php";
    }

    /**
     * 红包账户
     *
     * @param host
     * @return
     */
    public String hongbaoAccount(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + hongbaoPath + "/hongbao_account.php";
    }

    /**
     * 获取直播间管理列表
     *
     * @param host
     * @return
     */
    public String getRoomManagerList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/room_manager_list.php";
    }

    /**
     * 设置直播间的管理
     *
     * @param host
     * @return
     */
    public String setHousekeeper(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/set_housekeeper.php";
    }

    /**
     * 结束直播
     *
     * @param host
     * @return
     */
    public String endLiveSession(String host) {
        // Produces exactly the same URL as endLive, so either method reaches the same server path.
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/end_live.php";
    }

    /**
     * 新进用户列表
     *
     * @param host
     * @return
     */
    public String getNewMemberList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/new_member_list.php";
    }

    /**
     * 获取关键词
     *
     * @param host
     * @return
     */
    public String getKeyword(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/get_keyword.php";
    }

    /**
     * PK检测
     *
     * @param host
     * @return
     */
    public String livePkCheck(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/live_pk_check.php";
    }

    /**
     * PK开始
     *
     * @param host
     * @return
     */
    public String livePkStart(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/live_pk_start.php";
    }

    /**
     * PK结束
     *
     * @param host
     * @return
     */
    public String livePkOver(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/live_pk_over.php";
    }

    /**
     * 连麦检测
     *
     * @param host
     * @return
     */
    public String liveLinkCheck(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/live_link_check.php";
    }

    /**
     * 连麦开始
     *
     * @param host
     * @return
     */
    public String liveLinkStart(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/live_link_start.php";
    }

    /**
     * 连麦结束
     *
     * @param host
     * @return
     */
    public String liveLinkOver(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/live_link_over.php";
    }

    /**
     * 设置直播间
     *
     * @param host
     * @return
     */
    public String setLive(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/set_live.php";
    }

    /**
     * 关注的主播
     *
     * @param host
     * @return
     */
    public String getFollow(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/get_follow.php";
    }

    /**
     * 用户勋章列表
     *
     * @param host
     * @return
     */
    public String getMedalUserList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + medalPath + "/medal_user_list.php";
    }

    /**
     * 编辑用户勋章
     *
     * @param host
     * @return
     */
    public String getMedalUserListEditor(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + medalPath + "/medal_user_list_editor.php";
    }

    /**
     * 自动佩戴勋章
     *
     * @param host
     * @return
     */
    public String medalAutomaticWear(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + medalPath + "/medal_automatic_wear.php";
    }

    /**
     * 编辑主播勋章
     *
     * @param host
     * @return
     */
    public String medalAnchorEditor(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + medalPath + "/medal_anchor_editor.php";
    }

    /**
     * 主播粉丝勋章排行
     *
     * @param host
     * @return
     */
    public String getMedalFanRank(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + medalPath + "/medal_fan_rank.php";
    }

    /**
     * 上传直播间聊天信息
     *
     * @param host
     * @return
     */
    public String uploadLiveRoomMsg(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/upload_live_room_msg.php";
    }

    /**
     * 用户宝箱信息
     *
     * @param host
     * @return
     */
    public String getUserChestInfo(String host) {
        // checkpointPath is shared with getOnlineTreasureChest, the other chest endpoint.
        return HostConfig.scheme + host + ":" + HostConfig.port + checkpointPath + "/get_user_chest_info.php";
    }

    /**
     * 获取直播间活动信息
     *
     * @param host
     * @return
     */
    public String getActivityInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/get_activity_info.php";
    }

    /**
     * 直播间消息
     *
     * @param host
     * @return
     */
    public String liveMessage(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/live_message.php";
    }

    /**
     * 正在直播的列表
     *
     * @param host
     * @return
     */
    public String getLivingList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/living_list.php";
    }

    /**
     * 获取直播坐骑
     *
     * @param host
     * @return
     */
    public String getLiveMounts(String host) {
        // Although it concerns mounts, this one sits under /livecase rather than mountsPath, so
        // changing the mounts prefix does not move it.
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/get_live_mounts.php";
    }

    /**
     * 坐骑购买列表
     *
     * @param host
     * @return
     */
    public String getMountsPayList(String host) {
        // Purchase list, owned list, status, deletion and order endpoints for mounts all hang off
        // mountsPath.
        return HostConfig.scheme + host + ":" + HostConfig.port + mountsPath + "/get_mounts_pay_list.php";
    }

    /**
     * 用户拥有的坐骑列表
     *
     * @param host
     * @return
     */
    public String getMountsUserList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + mountsPath + "/get_mounts_user_list.php";
    }

    /**
     * 坐骑操作
     *
     * @param host
     * @return
     */
    public String addMountsUserStatus(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + mountsPath + "/add_mounts_user_status.php";
    }

    /**
     * 删除用户坐骑
     *
     * @param host
     * @return
     */
    public String deleteMountsUserProduct(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + mountsPath + "/delete_mounts_user_product.php";
    }

    /**
     * 获取坐骑订单信息
     *
     * @param host
     * @return
     */
    public String getMountsOrderInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + mountsPath + "/get_mounts_order_info.php";
    }

    /**
     * 动态评论
     *
     * @param host
     * @return
     */
    public String addBlogComment(String host) {
        // operationPath serves only the two blog comment methods, so it can be changed without
        // touching other endpoints.
        return HostConfig.scheme + host + ":" + HostConfig.port + operationPath + "/add_blog_comment.php";
    }

    /**
     * 获取动态评论
     *
     * @param host
     * @return
     */
    public String getBlogComment(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + operationPath + "/get_blog_comment.php";
    }

    /**
     * 获取动态信息
     *
     * @param host
     * @return
     */
    public String getTrendsInfo(String host) {
        // trendsPath also backs getNoticeList, while getThemeList writes /trends as a literal.
        return HostConfig.scheme + host + ":" + HostConfig.port + trendsPath + "/get_trends_info.php";
    }

    /**
     * 获取在线宝箱
     *
     * @param host
     * @return
     */
    public String getOnlineTreasureChest(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + checkpointPath + "/get_online_treasure_chest.php";
    }

    /**
     * 获取直播间用户信息
     *
     * @param host
     * @return
     */
    public String getLiveUserInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/get_user_info.php";
    }

    /**
     * 修改直播状态
     *
     * @param host
     * @return
     */
    public String updateLiveStatus(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/update_live_status.php";
    }

    /**
     * 刷新直播列表
     *
     * @param host
     * @return
     */
    public String refreshLiveList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/refresh_live_list.php";
    }

    /**
     * 直播幸运大转盘
     *
     * @param host
     * @return
     */
    public String luckyWheelApi(String host) {
        // The wish-list and hourly-reward endpoints share this activityPath prefix.
        return HostConfig.scheme + host + ":" + HostConfig.port + activityPath + "/lucky_wheel_api.php";
    }

    /**
     * 心愿列表
     *
     * @param host
     * @return
     */
    public String getWishList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + activityPath + "/wish_list.php";
    }

    /**
     * 获取心愿单信息
     *
     * @param host
     * @return
     */
    public String getWishInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + activityPath + "/get_wish_info.php";
    }

    /**
     * 获取PK排行榜
     */
    public String getPkRankList(String host) {
        // Sits under /livecase like getHourRankList. Neither uses the rank_list.php script of
        // getRankList.
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/get_pk_ranklist.php";
    }

    /**
     * 获取小时排行榜
     */
    public String getHourRankList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/get_hour_ranklist.php";
    }

    /**
     * 小时排行榜奖励
     **/
    public String hourRankListReward(String host) {
        // The reward script lives under /activity while the hour ranking itself is under
        // /livecase, so these two related calls use different prefixes.
        return HostConfig.scheme + host + ":" + HostConfig.port + activityPath + "/hour_ranklist_reward.php";
    }

    /**
     * 解除直播
     *
     * @param host
     * @return
     */
    public String relieveLive(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/relieve_live.php";
    }

    /**
     * 开始-约会直播
     *
     * @param host
     * @return
     */
    public String startDatingLive(String host) {
        // Builds the same URL as startDatingRoom, ending in /dating/start_live.php, which is
        // distinct from startLive's /livecase/start_live.php.
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/start_live.php";
    }

    /**
     * 获取话题列表
     *
     * @param host
     * @return
     */
    public String getThemeList(String host) {
        // The literal "/trends" matches trendsPath, so editing that field does not move this URL.
        return HostConfig.scheme + host + ":" + HostConfig.port + "/trends" + "/get_theme_list.php";
    }

    /**
     * 直播间标签
     *
     * @param host
     * @return
     */
    public String liveLabel(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + liveCasePath + "/live_label.php";
    }

    /**
     * 开始-约会房间
     *
     * @param host
     * @return
     */
    public String startDatingRoom(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/start_live.php";
    }

    /**
     * 房间关播
     *
     * @param host
     * @return
     */
    public String endDatingLive(String host) {
        // Pairs with startDatingLive under /dating. endLive and endLiveSession target
        // /livecase/end_live.php instead.
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/end_live.php";
    }

    /**
     * 更换房间类型
     *
     * @param host
     * @return
     */
    public String changeRoomType(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/change_room_type.php";
    }

    /**
     * 获取约会直播列表
     *
     * @param host
     * @return
     */
    public String getDatingLiveList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/live_list.php";
    }

    /**
     * 加入约会直播间
     *
     * @param host
     * @return
     */
    public String joinRoom(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/join_room.php";
    }

    /**
     * 离开约会直播间
     *
     * @param host
     * @return
     */
    public String leaveRoom(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/leave_room.php";
    }

    /**
     * 申请连麦
     *
     * @param host
     * @return
     */
    public String linkApply(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/link_apply.php";
    }

    /**
     * 获取连麦申请列表
     *
     * @param host
     * @return
     */
    public String getLinkApplyList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/link_apply_list.php";
    }

    /**
     * 开始连麦
     *
     * @param host
     * @return
     */
    public String linkStart(String host) {
        // linkStart and linkOver sit under /dating, while liveLinkStart and liveLinkOver use
        // /livecase with live_link_ script names.
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/link_start.php";
    }

    /**
     * 结束连麦
     *
     * @param host
     * @return
     */
    public String linkOver(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/link_over.php";
    }

    /**
     * 加入单身团
     *
     * @param host
     * @return
     */
    public String joinBachelorGroup(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/join_bachelor_group.php";
    }

    /**
     * 获取单身团列表
     *
     * @param host
     * @return
     */
    public String getBachelorGroupList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/bachelor_group_list.php";
    }

    /**
     * 邀请用户连麦
     *
     * @param host
     * @return
     */
    public String linkInvite(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/link_invite.php";
    }

    /**
     * 获取约会房间成员列表
     *
     * @param host
     * @return
     */
    public String getMemberList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/member_list.php";
    }

    /**
     * 获取约会排行榜
     *
     * @param host
     * @return
     */
    public String getDatingRankList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/rank_list.php";
    }

    /**
     * 获取约会推荐列表
     *
     * @param host
     * @return
     */
    public String getRecommendList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/recommend_list.php";
    }

    /**
     * 呼叫检测--约会
     *
     * @param host
     * @return
     */
    public String callCheck(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/call_check.php";
    }

    /**
     * 检测是否可以邀请连麦
     *
     * @param host
     * @return
     */
    public String linkInviteCheck(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/link_invite_check.php";
    }

    /**
     * 邀请用户
     *
     * @param host
     * @return
     */
    public String userInvite(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/user_invite.php";
    }

    /**
     * 更新约会状态
     *
     * @param host
     * @return
     */
    public String updateDatingStatus(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/update_dating_status.php";
    }

    /**
     * 连麦续约
     *
     * @param host
     * @return
     */
    public String linkRenew(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/link_renew.php";
    }

    /**
     * 获取约会直播间活动
     *
     * @param host
     * @return
     */
    public String getDatingActivityInfo(String host) {
        // Same script name as getActivityInfo, separated only by the /dating prefix.
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/get_activity_info.php";
    }

    /**
     * 获取连麦奖励
     *
     * @param host
     * @return
     */
    public String linkReward(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + "/activity/link_reward.php";
    }

    /**
     * 添加盲选--爱情盲选
     *
     * @param host
     * @return
     */
    public String addBlind(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/add_blind.php";
    }

    /**
     * 盲选列表--爱情盲选
     *
     * @param host
     * @return
     */
    public String getBlindList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/get_blind_list.php";
    }

    /**
     * 盲选信息--爱情盲选
     *
     * @param host
     * @return
     */
    public String getBlindInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/get_blind_info.php";
    }

    /**
     * 获取会员支付列表
     *
     * @param host
     * @return
     */
    public String getNewVipPayList(String host) {
        // Hardcodes "/pay" with no field in this class. PayUrls keeps its VIP pay list under the
        // same directory, but as get_vip_pay_list.php rather than this get_new_vip_pay_list.php.
        return HostConfig.scheme + host + ":" + HostConfig.port + "/pay/get_new_vip_pay_list.php";
    }

    /**
     * 盲选聊天--爱情盲选
     *
     * @param host
     * @return
     */
    public String blindChat(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/blind_chat.php";
    }

    /**
     * 消息通知--爱情盲选
     *
     * @param host
     * @return
     */
    public String msgNotice(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/msg_notice.php";
    }

    /**
     * 我的房间信息--爱情盲选
     *
     * @param host
     * @return
     */
    public String getMyRoomInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/get_my_room_info.php";
    }

    /**
     * 获取组队信息--爱情盲选
     *
     * @param host
     * @return
     */
    public String getUnionInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/get_union_info.php";
    }

    /**
     * 爱情盲选--参数
     *
     * @param host
     * @return
     */
    public String getBlindParam(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + datingPath + "/get_blind_param.php";
    }

    /**
     * 获取公告列表
     *
     * @param host
     * @return
     */
    public String getNoticeList(String host) {
        // Uses trendsPath, so notices come from the /trends directory rather than /livecase or
        // /dating.
        return HostConfig.scheme + host + ":" + HostConfig.port + trendsPath + "/get_notice_list.php";
    }
}
