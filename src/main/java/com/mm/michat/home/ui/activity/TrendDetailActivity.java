/*
 * Shows one trend post and its comment thread, and lets the viewer like it, follow its author,
 * chat, share, report or delete it, and post comments with an emoticon panel. initView reads the
 * trend id, topic, list position and optional live link from the Intent and wires the list and
 * input. initData then starts two independent requests: the detail response builds the list header
 * and fixes trend, user_id and isSelf, and the comment pages are appended to mData using the last
 * loaded id as the cursor. Actions report back through EventBus events that carry the caller's
 * list position. A muted video player, keyed by pageKey, follows the activity lifecycle.
 */
package com.mm.michat.home.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.ui.emoticons.QqEmoticonsToolBarView;
import com.mm.michat.chat.ui.keyboard.data.PageSetEntity;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsIndicatorView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.MarriageSquareActivity;
import com.mm.michat.collect.bean.BlindChatCheckBean;
import com.mm.michat.collect.dialog.OnMicTimeOutDialog;
import com.mm.michat.collect.widget.NewMultiImageView;
import com.mm.michat.collect.widget.musicmove.SLoadingIndicatorView;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.share.ShareBottomDialog;
import com.mm.michat.home.adapter.UserTrendsPhotoViewHolder2;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.fragment.AccusationDialog;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.videoplayer.view.TrendVideoView;
import com.mm.michat.zego.model.TrendDetailEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CommonDialogBuilder;
import unnamed.ChatLauncher;
import unnamed.EmoticonInputWatcher;
import unnamed.EmoticonItem;
import unnamed.EmoticonClickListener;
import unnamed.EmoticonType;
import unnamed.EmoticonsAdapter;
import unnamed.EmojiItem;
import com.bumptech.glide.Glide;
import unnamed.InputWatcher;
import unnamed.KeyboardUtils;
import unnamed.ListDialog;
import unnamed.RelationApi;
import unnamed.TextSpanUtil;
import unnamed.TrendDiscussAdapter;
import unnamed.TrendNoticeApi;
import unnamed.ActionEvent;
import unnamed.BlindDateHttpApi;
import unnamed.ViewUtils;
import unnamed.DeepLinkHandler;
import unnamed.BaseResponse;
import unnamed.HttpCallback;
import unnamed.ExtraKeys;
import unnamed.TrackManager;
import unnamed.TrendLockEvent;
import unnamed.UserInfoCache;
import unnamed.TrendNavigator;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.TrendLikeEvent;
import unnamed.FollowEvent;
import unnamed.AccessModel;
import unnamed.AppInstallChecker;
import unnamed.DensityUtils;
import unnamed.ChatManager;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.VideoPlayer;
import org.greenrobot.eventbus.EventBus;

/**
 * 动态详情
 */
public class TrendDetailActivity extends MichatBaseActivity implements EmoticonsFuncView.OnIndicatorListener, EmoticonsToolBarView.OnToolBarItemClickListener {

    @BindView(R.id.iv_topback)
    public ImageView iv_topback;
    @BindView(R.id.iv_more)
    public ImageView iv_more;
    @BindView(R.id.iv_emoticon)
    public ImageView iv_emoticon;
    @BindView(R.id.et_chat)
    public EditText et_chat;
    @BindView(R.id.rb_send)
    public RoundButton rb_send;
    @BindView(R.id.recycler_view)
    public EasyRecyclerView recycler_view;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    /**
     * Divider above the input row; handleTrend hides it together with rl_bottom when the trend
     * belongs to the current user.
     */
    @BindView(R.id.view_bottom)
    public View view_bottom;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;
    /**
     * Emoticon panel that takes the keyboard's place; the click handlers keep only one of the two
     * on screen at a time.
     */
    @BindView(R.id.rl_emoticon)
    public RelativeLayout rl_emoticon;
    @BindView(R.id.view_eiv)
    public EmoticonsIndicatorView mEmoticonsIndicatorView;
    @BindView(R.id.view_etv)
    public QqEmoticonsToolBarView mEmoticonsToolBarView;
    @BindView(R.id.view_epv)
    public EmoticonsFuncView mEmoticonsFuncView;
    @BindView(R.id.tv_follow)
    public TextView tv_follow;

    /**
     * Assigned only in handleTrend after the detail request succeeds, and read later by the more
     * menu, the share handlers and the follow click.
     */
    private TrendsModel trend;
    /**
     * Set by comparing the session user id with the trend author; buildHeaderView and the bottom
     * bar read it, so it must be set before the header is built.
     */
    private boolean isSelf;
    private String trend_id;
    private TrendDiscussAdapter discussAdapter;
    /**
     * Backing list handed to TrendDiscussAdapter in initRecyclerView and appended in place, so
     * notifyDataSetChanged picks up new pages; its last element's id is the paging cursor.
     */
    private List<TrendDetailEntity.DataBean> mData = new ArrayList<>();
    /**
     * afterTextChanged compares against this only to show a toast; the text itself is not cut
     * here.
     */
    private int maxMessageLength = 50;
    private String user_id = "";
    /**
     * Index from the Intent (0 when absent), sent back in the delete, like and follow events so
     * the caller can find its own list item.
     */
    private int position;
    private String topicId;
    private String topicName;
    /**
     * When non-empty, the header avatar shows an overlay and animation, and tapping it passes this
     * string to DeepLinkHandler instead of opening the profile.
     */
    private String go_to_live;

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trend_detail;
    }

    /**
     * playerHelper exists only after a video trend's header is built, so resumePlayer and
     * pausePlayer check for null; the player stays muted either way.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * Releases the player entry for pageKey and clears the trend type that handleTrend recorded
     * for tracking.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        TrackManager.getInstance().clearTrendType();
    }

    /**
     * trend_id, topicId, topicName, position and go_to_live read here are used later by initData's
     * requests and by buildHeaderView.
     */
    @Override
    protected void initView() {
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_white);
        // Without an Intent these fields keep their defaults: null strings and position 0.
        if (getIntent() != null) {
            Intent intent = getIntent();
            trend_id = intent.getStringExtra("trend_id");
            topicId = intent.getStringExtra("topic_id");
            topicName = intent.getStringExtra("topic_name");
            position = intent.getIntExtra("position", 0);
            go_to_live = intent.getStringExtra("go_to_live");
        }
        initRecyclerView();
        setupInput();
    }

    @Override
    protected void initData() {
        // The two requests are independent, so comments can arrive before the header exists;
        // updateDiscussTitle therefore runs on both paths and checks discussTitle for null.
        loadTrendDetail();
        loadDiscuss(false);
    }

    @OnClick({R.id.iv_topback, R.id.iv_more, R.id.tv_follow, R.id.ll_root, R.id.iv_emoticon, R.id.et_chat, R.id.rb_send})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_topback:
                finish();
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            case R.id.tv_follow:
                // When LiveUtils.checkIntimacyUnlocked() returns true the tap is dropped without
                // following or unfollowing.
                if (LiveUtils.checkIntimacyUnlocked()) return;
                // Chooses the action from the isfollow flag of the loaded trend: "Y" unfollows,
                // any other value follows.
                if (trend.isfollow.equals("Y")) {
                    unfollow();
                } else {
                    follow();
                }
                break;
            // A tap on the root closes both the keyboard and the emoticon panel.
            case R.id.ll_root:
                KeyboardUtils.hideKeyboard(et_chat);
                rl_emoticon.setVisibility(View.GONE);
                break;
            // Tapping the input switches back from the emoticon panel to the keyboard.
            case R.id.et_chat:
                et_chat.requestFocus();
                KeyboardUtils.showKeyboard(et_chat);
                rl_emoticon.setVisibility(View.GONE);
                break;
            case R.id.iv_emoticon:
                //控制表情显示
                if (rl_emoticon.getVisibility() == View.VISIBLE) {
                    // Panel open: swap it for the keyboard and restore the face icon.
                    rl_emoticon.setVisibility(View.GONE);
                    KeyboardUtils.showKeyboard(et_chat);
                    iv_emoticon.setImageResource(R.drawable.inputting_icon_face);
                } else {
                    // Asks for the keyboard to close first; if it still reports showing, the panel
                    // is shown later from mHandler so the two do not share the screen.
                    KeyboardUtils.hideKeyboard(et_chat);
                    if (KeyboardUtils.isKeyboardShowing(et_chat)) {
                        // show the emoticon panel once the keyboard has closed
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    // The background thread only waits 230 ms; the view change
                                    // runs through mHandler on the main looper.
                                    Thread.sleep(230);
                                    mHandler.sendEmptyMessage(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        rl_emoticon.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rb_send:
                sendComment();
                break;
        }
    }

    /**
     * Builds two entries: the first is delete for an own trend or report otherwise, the second is
     * share. The click switch treats R.id.ll_manager_1 as the first entry and R.id.ll_manager_2 as
     * share.
     */
    private void showMoreMenu() {
        List<String> list = new ArrayList<>();
        if (isSelf) {
            list.add("删除");
        } else {
            list.add("举报");
        }
        list.add("分享");

        ListDialog listDialog = new ListDialog(this, R.style.CustomNewDialog, list);
        listDialog.setOnItemClickListener(new ListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int ID) {
                switch (ID) {
                    case R.id.ll_manager_1:
                        if (isSelf) {
                            showDeleteConfirm();
                        } else {
                            showAccusation(trend.userid, trend.trendid);
                        }
                        break;
                    case R.id.ll_manager_2:
                        // Any exception while building or showing the share dialog is caught and
                        // dropped, so the menu just closes.
                        try {
                            ShareBottomDialog dialog = new ShareBottomDialog(TrendDetailActivity.this, trend.share);
                            // Only an isvideo value equal to the PHOTO constant counts as a photo
                            // share; every other value, null included, is shared as video.
                            if (UserTrendsPhotoViewHolder2.PHOTO.equals(trend.isvideo)) {
                                dialog.setShareType(ExtraKeys.TREND_TYPE_PHOTO);
                            } else {
                                dialog.setShareType(ExtraKeys.TREND_TYPE_VIDEO);
                            }
                            dialog.show(getSupportFragmentManager());
                        } catch (Exception e) {
                        }
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        });
        listDialog.show();
    }

    /**
     * Non-cancelable confirmation; only the positive button deletes. On success it posts
     * TrendDeletedEvent with the caller's position and closes the screen, and on failure it shows
     * a toast and stays open.
     */
    public void showDeleteConfirm() {
        CommonDialogBuilder dialog = new CommonDialogBuilder(this).builder();
        dialog.setMessage("是否确认删除该条动态?");
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes by the trend_id from the Intent, not by the loaded trend's id.
                new AccessModel().deleteTrend(trend_id, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.show("已删除");
                        EventBus.getDefault().post(new TrendLockEvent.TrendDeletedEvent(position));
                        finish();
                    }

                    @Override
                    public void onFail(int errno, String result) {
                        ToastUtil.showToast(TrendDetailActivity.this, "删除失败，请稍后再试下吧~");
                    }
                });
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Vertical list whose adapter shares mData. Child clicks on a comment row open either the
     * profile or a chat with that row's replyto_userid.
     */
    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        discussAdapter = new TrendDiscussAdapter(R.layout.item_trend_detail_discuss, mData);
        recycler_view.setAdapter(discussAdapter);

        discussAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // This position parameter hides the field and is used directly as an index into
                // mData.
                TrendDetailEntity.DataBean bean = mData.get(position);

                int id = view.getId();
                if (id == R.id.iv_head) {
                    TrendNavigator.openUserInfo(TrendDetailActivity.this, bean.getReplyto_userid());

                } else if (id == R.id.rb_reply) {
                    // 跳转聊天页面
                    OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                    param.userid = bean.getReplyto_userid();
                    ChatLauncher.openChat(TrendDetailActivity.this, param, ExtraKeys.CHAT_FROM_TREND);
                }
            }
        });
    }

    /**
     * Created by buildHeaderView and null until the detail has loaded, which is why
     * updateDiscussTitle checks it.
     */
    private TextView discussTitle;

    /**
     * Inflates the header for the loaded trend, fills author, text, counts, time and place from
     * the model, and wires the like, follow, chat, share and avatar clicks. It also assigns
     * layoutTrendvideo, trendVideoView, discussTitle and, for video trends, playerHelper. It then
     * sets up either the image grid or one auto-playing video.
     */
    private View buildHeaderView(final TrendsModel model) {
        View headerView = View.inflate(this, R.layout.header_trend_detail, null);

        final CircleImageView headAvatar = (CircleImageView) headerView.findViewById(R.id.cirheadpho);
        final CircleImageView maskView = (CircleImageView) headerView.findViewById(R.id.iv_mask);
        final SLoadingIndicatorView musicView = (SLoadingIndicatorView) headerView.findViewById(R.id.music_move1);
        final TextView nicknameView = (TextView) headerView.findViewById(R.id.tv_nickname);
        final TextView infoView = (TextView) headerView.findViewById(R.id.tv_info);
        final RoundButton ladyButton = (RoundButton) headerView.findViewById(R.id.rb_lady);
        final RoundButton manButton = (RoundButton) headerView.findViewById(R.id.rb_man);
        final TextView titleView = (TextView) headerView.findViewById(R.id.tv_title);
        TextView topicView = (TextView) headerView.findViewById(R.id.tv_topic);
        // The topic chip appears only when the Intent carried a topic name; tapping it opens that
        // topic by topicId.
        if (!TextUtils.isEmpty(topicName)) {
            topicView.setVisibility(View.VISIBLE);
            topicView.setText(topicName);
            topicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageNavigator.openTopic(TrendDetailActivity.this, topicId, "", "", "");
                }
            });
        }

        final NewMultiImageView multiImageView = (NewMultiImageView) headerView.findViewById(R.id.nine);
        layoutTrendvideo = (RelativeLayout) headerView.findViewById(R.id.layout_trendvideo);
        trendVideoView = (TrendVideoView) headerView.findViewById(R.id.trendvideo_view);

        final TextView timeView = (TextView) headerView.findViewById(R.id.tv_time);

        LinearLayout trendInfoLayout = (LinearLayout) headerView.findViewById(R.id.layout_trendinfo);
        final AppCompatTextView publishTimeView = (AppCompatTextView) headerView.findViewById(R.id.tv_trendpublishtime);
        final AppCompatTextView addressView = (AppCompatTextView) headerView.findViewById(R.id.tv_trendpublishadress);
        final AppCompatTextView districtView = (AppCompatTextView) headerView.findViewById(R.id.tv_trendpublishdistrict);

        RelativeLayout evaluationOkLayout = (RelativeLayout) headerView.findViewById(R.id.layout_evaluationok);
        final TextView evaluationOkText = (TextView) headerView.findViewById(R.id.tv_evaluationok);

        final ShineButton likeButton = (ShineButton) headerView.findViewById(R.id.sb_evaluationok);
        final ImageView likeIcon = (ImageView) headerView.findViewById(R.id.iv_good);

        final TextView discussCountView = (TextView) headerView.findViewById(R.id.tv_discuss_count);
        LinearLayout discussLayout = (LinearLayout) headerView.findViewById(R.id.ll_discuss);
        RelativeLayout shareLayout = (RelativeLayout) headerView.findViewById(R.id.rl_share);
        LinearLayout helloLayout = (LinearLayout) headerView.findViewById(R.id.ll_hello);
        discussTitle = (TextView) headerView.findViewById(R.id.tv_discuss_title);

        // Loads the avatar without the memory cache and falls back to the gender's default avatar
        // on error; with no URL, the default avatar is loaded directly.
        if (!StringUtils.isEmpty(model.smallheadpho)) {
            Glide.with(headAvatar.getContext()).load(model.smallheadpho)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .dontAnimate()
                    .error(ViewUtils.getDefaultAvatar(model.gender))
                    .placeholder(R.drawable.shanlian_default)
                    .into(headAvatar);
        } else {
            Glide.with(headerView.getContext()).load(ViewUtils.getDefaultAvatar(model.gender))
                    .priority(Priority.HIGH).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .skipMemoryCache(true)
                    .into(headAvatar);
        }
        // Shown as text here and parsed with Integer.valueOf each time a like is tapped.
        evaluationOkText.setText(model.evaluationok);
        if (!StringUtils.isEmpty(model.nickname)) {
            nicknameView.setText(model.nickname);
        }
        if (!StringUtils.isEmpty(model.title)) {
            titleView.setText(model.title);
        }
        // An empty comment count is written back into the model as "0" before display.
        if (StringUtils.isEmpty(model.comments)) {
            model.comments = "0";
        }
        discussCountView.setText(model.comments);
        // Joins age and area: age "25" and area "Hangzhou" give "25岁 | Hangzhou"; an age of "0" or
        // an empty age leaves just "Hangzhou"; if both are missing the line is hidden.
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(model.age) && !"0".equals(model.age)) {
            info.append(model.age + "岁");
        }
        if (!TextUtils.isEmpty(model.area)) {
            if (info.length() != 0) {
                info.append(" | ");
            }
            info.append(model.area);
        }
        if (info.length() != 0) {
            infoView.setText(info);
            infoView.setVisibility(View.VISIBLE);
        } else {
            infoView.setVisibility(View.GONE);
        }

        // The online description wins over the publish time; the 4 dp right padding is added only
        // when there is text, so an empty field takes no spacing.
        if (StringUtils.isEmpty(model.onlineDes)) {
            if (!StringUtils.isEmpty(model.timedes)) {
                publishTimeView.setText(model.timedes);
                publishTimeView.setPadding(0, 0, DensityUtils.dp2px(this, 4f), 0);
            } else {
                publishTimeView.setText("");
            }
        } else {
            publishTimeView.setText(model.onlineDes);
            publishTimeView.setPadding(0, 0, DensityUtils.dp2px(this, 4f), 0);
        }
        if (!StringUtils.isEmpty(model.dist)) {
            districtView.setText(model.dist);
            districtView.setPadding(0, 0, DensityUtils.dp2px(this, 4f), 0);
        } else {
            districtView.setText("");
        }
        if (!StringUtils.isEmpty(model.address)) {
            addressView.setText(model.address);
        } else {
            addressView.setText("");
        }

        updateDiscussTitle();

        // An is_up of "1" shows the trend as already liked: the button is checked and disabled and
        // the hint icon is hidden. Any other value leaves it open to like.
        if (!StringUtils.isEmpty(model.is_up) && model.is_up.equals("1")) {
            likeButton.setChecked(true);
            likeButton.setEnabled(false);
            likeIcon.setVisibility(View.GONE);
        } else {
            likeButton.setChecked(false);
            likeButton.setEnabled(true);
            likeIcon.setVisibility(View.VISIBLE);
        }
        iv_more.setVisibility(View.VISIBLE);
        // For another user's trend the follow button shows only when isfollow is not "Y", and the
        // greeting and comment areas get listeners. For an own trend both follow and greeting are
        // hidden.
        if (!isSelf) {
            tv_follow.setVisibility(View.VISIBLE);
            //关注取关
            if (model.isfollow.equals("Y")) {
                tv_follow.setVisibility(View.GONE);
            } else {
                tv_follow.setVisibility(View.VISIBLE);
            }
            helloLayout.setVisibility(View.VISIBLE);
            model.gender.equals(UserSessionStore.getSex());
            helloLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LiveUtils.checkIntimacyUnlocked()) return;
                    // When MarriageSquareActivity.squareCopy is set, the chat opens only if
                    // checkMarriageAccess(0) returns true. A false result leaves any further step
                    // to the dialogs and checkBlindChat.
                    if(MarriageSquareActivity.squareCopy != null && !checkMarriageAccess(0)) {
                        return;
                    }
                    OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                    param.userid = model.userid;
                    ChatLauncher.openChat(TrendDetailActivity.this, param, ExtraKeys.CHAT_FROM_TREND);
                    // After opening the chat it also posts the blind-square like event.
                    postBlindLikeEvent();
                }
            });
            discussLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.showKeyboard(et_chat);
                }
            });
        } else {
            helloLayout.setVisibility(View.GONE);
            tv_follow.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(go_to_live)) {
            maskView.setVisibility(View.VISIBLE);
            musicView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
            musicView.setVisibility(View.GONE);
        }
        // With a live link the avatar hands it to DeepLinkHandler; otherwise it opens the author's
        // profile.
        headAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(go_to_live)) {
                    DeepLinkHandler.handleUrl(go_to_live, TrendDetailActivity.this);
                } else {
                    // Caches user info converted from the trend only when no entry exists, so an
                    // existing cache entry is not replaced.
                    if (UserInfoCache.get(model.userid) == null) {
                        UserInfoCache.put(model.userid, model.convertToOtherUserInfo(), 0);
                    }

                    TrendNavigator.openUserInfo(TrendDetailActivity.this, model.userid);
                }
            }
        });
        // The ShineButton itself ignores taps; likes come from the surrounding layout or the hint
        // icon, both calling likeTrend with "Y" and the count read from model.evaluationok at tap
        // time.
        likeButton.setClickable(false);
        evaluationOkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeTrend(evaluationOkText, likeButton, model.trendid, "Y", Integer.valueOf(model.evaluationok), likeIcon);
            }
        });
        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeTrend(evaluationOkText, likeButton, model.trendid, "Y", Integer.valueOf(model.evaluationok), likeIcon);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ShareBottomDialog dialog = new ShareBottomDialog(TrendDetailActivity.this, trend.share);
                    if (UserTrendsPhotoViewHolder2.PHOTO.equals(trend.isvideo)) {
                        dialog.setShareType(ExtraKeys.TREND_TYPE_PHOTO);
                    } else {
                        dialog.setShareType(ExtraKeys.TREND_TYPE_VIDEO);
                    }
                    dialog.show(getSupportFragmentManager());
                } catch (Exception e) {
                }
            }
        });

        // Photo trend: the video container keeps default width with 8 dp top and 10 dp right
        // margins, and the grid gets the pictures. A grid item whose isvideo is "1" plays as
        // video; any other item opens the photo viewer at that index.
        if (UserTrendsPhotoViewHolder2.PHOTO.equals(model.isvideo)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dp2px(this, 8f);
            layoutParams.rightMargin = DensityUtils.dp2px(this, 10f);
            layoutTrendvideo.setLayoutParams(layoutParams);
            multiImageView.setisSelf(isSelf);
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setTrendid(model.trendid);
            multiImageView.setList(model.pictures);
            multiImageView.setOnItemClickListener(new NewMultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    if (model.pictures.get(position).isvideo.equals("1")) {
                        PageNavigator.playVideo(TrendDetailActivity.this, model.pictures.get(position).url, model.pictures.get(position).converurl);
                    } else {
                        PageNavigator.viewPhotos(TrendDetailActivity.this, model.pictures, position, isSelf);
                    }
                }
            });
        } else {
            // Video trend: obtains the shared player for pageKey, muted. Only the first picture
            // entry is used, its converurl as thumbnail and its url as the looping, muted stream.
            playerHelper = VideoPlayer.obtain(pageKey);
            playerHelper.setMuted(true);

            // With a null pictures list the video area is hidden.
            TrendsModel.PicturesBean pictureBean = model.pictures == null ? null : model.pictures.get(0);
            if (pictureBean != null) {
                layoutTrendvideo.setVisibility(View.VISIBLE);
                trendVideoView.setVisibility(View.VISIBLE);

                // Sizes the container from the picture's own width and height through
                // createImageParams.
                LinearLayout.LayoutParams layoutParams = createImageParams(pictureBean.width, pictureBean.height);
                layoutParams.topMargin = DensityUtils.dp2px(this, 8f);
                layoutParams.rightMargin = DensityUtils.dp2px(this, 10f);
                layoutTrendvideo.setLayoutParams(layoutParams);

                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(imageView.getContext()).load(pictureBean.converurl)
                        .priority(Priority.HIGH).skipMemoryCache(false)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .into(imageView);

                trendVideoView.setThumbImageView(imageView);
                trendVideoView.setLooping(true);
                trendVideoView.setmNeedMute(true);
                trendVideoView.setKey(pageKey);
                trendVideoView.setPlayTag(model.trendid);
                // Video data is cached under FileUtil.VIDEO_CACHE_PATH; playback starts as soon as
                // the header is built.
                trendVideoView.setUp(pictureBean.url, true, FileUtil.getFileByPath(FileUtil.VIDEO_CACHE_PATH), "");
                trendVideoView.startPlay();

                trendVideoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the video opens the full video page with the model and the
                        // caller's position.
                        TrendNavigator.openTrendVideo(TrendDetailActivity.this, model, model.trendid, position);
                    }
                });

            } else {
                layoutTrendvideo.setVisibility(View.GONE);
            }

        }

        return headerView;
    }

    RelativeLayout layoutTrendvideo;

    /**
     * Sizes the media box from the screen width minus 68 dp. On a 1080 px screen at density 3 the
     * base width is 876 and the base height 438. A missing dimension gives a 438x438 square. A
     * 1920x1080 image (ratio 1.78, above 1.3) gets 876/3*2 = 584 wide and 584/1.78 = 328 high. A
     * 720x1280 image (ratio 0.5625, below 0.8) gets 876/15*7 = 406 wide and 721 high. Ratios from
     * 0.8 to 1.3 give the square.
     */
    public LinearLayout.LayoutParams createImageParams(int imageWidth, int imageHeight) {

        int layoutWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 68f);
        int layoutHeight = layoutWidth / 2;
        LinearLayout.LayoutParams layoutParams = null;

        if (imageWidth == 0 || imageHeight == 0) {
            layoutParams = new LinearLayout.LayoutParams(layoutHeight, layoutHeight);

        } else {
            float rate = (float) imageWidth / imageHeight;
            if (rate > 1.3) {
                // Integer division comes first, so the remainder of layoutWidth / 3 is dropped
                // before doubling.
                layoutWidth = layoutWidth / 3 * 2;
                layoutParams = new LinearLayout.LayoutParams(layoutWidth, (int) (layoutWidth / rate));

            } else if (rate < 0.8) {
                layoutWidth = layoutWidth / 15 * 7;
                layoutParams = new LinearLayout.LayoutParams(layoutWidth, (int) (layoutWidth / rate));

            } else {
                layoutParams = new LinearLayout.LayoutParams(layoutHeight, layoutHeight);
            }
        }
        return layoutParams;
    }

    /**
     * Set only for video trends; stays null for photo trends, so the lifecycle helpers do nothing
     * there.
     */
    VideoPlayer playerHelper;
    TrendVideoView trendVideoView;
    /**
     * One key ties the VideoPlayer entry to trendVideoView through setKey, and pause, resume and
     * release all use the same key.
     */
    private String pageKey = "trenddetail";

    private void pausePlayer() {
        if (playerHelper != null) {
            playerHelper.setMuted(true);
            playerHelper.pause(pageKey);
        }
    }

    private void resumePlayer() {
        if (playerHelper != null) {
            playerHelper.setMuted(true);
            playerHelper.resume(pageKey);
        }
    }

    /**
     * Releases by key through the static call, only if this screen obtained a player.
     */
    private void releasePlayer() {
        if (playerHelper != null) {
            VideoPlayer.release(pageKey);
        }
    }

    /**
     * Footer that loads the next page from the current cursor when tapped; loadDiscuss adds it
     * only once.
     */
    private View getFooterView() {
        View footerView = View.inflate(this, R.layout.footer_trend_detail, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDiscuss(false);
            }
        });

        return footerView;
    }

    /**
     * Shows progress, then on success stores the trend, records its photo or video type for
     * tracking, resolves the author and isSelf, and adds the header. Errors inside the handler are
     * caught and printed. On failure it shows the message and closes the screen when errno is
     * -1100.
     */
    public void loadTrendDetail() {
        recycler_view.showProgress();
        TrendNoticeApi.getInstance().getTrendDetail(trend_id, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                TrendsModel model = (TrendsModel) data;

                handleTrend(model);
            }

            public void handleTrend(final TrendsModel model) {

                recycler_view.showRecycler();
                try {
                    trend = model;
                    if (UserTrendsPhotoViewHolder2.PHOTO.equals(trend.isvideo)) {
                        TrackManager.getInstance().setTrendType(ExtraKeys.TREND_TYPE_PHOTO);
                    } else {
                        TrackManager.getInstance().setTrendType(ExtraKeys.TREND_TYPE_VIDEO);
                    }

                    user_id = model.userid;
                    // Must come before buildHeaderView, which reads isSelf for the follow,
                    // greeting and grid settings.
                    isSelf = UserSessionStore.getUserid().equals(user_id);

                    discussAdapter.addHeaderView(buildHeaderView(model));

                    // Own trend: the comment input row is hidden entirely.
                    if (isSelf) {
                        view_bottom.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.GONE);
                    } else {
                        view_bottom.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.VISIBLE);
                    }

                    recycler_view.scrollToPosition(0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errno, String message) {
                try {
                    ToastUtil.show(message);

                    recycler_view.showRecycler();
                    if (errno == -1100) {
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fetches the comments after the last loaded one and appends them to mData. For example, after
     * a first page of 10 the next cursor is mData.get(9).getId(). isNewDiscuss scrolls to the end
     * after the append. Only errno 0 is handled; other codes and request failures change nothing.
     */
    public void loadDiscuss(final boolean isNewDiscuss) {

        String last_id = "";
        // mData is created at declaration, so in practice the size check alone picks the first
        // page with an empty cursor.
        if (mData == null || mData.size() == 0) {
            last_id = "";
        } else {
            last_id = mData.get(mData.size() - 1).getId();

        }
        final String finalLast_id = last_id;

        TrendNoticeApi.getInstance().getDiscussList(trend_id, finalLast_id, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                TrendDetailEntity trendDetailEntity = (TrendDetailEntity) data;

                handleDiscuss(trendDetailEntity);
            }

            public void handleDiscuss(TrendDetailEntity trendDetailEntity) {
                if (trendDetailEntity == null) {
                    return;
                }

                if (trendDetailEntity.getErrno() == 0) {
                    try {
                        List<TrendDetailEntity.DataBean> list = trendDetailEntity.getData();
                        if (list == null || list.size() == 0) {
                            // An empty page after an earlier one means the end, so "到底啦" is shown;
                            // an empty first page shows no toast.
                            if (!TextUtils.isEmpty(finalLast_id)) {
                                ToastUtil.show("到底啦");
                            }
                        } else {
                            mData.addAll(list);
                            discussAdapter.notifyDataSetChanged();
                            // getFooterLayout being null keeps the footer from being added twice;
                            // it appears once at least 5 comments are loaded.
                            if (discussAdapter.getFooterLayout() == null && mData.size() >= 5) {
                                discussAdapter.addFooterView(getFooterView());
                            }

                        }

                        // The empty view shows only when this page and the whole list are both
                        // empty.
                        if ((list == null || list.size() == 0) && mData.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }

                        updateDiscussTitle();

                        if (isNewDiscuss) {
                            // Used after posting a comment so the newest appended entry scrolls
                            // into view.
                            recycler_view.getRecyclerView().smoothScrollToPosition(discussAdapter.getItemCount() - 1);
                        }
                        // Reports the number of loaded comments, not a server total, for the
                        // trend's update elsewhere.
                        FollowEvent.TrendUpdateEvent trendEvent = new FollowEvent.TrendUpdateEvent(trend_id, "update_discuss", mData.size());
                        EventBus.getDefault().post(trendEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(int errno, String message) {
            }
        });
    }

    /**
     * Shows "评论内容(n)" with the loaded count, for example "评论内容(3)" for three comments, and hides
     * the title at zero; it does nothing before the header exists.
     */
    private void updateDiscussTitle() {
        if (discussTitle != null) {
            if (mData.size() != 0) {
                discussTitle.setText("评论内容(" + mData.size() + ")");
                discussTitle.setVisibility(View.VISIBLE);
            } else {
                discussTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks the "livequickmessage" block and refuses empty text, then posts the comment. On
     * success it clears the input, closes keyboard and panel, and reloads from the current cursor
     * with scrolling.
     */
    private void sendComment() {
        if (AppInstallChecker.isBlocked(this, "livequickmessage")) {
            return;
        }
        String comment = et_chat.getText().toString();
        // TextUtils.isEmpty passes text made only of spaces, so such a comment is sent.
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.show("说点什么吧...");
            return;
        }

        TrendNoticeApi.getInstance().sendDiscuss(trend_id, comment, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                BaseResponse baseResponse = (BaseResponse) data;

                handleComment(baseResponse);
            }

            public void handleComment(BaseResponse baseResponse) {

                ToastUtil.show("评论成功");
                KeyboardUtils.hideKeyboard(et_chat);
                rl_emoticon.setVisibility(View.GONE);
                et_chat.setText("");

                loadDiscuss(true);
            }

            @Override
            public void onFail(int errno, String message) {
                // errno -8888 shows the AppInstallChecker limit tip instead of the server message.
                if (errno == -8888) {
                    AppInstallChecker.showLimitTip(TrendDetailActivity.this);
                } else {
                    ToastUtil.show(message);
                }
            }
        });
    }

    /**
     * Runs on the main looper so the panel change posted from the waiting thread touches views on
     * the UI thread; only what == 0 is handled.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    rl_emoticon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Extra watchers called in order from et_chat's onTextChanged; setupInput adds the emoticon
     * watcher.
     */
    List<InputWatcher> textWatchers;
    /**
     * Delete removes the emoticon span before the cursor through TextSpanUtil. Types other than
     * EMOJI take text from an EmojiItem or EmoticonItem, and a null or empty text inserts nothing.
     */
    EmoticonClickListener emoticonListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDel) {
            if (isDel) {
                TextSpanUtil.deleteEmoticon(et_chat);
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == EmoticonType.EMOJI) {
                    //emoji
                    if (o instanceof EmoticonItem) {

                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiItem) {
                        content = ((EmojiItem) o).text;
                    } else if (o instanceof EmoticonItem) {
                        content = ((EmoticonItem) o).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the selection start, so the text goes where the cursor is rather
                    // than at the end.
                    int index = et_chat.getSelectionStart();
                    Editable editable = et_chat.getText();
                    editable.insert(index, content);

                }
            }
        }
    };

    /**
     * Allows multi-line text, registers the emoticon watcher, and feeds one toolbar tab per page
     * set of the emoticon adapter. It then connects the pager and adds the length check and the
     * send action.
     */
    private void setupInput() {
        et_chat.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_chat.setSingleLine(false);
        if (textWatchers == null) {
            textWatchers = new ArrayList<>();
        }
        textWatchers.add(new EmoticonInputWatcher());
        //贴图表情
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        EmoticonsAdapter emoticonsAdapter = TextSpanUtil.createEmoticonsAdapter(this, emoticonListener);
        // With a null adapter or no page sets the toolbar stays empty, but the null adapter is
        // still set on the pager.
        if (emoticonsAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = emoticonsAdapter.getPageSetEntities();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    mEmoticonsToolBarView.addToolItem(pageSetEntity);
                }
            }
        }
        mEmoticonsFuncView.setAdapter(emoticonsAdapter);
        et_chat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatchers == null) {
                    return;
                }
                for (InputWatcher textWatcher : textWatchers) {
                    textWatcher.onTextChanged(et_chat, s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //检查字数
                if (s.length() >= maxMessageLength) {
                    // Only warns at 50 or more characters; the text stays as typed.
                    ToastUtil.show("最大消息长度" + maxMessageLength);
                }
            }
        });
        et_chat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send key posts the comment. IME_NULL, sent for the hardware Enter key,
                // is consumed so it does nothing else; other actions keep default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    return true;
                } else if (actionId == EditorInfo.IME_NULL) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Page-set changes in the pager select the matching toolbar tab by uuid.
     */
    @Override
    public void onPageSetChanged(PageSetEntity pageSetEntity) {
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    /**
     * These two callbacks keep the page indicator in step with pager position and swipes.
     */
    @Override
    public void onPageSelected(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.showIndicator(position, pageSetEntity);
    }

    @Override
    public void onPageMoved(int position, int oldPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.moveIndicator(position, oldPosition, pageSetEntity);
    }

    /**
     * A toolbar tap jumps the pager to that page set, closing the loop with onPageSetChanged.
     */
    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    /**
     * On each press outside the focused EditText the keyboard is closed; the event still goes to
     * super so the tapped view gets its click.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, event)) {
                //输入界面
                KeyboardUtils.hideKeyboard(et_chat);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 不是在输入框内点击事件
     */
    private boolean isOutsideEditText(View view, MotionEvent ev) {
        // Compares the touch with the field's window bounds using strict inequalities, so an edge
        // counts as outside. A field at left 20, top 1800, 800 wide and 120 high contains only 20
        // < x < 820 and 1800 < y < 1920. Focus on anything other than an EditText returns false.
        if (view != null && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            boolean isInEt = ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom;
            return !isInEt;
        } else {
            return false;
        }
    }

    /**
     * One RelationApi instance serves both follow and unfollow.
     */
    private RelationApi followManager = new RelationApi();

    /**
     * Sends the like and, only for "Y", updates the view on success. The new count is the passed
     * count plus one, so "12" becomes 13; the button animates checked and TrendLikeEvent carries
     * the position and author. Failure shows the server text.
     */
    private void likeTrend(final TextView evaluationOkText, final ShineButton likeButton, String trendID, final String isUpStatus, final int evaluationok, final ImageView likeIcon) {
        new AccessModel().upTrend(trendID, isUpStatus, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int newEvaluationok = evaluationok + 1;
                if (isUpStatus.equals("Y")) {
                    if (likeIcon.getVisibility() == View.VISIBLE) {
                        likeIcon.setVisibility(View.GONE);
                    }
                    evaluationOkText.setText(String.valueOf(newEvaluationok));
                    likeButton.setChecked(true, true);
                    ToastUtil.show("点赞成功");
                    TrendLikeEvent trendEvent = new TrendLikeEvent("update_like", position, true, user_id);
                    EventBus.getDefault().post(trendEvent);
                }
            }

            @Override
            public void onFail(int errno, String result) {
                ToastUtil.show(result);
            }
        });
    }

    /**
     * On success the follow button shows again and update_follow with "N" is posted for the
     * caller's position.
     */
    public void unfollow() {
        followManager.cancelFollow(user_id, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show("取消关注");
                tv_follow.setVisibility(View.VISIBLE);
                TrendLikeEvent trendEvent = new TrendLikeEvent("update_follow", position, "N", user_id);
                EventBus.getDefault().post(trendEvent);
            }

            @Override
            public void onFail(int errno, String message) {
                ToastUtil.show("取消关注失败");
            }
        });
    }

    /**
     * Stops on the "follow" block. With the marriage square copy set it needs
     * checkMarriageAccess(3); when that returns false, doFollow may still run later through
     * checkBlindChat.
     */
    public void follow() {
        if (AppInstallChecker.isBlocked(MiChatApplication.getContext(), "follow")) {
            return;
        }

        if(MarriageSquareActivity.squareCopy != null && !checkMarriageAccess(3)) {
            return;
        }

        doFollow();
    }

    /**
     * Follows using the tracking type set in handleTrend. On success it hides the button and posts
     * the list update, the follow state and the blind-square like event.
     */
    private void doFollow() {
        followManager.addFollow(TrackManager.getInstance().getTrendType(), user_id, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show("关注成功");
                tv_follow.setVisibility(View.GONE);
                TrendLikeEvent trendEvent = new TrendLikeEvent("update_follow", position, "Y", user_id);
                EventBus.getDefault().post(trendEvent);

                EventBus.getDefault().post(new FollowEvent.FollowStateEvent(user_id, true));
                postBlindLikeEvent();
            }

            @Override
            public void onFail(int errno, String message) {
                ToastUtil.show(message);
            }
        });

    }

    /**
     * Works only with a known author. With a non-zero action a successful check opens a chat for
     * chatState 0 or follows for chatState 3. With action 0 it only lowers squareCopy's msg_num by
     * one locally, so 2 becomes 1. Failures do nothing.
     */
    private void checkBlindChat(final int action, final int chatState) {

        if(TextUtils.isEmpty(user_id)) {
            return;
        }
        BlindDateHttpApi.getInstance().getBlindChatCheck(user_id, action, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                BlindChatCheckBean checkBean = (BlindChatCheckBean)data;

                handleCheck(checkBean);
            }

            public void handleCheck(BlindChatCheckBean checkBean) {
                try {

                    if (action != 0) {
                        if (chatState == 0) {
                            ChatManager.getInstance().setChatState(user_id, null);
                            // 跳转聊天页面
                            OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                            param.userid = user_id;
                            ChatLauncher.openChat(TrendDetailActivity.this, param, ExtraKeys.CHAT_FROM_BLIND);
                            postBlindLikeEvent();
                        } else if (chatState == 3) {
                            doFollow();
                        }
                    } else {
                        if(MarriageSquareActivity.squareCopy != null) {
                            int num = MarriageSquareActivity.squareCopy.getMsg_num();
                            MarriageSquareActivity.squareCopy.setMsg_num(num - 1);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(int errno, String message) {

            }

        });
    }

    /**
     * Returns true to let the caller go on right away and false when it must stop. With msg_num
     * above 0 it starts checkBlindChat(0, chatState) and returns true. At 0 or below it picks a
     * dialog or a direct check and returns false. An exception jumps past the returns in the try
     * and yields true.
     */
    private boolean checkMarriageAccess(final int chatState) {
        try {
            if (AppInstallChecker.isBlocked(this, "private_marriage")) {
                return false;
            }


            // When the quota is used up: vip_info shows the VIP dialog with no follow-up. Without
            // private messaging, a dialog's confirm runs checkBlindChat(1, chatState). Otherwise
            // checkBlindChat(1, chatState) runs directly.
            if (MarriageSquareActivity.squareCopy.getMsg_num() <= 0) {
                // 说明权限不足啦
                if (MarriageSquareActivity.squareCopy.getVip_info() != null) {
                    LiveUtils.showVioletDialog(MarriageSquareActivity.squareCopy.getVip_info());

                } else if (!UserSessionStore.isPrivateMsg()) {
                    LiveUtils.showNoMsgPrivateDialog(getSupportFragmentManager(), MarriageSquareActivity.squareCopy.getMsg_desc(), new OnMicTimeOutDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            checkBlindChat(1, chatState);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                } else {
                    checkBlindChat(1, chatState);
                }

                return false;
            } else {
                checkBlindChat(0, chatState);
            }
        } catch (Exception e) {

        }

        return true;
    }

    private void postBlindLikeEvent() {
        EventBus.getDefault().post(new ActionEvent("blind_square_to_like"));
    }

    /**
     * Opens the report dialog for the author and trend, passing "2" as the second argument.
     */
    public void showAccusation(String user_id, String resource_id) {
        new AccusationDialog(user_id, "2", resource_id).show(getSupportFragmentManager());

    }
}
