/*
 * Binds one feed post (a TrendsModel) into a list row built from item_dynamic_photo. It fills in
 * the author header, text, age and area line, time, distance, address, live or dating entry,
 * topic, like state and media grid. setData casts the item and calls bind, which sets the per-row
 * flags isSelf, isSameGender and isFollower and attaches click handlers that capture the trend.
 * Those handlers route through showDeleteMenu, showMoreMenu, deleteTrend, follow, unfollow and
 * likeTrend. The network-backed actions call AccessModel or RelationApi with an HttpCallback, and
 * on success they update both the model and the row's views. deleteTrend and follow/unfollow also
 * post EventBus events so other screens can react. The host may call setLastThemeId so that
 * tapping the topic does nothing when it matches the topic already being shown.
 */
package com.mm.michat.collect.adapter;

import android.app.Activity;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.collect.widget.NewMultiImageView;
import com.mm.michat.collect.widget.more.ExpandableTextView;
import com.mm.michat.collect.widget.musicmove.SLoadingIndicatorView;
import com.mm.michat.common.share.TrendShareNewBottomDialog;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.fragment.AccusationDialog;
import com.mm.michat.personal.model.TrendsModel;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.CommonDialogBuilder;
import unnamed.BaseViewHolder2;
import unnamed.ChatLauncher;
import unnamed.RelationApi;
import unnamed.ListDialog;
import unnamed.ViewUtils;
import unnamed.DeepLinkHandler;
import unnamed.HttpCallback;
import unnamed.ExtraKeys;
import unnamed.TrackManager;
import unnamed.TrendLockEvent;
import unnamed.TrendNavigator;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.FollowEvent;
import unnamed.AccessModel;
import unnamed.DensityUtils;
import unnamed.ClickFilter;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import android.support.v4.app.FragmentManager;
import org.greenrobot.eventbus.EventBus;

public class DynamicPhotoViewHolder extends BaseViewHolder2 {
    /**
     * True when the bound trend's userid equals the session userid; recomputed on every bind. It
     * decides between owner controls (review status, delete menu) and visitor controls (hello,
     * follow, more menu), and it blocks commenting on one's own post.
     */
    boolean isSelf = false;
    /**
     * True only when the trend has a non-empty gender equal to the session sex. It blocks
     * commenting and following, both from the follow button and from the more menu.
     */
    boolean isSameGender = false;
    /**
     * Follow direction shared by the follow button and the more menu. bind sets it from isfollow
     * only in the visitor branch, and follow/unfollow flip it on success, so the next tap goes the
     * other way without a rebind.
     */
    boolean isFollower = false;

    @BindView(R.id.cirheadpho)
    public CircleImageView cirheadpho;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_seecount)
    public TextView tvSeecount;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.tv_title)
    public ExpandableTextView tvTitle;
    @BindView(R.id.nine)
    public NewMultiImageView nine;
    @BindView(R.id.ll_reason)
    public LinearLayout llReason;
    @BindView(R.id.tv_reson)
    public TextView tvReson;
    @BindView(R.id.ll_useroperation)
    public LinearLayout llUseroperation;
    @BindView(R.id.sb_evaluationok)
    public ShineButton sbEvaluationok;
    @BindView(R.id.layout_evaluationok)
    public RelativeLayout layoutEvaluationok;
    @BindView(R.id.tv_evaluationok)
    public TextView tvEvaluationok;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_discuss_count)
    public TextView tv_discuss_count;
    @BindView(R.id.tv_live)
    public TextView tv_live;
    @BindView(R.id.iv_good)
    public ImageView iv_good;
    @BindView(R.id.ll_hello)
    public LinearLayout ll_hello;
    @BindView(R.id.rl_name_info)
    public RelativeLayout rl_name_info;
    @BindView(R.id.ll_discuss)
    public LinearLayout ll_discuss;
    @BindView(R.id.view_line)
    public View view_line;
    @BindView(R.id.tv_topic)
    public TextView tv_topic;
    @BindView(R.id.tv_info)
    public TextView tv_info;
    @BindView(R.id.iv_mask)
    public CircleImageView iv_mask;
    @BindView(R.id.ll_live)
    public LinearLayout ll_live;
    @BindView(R.id.music_move1)
    public SLoadingIndicatorView music_move1;
    @BindView(R.id.music_move2)
    public SLoadingIndicatorView music_move2;

    @BindView(R.id.layout_trendinfo)
    public LinearLayout layoutTrendinfo;
    @BindView(R.id.tv_trendpublishtime)
    public AppCompatTextView tvTrendpublishtime;
    @BindView(R.id.tv_trendpublishadress)
    public AppCompatTextView tvTrendpublishadress;
    @BindView(R.id.tv_trendpublishdistrict)
    public AppCompatTextView tvTrendpublishdistrict;

    String type;
    /**
     * Handles the delete request in deleteTrend and the like/unlike request in likeTrend.
     */
    private AccessModel dynamicPresenter = new AccessModel();
    /**
     * Handles addFollow and cancelFollow for the post's author.
     */
    private RelationApi followPresenter = new RelationApi();
    public static String PHOTO = "0";

    public Activity activity;
    public FragmentManager fragmentManager;

    /**
     * Topic id the host marks as current. A topic tap whose theme_id equals it is ignored, so the
     * same topic page is not opened again from itself.
     */
    private String lastThemeId;

    @Override
    public void setData(Object data) {
        bind((TrendsModel) data);
    }

    /**
     * Scene key stamped on the share object and on the share dialog in both share paths, the share
     * row and the more-menu share item.
     */
    String scene = ExtraKeys.SCENE_TREND;

    /**
     * The layout is inflated by the super constructor. fragmentManager is kept for the share and
     * report dialogs. activity is kept for the MyselfUserInfoforXianqinActivity checks, starting
     * chats and opening media pages. Each view field is then assigned through findView from the
     * inflated row.
     */
    public DynamicPhotoViewHolder(ViewGroup parent, FragmentManager fragmentManager, String type, Activity activity) {
        super(parent, R.layout.item_dynamic_photo);
        this.fragmentManager = fragmentManager;
        this.type = type;
        this.activity = activity;
        cirheadpho = findView(R.id.cirheadpho);
        tvNickname = findView(R.id.tv_nickname);
        tvSeecount = findView(R.id.tv_seecount);
        ivMore = findView(R.id.iv_more);
        ivDelete = findView(R.id.iv_delete);
        tvFollow = findView(R.id.tv_follow);
        tvTitle = findView(R.id.tv_title);
        nine = findView(R.id.nine);
        llReason = findView(R.id.ll_reason);
        tvReson = findView(R.id.tv_reson);
        llUseroperation = findView(R.id.ll_useroperation);
        sbEvaluationok = findView(R.id.sb_evaluationok);
        layoutEvaluationok = findView(R.id.layout_evaluationok);
        sbEvaluationok = findView(R.id.sb_evaluationok);
        tvEvaluationok = findView(R.id.tv_evaluationok);
        rl_share = findView(R.id.rl_share);
        tvShare = findView(R.id.tv_share);
        ivShare = findView(R.id.iv_share);
        tv_discuss_count = findView(R.id.tv_discuss_count);
        tv_live = findView(R.id.tv_live);
        iv_good = findView(R.id.iv_good);
        ll_hello = findView(R.id.ll_hello);
        rl_name_info = findView(R.id.rl_name_info);
        ll_discuss = findView(R.id.ll_discuss);
        view_line = findView(R.id.view_line);
        tv_topic = findView(R.id.tv_topic);
        tv_info = findView(R.id.tv_info);
        iv_mask = findView(R.id.iv_mask);
        ll_live = findView(R.id.ll_live);
        music_move1 = findView(R.id.music_move1);
        music_move2 = findView(R.id.music_move2);
        layoutTrendinfo = findView(R.id.layout_trendinfo);
        tvTrendpublishtime = findView(R.id.tv_trendpublishtime);
        tvTrendpublishadress = findView(R.id.tv_trendpublishadress);
        tvTrendpublishdistrict = findView(R.id.tv_trendpublishdistrict);
    }

    /**
     * Rebinds every view from the given trend. Most views are set on both the shown and hidden
     * paths, and several listeners are cleared with null, so a reused row does not keep another
     * post's text or clicks. trend.userid must be non-null, because equals is called on it
     * directly.
     */
    public void bind(final TrendsModel trend) {
        // When the trend has no gender, isSameGender is false.
        isSameGender = false;
        // Worked case: a trend gender equal to the session sex blocks comments and follows. An
        // empty gender leaves isSameGender false, so those actions stay allowed.
        if (!StringUtils.isEmpty(trend.gender)) {
            isSameGender = trend.gender.equals(UserSessionStore.getSex());
        }
        isSelf = trend.userid.equals(UserSessionStore.getUserid());
        // The like count is shown as sent, but the like handlers later parse it with
        // Integer.valueOf, so it must be integer text such as "12".
        tvEvaluationok.setText(trend.evaluationok);
        // Falls back to the user number when there is no nickname, so the name line is never left
        // stale.
        if (!StringUtils.isEmpty(trend.nickname)) {
            tvNickname.setText(trend.nickname);
        } else {
            tvNickname.setText(trend.usernum);
        }
        if (!StringUtils.isEmpty(trend.title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setContent(trend.title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // Empty comment counts are written back into the model as "0", so later reads of
        // trend.comments also see "0".
        if (StringUtils.isEmpty(trend.comments)) {
            trend.comments = "0";
        }
        tv_discuss_count.setText(trend.comments);

        // Builds the age and area line. For example, age "25" with area "X" gives "25岁 | X". Age
        // "0" or empty with area "X" gives just "X". If both are missing the line is hidden.
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(trend.age) && !"0".equals(trend.age)) {
            info.append(trend.age + "岁");
        }
        if (!TextUtils.isEmpty(trend.area)) {
            if (info.length() != 0) {
                info.append(" | ");
            }
            info.append(trend.area);
        }
        if (info.length() != 0) {
            tv_info.setText(info);
            tv_info.setVisibility(View.VISIBLE);
        } else {
            tv_info.setVisibility(View.GONE);
        }

        // Only null is checked here, so an empty URL still goes through the network load and ends
        // on the gender default through error(). With a URL the load skips the memory cache and
        // caches the source on disk. A null URL loads the gender default directly.
        if (trend.smallheadpho != null) {
            Glide.with(cirheadpho.getContext())
                    .load(trend.smallheadpho)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .error(ViewUtils.getDefaultHead(trend.gender))
                    .into(cirheadpho);
        } else {
            Glide.with(cirheadpho.getContext())
                    .load(ViewUtils.getDefaultHead(trend.gender))
                    .dontAnimate()
                    .into(cirheadpho);
        }
        // The online text wins over the publish time. With neither, the text is cleared. The 4dp
        // right padding is applied only on the paths that set text.
        if (StringUtils.isEmpty(trend.onlineDes)) {//在线显示在线
            if (!StringUtils.isEmpty(trend.timedes)) {//没有在线就取后台时间
                tvTrendpublishtime.setText(trend.timedes);
                tvTrendpublishtime.setPadding(0, 0, DensityUtils.dp2px(getContext(), 4), 0);
            } else {
                tvTrendpublishtime.setText("");
            }
        } else {
            tvTrendpublishtime.setText(trend.onlineDes);
            tvTrendpublishtime.setPadding(0, 0, DensityUtils.dp2px(getContext(), 4), 0);
        }
        // Distance and address are cleared when empty so a reused row does not show the previous
        // post's values.
        if (!StringUtils.isEmpty(trend.dist)) {
            tvTrendpublishdistrict.setText(trend.dist);
            tvTrendpublishdistrict.setPadding(0, 0, DensityUtils.dp2px(getContext(), 4), 0);
        } else {
            tvTrendpublishdistrict.setText("");
        }
        if (!StringUtils.isEmpty(trend.address)) {
            tvTrendpublishadress.setText(trend.address);
        } else {
            tvTrendpublishadress.setText("");
        }

        if (trend.showLine) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }

        // A live link takes precedence over a dating link, and the button label follows whichever
        // one is chosen. With neither, liveUrl stays empty and the live overlay below is hidden.
        String liveUrl = "";
        if (!TextUtils.isEmpty(trend.go_to_live)) {
            liveUrl = trend.go_to_live;
            tv_live.setText("看直播");
        } else if (!TextUtils.isEmpty(trend.go_to_dating)) {
            liveUrl = trend.go_to_dating;
            tv_live.setText("去围观");
        }
        // The live overlay, its animations and its click are shown only when a link exists and the
        // host is not MyselfUserInfoforXianqinActivity. Otherwise all four views are hidden and
        // the click is removed.
        if (!TextUtils.isEmpty(liveUrl)&&!(activity instanceof MyselfUserInfoforXianqinActivity)) {
            iv_mask.setVisibility(View.VISIBLE);
            music_move1.setVisibility(View.VISIBLE);
            music_move2.setVisibility(View.VISIBLE);
            ll_live.setVisibility(View.VISIBLE);
            final String finalLiveUrl = liveUrl;
            ll_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeepLinkHandler.handleUrl(finalLiveUrl, getContext());
                }
            });
        } else {
            iv_mask.setVisibility(View.GONE);
            ll_live.setVisibility(View.GONE);
            music_move1.setVisibility(View.GONE);
            music_move2.setVisibility(View.GONE);
            ll_live.setOnClickListener(null);
        }

        // The avatar uses the same link even inside MyselfUserInfoforXianqinActivity, where the
        // overlay is hidden. So the avatar can open the live or dating link there, while without a
        // link it opens the author's profile.
        final String headClickUrl = liveUrl;
        cirheadpho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickFilter drops rapid repeat taps on the same view id, so a double tap opens
                // only one page.
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                if (!TextUtils.isEmpty(headClickUrl)) {
                    DeepLinkHandler.handleUrl(headClickUrl, getContext());
                } else {
                    OtherUserInfoReqParam reqParam = new OtherUserInfoReqParam();
                    reqParam.userid = trend.userid;
                    reqParam.midleheadpho = trend.smallheadpho;
                    TrendNavigator.openUserInfo("", getContext(), reqParam);
                }
            }
        });

        rl_name_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }

                // In MyselfUserInfoforXianqinActivity the name row opens the post detail instead
                // of a profile or live page.
                if (activity instanceof MyselfUserInfoforXianqinActivity) {
                    TrendNavigator.openTrendDetail(getContext(), trend.trendid,
                            getAdapterPosition(), trend.go_to_live, trend.theme_id, trend.theme_name);
                    return;
                }
                // Unlike the avatar, this checks only go_to_live. A post with just a dating link
                // opens the profile from the name row.
                if (!TextUtils.isEmpty(trend.go_to_live)) {
                    DeepLinkHandler.handleUrl(trend.go_to_live, getContext());
                } else {
                    OtherUserInfoReqParam reqParam = new OtherUserInfoReqParam();
                    reqParam.userid = trend.userid;
                    reqParam.midleheadpho = trend.smallheadpho;
                    TrendNavigator.openUserInfo("", getContext(), reqParam);
                }

            }
        });

        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stamps the scene onto the share payload when one exists before building the
                // dialog. The dialog also gets the scene directly.
                if (trend != null && trend.share != null) {
                    trend.share.scene = scene;
                }
                TrendShareNewBottomDialog fragmentDialog = new TrendShareNewBottomDialog(getContext(), trend);
                fragmentDialog.setScene(scene);
                fragmentDialog.show(fragmentManager);
            }
        });
        // Comment-count tap: own posts and same-gender posts show a toast and stop. Otherwise it
        // opens the post detail with this row's adapter position and the live and topic fields.
        tv_discuss_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelf) {
                    ToastUtil.showToast("自己不能评论自己");
                    return;
                }
                if (isSameGender) {
                    ToastUtil.showToast("同性之间不能评论");
                    return;
                }
                TrendNavigator.openTrendDetail(getContext(), trend.trendid,
                        getAdapterPosition(), trend.go_to_live, trend.theme_id, trend.theme_name);

            }
        });
        //话题
        if (!TextUtils.isEmpty(trend.theme_name)) {
            // The topic label is shown only with a theme name, and its listener is cleared on the
            // hidden path.
            tv_topic.setText(trend.theme_name);
            tv_topic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty theme_id or one equal to lastThemeId makes the tap do nothing.
                    if (TextUtils.isEmpty(trend.theme_id) || trend.theme_id.equals(lastThemeId)) {
                        return;
                    }
                    PageNavigator.openTopic(getContext(), trend.theme_id, "", "", "");
                }
            });
            tv_topic.setVisibility(View.VISIBLE);
        } else {
            tv_topic.setVisibility(View.GONE);
            tv_topic.setOnClickListener(null);
        }


        // Owner view: status "0" shows the under-review notice, "1" shows the like/share/comment
        // bar, and "2" shows the server's rejection reason. Any other status leaves llReason
        // visible from above and llUseroperation as it was.
        if (isSelf) {
            ivDelete.setVisibility(View.GONE);
            llReason.setVisibility(View.VISIBLE);
            ll_hello.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            tvFollow.setVisibility(View.GONE);
            layoutEvaluationok.setOnClickListener(null);
            ll_hello.setOnClickListener(null);
            if ("0".equals(trend.status)) {
                llReason.setVisibility(View.VISIBLE);
                tvReson.setVisibility(View.VISIBLE);
                tvReson.setText("动态正在审核中...");
                llUseroperation.setVisibility(View.GONE);
            } else if ("1".equals(trend.status)) {
                llReason.setVisibility(View.GONE);
                tvReson.setVisibility(View.GONE);
                llUseroperation.setVisibility(View.VISIBLE);
            } else if ("2".equals(trend.status)) {
                llReason.setVisibility(View.VISIBLE);
                tvReson.setVisibility(View.VISIBLE);
                tvReson.setText(trend.reason);
                llUseroperation.setVisibility(View.GONE);
            }

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteTrend(trend);
                }
            });

            // For the owner, the more icon opens a menu whose only entry leads to the delete
            // confirmation.
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteMenu(trend);
                }
            });

        } else {
            ivDelete.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
            ll_hello.setVisibility(View.VISIBLE);
            // Hello tap: when LiveUtils.checkIntimacyUnlocked returns true the tap stops there.
            // Otherwise a chat opens for the author, with only the userid filled in and the trend
            // source extra.
            ll_hello.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LiveUtils.checkIntimacyUnlocked()){
                        return;
                    }
                    OtherUserInfoReqParam introBean = new OtherUserInfoReqParam();
                    introBean.userid = trend.userid;
                    ChatLauncher.startChat(activity, introBean, ExtraKeys.FROM_TREND);
                }
            });
            // isfollow must be non-null. The follow button shows only for unfollowed authors
            // without a live or dating link; unfollow uses the same rule when it re-shows the
            // button.
            if (trend.isfollow.equals("Y")) {
                isFollower = true;
                tvFollow.setVisibility(View.GONE);
            } else {
                isFollower = false;
                if (TextUtils.isEmpty(trend.go_to_live) && TextUtils.isEmpty(trend.go_to_dating)) {
                    tvFollow.setVisibility(View.VISIBLE);
                } else {
                    tvFollow.setVisibility(View.GONE);
                }
            }

            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same checks, in the same order, as the more menu's follow entry, apart from
                    // the intimacy check, which only this button has.
                    if (LiveUtils.checkIntimacyUnlocked()) {
                        return;
                    }
                    if (isSameGender) {
                        ToastUtil.showToast("同性之间不能关注");
                        return;
                    }
                    // The direction comes from isFollower as set during bind or by the last follow change.
                    if (isFollower) {
                        unfollow(trend);
                    } else {
                        follow(trend);
                    }
                }
            });
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreMenu(trend);
                }
            });
        }

        // is_up "1" marks a liked post: the shine button is checked and disabled and the
        // quick-like icon is hidden. The shine button takes no clicks itself; toggling goes
        // through layoutEvaluationok.
        if (!StringUtils.isEmpty(trend.is_up) && trend.is_up.equals("1")) {
            sbEvaluationok.setChecked(true);
            sbEvaluationok.setEnabled(false);
            iv_good.setVisibility(View.GONE);
        } else {
            sbEvaluationok.setChecked(false);
            sbEvaluationok.setEnabled(true);
            iv_good.setVisibility(View.VISIBLE);
        }
        sbEvaluationok.setClickable(false);

        // Toggles the like from the model's is_up rather than from the view. For example, with
        // is_up "0" and evaluationok "10", this sends "Y" with count 10. On success the model
        // becomes "1"/"11" and the label shows 11. The next tap sends "N" with 11.
        layoutEvaluationok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(trend.is_up)) {
                    likeTrend(trend.trendid, "N", Integer.valueOf(trend.evaluationok), new LikeCallback() {
                        @Override
                        public void onUpdate() {
                            trend.is_up = "0";
                            trend.evaluationok = String.valueOf(Integer.valueOf(trend.evaluationok) - 1);
                        }
                    });
                } else {
                    likeTrend(trend.trendid, "Y", Integer.valueOf(trend.evaluationok), new LikeCallback() {
                        @Override
                        public void onUpdate() {
                            trend.is_up = "1";
                            trend.evaluationok = String.valueOf(Integer.valueOf(trend.evaluationok) + 1);
                        }
                    });
                }
            }
        });
        // The quick-like icon only ever sends "Y". It is visible only while the post is not liked,
        // and likeTrend hides it after a successful like.
        iv_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeTrend(trend.trendid, "Y", Integer.valueOf(trend.evaluationok), new LikeCallback() {
                    @Override
                    public void onUpdate() {
                        trend.is_up = "1";
                        trend.evaluationok = String.valueOf(Integer.valueOf(trend.evaluationok) + 1);
                    }
                });
            }
        });


        // The grid is told whether the viewer owns the post and which trend it shows, then given
        // the picture list.
        nine.setisSelf(isSelf);
        nine.setTrendid(trend.trendid);
        nine.setList(trend.pictures);
        // position indexes trend.pictures, and each entry's isvideo must be non-null because
        // equals is called on it.
        nine.setOnItemClickListener(new NewMultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isSelf) {
                    // A video entry plays the tapped entry's url and converurl. A photo entry
                    // opens the preview at the tapped position.
                    if (trend.pictures.get(position).isvideo.equals("1")) {
                        PageNavigator.playVideo(activity, trend.pictures.get(position).url,trend.pictures.get(position).converurl);
                    } else {
                        PageNavigator.previewPhotos(activity, trend.pictures, position, isSelf);
                    }
                } else {
                    if (trend.pictures.get(position).isvideo.equals("1")) {
                        PageNavigator.playVideo(activity, trend.pictures.get(position).url,trend.pictures.get(position).converurl);
                    } else {
                        PageNavigator.previewPhotos(activity, trend.pictures, position, isSelf);
                    }
                }
            }
        });
    }


    /**
     * Builds a one-entry list dialog. ListDialog reports a tap by view id, and the first entry
     * maps to ll_manager_1, which starts the delete confirmation.
     */
    private void showDeleteMenu(final TrendsModel trendModel) {
        List<String> item = new ArrayList<String>();
        item.add("删除");
        final ListDialog builder = new ListDialog(getContext(), R.style.CustomNewDialog, item);
        builder.setItemListener(new ListDialog.ItemListener() {
            @Override
            public void onItemClick(int id) {
                switch (id) {
                    case R.id.ll_manager_1:
                        deleteTrend(trendModel);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        builder.show();
    }

    /**
     * Entries map by order to ll_manager_1, 2 and 3: follow toggle, report, share. The first label
     * is chosen from isFollower when the menu opens.
     */
    private void showMoreMenu(final TrendsModel trendModel) {
        List<String> item = new ArrayList<String>();
        if (isFollower) {
            item.add("取消关注");
        } else {
            item.add("关注");
        }
        item.add("举报");
        item.add("分享");
        final ListDialog builder = new ListDialog(getContext(), R.style.CustomNewDialog, item);
        builder.setItemListener(new ListDialog.ItemListener() {
            @Override
            public void onItemClick(int id) {
                switch (id) {
                    case R.id.ll_manager_1:
                        // The same-gender check runs before the follow direction is chosen, so
                        // neither follow nor unfollow is sent for same-gender authors.
                        if (isSameGender) {
                            ToastUtil.showToast("同性之间不能关注");
                            return;
                        }
                        if (isFollower) {
                            unfollow(trendModel);
                        } else {
                            follow(trendModel);
                        }
                        break;
                    case R.id.ll_manager_2:
                        reportTrend(trendModel.userid, trendModel.trendid);
                        break;
                    case R.id.ll_manager_3:
                        if (trendModel != null && trendModel.share != null) {
                            trendModel.share.scene = scene;
                        }
                        TrendShareNewBottomDialog fragmentDialog = new TrendShareNewBottomDialog(getContext(), trendModel);
                        fragmentDialog.setScene(scene);
                        fragmentDialog.show(fragmentManager);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        builder.show();
    }


    /**
     * The confirmation dialog cannot be dismissed by cancelling, only by its two buttons. Only the
     * confirm button sends the delete request. On success a DeleteEvent carrying this row's
     * position is posted so the list owner can drop the row. On failure the context is cast to
     * Activity to show the toast.
     */
    public void deleteTrend(final TrendsModel trendModel) {
        CommonDialogBuilder commonDialogBuilder = new CommonDialogBuilder(getContext()).builder();
        commonDialogBuilder.setMsg("是否确认删除该条动态?");
        commonDialogBuilder.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dynamicPresenter.deleteTrend(trendModel.trendid, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showToast("已删除");
                        EventBus.getDefault().post(new TrendLockEvent.DeleteEvent(getPosition()));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.showToastInActivity((Activity) getContext(), "删除失败，请稍后再试下吧~");
                    }
                });
            }
        });
        commonDialogBuilder.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        commonDialogBuilder.setCancelable(false);
        commonDialogBuilder.show();
    }

    /**
     * On success it updates the model's isfollow, isFollower and the follow button in step. The
     * button reappears only when the post has no live or dating link, as in bind. It then posts a
     * FollowStateEvent with false for that userid.
     */
    public void unfollow(final TrendsModel trendModel) {
        followPresenter.cancelFollow(trendModel.userid, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showToast("取消关注");
                trendModel.isfollow = "N";
                isFollower = false;
                if (TextUtils.isEmpty(trendModel.go_to_live) && TextUtils.isEmpty(trendModel.go_to_dating)) {
                    tvFollow.setVisibility(View.VISIBLE);
                } else {
                    tvFollow.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new FollowEvent.FollowStateEvent(trendModel.userid, false));
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast("取消关注失败");
            }
        });
    }

    /**
     * The current page from TrackManager is sent with the follow request. On success the model,
     * the flag and the button are updated and a FollowStateEvent with true is posted. On failure
     * the server message is shown.
     */
    public void follow(final TrendsModel trendModel) {
        followPresenter.addFollow(TrackManager.getInstance().getCurrentPage(), trendModel.userid, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showToast("关注成功");
                trendModel.isfollow = "Y";
                isFollower = true;
                tvFollow.setVisibility(View.GONE);
                EventBus.getDefault().post(new FollowEvent.FollowStateEvent(trendModel.userid, true));
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Opens the report dialog for this author and post on the holder's fragmentManager.
     */
    public void reportTrend(String userid, String trendid) {
        new AccusationDialog(userid, "2", trendid).show(fragmentManager);
    }

    /**
     * Lets the caller update the TrendsModel after a successful like request, separately from the
     * view updates in likeTrend.
     */
    interface LikeCallback {
        void onUpdate();
    }

    /**
     * count is the like total before the change. The label is set to count plus or minus one,
     * computed here, while the callback updates the model from its own evaluationok. Both start
     * from the same value, so they agree: with count 10 and "N", the label and the model both
     * become 9. Nothing changes on failure except the toast.
     */
    void likeTrend(final String trendid, final String like, final int count, final LikeCallback callback) {
        dynamicPresenter.evaluateTrend(trendid, like, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (like.equals("Y")) {
                    int countlocte = count;
                    countlocte = countlocte + 1;
                    if (iv_good.getVisibility() == View.VISIBLE) {
                        iv_good.setVisibility(View.GONE);
                    }
                    callback.onUpdate();
                    tvEvaluationok.setText(String.valueOf(countlocte));
                    sbEvaluationok.setChecked(true, true);
                    ToastUtil.showToast("点赞成功");
                } else {
                    int countlocte = count;
                    countlocte = countlocte - 1;
                    if (iv_good.getVisibility() == View.GONE) {
                        iv_good.setVisibility(View.VISIBLE);
                    }
                    callback.onUpdate();
                    tvEvaluationok.setText(String.valueOf(countlocte));
                    sbEvaluationok.setChecked(false, true);
                    iv_good.setVisibility(View.VISIBLE);
                    ToastUtil.showToast("取消成功");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Called by the host to mark the topic already on screen; it takes effect at the next topic
     * tap.
     */
    public void setLastThemeId(String lastThemeId) {
        this.lastThemeId = lastThemeId;
    }
}
