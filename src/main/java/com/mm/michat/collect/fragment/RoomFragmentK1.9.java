package com.mm.michat.collect.fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.SingleDogListBean;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.collect.widget.PileLayout;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.liveroom.view.HorizontialListView;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.zego.bean.SvgBean;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import unnamed.Logger;
import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.BannerHolderCreator;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.DanmakuHelper;
import unnamed.StringUtils;
import unnamed.ErrorLogger;
import unnamed.EventTracker;
import unnamed.LiveRoomListener;
import unnamed.LiveRoomCallback;
import unnamed.SensitiveWordFilter;
import unnamed.DanmakuCacheStuffer;
import unnamed.AnimationFactory;
import unnamed.LiveRoomState;
import unnamed.SvgaLoader;
import unnamed.PermissionChecker;

public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.PageListener, EmoticonsToolBarView.ItemClickListener,LiveRoomListener,LiveRoomCallback {
    String TAG = getClass().getSimpleName();

    private boolean danEnabled = false;
    private String anchor_id;

    /**
     * Static, so the value is shared by every instance. It is set true when the current user is
     * made manager and false when revoked.
     */
    public static boolean inRoom = false;

    private HorizontialListView horizontalList;

    Handler mHandler;
    private SvgaLoader boxPresenter;

    private DanmakuHelper danmakuHelper;
    private DanmakuCacheStuffer zegoManager;
    public static ChatMessage chatMessage;

    LinearLayout bottomLayout;
    RelativeLayout relativeLayout;

    public BlindBottomMenuView blindBottomMenu;
    private SysParamBean sysParam;

    private DanmakuContext danmakuContext;

    private IDanmakuView danmakuView;
    private BaseDanmakuParser danmakuParser;


    @BindView(R.id.ll_single_list)
    public LinearLayout ll_single_list;

    @BindView(R.id.pile_layout)
    public PileLayout pile_layout;

    @BindView(R.id.tv_single_num)
    public TextView tv_single_num;

    UserChatKeyBoard chatKeyBoard;

    private String room_id;

    private List<String> headUrls;

    private LayoutInflater inflater;
    /**
     * Taken from the server's num or the list size, then moved by updateSingleCount.
     */
    private int hintCount;

    private LinearLayoutManager layoutManager;



    private ImageView iv_dan;

    TextView emptyTip;

    private LinearLayout ll_choose_dan;

    /**
     * bindView draws into the view made by createView, so createView must run first. An empty
     * image URL leaves the previous image in place.
     */
    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);

            return imageView;
        }

        @Override
        public void bindView(Context context, int position, LiveActivityEntity.DataBean.FloatWindowBean item) {
            if (!StringUtils.isEmpty(item.getImg_url())) {
                LiveUtils.loadImageHighPriority(item.getImg_url(), imageView);
            }
        }
    }

    /**
     * Requests the first page with empty filters. A failure leaves the current strip unchanged.
     */
    private void loadSingleDogList() {
        BlindDateHttpApi.getInstance().getOutsideSingleDogList(anchor_id, room_id, 0, "", "", new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                renderSingleDogList((SingleDogListBean) data);
            }

            public void renderSingleDogList(SingleDogListBean data) {
                // The response can arrive after the screen has closed, so the views are left
                // untouched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                try {
                    // An empty list hides the whole strip, and the click listener is not set.
                    if (data.getData() == null || data.getData().size() == 0) {
                        ll_single_list.setVisibility(View.GONE);
                        horizontalList.setVisibility(View.GONE);
                        emptyTip.setVisibility(View.GONE);
                    } else {
                        // Cleared first so that repeated loads do not stack avatars.
                        headUrls.clear();
                        pile_layout.removeAllViews();

                        ll_single_list.setVisibility(View.VISIBLE);
                        horizontalList.setVisibility(View.GONE);
                        emptyTip.setVisibility(View.GONE);

                        List<SingleDogListBean.DataBean> dataBeans = data.getData();
                        // At most 3 avatars are drawn, while the count text shows the full number.
                        // For example, 10 members gives 3 avatars and "10人".
                        for (int i = 0; i< Math.min(dataBeans.size(), 3); i++) {
                            SingleDogListBean.DataBean dataBean = dataBeans.get(i);
                            String headpho = dataBean.getHeadpho();
                            if (!TextUtils.isEmpty(headpho)) {
                                headUrls.add(headpho);
                            } else {
                                // "man" and "girl" are markers passed through genderToType in
                                // place of a URL. An unknown sex adds "" and gets the default
                                // drawable at 194.
                                if ("1".equals(dataBean.getSex())) {
                                    headUrls.add("man");
                                } else if ("2".equals(dataBean.getSex())) {
                                    headUrls.add("girl");
                                } else {
                                    headUrls.add("");
                                }

                            }
                        }
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        for (int i = 0; i < headUrls.size(); i++) {
                            CircleImageView imageView = (CircleImageView) inflater.inflate(
                                    R.layout.item_circle_image, pile_layout, false);
                            if (!TextUtils.isEmpty(headUrls.get(i))) {
                                LiveUtils.loadImageWithPlaceholder(headUrls.get(i), imageView, genderToType(headUrls.get(i)));
                            } else {
                                imageView.setImageResource(R.drawable.shanlian_default);
                            }

                            pile_layout.addView(imageView);
                        }

                        tv_single_num.setVisibility(View.VISIBLE);

                        // The server's num takes precedence, and the list size is used only when
                        // num is empty. A non-numeric num throws here, and the catch below then
                        // hides the strip.
                        if (!TextUtils.isEmpty(data.getNum())) {
                            hintCount = Integer.parseInt(data.getNum());
                        } else {
                            hintCount = data.getData().size();
                        }
                        tv_single_num.setText("单身团 " + hintCount + "人");

                        ll_single_list.setOnClickListener(RoomFragmentK1.this);
                    }

                } catch (Exception e) {
                    // Any failure while rendering hides the strip instead of showing partial
                    // content.
                    ll_single_list.setVisibility(View.GONE);
                    horizontalList.setVisibility(View.GONE);
                    emptyTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int error, String message) {
            }
        });
    }

    /**
     * Adjusts the count only for viewers and only while the strip is visible. Decrements stop at
     * 0, so 0 stays 0. Exceptions are swallowed.
     */
    private void updateSingleCount(boolean add) {
        try {
            if (!LiveConstants.isAnchor && ll_single_list != null && tv_single_num != null
                    && ll_single_list.getVisibility() == View.VISIBLE) {
                if (add) {
                    hintCount++;
                } else if (hintCount > 0) {
                    hintCount--;
                }
                tv_single_num.setText("单身团 " + hintCount + "人");
            }
        } catch (Exception e) {
        }
    }

    /**
     * The room is marked inactive for anchors too, before the anchor return. The host must be
     * ZegoLiveActivityK1; any other host throws, and the catch only logs. The server result is
     * only logged.
     */
    public void reportExitRoom() {
        try {
            LiveRoomState.getInstance().setActive(false);
            if (LiveConstants.isAnchor) {
                return;
            }
            // These locals shadow the fields, so the ids come from LiveConstants and the activity
            // rather than from this fragment.
            String anchor_id = LiveConstants.liveInfo.anchor;
            String room_id = ((ZegoLiveActivityK1) getActivity()).roomId;
            Logger.i(TAG, "reportExitRoom room_id = " + room_id + " anchor = " + anchor_id);
            ErrorLogger.log(TAG, "reportExitRoom");
            BlindDateHttpApi.getInstance().checkAnchorRoom(anchor_id, room_id, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    Logger.i(TAG, "reportExitRoom onSuccess data = " + data);
                    ErrorLogger.log(TAG, "reportExitRoom onSuccess data = " + data);
                }

                @Override
                public void onFail(int error, String message) {
                    Logger.i(TAG, "reportExitRoom onFail error = " + error + "|mesage|" + message);
                    ErrorLogger.log(TAG, "reportExitRoom dating onFail error = " + error + "|mesage|" + message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG, "reportExitRoom exception +" + e.toString());
        }
    }

    private void showSvgaEffect(String sex, String age, String area, String user_head, String mount_url, String mount_name, String user_id, String nick_name, String user_num, String user_level, String sporttype, String fg_itemid, String fans_medal_name, String fans_medal_level) {
        String svgaUrl;
        if (!StringUtils.isEmpty(mount_url) && !mount_url.startsWith("http") && !mount_url.startsWith("https")
                && !StringUtils.isEmpty(sysParam.config.effectsUrl)) {
            svgaUrl = sysParam.config.effectsUrl + mount_url + ".svga";
        } else {
            svgaUrl = mount_url;
        }
        String svgaPath;
        if (svgaUrl.startsWith("http") || svgaUrl.startsWith("https")) {
            String fileName = svgaUrl.substring(svgaUrl.lastIndexOf("/") + 1);
            svgaPath = FileUtil.SVGA_DIR + fileName;
        } else {
            svgaPath = FileUtil.SVGA_DIR + svgaUrl + ".svga";
        }
        boolean fileExists = FileUtil.isFileExists(svgaPath);
        // The effect plays only when its file is already on disk. Every branch still posts the
        // entry message: on load, on load failure, through addTempMount, or directly with an empty
        // mount name.
        if (!TextUtils.isEmpty(svgaUrl) && fileExists) {
            // The listener is set before load so that this load's result reaches it.
            boxPresenter.setLoadListener(new SvgaLoader.LoadListener() {
                @Override
                public void onLoaded(SvgBean bean) {
                    ErrorLogger.log(TAG, "坐骑加载完成______user_id: " + bean.getUser_id() + "______svga_url: " + bean.getSvga_url());
                    EventTracker.getInstance().postEnterRoom(bean.getSex(), bean.getAge(), bean.getArea(), bean.getUser_head(), bean.getMount_name(), bean.getUser_id(), bean.getNick_name(), bean.getUser_num(), bean.getUser_level(), bean.getGuard_id(), bean.getFirst_pay_medal(), bean.getMsgContent(), bean.getFans_medal_name(), bean.getFans_medal_level(), bean.getMark());
                }

                @Override
                public void onFailed(SvgBean bean) {
                    ErrorLogger.log(TAG, "坐骑加载失败______user_id: " + bean.getUser_id() + "______svga_url: " + bean.getSvga_url());
                    EventTracker.getInstance().postEnterRoom(bean.getSex(), bean.getAge(), bean.getArea(), bean.getUser_head(), bean.getMount_name(), bean.getUser_id(), bean.getNick_name(), bean.getUser_num(), bean.getUser_level(), bean.getGuard_id(), bean.getFirst_pay_medal(), bean.getMsgContent(), bean.getFans_medal_name(), bean.getFans_medal_level(), bean.getMark());
                }
            });
            boxPresenter.load(user_id, svgaPath, new SvgBean("1", sex, age, area, user_head, svgaUrl, mount_name, user_id, nick_name, user_num, user_level, sporttype, fg_itemid, "进入相亲房间", fans_medal_name, fans_medal_level, 100));
        } else {
            if (!TextUtils.isEmpty(svgaUrl) && !fileExists) {
                addTempMount(user_id, svgaUrl, "1", new SvgBean("1", sex, age, area, user_head, svgaUrl, mount_name, user_id, nick_name, user_num, user_level, sporttype, fg_itemid, "进入相亲房间", fans_medal_name, fans_medal_level, 100));
            } else {
                EventTracker.getInstance().postEnterRoom(sex, age, area, user_head, "", user_id, nick_name, user_num, user_level, sporttype, fg_itemid, "进入相亲房间", fans_medal_name, fans_medal_level, 100);
            }
            if (!TextUtils.isEmpty(svgaUrl) && !fileExists) {
                ErrorLogger.log(TAG, "坐骑加载失败___本地无特效文件___user_id: " + user_id + "______svga_url: " + svgaUrl);
            }
        }
    }

    /**
     * The host must be BaseLiveActivityK1. Otherwise the update is dropped and only the stack
     * trace is printed.
     */
    public void forwardToActivity(String s, String s1, String s2, String s3, String s4, String s5) {
        try {
            ((BaseLiveActivityK1) activity).liveHelper.update(s, s1, s2, s3, s4, s5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 管理员任命或撤销
     *
     * @param entity  参数
     * @param isAdd   是否任命为管理员
     * @param isBlind 是否为自己发起的任命或撤销
     */
    private void handleManagerChange(ChatEntity entity, boolean isAdd, boolean isBlind) {
        // The member list is refreshed before the activity check, so it happens even when the
        // fragment is detached. When isBlind is true the user made the change and only sees a tip.
        loadOnlineTopMembers();

        if (getActivity() == null) {
            return;
        }
        String tip;
        if (!isBlind) {
            // Only the affected user gets a tip and has inRoom updated. Everyone else sees a chat
            // line instead.
            if (entity.getPointid().equals(UserSessionStore.getUserid())) {
                if (isAdd) {
                    tip = "恭喜，你已经被主播任命为管理员，可点击观众资料进行秩序管理";
                    inRoom = true;
                } else {
                    tip = "你已被主播撤销管理权限";
                    inRoom = false;
                }
                showCenterTips(tip);
            } else {
                entity.setMsgContent(isAdd ? " 被任命为管理员" : " 被撤销管理员");
                EventTracker.getInstance().postChatEntity(entity);
            }
        } else {
            tip = isAdd ? "你已成功任命管理员！管理员可以处罚相亲房间用户禁言、移出相亲房间" : "你已撤销该用户的管理权限";
            showCenterTips(tip);
        }
    }

    ////////////////////////////////////////////////////////////////////////互动弹幕

    private void initDanmaku() {
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(15, 2000);
        }
        // The view belongs to the host activity, which must be BaseLiveActivityK1.
        danmakuView = ((BaseLiveActivityK1) activity).danmakuView;

        //== 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        // Key 1 is BaseDanmaku.TYPE_SCROLL_RL and key 5 is TYPE_FIX_TOP. Scrolling items use at
        // most 3 rows, and neither type may overlap.
        maxLinesPair.put(1, 3); // 滚动弹幕最大显示3行

        //== 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(1, false);
        overlappingEnablePair.put(5, false);

        zegoManager = new DanmakuCacheStuffer(getActivity());
        danmakuContext = DanmakuContext.create();
        // Style 2 is the library's stroke style, here with width 3. Duplicate merging is off, so
        // repeated messages each appear.
        danmakuContext.setDanmakuStyle(2, 3.0f).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f).setCacheStuffer(zegoManager, null).setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);

        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {
                // Hidden once nothing is left to draw; showDanmaku makes the view visible again
                // for each new item.
                danmakuView.setVisibility(View.GONE);
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void prepared() {

                // Playback starts only once prepare at 433 has finished. Message 15 is sent here
                // and also 2 seconds after initDanmaku begins (358).
                danmakuView.start();
                mHandler.sendEmptyMessage(15);
                Logger.e("????", "prepared");
            }
        });

        danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus lastDanmakuList) {
                // Only the last item of the hit list is used. Once an item is hit, the click
                // counts as consumed even if its user_id or the room ids are missing.
                BaseDanmaku latest = lastDanmakuList.last();
                if (latest != null) {
                    Map<String, Object> map = (Map<String, Object>) latest.tag;
                    if (map != null) {
                        String user_id = (String) map.get("user_id");
                        if (mContext == null || TextUtils.isEmpty(user_id) || TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(room_id)) {
                            return true;
                        }
                        LiveUtils.showBottomDialogEx(mContext, user_id, anchor_id, room_id);
                    }
                    return true;
                }
                return false;

            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return false;
            }

            @Override
            public boolean onViewClick(IDanmakuView view) {
                return false;
            }
        });

        // The parser returns an empty list because every item is added live through addDanmaku.
        danmakuParser = createDanmakuParser();
        danmakuView.prepare(danmakuParser, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);


        // The fade runs 700 ms and the slide 300 ms. The panel is made visible at the start so it
        // shows while animating in.
        AnimationSet animationSet_show = new AnimationSet(true);
        animationSet_show.addAnimation(AnimationFactory.alpha(700, 0f, 1f));
        animationSet_show.addAnimation(AnimationFactory.translate(300, 1f, 0f));
        animationSet_show.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ll_choose_dan.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        AnimationSet animationSet_hide = new AnimationSet(true);
        animationSet_hide.addAnimation(AnimationFactory.alpha(700, 1f, 0f));
        animationSet_hide.addAnimation(AnimationFactory.translate(300, 0f, 1f));
        animationSet_hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the panel's layout space after it fades out.
                ll_choose_dan.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The level is read once here. A later level change does not affect the toggle until
        // initDanmaku runs again.
        final int userLevel = Integer.parseInt(UserSessionStore.getLevel());
        iv_dan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (danEnabled) {
                    iv_dan.setImageResource(R.drawable.dan_false);
                    ll_choose_dan.startAnimation(animationSet_hide);
                    danEnabled = false;
                } else {
                    // Below level 17 the toggle opens only for guard holders. For example, level
                    // 16 with a guard is allowed, while level 16 without one gets the tip.
                    if ((userLevel < 17) && !hasGuard()) {
                        showCenterTips("用户等级达17级即可开启炫彩弹幕功能");
                        chatKeyBoard.reset(true);
                    } else {
                        iv_dan.setImageResource(R.drawable.dan_true);
                        ll_choose_dan.startAnimation(animationSet_show);
                        danEnabled = true;
                    }
                }
            }
        });
    }

    public BaseDanmakuParser createDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }


    /**
     * Does nothing before initDanmaku has set danmakuView. The view is made visible first and
     * hidden again on every early return. isdazzle 1 picks the dazzle background and any other
     * value the normal one.
     */
    private void showDanmaku(int isdazzle, String user_id, String name, String say) {
        if (danmakuView == null) {
            return;
        }
        danmakuView.setVisibility(View.VISIBLE);
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) {
            danmakuView.setVisibility(View.GONE);
            return;
        }

        // Messages containing a sensitive word are dropped whole, not shown masked.
        if (SensitiveWordFilter.getInstance().hasSensitiveWord(say)) {
            danmakuView.setVisibility(View.GONE);
            return;
        }
        say = SensitiveWordFilter.getInstance().replaceSensitiveWords(say, say);

        Drawable drawable;
        if (isdazzle == 1) {
            drawable = PermissionChecker.getDrawable(mContext, R.drawable.corners_danmu_dazzle);
        } else {
            drawable = PermissionChecker.getDrawable(mContext, R.drawable.corners_danmu_normal);
        }


        // The click listener reads "user_id" from this map to open the sender's dialog.
        Map<String, Object> map = new HashMap<String, Object>(16);
        map.put("user_id", user_id);
        map.put("content", name + "：" + say);
        map.put("danmabg", drawable);
        danmaku.tag = map;
        // The visible text is kept only in the tag map under "content" as "name：say". text stays
        // empty and textSize stays 0. setTime uses the view's current time so the item scrolls in
        // at once.
        danmaku.textSize = 0;
        danmaku.padding = 10;
        danmaku.text = "";
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(danmakuView.getCurrentTime());
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.TRANSPARENT;
        danmakuView.addDanmaku(danmaku);
    }
}
