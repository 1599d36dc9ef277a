/*
 * Renders one video trend as a list item and wires every control on it to navigation, dialogs and
 * network requests. setData casts the item to TrendsModel and hands it to bindTrend. bindTrend
 * fills the views, sizes the video box through createCoverLayoutParams, and attaches click
 * listeners that capture the model. The fields isSelf, isSameSex and isFollower are recomputed on
 * each bind, and the listeners and menus read them when clicked. The success callbacks of follow,
 * unfollow and evaluateTrend update both the model and the views, so the next click sees the new
 * state. Deletions and follow changes are posted on the default EventBus.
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
import com.mm.michat.collect.widget.more.ExpandableTextView;
import com.mm.michat.collect.widget.musicmove.SLoadingIndicatorView;
import com.mm.michat.common.share.TrendShareNewBottomDialog;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.fragment.AccusationDialog;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.videoplayer.view.TrendVideoView;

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

/**
 * Each bind replaces the listeners from the previous bind, so a recycled holder always acts on the
 * model it was last bound to.
 */
public class DynamicVideoViewHolder extends BaseViewHolder2
{
	/**
	 * The constructor also assigns every one of these view fields explicitly with findView, so
	 * none of them depends on the annotation alone.
	 */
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
	@BindView(R.id.ll_reason)
	public LinearLayout llReason;
	@BindView(R.id.tv_reson)
	public TextView tvReson;

	@BindView(R.id.layout_trendvideo)
	public RelativeLayout layoutTrendvideo;
	@BindView(R.id.trendvideo_view)
	public TrendVideoView trendVideoView;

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

    /**
     * The item must be a TrendsModel; any other type makes this cast throw a ClassCastException.
     */
    @Override
    public void setData(Object data) {
        bindTrend((TrendsModel) data);
    }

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


	/**
	 * This value is passed to the player as its key on every bind that has a cover.
	 */
	String type;

	/**
	 * The topic click compares against this value so it does not reopen the theme list the user is
	 * already in. It stays null until setCurrentThemeId is called, and then any non-empty theme_id
	 * counts as different.
	 */
	private String currentThemeId;

	/**
	 * These flags are set in bindTrend and read later by click listeners and menus. isFollower is
	 * also flipped by the follow and unfollow success callbacks.
	 */
	boolean isSelf = false;
	boolean isSameSex = false;
	boolean isFollower = false;

	/**
	 * This manager hosts the share dialog and the report dialog.
	 */
	public FragmentManager fragmentHost;
	/**
	 * The holder owns these request helpers. trendRequester handles delete and like, and
	 * followRequester handles follow and unfollow.
	 */
	private AccessModel trendRequester = new AccessModel();
	private RelationApi followRequester = new RelationApi();
	/**
	 * The super call inflates item_dynamic_video. The constructor then stores the fragment host,
	 * player key and activity before any bind can use them.
	 */
	public DynamicVideoViewHolder(ViewGroup parent, FragmentManager host, String type,Activity activity )
	{
		super( parent, R.layout.item_dynamic_video);

		fragmentHost = host;
		this.type = type;

		this.activity = activity;
		cirheadpho = (CircleImageView)findView(R.id.cirheadpho);
		tvNickname = (TextView)findView(R.id.tv_nickname);
		tvSeecount = (TextView) findView( R.id.tv_seecount);
		ivMore = (ImageView)findView(R.id.iv_more);
		ivDelete = (ImageView) findView(R.id.iv_delete);
		tvFollow = (TextView)findView(R.id.tv_follow);
		tvTitle = (ExpandableTextView)findView(R.id.tv_title);
		llReason = (LinearLayout)findView(R.id.ll_reason);
		tvReson = (TextView)findView(R.id.tv_reson);
		layoutTrendvideo = (RelativeLayout)findView(R.id.layout_trendvideo);
		trendVideoView = (TrendVideoView)findView(R.id.trendvideo_view);

		llUseroperation=(LinearLayout)findView(R.id.ll_useroperation);
		sbEvaluationok=(ShineButton)findView(R.id.sb_evaluationok);
		layoutEvaluationok = (RelativeLayout)findView(R.id.layout_evaluationok);
		sbEvaluationok = (ShineButton)findView(R.id.sb_evaluationok);
		tvEvaluationok = (TextView)findView(R.id.tv_evaluationok);
		rl_share = (RelativeLayout)findView(R.id.rl_share);
		tvShare = (TextView)findView(R.id.tv_share);
		ivShare = (ImageView)findView(R.id.iv_share);
		tv_discuss_count = (TextView)findView(R.id.tv_discuss_count);
		tv_live = (TextView)findView(R.id.tv_live);
		iv_good = (ImageView) findView(R.id.iv_good);
		ll_hello = (LinearLayout)findView(R.id.ll_hello);
		rl_name_info = (RelativeLayout)findView(R.id.rl_name_info);
		ll_discuss = (LinearLayout)findView(R.id.ll_discuss);
		view_line = findView(R.id.view_line);
		tv_topic = (TextView)findView(R.id.tv_topic);
		tv_info = (TextView)findView(R.id.tv_info);
		iv_mask = (CircleImageView)findView(R.id.iv_mask);
		ll_live = (LinearLayout)findView(R.id.ll_live);
		music_move1 = (SLoadingIndicatorView)findView(R.id.music_move1);
		music_move2 = (SLoadingIndicatorView)findView(R.id.music_move2);
		layoutTrendinfo = (LinearLayout) findView(R.id.layout_trendinfo);
		tvTrendpublishtime = (AppCompatTextView)findView(R.id.tv_trendpublishtime);
		tvTrendpublishadress = (AppCompatTextView)findView(R.id.tv_trendpublishadress);
		tvTrendpublishdistrict = (AppCompatTextView)findView(R.id.tv_trendpublishdistrict);
	}

	// 在加载或者重新计算宽高时设置LayoutParams，以保证宽高比例
	public LinearLayout.LayoutParams createCoverLayoutParams(int width, int height) {
		// The usable width is the screen width minus 24dp. For example, a 1080px screen at density
		// 3 gives 1080 - 72 = 1008.
		int pictureWidth = DensityUtils.getScreenWidth(getContext())
				- DensityUtils.dipToPx(getContext(), 24);
		// The division is done in integers before the conversion to float, so an odd pictureWidth
		// loses its half pixel. With 1008 the square side is 504.
		float halfWidth = pictureWidth / 2;
		LinearLayout.LayoutParams params = null;
		// A missing size (width or height is 0) falls back to a square of half the usable width.
		// This also keeps the ratio below from dividing by zero.
		if (width == 0 || height == 0) {
			params = new LinearLayout.LayoutParams((int) halfWidth,
					(int) halfWidth);
		} else {
			// 宽图的宽度
			int maxWidthImageHeight = pictureWidth / 3 * 2;
			// 1.宽图，高度需要减小
			float pictureRatio = width / (float)height;
			// In this wide case maxWidthImageHeight is used as the width. With 1008, that is
			// 1008/3*2 = 672. A 1920x1080 cover has a ratio of 1.78, so the box is 672 x 378.
			if (pictureRatio > 1.3) {
				params = new LinearLayout.LayoutParams(maxWidthImageHeight,
						(int) (maxWidthImageHeight / pictureRatio));
			} else if (pictureRatio < 0.8) {
				// 2.窄图，高度需要增加
				int maxNarrowImageWidth = pictureWidth / 15 * 7;
				// A narrow cover gets a width of 1008/15*7 = 469. A 720x1280 cover has a ratio of
				// 0.5625, so the box is 469 x 833. Any ratio from 0.8 to 1.3 gets the 504 square
				// instead.
				params = new LinearLayout.LayoutParams(maxNarrowImageWidth,
						(int) (maxNarrowImageWidth / pictureRatio));
			} else {
				// 宽高比没有超过阈值，使用正方形
				params = new LinearLayout.LayoutParams((int) halfWidth,
						(int) halfWidth);
			}
		}
		return params;
	}

	/**
	 * 绑定数据
	 */
	public void bindTrend(final TrendsModel m) {

		if (!StringUtils.isEmpty(m.gender)) {
			isSameSex = m.gender.equals(UserSessionStore.getSex());
		}
		// m.userid must not be null, or this comparison throws. It decides between the own-trend
		// branch and the other-user branch below.
		isSelf = m.userid.equals(UserSessionStore.getUserid());
		tvEvaluationok.setText(m.evaluationok);


		if (!StringUtils.isEmpty(m.nickname)) {
			tvNickname.setText(m.nickname);
		} else {
			tvNickname.setText(m.usernum);
		}

		if (!StringUtils.isEmpty(m.title)) {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setContent(m.title);
		} else {
			tvTitle.setVisibility(View.GONE);
		}


		// An empty comment count is written back into the model as "0", so later reads of
		// m.comments also see "0".
		if (StringUtils.isEmpty(m.comments))
			m.comments = "0";

		tv_discuss_count.setText(m.comments);

		// The info line joins the age and the area. For example, age "25" and an area give "25岁 |
		// <area>". An age of "0" or an empty age is left out, and the line is hidden when both
		// parts are empty.
		StringBuilder sb = new StringBuilder("");
		if (!TextUtils.isEmpty(m.age) && !"0".equals(m.age)) {
			sb.append(m.age + "岁");
		}
		if (!TextUtils.isEmpty(m.area)) {
			if (sb.length() != 0) {
				sb.append(" | ");
			}
			sb.append(m.area);
		}

		if (sb.length() != 0) {
			tv_info.setText(sb);
			tv_info.setVisibility(View.VISIBLE);
		} else {
			tv_info.setVisibility(View.GONE);
		}


		// Only a null URL takes the default avatar path. A non-null URL that fails to load falls
		// back to the same gender avatar through error().
		if (m.smallheadpho != null) {
			Glide.with(cirheadpho.getContext()).load(m.smallheadpho).priority
					(Priority.HIGH).skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().error(ViewUtils.getAvatarRes(m.gender)).into(cirheadpho);
		} else {
			Glide.with(cirheadpho.getContext()).load(ViewUtils.getAvatarRes(m.gender)).dontAnimate().into(cirheadpho);
		}

		// 视频
		TrendsModel.PicturesBean cover = m.pictures == null ? null : m.pictures
				.get(0);
		// Only the first picture is used as the video cover. A null pictures list hides the whole
		// video area.
		if (cover != null) {
			layoutTrendvideo.setVisibility(View.VISIBLE);
			// The sized box gets a top margin of 8dp and a right margin of 6dp, so the cover keeps
			// the aspect ratio picked by createCoverLayoutParams.
			LinearLayout.LayoutParams params = createCoverLayoutParams(
					cover.width, cover.height);
			params.topMargin = DensityUtils.dipToPx(getContext(), 8);
			params.rightMargin = DensityUtils.dipToPx(getContext(), 6);
			layoutTrendvideo.setLayoutParams(params);
			// A fresh thumbnail ImageView is built on each bind and given to the player, so the
			// cover image follows the currently bound trend.
			ImageView thumbImageView = new ImageView(getContext());
			thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Glide.with(thumbImageView.getContext()).load(cover.converurl)
					.priority(Priority.HIGH)
					.skipMemoryCache(false).centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate()
					.into(thumbImageView);
			trendVideoView.setThumbImageView(thumbImageView);
			// The player is set up for muted looping playback. It is tagged with the trend id and
			// the adapter position at bind time, and the video is cached in
			// FileUtil.VIDEO_CACHE_DIR.
			trendVideoView.setKey(type);
			trendVideoView.setLooping(true);
			trendVideoView.setmNeedMute(true);
			trendVideoView.setPlayTag(m.trendid);
			trendVideoView.setPlayPosition(getAdapterPosition());
			trendVideoView.setVideoSource(cover.url,
					true, FileUtil.getFileByPath(FileUtil.VIDEO_CACHE_DIR), "");
			trendVideoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// getAdapterPosition is read at click time, so the detail page receives the
					// item's current position.
					TrendNavigator.openTrendDetail(getContext(),m,m.trendid,getAdapterPosition());
				}
			});
		} else {
			layoutTrendvideo.setVisibility(View.GONE);
		}

		// onlineDes takes priority over timedes. The 4dp right padding is added only when a text
		// is shown.
		if (StringUtils.isEmpty(m.onlineDes)) {
			if (!StringUtils.isEmpty(m.timedes)) {
				tvTrendpublishtime.setText(m.timedes);
				tvTrendpublishtime.setPadding(0, 0, DensityUtils.dipToPx(getContext(), 4), 0);
			} else {
				tvTrendpublishtime.setText("");
			}
		}else {
			tvTrendpublishtime.setText(m.onlineDes);
			tvTrendpublishtime.setPadding(0, 0, DensityUtils.dipToPx(getContext(), 4), 0);
		}



		// Distance and address are shown with a "·" prefix. They are cleared to an empty text
		// rather than hidden when missing.
		if (!StringUtils.isEmpty(m.dist)) {
			tvTrendpublishdistrict.setText("·" + m.dist);
			tvTrendpublishdistrict.setPadding(0, 0, DensityUtils.dipToPx(getContext(), 4), 0);
		} else {
			tvTrendpublishdistrict.setText("");
		}

		if (!StringUtils.isEmpty(m.address)) {
			tvTrendpublishadress.setText("·" + m.address);
		} else {
			tvTrendpublishadress.setText("");
		}

		if(m.showLine){
			view_line.setVisibility(View.VISIBLE);
		}else{
			view_line.setVisibility(View.GONE);
		}

		// A live link is preferred over a dating link, and the label changes to match. go_to_live
		// stays empty when the model has neither link.
		String go_to_live = "";
		if (!TextUtils.isEmpty(m.go_to_live)) {
			go_to_live = m.go_to_live;
			tv_live.setText("看直播");
		} else if (!TextUtils.isEmpty(m.go_to_dating)) {
			go_to_live = m.go_to_dating;
			tv_live.setText("去围观");
		}
		// The live entry is hidden when there is no link or when the host is
		// MyselfUserInfoforXianqinActivity. Its listener is also cleared, so a recycled row cannot
		// open a stale link.
		if (TextUtils.isEmpty(go_to_live) || activity instanceof MyselfUserInfoforXianqinActivity) {
			ll_live.setVisibility(View.GONE);
			music_move1.setVisibility(View.GONE);
			music_move2.setVisibility(View.GONE);
			ll_live.setOnClickListener(null);
		} else {
			iv_mask.setVisibility(View.VISIBLE);
			music_move1.setVisibility(View.VISIBLE);
			music_move2.setVisibility(View.VISIBLE);
			ll_live.setVisibility(View.VISIBLE);
			final String finalGo_to_live = go_to_live;
			ll_live.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DeepLinkHandler.handleUrl(finalGo_to_live, getContext());
				}
			});
		}

		// The avatar opens the chosen link, which can be a live or a dating link, and otherwise
		// opens the author's profile. Repeated taps on the same view id are dropped by
		// ClickFilter.
		final String finalGo_to_live1 = go_to_live;
		cirheadpho.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickFilter.isFastClick(v.getId()))
					return;
				if (!TextUtils.isEmpty(finalGo_to_live1)) {
					DeepLinkHandler.handleUrl(finalGo_to_live1, getContext());
				} else {
					OtherUserInfoReqParam params = new OtherUserInfoReqParam();
					params.userid = m.userid;
					params.midleheadpho = m.smallheadpho;
					TrendNavigator.openUserInfo("",getContext(), params);
				}
			}
		});


		// Unlike the avatar, this area checks only m.go_to_live, so a dating link alone leads to
		// the profile. In MyselfUserInfoforXianqinActivity it always opens the comments page
		// instead.
		rl_name_info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickFilter.isFastClick(v.getId()))
					return;
				if (activity instanceof MyselfUserInfoforXianqinActivity) {
					//跳到个人动态界面的直接跳到详情页
					TrendNavigator.openTrendComments(getContext(), m.trendid, getAdapterPosition(),
							m.go_to_live, m.theme_id, m.theme_name);
				} else {
					if (!TextUtils.isEmpty(m.go_to_live)) {
						DeepLinkHandler.handleUrl(m.go_to_live, getContext());
					} else {
						OtherUserInfoReqParam params = new OtherUserInfoReqParam();
						params.userid = m.userid;
						params.midleheadpho = m.smallheadpho;
						TrendNavigator.openUserInfo("",getContext(), params);
					}
				}
			}
		});
		// The current scene is copied into the model's share data before the dialog reads it. The
		// same scene is also passed to the dialog directly.
		rl_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (m != null && m.share != null){
					m.share.scene = scene;
				}
				TrendShareNewBottomDialog dialog = new TrendShareNewBottomDialog(getContext(),m);
				dialog.setScene(scene);
				dialog.show(fragmentHost);
			}
		});

		// The self and same-sex checks read the holder flags at click time, so they reflect this
		// item's last bind.
		ll_discuss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isSelf) {
					ToastUtil.showToast("自己不能评论自己");
					return;
				}
				if (isSameSex) {
					ToastUtil.showToast("同性之间不能评论");
					return;
				}
				TrendNavigator.openTrendComments(getContext(), m.trendid, getAdapterPosition(),
						m.go_to_live, m.theme_id, m.theme_name);
			}
		});

		// The topic listener is cleared when there is no theme name, so a recycled row cannot open
		// an old theme.
		if (!TextUtils.isEmpty(m.theme_name)) {
			tv_topic.setText(m.theme_name);
			tv_topic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//从主题动态列表进来的不需要打开对应主题的动态列表
					if (!TextUtils.isEmpty(m.theme_id)
							&& !m.theme_id.equals(currentThemeId)) {
						// This runs only when the theme id is non-empty and differs from
						// currentThemeId. All three extra arguments are passed as empty strings.
						PageNavigator.openThemePage(getContext(), m.theme_id, "", "", "");
					}
				}
			});
			tv_topic.setVisibility(View.VISIBLE);
		} else {
			tv_topic.setVisibility(View.GONE);
			tv_topic.setOnClickListener(null);
		}

		// On the user's own trend, the delete icon is hidden but still wired. Deletion is reached
		// through the more menu instead.
		if (isSelf) {//自己的动态
			ivDelete.setVisibility(View.GONE);
			llReason.setVisibility(View.VISIBLE);
			ll_hello.setVisibility(View.GONE);
			ivMore.setVisibility(View.VISIBLE);
			tvFollow.setVisibility(View.GONE);

			layoutEvaluationok.setOnClickListener(null);
			ll_hello.setOnClickListener(null);

			// Status "0" and "2" show the reason bar and hide the action row. Status "1" does the
			// reverse. A rejected trend shows m.reason as its text.
			if ("0".equals(m.status)) {//作品审核中
				llReason.setVisibility(View.VISIBLE);
				tvReson.setVisibility(View.VISIBLE);
				llUseroperation.setVisibility(View.GONE);
				tvReson.setText("动态正在审核中...");
			} else if ("1".equals(m.status)) {//上传作品正常
				llReason.setVisibility(View.GONE);
				tvReson.setVisibility(View.GONE);
				llUseroperation.setVisibility(View.VISIBLE);
			} else if ("2".equals(m.status)) {//作品审核不通过
				llReason.setVisibility(View.VISIBLE);
				tvReson.setVisibility(View.VISIBLE);
				llUseroperation.setVisibility(View.GONE);
				tvReson.setText(m.reason);
			}

			ivDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteTrend(m);
				}
			});

			ivMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showDeleteMenu(m);
				}
			});

		} else {//别人的动态

			ivDelete.setVisibility(View.GONE);
			llReason.setVisibility(View.GONE);
			// A tap does nothing when LiveUtils.checkIntimacyUnlocked() returns true. Otherwise it
			// opens a chat with the author using the hello scene key.
			ll_hello.setVisibility(View.VISIBLE);
			ll_hello.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (LiveUtils.checkIntimacyUnlocked()) return;
					OtherUserInfoReqParam params = new OtherUserInfoReqParam();
					params.userid = m.userid;
					ChatLauncher.launchChat(activity, params, ExtraKeys.HELLO_SCENE);
				}
			});

			// m.isfollow must not be null for another user's trend. The follow button appears only
			// when the user is not yet following and the trend has neither a live nor a dating
			// link. unfollow repeats this rule.
			if (m.isfollow.equals("Y")) {//已关注
				isFollower = true;
				tvFollow.setVisibility(View.GONE);

			} else {//没关注
				isFollower = false;
				if (TextUtils.isEmpty(m.go_to_live) && TextUtils.isEmpty(m.go_to_dating)) {
					tvFollow.setVisibility(View.VISIBLE);
				} else {
					tvFollow.setVisibility(View.GONE);
				}
			}


			tvFollow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (LiveUtils.checkIntimacyUnlocked()) return;
					if (isSameSex) {
						ToastUtil.showToast("同性之间不能关注");
						return;
					}
					// isFollower is set in bindTrend and updated with m.isfollow when follow or
					// unfollow succeeds.
					if (isFollower) {//已关注
						unfollow(m);
					} else {//没关注
						follow(m);
					}
				}
			});
			// The more menu reads isFollower when it opens, so its follow label matches the latest
			// result.
			ivMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showMoreMenu(m);
				}
			});
		}


		// A trend that is already liked shows a checked, disabled button and hides the iv_good
		// shortcut. Otherwise the shortcut is shown and the button is enabled.
		if (!StringUtils.isEmpty(m.is_up) && m.is_up.equals("1")) {
			sbEvaluationok.setChecked(true);
			sbEvaluationok.setEnabled(false);
			iv_good.setVisibility(View.GONE);
		} else {
			sbEvaluationok.setChecked(false);
			sbEvaluationok.setEnabled(true);
			iv_good.setVisibility(View.VISIBLE);
		}
		// Making the button non-clickable lets taps fall through to layoutEvaluationok, which
		// decides between like and unlike.
		sbEvaluationok.setClickable(false);
		layoutEvaluationok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// m.evaluationok must be a numeric string, or Integer.valueOf throws. For example,
				// is_up "1" with a count of "12" sends "N", and on success the model becomes "0"
				// with "11".
				if ("1".equals(m.is_up)) {
					evaluateTrend(m.trendid, "N", Integer.valueOf(m.evaluationok), new LikeCallback() {
						@Override
						public void applyLocalChange() {
							m.is_up = "0";
							m.evaluationok = String.valueOf(Integer.valueOf(m.evaluationok) - 1);
						}
					});
				} else {
					evaluateTrend(m.trendid, "Y", Integer.valueOf(m.evaluationok), new LikeCallback() {
						@Override
						public void applyLocalChange() {
							m.is_up = "1";
							m.evaluationok = String.valueOf(Integer.valueOf(m.evaluationok) + 1);
						}
					});
				}
			}
		});

		// This shortcut always sends a like, whatever the current is_up value.
		iv_good.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				evaluateTrend(m.trendid, "Y", Integer.valueOf(m.evaluationok), new LikeCallback() {
					@Override
					public void applyLocalChange() {
						m.is_up = "1";
						m.evaluationok = String.valueOf(Integer.valueOf(m.evaluationok) + 1);
					}
				});
			}
		});
	}

	/**
	 * 显示删除菜单
	 */
	private void showDeleteMenu(final TrendsModel m) {
		// The menu has only one entry. The listener treats R.id.ll_manager_1 as that delete entry.
		List<String> list = new ArrayList<>();
		list.add("删除");
		ListDialog listDialog = new ListDialog(getContext(), R.style.CustomNewDialog, list);
		listDialog.setListener(new ListDialog.Listener() {
			@Override
			public void onItemSelected(int id) {
				switch (id) {
					case R.id.ll_manager_1:
						deleteTrend(m);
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
	 * The entries are follow/unfollow, report and share, in that order. They are matched to
	 * ll_manager_1, ll_manager_2 and ll_manager_3 in the switch below.
	 */
	private void showMoreMenu(final TrendsModel m) {
		List<String> list = new ArrayList<>();
		list.add(isFollower ? "取消关注" : "关注");
		list.add("举报");
		list.add("分享");
		ListDialog listDialog = new ListDialog(getContext(), R.style.CustomNewDialog, list);
		listDialog.setListener(new ListDialog.Listener() {
			@Override
			public void onItemSelected(int id) {
				switch (id) {
					case R.id.ll_manager_1:
						// The same-sex check is repeated here because this menu calls follow and
						// unfollow directly, without going through the tvFollow listener.
						if (isSameSex) {
							ToastUtil.showToast("同性之间不能关注");
							return;
						}
						if (isFollower) {//已关注
							unfollow(m);
						} else {//没关注
							follow(m);
						}
						break;
					case R.id.ll_manager_2:
						reportTrend(m.userid, m.trendid);
						break;
					case R.id.ll_manager_3:
						if (m != null && m.share!= null){
							m.share.scene = scene;
						}
						TrendShareNewBottomDialog dialog = new TrendShareNewBottomDialog(getContext(),m);
						dialog.setScene(scene);
						dialog.show(fragmentHost);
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
	 * 删除
	 */
	public void deleteTrend(final TrendsModel m) {
		// The dialog cannot be dismissed by tapping outside, and Cancel does nothing. The network
		// delete runs only from the confirm button.
		final CommonDialogBuilder cb = new CommonDialogBuilder(getContext()).init();
		cb.setMessage("是否确认删除该条动态?");
		cb.setPositiveButton("确认", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				trendRequester.deleteTrend(m.trendid, new HttpCallback<String>() {
					@Override
					public void onSuccess(String data) {
						ToastUtil.showToast("已删除");
						// The event carries this holder's position when the request succeeds.
						// Listeners elsewhere use it to react to the deletion.
						EventBus.getDefault().post(new TrendLockEvent.Event(getPosition()));
					}

					@Override
					public void onFail(int code, String error) {
						// This cast requires the holder's context to be an Activity.
						ToastUtil.showToast((Activity)getContext(),
								"删除失败，请稍后再试下吧~");
					}
				});
			}
		});

		cb.setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		cb.setCancelable(false);
		cb.show();
	}

	/**
	 * 取消关注
	 */
	public void unfollow(final TrendsModel m) {
		// On success the model, isFollower and the follow button are all updated. The event is
		// then posted so other screens can update the same user.
		followRequester.cancelFollow(m.userid, new HttpCallback<String>() {
			@Override
			public void onSuccess(String data) {
				ToastUtil.showToast("取消关注");
				m.isfollow = "N";
				isFollower = false;

				if (TextUtils.isEmpty(m.go_to_live) && TextUtils.isEmpty(m.go_to_dating)) {
					tvFollow.setVisibility(View.VISIBLE);
				} else {
					tvFollow.setVisibility(View.GONE);
				}
				EventBus.getDefault().post(new FollowEvent.Change(m.userid, false));
			}

			@Override
			public void onFail(int code, String error) {
				ToastUtil.showToast("取消关注失败");
			}
		});
	}


	/*添加关注*/
	public void follow(final TrendsModel m) {
		// The current user's id is taken from TrackManager and sent as the follower. The server's
		// error text is shown as-is on failure.
		followRequester.addFollow(TrackManager.getInstance().getUserId(), m.userid, new HttpCallback<String>() {
			@Override
			public void onSuccess(String data) {
				ToastUtil.showToast("关注成功");
				m.isfollow = "Y";
				isFollower = true;
				tvFollow.setVisibility(View.GONE);
				EventBus.getDefault().post(new FollowEvent.Change(m.userid, true));
			}

			@Override
			public void onFail(int code, String error) {
				ToastUtil.showToast(error);
			}
		});
	}

	/**
	 * The dialog is built with the author id, the fixed argument "2" and the trend id, and it is
	 * shown through fragmentHost.
	 */
	public void reportTrend(String userId, String trendId) {
		AccusationDialog acc = new AccusationDialog(userId, "2", trendId);
		acc.show(fragmentHost);
	}


	/**
	 * evaluation is the count from before the tap, and the shown count is derived from it. For
	 * example, a like on 12 shows 13. callback.applyLocalChange runs first so the model matches
	 * the label. The model is left unchanged on failure.
	 */
	void evaluateTrend(String trendId, final String action, final int evaluation,
	                   final LikeCallback callback) {
		trendRequester.evaluateTrend(trendId, action, new HttpCallback<String>() {
			@Override
			public void onSuccess(String data) {
				if (action.equals("Y")) {
					int finalEvaluation = evaluation + 1;
					if (iv_good.getVisibility() == View.VISIBLE) {
						iv_good.setVisibility(View.GONE);
					}
					callback.applyLocalChange();
					tvEvaluationok.setText(String.valueOf(finalEvaluation));
					sbEvaluationok.setChecked(true, true);
					ToastUtil.showToast("点赞成功");
				} else {
					int finalEvaluation = evaluation - 1;
					if (iv_good.getVisibility() == View.GONE) {
						iv_good.setVisibility(View.VISIBLE);
					}
					callback.applyLocalChange();
					tvEvaluationok.setText(String.valueOf(finalEvaluation));
					sbEvaluationok.setChecked(false);
					ToastUtil.showToast("取消成功");

				}
			}

			@Override
			public void onFail(int code, String error) {
				ToastUtil.showToast(error);
			}
		});
	}

	/**
	 * Set this when the list is itself a theme's trends, so topic clicks on that same theme are
	 * ignored.
	 */
	public void setCurrentThemeId(String currentThemeId) {
		this.currentThemeId = currentThemeId;
	}

	/**
	 * The activity decides whether the live entry and the name-area behaviour apply, and it is the
	 * context used to launch chats.
	 */
	public Activity activity;

	public static String defaultSourceType = "1";
	/**
	 * 进入场景
	 */
	String scene = ExtraKeys.SCENE_DEFAULT;
	/**
	 * Implementations update is_up and evaluationok in the model. evaluateTrend calls them only
	 * after the server accepts the change.
	 */
	interface LikeCallback {
		void applyLocalChange();
	}
}
