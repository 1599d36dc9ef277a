/*
 * Static helpers for the live and blind-date rooms. They load images into views through Glide,
 * send room heartbeats through the LiveHeartSender singleton, and keep per-user and device-wide
 * preference values. They also cache server JSON with save timestamps, open the room dialogs and
 * screens, send one-to-one IM control messages and map levels to drawables. Many dialog launchers
 * share one click throttle through lastClickTime, so an accepted tap in one launcher blocks the
 * others for clickIntervalMs. Popups that appear on their own pass through the same chain of
 * global guards before they read the current Activity from ActivityStack and show themselves.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.animation.ValueAnimator;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.collect.bean.BlindUserInfoBean;
import com.mm.michat.collect.bean.MarriageDetailInfoBean;
import com.mm.michat.collect.bean.MarriageSquareBean;
import com.mm.michat.collect.bean.ReceiveOnMicIMBean;
import com.mm.michat.collect.bean.UserInviteDialogBean;
import com.mm.michat.collect.dialog.BlindDateTipsDialog;
import com.mm.michat.collect.dialog.CenterCommonDialog;
import com.mm.michat.collect.dialog.CheckOnMicSingleDialog;
import com.mm.michat.collect.dialog.InviteLoveDialog;
import com.mm.michat.collect.dialog.JoinSingleDialog;
import com.mm.michat.collect.dialog.LoveRankListDialog;
import com.mm.michat.collect.dialog.MicEnvelopesSuccessDialog;
import com.mm.michat.collect.dialog.NearListTipDialog;
import com.mm.michat.collect.dialog.OnMicTimeOutDialog;
import com.mm.michat.collect.dialog.RequestLoveListDialog;
import com.mm.michat.collect.dialog.RequestOnMicDialog;
import com.mm.michat.collect.dialog.ShowVioletDialog;
import com.mm.michat.collect.dialog.SingleDogTeamDialog;
import com.mm.michat.collect.dialog.SingleDogTeamSBDialog;
import com.mm.michat.collect.dialog.TipOnMicDialog;
import com.mm.michat.collect.dialog.WithGirlInviteDialog;
import com.mm.michat.collect.fragment.RoomFragmentK1;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.dialog.FragmentforPkRankList;
import com.mm.michat.liveroom.fragment.wishlist.FragmentforWishlistLiver;
import com.mm.michat.liveroom.fragment.wishlist.FragmentforWishlistViewer;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.liveroom.model.LiveTakeTwoHeart;
import com.mm.michat.liveroom.turntable.FragmentforTurntableMain;
import com.mm.michat.liveroom.ui.NoLiveAnchorActivity;
import com.mm.michat.liveroom.ui.RecommendAnchorActivity;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.zego.bean.LiveLabelBean;
import com.mm.michat.zego.bean.TempMountsBean;
import com.mm.michat.zego.dialog.AnchorChallengeDialog;
import com.mm.michat.zego.dialog.BuyFirstPunchDialog;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import com.mm.michat.zego.dialog.ChallengeDescDialog;
import com.mm.michat.zego.dialog.ChallengeGiftDialog;
import com.mm.michat.zego.dialog.ChallengeSuccessDialog;
import com.mm.michat.zego.dialog.FansPropBagDialog;
import com.mm.michat.zego.dialog.GoLuckDialog;
import com.mm.michat.zego.dialog.LiveLabelDialog;
import com.mm.michat.zego.dialog.LiveMenuDialog;
import com.mm.michat.zego.dialog.LiveStickersDialog;
import com.mm.michat.zego.dialog.LiveUserMenuDialog;
import com.mm.michat.zego.dialog.LuckTurntableDialog;
import com.mm.michat.zego.dialog.MakeFriendConditionDialog;
import com.mm.michat.zego.dialog.OnLiveBoxDialog;
import com.mm.michat.zego.dialog.PerfectHeadDialog;
import com.mm.michat.zego.dialog.StickersGravityDialog;
import com.mm.michat.zego.dialog.UpdateHeadDialog;
import com.mm.michat.zego.dialog.UserUpgradeDialog;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.model.OnlineBoxContentEntity;
import com.mm.michat.zego.model.OpenLiveBoxEntity;
import com.mm.michat.zego.model.UserUpgradeEntity;
import com.mm.michat.zego.ui.BuyMountsActivity;
import com.mm.michat.zego.ui.MountsShopActivity;
import com.mm.michat.zego.ui.ZegoLiveActivity;
import com.tencent.TIMConversationType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LiveUtils {
	public static boolean popupPaused;
	public static String pendingUrl;
	/**
	 * When true, showInviteLoveIfNeeded, showMakeFriendConditionDialog,
	 * showSquarePerfectDataDialog, showPerfectHeadDialog and showTipOnMicDialog return before
	 * building anything. Nothing in this class sets it, so whoever sets it must also clear it, or
	 * those popups stay blocked.
	 */
	public static boolean popupSuppressed;
	/**
	 * Set to "0" in the static block. The invite dialog sets it to "1" just before it enters the
	 * blind-date room, so code reading it afterwards sees the mode chosen by the last entry made
	 * through that path.
	 */
	public static String roomMode;
	public static String knapsackKey;
	public static String defaultValue;
	public static String liveTitleKey;
	/**
	 * Prefix of the per-user preference that records which live-title image version was saved.
	 * downloadLiveTitleAndSaveVersion writes it through saveUserValue only after the image bytes
	 * are stored.
	 */
	public static String liveVersionKey;
	/**
	 * These three boolean keys are used without the user id suffix, unlike saveUserValue keys.
	 * Each flag is therefore shared by every account on the device, and each reads as true until
	 * something stores false.
	 */
	public static String livePkEnabledKey;
	public static String liveMicroEnabledKey;
	public static String beforeLiveMicroKey;

	/**
	 * Preference keys holding the save time in milliseconds for one cached JSON each. Blank
	 * finals, assigned once in the static block. isCacheValid and saveCache pair each one with a
	 * value key: activity to liveActivityJson, gift to giftTimeKey, blind gift to
	 * blindGiftTimeKey, blind activity to liveBlindActivityJson, and the anchor variant to
	 * liveBlindActivityJsonAnchor.
	 */
	public static final String queryActivityTimeKey;
	public static final String queryBlindActivityTimeKey;
	public static final String queryBlindActivityTimeAnchorKey;
	public static final String queryGiftTimeKey;
	public static final String queryBlindGiftTimeKey;
	/**
	 * Value keys under which the cached activity JSON strings are stored in the default AppPrefs.
	 * They are read back raw through getCachedString.
	 */
	public static String liveActivityJson;
	public static String liveBlindActivityJson;
	public static String liveBlindActivityJsonAnchor;
	/**
	 * Minimum gap, 1000 ms from the static block, that checkClickInterval requires between two
	 * successive calls.
	 */
	private static int clickIntervalMs;
	/**
	 * 0 means free. setRoomBusy stores 1, clearRoomBusy stores 0, and isRoomBusy treats any
	 * non-zero value as busy.
	 */
	private static int roomBusyFlag;

	public static String anchor_status;

	/**
	 * Shared by every caller of checkClickInterval, including canShowDialog and
	 * isClickIntervalPassed. A call through any of them moves this timestamp for all the others.
	 */
	private static long lastClickTime;
	/**
	 * Three minutes (180000 ms), set in the static block. blindActivityTimeoutMs gets the same
	 * value.
	 */
	public static long activityTimeoutMs;
	/**
	 * Time of the last invite fetch that got past the response checks in showInviteLoveIfNeeded.
	 * Starts at 0, so the first call after launch always passes the 30-minute gap test.
	 */
	public static long lastInviteShownTime;
	/**
	 * Zeroed each time an invite is handled, next to the update of lastInviteShownTime.
	 */
	public static long lastInviteResetTime;
	public static long blindActivityTimeoutMs;
	/**
	 * Mutable list created once in the static block. tempMounts refers to this same object, so
	 * items added through either name are seen through both.
	 */
	public static List<TempMountsBean> tempMountsList;

	/**
	 * Digit images indexed by digit value 0 to 9. The fans-level renderers look up one entry per
	 * character, so only the digits 0 to 9 are valid indices.
	 */
	private static int[] levelIconResIds = new int[]{R.drawable.level0, R.drawable.level1, R.drawable.level2,
			R.drawable.level3, R.drawable.level4, R.drawable.level5, R.drawable.level6, R.drawable.level7,
			R.drawable.level8, R.drawable.level9};
	/**
	 * Used as a value key, not a timestamp key: the gift-list JSON is stored under the gift-list
	 * URL built in the static block. blindGiftTimeKey plays the same role for the blind-date gift
	 * list.
	 */
	public static String giftTimeKey;
	public static String blindGiftTimeKey;

	public LiveUtils() {
	}

	/**
	 * Shows the default placeholder while loading, asks for high priority, skips Glide's memory
	 * cache and keeps only the transformed result on disk (RESULT). A repeat load of the same URL
	 * therefore decodes from disk rather than reusing a bitmap in memory.
	 */
	public static void loadImage(final String url, ImageView imageView) {
		try {
			Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.shanlian_default)
					.priority(Priority.HIGH).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy
					.RESULT).into(imageView);
		} catch (Exception exception) {
			// Glide.with throws, for example, when the view's Context is an Activity already
			// destroyed. Every loader here prints such failures and returns without touching the
			// view.
			exception.printStackTrace();
		}

	}

	/**
	 * Keeps both the source and the result on disk (ALL) and keeps the memory cache. The neutral
	 * placeholder shows during the load, and the sex-dependent default head from AvatarResUtil
	 * shows only if the load fails.
	 */
	public static void loadAvatar(String url, ImageView imageView, String sex) {
		try {
			Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.shanlian_default)
					.error(AvatarResUtil.getDefaultHead(sex)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into
							(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * bitmapTransform replaces Glide's default fit transformation with BlurTransformation, so the
	 * whole image is blurred as loaded. No placeholder or error image is set for this request.
	 */
	public static void loadBlurImage(String url, ImageView imageView) {
		try {
			Glide.with(imageView.getContext()).load(url).dontAnimate().diskCacheStrategy
					(DiskCacheStrategy.ALL).bitmapTransform(new BlurTransformation(imageView.getContext(), 8,
					25)).into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Uses the sex-dependent default head both as placeholder and as error image, so the view
	 * never shows the neutral default while waiting. Only the result is cached on disk.
	 */
	public static void loadAvatarWithPlaceholder(String url, ImageView imageView, String sex) {
		try {
			Glide.with(imageView.getContext()).load(url).placeholder(AvatarResUtil
					.getDefaultHead(sex)).diskCacheStrategy(DiskCacheStrategy.RESULT).error(AvatarResUtil.getDefaultHead(sex)).dontAnimate()
					.into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Same request settings as loadImage: placeholder, high priority, no memory cache, result-only
	 * disk cache.
	 */
	public static void loadImageHighPriority(String url, ImageView imageView) {
		try {
			Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.shanlian_default)
					.priority(Priority.HIGH).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy
					.RESULT).into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Hands the URL and cacheSize to ImageLoaderUtil and assigns the bitmap only when one comes
	 * back non-null. A null result leaves the view's current image in place.
	 */
	public static void loadBitmapImage(String url, ImageView imageView, int cacheSize) {
		try {
			Bitmap bitmap = ImageLoaderUtil.loadBitmap(url, cacheSize, imageView);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * No placeholder and no error image, so the view shows whatever Glide sets when the request
	 * starts until the image arrives. Memory cache skipped, result kept on disk.
	 */
	public static void loadImageNoMemoryCache(String url, ImageView imageView) {
		try {
			Glide.with(imageView.getContext()).load(url).priority(Priority.HIGH).dontAnimate()
					.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Like loadImageNoMemoryCache, but a failed load falls back to the sex-dependent default head.
	 */
	public static void loadImageWithErrorAvatar(String url, ImageView imageView, String sex) {
		try {
			Glide.with(imageView.getContext()).load(url).priority(Priority.HIGH).dontAnimate()
					.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT).error(AvatarResUtil.getDefaultHead
					(sex)).into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Applies CircleTransformation, then RoundedCornersTransformation with a fixed radius of 6, in
	 * that order through transform. Result-only disk caching keeps the already shaped bitmap.
	 */
	public static void loadRoundImage(String url, ImageView imageView) {
		try {
			Glide.with(imageView.getContext()).load(url).priority(Priority.HIGH).dontAnimate()
					.skipMemoryCache(true).transform(new CircleTransformation(imageView.getContext()), new
					RoundedCornersTransformation(imageView.getContext(), 6)).diskCacheStrategy(DiskCacheStrategy
					.RESULT).into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Same shaping as loadRoundImage, with the caller's radius. The sex-dependent default head
	 * serves as both placeholder and error image.
	 */
	public static void loadRoundAvatar(String url, ImageView imageView, int radius, String sex) {
		try {
			Glide.with(imageView.getContext()).load(url).placeholder(AvatarResUtil
					.getDefaultHead(sex)).transform(new CircleTransformation(imageView.getContext()), new
					RoundedCornersTransformation(imageView.getContext(), radius)).diskCacheStrategy(DiskCacheStrategy
					.RESULT).error(AvatarResUtil.getDefaultHead(sex)).dontAnimate().into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * resId is boxed to Integer so Glide treats it as a drawable resource model rather than a URL
	 * string. It then gets the same circle and corner transformations as the URL loaders.
	 */
	public static void loadRoundResImage(int resId, ImageView imageView, int radius) {
		try {
			Glide.with(imageView.getContext()).load(Integer.valueOf(resId)).priority(Priority.HIGH)
					.dontAnimate().skipMemoryCache(true).transform(new CircleTransformation(imageView.getContext
					()), new RoundedCornersTransformation(imageView.getContext(), radius)).diskCacheStrategy
					(DiskCacheStrategy.RESULT).into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Loads from a local File with the circle and fixed radius 6 shaping. The default image shows
	 * only on error; there is no placeholder.
	 */
	public static void loadRoundFileImage(File file, ImageView imageView) {
		try {
			Glide.with(imageView.getContext()).load(file).error(R.drawable
					.shanlian_default).priority(Priority.HIGH).dontAnimate().skipMemoryCache(true).transform(new
					CircleTransformation(imageView.getContext()), new RoundedCornersTransformation(imageView
					.getContext(), 6)).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Local-file version of loadImage, with the same placeholder, priority and cache settings.
	 */
	public static void loadFileImage(File file, ImageView imageView) {
		try {
			Glide.with(imageView.getContext()).load(file).placeholder(R.drawable.shanlian_default)
					.priority(Priority.HIGH).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy
					.RESULT).into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Unlike the other blur loaders, this keeps the memory cache and caches both source and result
	 * on disk. It applies BlurTransformation (4, 3) followed by BrightnessTransformation with -0.2
	 * in one bitmapTransform call.
	 */
	public static void loadBlurCircleImage(final String url, ImageView imageView) {
		try {
			Glide.with(imageView.getContext()).load(url).priority(Priority.HIGH).dontAnimate()
					.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).bitmapTransform(new
					BlurTransformation(imageView.getContext(), 4, 3), new BrightnessTransformation(imageView
					.getContext(), -0.2F)).into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Blur with (8, 3), high priority, memory cache skipped, full disk cache. The default image
	 * shows on failure.
	 */
	public static void loadBlurOverlayImage(final String url, ImageView imageView) {
		try {
			Glide.with(imageView.getContext()).load(url).skipMemoryCache(true).diskCacheStrategy
					(DiskCacheStrategy.ALL).priority(Priority.HIGH).error(R.drawable.shanlian_default)
					.bitmapTransform(new BlurTransformation(imageView.getContext(), 8, 3)).into(imageView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Heartbeat type 1. sendGuestHeart uses 2 and sendStreamHeart uses 3, and only type 3 carries
	 * a stream id. Each call builds a fresh LiveTakeTwoHeart and passes it to the shared
	 * LiveHeartSender.
	 */
	public static void sendViewerHeart(String userId, String roomId) {
		LiveTakeTwoHeart heart = new LiveTakeTwoHeart();
		heart.type = 1;
		heart.roomId = roomId;
		heart.userId = userId;
		LiveHeartSender.getInstance().send(heart);
	}

	public static void sendGuestHeart(String userId, String roomId) {
		LiveTakeTwoHeart heart = new LiveTakeTwoHeart();
		heart.type = 2;
		heart.roomId = roomId;
		heart.userId = userId;
		LiveHeartSender.getInstance().send(heart);
	}

	public static void sendStreamHeart(String userId, String roomId, String streamId) {
		LiveTakeTwoHeart heart = new LiveTakeTwoHeart();
		heart.type = 3;
		heart.roomId = roomId;
		heart.userId = userId;
		heart.streamId = streamId;
		LiveHeartSender.getInstance().send(heart);
	}

	/**
	 * Calls stop before clear on the shared sender. Any exception is swallowed, and one thrown by
	 * stop also skips clear.
	 */
	public static void stopLiveHeart() {
		try {
			LiveHeartSender.getInstance().stop();
			LiveHeartSender.getInstance().clear();
		} catch (Exception exception) {
			;
		}

	}

	/**
	 * Requests the image as a bitmap encoded to bytes at an 800 by 800 target size. On success it
	 * writes the bytes to FileUtil.liveTitleImagePath; a failed load does nothing.
	 */
	public static void downloadLiveTitleImage(Context context, final String url) {
		try {
			Glide.with(context).load(url).asBitmap().toBytes()
					.into(new SimpleTarget<byte[]>(800, 800) {

						@Override
						public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
							FileUtil.saveBytes(FileUtil.liveTitleImagePath, resource);
						}

						@Override
						public void onLoadFailed(Exception exception, Drawable drawable) {

						}
					});
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Same download as downloadLiveTitleImage. The version is stored for the current user only
	 * after the bytes are written, so the saved version changes only together with a newly written
	 * image.
	 */
	public static void downloadLiveTitleAndSaveVersion(final Context context, final String url, final String version) {
		try {
			Glide.with(context).load(url).asBitmap().toBytes()
					.into(new SimpleTarget<byte[]>(800, 800) {

						@Override
						public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
							FileUtil.saveBytes(FileUtil.liveTitleImagePath, resource);
							LiveUtils.saveUserValue(context, version, LiveUtils.liveVersionKey);
						}

						@Override
						public void onLoadFailed(Exception exception, Drawable drawable) {

						}
					});
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Writes to the preferences file named after the package (mode 0, private), under typeKey
	 * followed by the current user id. Example: typeKey "liveVersion" and user id "123" give the
	 * key "liveVersion123". commit writes synchronously on the calling thread.
	 */
	public static void saveUserValue(Context context, String value, String typeKey) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(typeKey + UserPrefs.getUserid(), value);
		editor.commit();
	}

	/**
	 * Reads the same per-user key that saveUserValue builds. It returns "" when nothing was stored
	 * for the current user.
	 */
	public static String getUserValue(Context context, String typeKey) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
		return sharedPreferences.getString(typeKey + UserPrefs.getUserid(), "");
	}

	/**
	 * The key has no user id suffix, so the flag applies to every account on this device. commit
	 * blocks until the write finishes.
	 */
	public static void setLivePkEnabled(Context context, boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(livePkEnabledKey, value);
		editor.commit();
	}

	/**
	 * Defaults to true, so a fresh install reports the feature enabled until
	 * setLivePkEnabled(false) is called.
	 */
	public static boolean isLivePkEnabled(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
		return sharedPreferences.getBoolean(livePkEnabledKey, true);
	}

	public static void setLiveMicroEnabled(Context context, boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(liveMicroEnabledKey, value);
		editor.commit();
	}

	public static boolean isLiveMicroEnabled(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
		return sharedPreferences.getBoolean(liveMicroEnabledKey, true);
	}

	public static void setBeforeLiveMicro(Context context, boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(beforeLiveMicroKey, value);
		editor.commit();
	}

	public static boolean isBeforeLiveMicro(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
		return sharedPreferences.getBoolean(beforeLiveMicroKey, true);
	}

	/**
	 * Both buttons dismiss the dialog; only confirm then calls LiveRouter.enterLiveRoom with
	 * roomInfo and false. Button texts and colors are set on the builder chain before show, and a
	 * failure anywhere is printed and dropped.
	 */
	public static void showGoLiveRoomDialog(final Context context, String content, final LiveListInfo roomInfo) {
		try {

			AuthConfirmDialog authConfirmDialog = new AuthConfirmDialog(context, R.style.CustomDialog, content,
					new AuthConfirmDialog.OnConfirmListener() {
						@Override
						public void onClick(Dialog dialog, boolean confirm) {
							if (confirm) {
								dialog.dismiss();
								LiveRouter.enterLiveRoom(context, roomInfo, false);
							} else {
								dialog.dismiss();
							}
						}
					});

			authConfirmDialog.setCancelText("取消").setConfirmText("去直播间").setCancelColor("#9a9a9a")
					.setConfirmColor("#ffce21").show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Expects JSON with an optional "content" string and an optional "data" entry. When data is
	 * present it is parsed into LiveListInfo and the go-to-room dialog is shown with content as
	 * its message. A null parse result shows nothing, not even a toast. Without data, a non-empty
	 * content becomes a toast, and malformed JSON is printed and dropped.
	 */
	public static void handleLiveRoomNotice(Context context, String data) {
		try {
			String content = "";
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has("content")) {
				content = jsonObject.getString("content");
			}

			if (jsonObject.has("data")) {
				LiveListInfo roomInfo = JsonParser2.fromJson(jsonObject
						.getString("data"), LiveListInfo.class);
				if (roomInfo != null) {
					showGoLiveRoomDialog(context, content, roomInfo);
				}
			} else if (!TextUtils.isEmpty(content)) {
				ToastUtil.show(content);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Parses the settings JSON cached under the setting-param URL key in the default AppPrefs and
	 * returns config.show_live_protocol. It returns "" when parsing yields null or config is
	 * absent; the field itself is returned as stored and may be null.
	 */
	public static String getShowLiveProtocol() {
		SysParamBean sysParamBean = SysParamBean.paseSysPamData(new AppPrefs(PrefFileNames.DEFAULT).getString
				(HostConfig.SettingUrls.settingParamUrl, ""));
		if (sysParamBean == null) {
			return "";
		} else if (sysParamBean.config == null) {
			return "";
		} else {
			return sysParamBean.config.show_live_protocol;
		}
	}

	/**
	 * Loads the gift image with the application context, so the request is not tied to an Activity
	 * lifecycle. Once the bitmap is ready, it posts GiftShowEvent with the top activity name, the
	 * count as text, the bitmap, and 2 for a top-rank gift or 1 otherwise. Nothing is posted when
	 * the image fails to load or giftdata is null.
	 */
	public static void postGiftEvent(final ChatEntity.GiftdataBean giftdata, final boolean isTopRank) {
		if (giftdata != null) {
			try {
				Glide.with(MiChatApplication.getInstance()).load(giftdata.getGifturl()).asBitmap()
						.into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
								String activity = AppInstallChecker.getTopActivityName(MiChatApplication.getInstance());
								if (isTopRank) {
									EventBus.getDefault().post(new LiveGiftEvents.GiftShowEvent(activity, giftdata.getCount() + "", resource, 2));
								} else {
									EventBus.getDefault().post(new LiveGiftEvents.GiftShowEvent(activity, giftdata.getCount() + "", resource, 1));
								}

							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Treats the camera as usable when Camera.open and the parameter round trip both succeed. If
	 * no default camera exists, open returns null, and the exception from getParameters lands in
	 * the catch, giving false. The camera is released whenever it was opened, even after a
	 * failure.
	 */
	public static boolean isCameraUsable() {
		boolean permissionGranted = false;
		Camera camera = null;

		try {
			camera = Camera.open();
			Camera.Parameters parameters = camera.getParameters();
			camera.setParameters(parameters);
			permissionGranted = true;
		} catch (Exception e) {
			permissionGranted = false;
		}

		if (camera != null) {
			camera.release();
		}

		return permissionGranted;
	}

	/**
	 * Divides in float first, then rounds to two decimals half-up. Example: 1 and 3 give
	 * 0.33333334f, which rounds to 0.33; 2 and 3 give 0.67. A zero denominator yields an infinite
	 * or NaN float, which the BigDecimal constructor rejects with NumberFormatException.
	 */
	public static double divide(int numerator, int denominator) {
		BigDecimal bigDecimal = new BigDecimal((float) numerator / denominator);
		return bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * Gives each ASCII digit, codes 48 to 57, its own ForegroundColorSpan; flag 33 is
	 * SPAN_EXCLUSIVE_EXCLUSIVE. Example: "Lv12" colors positions 2 and 3. color must be a format
	 * Color.parseColor accepts, such as "#ff0000", or IllegalArgumentException is thrown.
	 */
	public static SpannableStringBuilder highlightDigits(String text, String color) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);

		for (int index = 0; index < text.length(); ++index) {
			char ch = text.charAt(index);
			if (ch >= 48 && ch <= 57) {
				builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + 1, 33);
			}
		}

		return builder;
	}

	// True when more than clickIntervalMs passed since the previous call; the call time is recorded either way.
	public static boolean checkClickInterval() {
		long now = System.currentTimeMillis();
		// Example after resetClickTime: calls at t, t+500 and t+1600 return true, false, true. The
		// rejected call at t+500 moved the window, so the third call is measured from t+500 (1100
		// ms > 1000). Taps spaced 900 ms apart are therefore all refused after the first.
		boolean allowed = now - lastClickTime > (long) clickIntervalMs;
		lastClickTime = now;
		return allowed;
	}

	public static void resetClickTime() {
		// Zeroing makes the next checkClickInterval pass, because the current time minus 0 is far
		// above 1000.
		lastClickTime = 0L;
	}

	/**
	 * Does nothing when level is empty. level and fansLevel must be integer strings, and each
	 * fansLevel character a decimal digit, or NumberFormatException reaches the caller. The fans
	 * badge needs both fansName and fansLevel and is hidden otherwise. Guard type "16" shows the
	 * silver icon, "17" the gold one, and any other value hides the medal.
	 */
	public static void showUserLevelAndFans(Context context, String level, String guardType, LinearLayout levelLayout,
						 TextView levelText, ImageView medal, FrameLayout fansLayout, View medalBackground, ImageView medalIcon, LinearLayout
								 fansLevelLayout, TextView fansNameText, String fansName, String fansLevel) {
		if (!TextUtils.isEmpty(level)) {
			// getLevelBackground picks the badge by bands of ten; for example level "23" gets
			// level_bg_20_29.
			levelLayout.setBackgroundResource(getLevelBackground(Integer.parseInt(level)));
			levelText.setText(level);
			if ("16".equals(guardType)) {
				medal.setImageResource(R.drawable.icon_guard_silver);
				medal.setVisibility(View.VISIBLE);
			} else if ("17".equals(guardType)) {
				medal.setImageResource(R.drawable.icon_guard_gold);
				medal.setVisibility(View.VISIBLE);
			} else {
				medal.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(fansName) && !TextUtils.isEmpty(fansLevel)) {
				fansLayout.setVisibility(View.VISIBLE);
				int fansLevelValue = Integer.parseInt(fansLevel);
				// Cleared first so that binding a recycled row does not append new digit images
				// after those of the previous level.
				fansLevelLayout.removeAllViews();
				char[] digits = fansLevel.toCharArray();
				int count = digits.length;

				// One digit image per character of the fans level
				for (int index = 0; index < count; ++index) {
					char digit = digits[index];
					// Example: fansLevel "23" adds the level2 image, then the level3 image, left
					// to right in the layout's order.
					int num = Integer.parseInt("" + digit);
					int iconRes = levelIconResIds[num];
					ImageView digitView = new ImageView(context);
					digitView.setImageResource(iconRes);
					fansLevelLayout.addView(digitView);
				}

				// The medal art uses the whole numeric value. Level 12, for example, picks
				// bg_medal3 and medal_11.
				medalBackground.setBackgroundResource(getMedalBackground(fansLevelValue));
				medalIcon.setImageResource(getMedalIcon(fansLevelValue));
				fansNameText.setText(fansName);
			} else {
				fansLayout.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * level must be an integer string. Empty input leaves both views unchanged rather than
	 * clearing them.
	 */
	public static void showUserLevel(String level, LinearLayout levelLayout, TextView levelText) {
		if (!TextUtils.isEmpty(level)) {
			levelLayout.setBackgroundResource(getLevelBackground(Integer.parseInt(level)));
			levelText.setText(level);
		}

	}

	/**
	 * Unlike showUserLevelAndFans, only fansName is required. With an empty fansLevel the value
	 * stays 0, so the medal_0 art shows, and the digit row is not cleared, keeping whatever images
	 * it already held.
	 */
	public static void showFansMedal(Context context, FrameLayout fansLayout, View medalBackground, ImageView medalIcon, LinearLayout fansLevelLayout, TextView fansNameText, String fansName, String fansLevel) {
		if (!TextUtils.isEmpty(fansName)) {
			fansLayout.setVisibility(View.VISIBLE);
			int fansLevelValue = 0;
			if (!TextUtils.isEmpty(fansLevel)) {
				fansLevelValue = Integer.parseInt(fansLevel);
				fansLevelLayout.removeAllViews();
				char[] digits = fansLevel.toCharArray();
				int count = digits.length;

				for (int index = 0; index < count; ++index) {
					char digit = digits[index];
					int num = Integer.parseInt("" + digit);
					int iconRes = levelIconResIds[num];
					ImageView digitView = new ImageView(context);
					digitView.setImageResource(iconRes);
					fansLevelLayout.addView(digitView);
				}
			}

			medalBackground.setBackgroundResource(getMedalBackground(fansLevelValue));
			medalIcon.setImageResource(getMedalIcon(fansLevelValue));
			fansNameText.setText(fansName);
		} else {
			fansLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * True only for guard types "16" and "17", the same codes showUserLevelAndFans maps to the
	 * silver and gold icons; null gives false.
	 */
	public static boolean isGuard(String typeId) {
		return "16".equals(typeId) || "17".equals(typeId);
	}

	/**
	 * Gets the full screen height by calling Display.getRealMetrics through reflection and
	 * subtracts getHeight, the height available to the app. Example: 2340 real and 2210 usable
	 * give 130. "window" is Context.WINDOW_SERVICE. Any reflection failure is printed and 0
	 * returned.
	 */
	public static int getVirtualBarHeight(Context context) {
		Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		int barHeight = 0;

		try {
			Class<?> displayClass = Class.forName("android.view.Display");
			Method getRealMetrics = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
			getRealMetrics.invoke(display, metrics);
			barHeight = metrics.heightPixels - display.getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return barHeight;
	}

	/**
	 * Reads the platform dimen navigation_bar_height. A missing identifier resolves to 0, and
	 * getDimensionPixelSize then throws Resources.NotFoundException; nothing here catches it.
	 */
	public static int getNavigationBarHeight(Context context) {
		Resources resources = context.getResources();
		int navigationBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height",
				"dimen", "android"));
		Log.v("dbw", "Navi height:" + navigationBarHeight);
		return navigationBarHeight;
	}

	/**
	 * Uses the platform status_bar_height when it exists and is positive, otherwise 20dp converted
	 * to pixels with DensityUtils. Any exception is logged and 0 returned, so callers must accept
	 * 0 as a possible height.
	 */
	public static int getStatusBarHeight(Context context) {
		try {
			int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
			int statusBarHeight = 0;
			if (identifier > 0) {
				statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
			}

			if (statusBarHeight <= 0) {
				statusBarHeight = DensityUtils.dp2px(MiChatApplication.getInstance(), 20.0F);
			}

			return statusBarHeight;
		} catch (Exception e) {
			AppLogger.e(e.getMessage());
			return 0;
		}
	}

	/**
	 * Throttled through checkClickInterval: a second call within 1000 ms of any throttled launcher
	 * is ignored without feedback. The URL travels in the arguments Bundle under "web_url", so it
	 * survives re-creation of the fragment.
	 */
	public static void showAnchorChallengeDialog(FragmentManager fragmentManagerCompat, String url) {
		try {
			if (checkClickInterval()) {
				AnchorChallengeDialog anchorChallengeDialog = new AnchorChallengeDialog();
				Bundle bundle = new Bundle();
				bundle.putString("web_url", url);
				anchorChallengeDialog.setArguments(bundle);
				anchorChallengeDialog.show(fragmentManagerCompat, "anchor_challenge");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Not throttled: each call adds a new dialog fragment under the tag "luck_turntable", with the
	 * URL, anchor id and room id as arguments.
	 */
	public static void showLuckTurntableDialog(FragmentManager fragmentManagerCompat, String url, String anchorId, String roomId) {
		try {
			LuckTurntableDialog luckTurntableDialog = new LuckTurntableDialog();
			Bundle bundle = new Bundle();
			bundle.putString("web_url", url);
			bundle.putString("anchor_id", anchorId);
			bundle.putString("room_id", roomId);
			luckTurntableDialog.setArguments(bundle);
			luckTurntableDialog.show(fragmentManagerCompat, "luck_turntable");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Throttled like showAnchorChallengeDialog. Anchor and room ids go into the arguments under
	 * "anchor_id" and "room_id".
	 */
	public static void showWishlistLiver(FragmentManager fragmentManagerCompat, String anchorId, String roomId) {
		try {
			if (checkClickInterval()) {
				FragmentforWishlistLiver fragmentforWishlistLiver = new FragmentforWishlistLiver();
				Bundle bundle = new Bundle();
				bundle.putString("anchor_id", anchorId);
				bundle.putString("room_id", roomId);
				fragmentforWishlistLiver.setArguments(bundle);
				fragmentforWishlistLiver.show(fragmentManagerCompat, "luck_wishlist_liver");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Viewer-side counterpart of showWishlistLiver; it also carries the anchor's name and is
	 * throttled the same way.
	 */
	public static void showWishlistViewer(FragmentManager fragmentManagerCompat, String anchorId, String anchorName, String roomId) {
		try {
			if (checkClickInterval()) {
				FragmentforWishlistViewer fragmentforWishlistViewer = new FragmentforWishlistViewer();
				Bundle bundle = new Bundle();
				bundle.putString("anchor_id", anchorId);
				bundle.putString("anchor_name", anchorName);
				bundle.putString("room_id", roomId);
				fragmentforWishlistViewer.setArguments(bundle);
				fragmentforWishlistViewer.show(fragmentManagerCompat, "luck_wishlist_viewer");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Not throttled. Opens the turntable fragment with the anchor and room ids under the tag
	 * "luckturntable".
	 */
	public static void showTurntableMain(FragmentManager fragmentManagerCompat, String anchorId, String roomId) {
		try {
			FragmentforTurntableMain fragmentforTurntableMain = new FragmentforTurntableMain();
			Bundle bundle = new Bundle();
			bundle.putString("anchor_id", anchorId);
			bundle.putString("room_id", roomId);
			fragmentforTurntableMain.setArguments(bundle);
			fragmentforTurntableMain.show(fragmentManagerCompat, "luckturntable");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The cast requires the caller to pass an ArrayList. Any other List implementation throws
	 * ClassCastException, which the catch prints, so no dialog appears.
	 */
	public static void showChallengeDescDialog(FragmentManager fragmentManagerCompat, List<String> treasureChestMark) {
		try {
			if (checkClickInterval()) {
				ChallengeDescDialog challengeDescDialog = new ChallengeDescDialog();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("treasure_chest_mark", (ArrayList<String>) treasureChestMark);
				challengeDescDialog.setArguments(bundle);
				challengeDescDialog.show(fragmentManagerCompat, "anchor_challenge_desc");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The label bean goes in as a Serializable under "label", next to the anchor and room ids.
	 * Throttled.
	 */
	public static void showLiveLabelDialog(FragmentManager fragmentManagerCompat, String anchorId, String roomId, LiveLabelBean labelBean) {
		try {
			if (checkClickInterval()) {
				LiveLabelDialog liveLabelDialog = new LiveLabelDialog();
				Bundle bundle = new Bundle();
				bundle.putString("anchor_id", anchorId);
				bundle.putString("room_id", roomId);
				bundle.putSerializable("label", labelBean);
				liveLabelDialog.setArguments(bundle);
				liveLabelDialog.show(fragmentManagerCompat, "live_label");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * pageIndex is passed as an int under "pageIndex", together with the anchor and room ids.
	 * Throttled.
	 */
	public static void showPkRankList(FragmentManager fragmentManagerCompat, String anchorId, String roomId, int pageIndex) {
		try {
			if (checkClickInterval()) {
				FragmentforPkRankList fragmentforPkRankList = new FragmentforPkRankList();
				Bundle bundle = new Bundle();
				bundle.putString("anchor_id", anchorId);
				bundle.putString("room_id", roomId);
				bundle.putInt("pageIndex", pageIndex);
				fragmentforPkRankList.setArguments(bundle);
				fragmentforPkRankList.show(fragmentManagerCompat, "PkRankList");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The list must be an ArrayList of Parcelable items for the cast and putParcelableArrayList to
	 * succeed. It uses the same tag as showChallengeDescDialog.
	 */
	public static void showChallengeGiftDialog(FragmentManager fragmentManagerCompat, List<OpenLiveBoxEntity.DataBean> boxGift) {
		try {
			if (checkClickInterval()) {
				ChallengeGiftDialog challengeGiftDialog = new ChallengeGiftDialog();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("box_gift", (ArrayList<? extends Parcelable>) boxGift);
				challengeGiftDialog.setArguments(bundle);
				challengeGiftDialog.show(fragmentManagerCompat, "anchor_challenge_desc");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds the dialog through a transaction committed with commitAllowingStateLoss instead of
	 * show, so a call after onSaveInstanceState does not throw. The dialog may be lost if that
	 * state is later restored. Throttled.
	 */
	public static void showBuyFirstPunchDialog(FragmentManager fragmentManagerCompat, List<LiveActivityEntity.FirstPunchListBean> boxGift) {
		try {
			if (checkClickInterval()) {
				BuyFirstPunchDialog buyFirstPunchDialog = new BuyFirstPunchDialog();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("box_gift", (ArrayList<? extends Parcelable>) boxGift);
				buyFirstPunchDialog.setArguments(bundle);
				fragmentManagerCompat.beginTransaction().add(buyFirstPunchDialog, "first_punch_success")
						.commitAllowingStateLoss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The title slot always gets a fixed text. The title argument fills CONTENT_KEY and content
	 * fills CONFIRM_KEY, so callers pass the message first and the confirm label second. The
	 * cancel button shows only when cancel is non-empty.
	 */
	public static void showCenterTipsDialog(FragmentManager fragmentManagerCompat, String title, String content, String cancel, CenterTipsDialog.CenterTipsDialogListener dialogListener) {
		try {

			boolean showCancel = !TextUtils.isEmpty(cancel);
			Bundle bundle = new Bundle();
			bundle.putString(CenterTipsDialog.TITLE_KEY, "温馨提示");
			bundle.putString(CenterTipsDialog.CONTENT_KEY, title);
			bundle.putBoolean(CenterTipsDialog.SHOW_CANCEL_KEY, showCancel);
			bundle.putString(CenterTipsDialog.CONFIRM_KEY, content);
			bundle.putString(CenterTipsDialog.CANCEL_KEY, cancel);
			CenterTipsDialog dialog = new CenterTipsDialog();
			dialog.setArguments(bundle);
			dialog.show(fragmentManagerCompat, "center_tips");
			// show only schedules the fragment transaction, so setting the listener right after it
			// still comes before any button can be pressed.
			if (dialogListener != null) {
				dialog.setListener(dialogListener);
			}

		} catch (Exception exception) {
			// Showing can fail after state save; fall back to a state-loss commit
			boolean showCancel = !TextUtils.isEmpty(cancel);
			// This fallback builds a new dialog with identical arguments. An exception thrown here
			// is not caught and reaches the caller.
			Bundle bundle = new Bundle();
			bundle.putString(CenterTipsDialog.TITLE_KEY, "温馨提示");
			bundle.putString(CenterTipsDialog.CONTENT_KEY, title);
			bundle.putBoolean(CenterTipsDialog.SHOW_CANCEL_KEY, showCancel);
			bundle.putString(CenterTipsDialog.CONFIRM_KEY, content);
			bundle.putString(CenterTipsDialog.CANCEL_KEY, cancel);
			CenterTipsDialog dialog = new CenterTipsDialog();
			dialog.setArguments(bundle);
			fragmentManagerCompat.beginTransaction().add(dialog, "center_tips")
					.commitAllowingStateLoss();
			if (dialogListener != null) {
				dialog.setListener(dialogListener);
			}
		}

	}

	/**
	 * Same argument mapping as showCenterTipsDialog with a different fixed title. There is no
	 * state-loss fallback, so a failing show is swallowed and nothing appears.
	 */
	public static void showRegretTipsDialog(FragmentManager fragmentManagerCompat, String title, String content, String cancel, CenterTipsDialog.CenterTipsDialogListener dialogListener) {
		try {
			boolean showCancel = !TextUtils.isEmpty(cancel);
			Bundle bundle = new Bundle();
			bundle.putString(CenterTipsDialog.TITLE_KEY, "很遗憾");
			bundle.putString(CenterTipsDialog.CONTENT_KEY, title);
			bundle.putBoolean(CenterTipsDialog.SHOW_CANCEL_KEY, showCancel);
			bundle.putString(CenterTipsDialog.CONFIRM_KEY, content);
			bundle.putString(CenterTipsDialog.CANCEL_KEY, cancel);
			CenterTipsDialog dialog = new CenterTipsDialog();
			dialog.setArguments(bundle);
			dialog.show(fragmentManagerCompat, "center_tips");
			if (dialogListener != null) {
				dialog.setListener(dialogListener);
			}
		} catch (Exception e) {
			;
		}

	}

	/**
	 * Here the title argument really is the title. subtitle becomes the body and content the
	 * confirm label; the cancel button shows only for a non-empty cancel. Errors are swallowed.
	 */
	public static void showCenterCommonDialog(FragmentManager fragmentManagerCompat, String title, String subtitle, String content, String cancel, CenterTipsDialog.CenterTipsDialogListener listener) {
		try {
			boolean showCancel = !TextUtils.isEmpty(cancel);
			Bundle bundle = new Bundle();
			bundle.putString(CenterCommonDialog.TITLE_KEY, title);
			bundle.putString(CenterCommonDialog.CONTENT_KEY, subtitle);
			bundle.putBoolean(CenterCommonDialog.SHOW_CANCEL_KEY, showCancel);
			bundle.putString(CenterCommonDialog.CONFIRM_KEY, content);
			bundle.putString(CenterCommonDialog.CANCEL_KEY, cancel);
			CenterCommonDialog dialog = new CenterCommonDialog();
			dialog.setArguments(bundle);
			dialog.show(fragmentManagerCompat, "center_tips");
			if (listener != null) {
				dialog.setListener(listener);
			}
		} catch (Exception exception) {

		}

	}

	/**
	 * No title key is set and the cancel button always shows, labelled with text when that is
	 * non-empty, otherwise with a default. There is no try, so a show after state save throws
	 * IllegalStateException to the caller.
	 */
	public static void showCenterTipsWithoutTitle(FragmentManager fragmentManagerCompat, String title, String content, String text, CenterTipsDialog.CenterTipsDialogListener dialogListener) {
		String cancelText = !TextUtils.isEmpty(text) ? text : "取消";
		Bundle bundle = new Bundle();
		bundle.putString(CenterTipsDialog.CONTENT_KEY, title);
		bundle.putBoolean(CenterTipsDialog.SHOW_CANCEL_KEY, true);
		bundle.putString(CenterTipsDialog.CONFIRM_KEY, content);
		bundle.putString(CenterTipsDialog.CANCEL_KEY, cancelText);
		CenterTipsDialog dialog = new CenterTipsDialog();
		dialog.setArguments(bundle);
		dialog.show(fragmentManagerCompat, "center_tips");
		if (dialogListener != null) {
			dialog.setListener(dialogListener);
		}

	}

	/**
	 * isAnchor decides which menu the dialog builds. Throttled by checkClickInterval.
	 */
	public static void showLiveMenuDialog(FragmentManager fragmentManagerCompat, boolean isAnchor) {
		try {
			if (checkClickInterval()) {
				LiveMenuDialog liveMenuDialog = new LiveMenuDialog();
				Bundle bundle = new Bundle();
				bundle.putBoolean("isAnchor", isAnchor);
				liveMenuDialog.setArguments(bundle);
				liveMenuDialog.show(fragmentManagerCompat, "live_menu");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * isShowUnread is stored under the key "isShowUnreader", the spelling the dialog must read
	 * back. Throttled.
	 */
	public static void showLiveUserMenuDialog(FragmentManager fragmentManagerCompat, boolean isShowLinkReq, boolean isShowUnread) {
		try {
			if (checkClickInterval()) {
				LiveUserMenuDialog liveMenuDialog = new LiveUserMenuDialog();
				Bundle bundle = new Bundle();
				bundle.putBoolean("isShowLinkReq", isShowLinkReq);
				bundle.putBoolean("isShowUnreader", isShowUnread);
				liveMenuDialog.setArguments(bundle);
				liveMenuDialog.show(fragmentManagerCompat, "live_user_menu");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Not throttled. The checkpoints string goes through as given.
	 */
	public static void showChallengeSuccessDialog(FragmentManager fragmentManagerCompat, String checkpoints) {
		try {
			ChallengeSuccessDialog challengeSuccessDialog = new ChallengeSuccessDialog();
			Bundle bundle = new Bundle();
			bundle.putString("checkpoints", checkpoints);
			challengeSuccessDialog.setArguments(bundle);
			challengeSuccessDialog.show(fragmentManagerCompat, "challenge_success");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Passes the gift image, count and name as strings to the fans prop bag dialog. Not throttled.
	 */
	public static void showFansPropBagDialog(FragmentManager fragmentManagerCompat, String img, String count, String name) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("gift_img", img);
			bundle.putString("gift_count", count);
			bundle.putString("gift_name", name);
			FansPropBagDialog fansPropBagDialog = new FansPropBagDialog();
			fansPropBagDialog.setArguments(bundle);
			fansPropBagDialog.show(fragmentManagerCompat, "fans_prop_bag");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The listener is attached after show and only when non-null; count and type are passed as
	 * strings.
	 */
	public static void showGoLuckDialog(FragmentManager fragmentManagerCompat, String count, String type, GoLuckDialog.Listener goldLuckyBag) {
		try {
			Bundle bundle = new Bundle();
			GoLuckDialog dialog = new GoLuckDialog();
			bundle.putString("count", count);
			bundle.putString("type", type);
			dialog.setArguments(bundle);
			dialog.show(fragmentManagerCompat, "go_lucky_bag");
			if (goldLuckyBag != null) {
				dialog.setListener(goldLuckyBag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The upgrade entity travels as a Parcelable under "data".
	 */
	public static void showUserUpgradeDialog(FragmentManager fragmentManagerCompat, UserUpgradeEntity upgradeEntity) {
		try {
			Bundle bundle = new Bundle();
			UserUpgradeDialog userBoxDialog = new UserUpgradeDialog();
			bundle.putParcelable("data", upgradeEntity);
			userBoxDialog.setArguments(bundle);
			userBoxDialog.show(fragmentManagerCompat, "user_upgrade");
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Returns the dialog it showed so the caller can update or close it later, or null when
	 * building or showing threw, so callers must check for null. The contents list must be an
	 * ArrayList of Parcelable items.
	 */
	public static OnLiveBoxDialog showOnLiveBoxDialog(FragmentManager fragmentManagerCompat, String id, List<OnlineBoxContentEntity> contents, int boxTime) {
		try {
			Bundle bundle = new Bundle();
			OnLiveBoxDialog dialog = new OnLiveBoxDialog();
			bundle.putString("chest_id", id);
			bundle.putInt("box_time", boxTime);
			bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) contents);
			dialog.setArguments(bundle);
			dialog.show(fragmentManagerCompat, "online_box");
			return dialog;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Passes an empty arguments Bundle. The listener is set before show, unlike launchers that
	 * attach it afterwards.
	 */
	public static void showStickersDialog(FragmentManager fragmentManagerCompat, LiveStickersDialog.Listener listener) {
		try {
			Bundle bundle = new Bundle();
			LiveStickersDialog liveStickersDialog = new LiveStickersDialog();
			liveStickersDialog.setArguments(bundle);
			liveStickersDialog.setListener(listener);
			liveStickersDialog.show(fragmentManagerCompat, "choose_stickers");
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Uses the same tag "choose_stickers" as showStickersDialog and passes the chosen position as
	 * an int.
	 */
	public static void showStickersGravityDialog(FragmentManager fragmentManagerCompat, int position, StickersGravityDialog.Listener listener) {
		try {
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			StickersGravityDialog stickersGravityDialog = new StickersGravityDialog();
			stickersGravityDialog.setArguments(bundle);
			stickersGravityDialog.setListener(listener);
			stickersGravityDialog.show(fragmentManagerCompat, "choose_stickers");
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Room and anchor ids are the only arguments. Not throttled.
	 */
	public static void showRequestLoveListDialog(FragmentManager fragmentManagerCompat, String roomId, String anchorId) {
		try {
			Bundle bundle = new Bundle();
			RequestLoveListDialog requestLoveListDialog = new RequestLoveListDialog();
			bundle.putString("room_id", roomId);
			bundle.putString("anchor_id", anchorId);
			requestLoveListDialog.setArguments(bundle);
			requestLoveListDialog.show(fragmentManagerCompat, "request_love");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The listener is set before show and only when non-null. Price and link time are passed as
	 * ints.
	 */
	public static void showRequestOnMicDialog(boolean isReceive, int onMicPrice, int onMicLinkTime, FragmentManager fragmentManagerCompat, RequestOnMicDialog.Listener checkOnMicSingleSubscriber) {
		try {
			Bundle bundle = new Bundle();
			bundle.putBoolean("isReceive", isReceive);
			bundle.putInt("on_mic_price", onMicPrice);
			bundle.putInt("on_mic_link_time", onMicLinkTime);
			RequestOnMicDialog dialog = new RequestOnMicDialog();
			dialog.setArguments(bundle);
			if (checkOnMicSingleSubscriber != null) {
				dialog.setListener(checkOnMicSingleSubscriber);
			}

			dialog.show(fragmentManagerCompat, "request_mic");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The caller's tag is appended to "check_mic", so dialogs for different users can coexist
	 * under distinct tags.
	 */
	public static void showCheckOnMicDialog(FragmentManager fragmentManagerCompat, String tag, String head, String name, String sex, CheckOnMicSingleDialog.Listener checkOnMicSingleDialogSingleSubscriber) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("head", head);
			bundle.putString("name", name);
			bundle.putString("sex", sex);
			CheckOnMicSingleDialog dialog = new CheckOnMicSingleDialog();
			dialog.setArguments(bundle);
			if (checkOnMicSingleDialogSingleSubscriber != null) {
				dialog.setListener(checkOnMicSingleDialogSingleSubscriber);
			}

			dialog.show(fragmentManagerCompat, "check_mic" + tag);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * hideInvite is passed through for the dialog to act on. Shares the tag "single_dog" with
	 * showSingleDogTeamSBDialog.
	 */
	public static void showSingleDogTeamDialog(FragmentManager fragmentManagerCompat, String anchorId, String roomId, boolean hideInvite) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("anchor_id", anchorId);
			bundle.putString("room_id", roomId);
			bundle.putBoolean("hideInvite", hideInvite);
			SingleDogTeamDialog dialog = new SingleDogTeamDialog();
			dialog.setArguments(bundle);
			dialog.show(fragmentManagerCompat, "single_dog");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * count and sex are passed as ints under the same "single_dog" tag as the team dialog.
	 */
	public static void showSingleDogTeamSBDialog(FragmentManager fragmentManagerCompat, String anchorId, String roomId, int count, int sex) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("anchor_id", anchorId);
			bundle.putString("room_id", roomId);
			bundle.putInt("count", count);
			bundle.putInt("sex", sex);
			SingleDogTeamSBDialog dialog = new SingleDogTeamSBDialog();
			dialog.setArguments(bundle);
			dialog.show(fragmentManagerCompat, "single_dog");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Carries the anchor id, room id, and the id and name of the user whose rank list is shown.
	 */
	public static void showLoveRankListDialog(FragmentManager fragmentManagerCompat, String anchorId, String userName, String roomId, String userId) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("anchor_id", anchorId);
			bundle.putString("user_name", userName);
			bundle.putString("room_id", roomId);
			bundle.putString("user_id", userId);
			LoveRankListDialog dialog = new LoveRankListDialog();
			dialog.setArguments(bundle);
			dialog.show(fragmentManagerCompat, "love_rank");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * First tries show. If that throws, for example after onSaveInstanceState, it builds a fresh
	 * dialog with the same arguments and listener and adds it with commitAllowingStateLoss. A
	 * failure there is ignored.
	 */
	public static void showInviteLoveDialog(FragmentManager fragmentManagerCompat, LiveListInfo roomInfo, InviteLoveDialog.ResultListener inviteLoveDialog) {

		try {
			Bundle bundle = new Bundle();
			bundle.putParcelable("liveListInfo", roomInfo);
			InviteLoveDialog liveMenuDialog = new InviteLoveDialog();
			liveMenuDialog.setResultListener(inviteLoveDialog);
			liveMenuDialog.setArguments(bundle);
			liveMenuDialog.show(fragmentManagerCompat, "invite_love");
		} catch (Exception exception) {
			try {
				Bundle bundle = new Bundle();
				bundle.putParcelable("liveListInfo", roomInfo);
				InviteLoveDialog liveMenuDialog = new InviteLoveDialog();
				liveMenuDialog.setResultListener(inviteLoveDialog);
				liveMenuDialog.setArguments(bundle);
				fragmentManagerCompat.beginTransaction().add(liveMenuDialog, "invite_love")
						.commitAllowingStateLoss();
			} catch (Exception e) {

			}

		}

	}

	/**
	 * Same two-step fallback as showInviteLoveDialog, with its own dialog class and tag.
	 */
	public static void showInviteWithGirlDialog(FragmentManager fragmentManagerCompat, LiveListInfo roomInfo, WithGirlInviteDialog.ResultListener listener) {
		try {
			Bundle bundle = new Bundle();
			bundle.putParcelable("liveListInfo", roomInfo);
			WithGirlInviteDialog dialog = new WithGirlInviteDialog();
			dialog.setListener(listener);
			dialog.setArguments(bundle);
			dialog.show(fragmentManagerCompat, "invite_love_with_girl");
		} catch (Exception exception) {
			try {
				Bundle bundle = new Bundle();
				bundle.putParcelable("liveListInfo", roomInfo);
				WithGirlInviteDialog dialog = new WithGirlInviteDialog();
				dialog.setListener(listener);
				dialog.setArguments(bundle);
				fragmentManagerCompat.beginTransaction().add(dialog, "invite_love_with_girl")
						.commitAllowingStateLoss();
			} catch (Exception e) {

			}

		}

	}

	/**
	 * The caller's tag is appended to "mic_time_out". type is passed through unchanged;
	 * showQuickGiftDialog and showNoPrivateMsgDialog reuse this dialog class with types 4 and 5.
	 * Uses the same state-loss fallback as the invite dialogs.
	 */
	public static void showOnMicTimeOutDialog(FragmentManager fragmentManagerCompat, String price, String time, String
			tag, String lastTime, String userName, int type, OnMicTimeOutDialog.Listener listener) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("price", price);
			bundle.putString("time", time);
			bundle.putString("lastTime", lastTime);
			bundle.putString("user_name", userName);
			bundle.putInt("type", type);

			OnMicTimeOutDialog dialog = new OnMicTimeOutDialog();
			dialog.setListener(listener);
			dialog.setArguments(bundle);
			dialog.show(fragmentManagerCompat, "mic_time_out" + tag);
		} catch (Exception e) {
			try {
				Bundle bundle = new Bundle();
				bundle.putString("price", price);
				bundle.putString("time", time);
				bundle.putString("lastTime", lastTime);
				bundle.putString("user_name", userName);
				bundle.putInt("type", type);

				OnMicTimeOutDialog dialog = new OnMicTimeOutDialog();
				dialog.setListener(listener);
				dialog.setArguments(bundle);
				fragmentManagerCompat.beginTransaction().add(dialog, "mic_time_out" + tag)
						.commitAllowingStateLoss();
			} catch (Exception e1) {

			}

		}

	}

	/**
	 * Reuses OnMicTimeOutDialog with type 4 and a single "quick_gift_info" string, with the same
	 * state-loss fallback.
	 */
	public static void showQuickGiftDialog(FragmentManager fragmentManagerCompat, String quickGiftInfo, OnMicTimeOutDialog.Listener listener) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("quick_gift_info", quickGiftInfo);
			bundle.putInt("type", 4);
			OnMicTimeOutDialog onMicTimeOutDialog = new OnMicTimeOutDialog();
			onMicTimeOutDialog.setListener(listener);
			onMicTimeOutDialog.setArguments(bundle);
			onMicTimeOutDialog.show(fragmentManagerCompat, "quick_gift_info");
		} catch (Exception e) {
			try {
				Bundle bundle = new Bundle();
				bundle.putString("quick_gift_info", quickGiftInfo);
				bundle.putInt("type", 4);
				OnMicTimeOutDialog onMicTimeOutDialog = new OnMicTimeOutDialog();
				onMicTimeOutDialog.setListener(listener);
				onMicTimeOutDialog.setArguments(bundle);
				fragmentManagerCompat.beginTransaction().add(onMicTimeOutDialog, "quick_gift_info")
						.commitAllowingStateLoss();
			} catch (Exception e1) {

			}

		}

	}

	/**
	 * Reuses OnMicTimeOutDialog with type 5 and the text under "desc1"; the fallback is the same.
	 */
	public static void showNoPrivateMsgDialog(FragmentManager fragmentManagerCompat, String desc, OnMicTimeOutDialog.Listener listener) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("desc1", desc);
			bundle.putInt("type", 5);
			OnMicTimeOutDialog onMicTimeOutDialog = new OnMicTimeOutDialog();
			onMicTimeOutDialog.setListener(listener);
			onMicTimeOutDialog.setArguments(bundle);
			onMicTimeOutDialog.show(fragmentManagerCompat, "no_msg_private");
		} catch (Exception e) {
			try {
				Bundle bundle = new Bundle();
				bundle.putString("desc1", desc);
				bundle.putInt("type", 5);
				OnMicTimeOutDialog onMicTimeOutDialog = new OnMicTimeOutDialog();
				onMicTimeOutDialog.setListener(listener);
				onMicTimeOutDialog.setArguments(bundle);
				fragmentManagerCompat.beginTransaction().add(onMicTimeOutDialog, "no_msg_private")
						.commitAllowingStateLoss();
			} catch (Exception e1) {

			}

		}

	}

	/**
	 * Title, message and both button labels are passed as given; the listener is attached only
	 * when non-null and before show.
	 */
	public static void showBlindDateTipsDialog(FragmentManager fragmentManagerCompat, String title, String msg, String leftBtn, String rightBtn, CenterTipsDialog.CenterTipsDialogListener listener) {
		try {
			Bundle bundle = new Bundle();
			BlindDateTipsDialog blindDateTipsDialog = new BlindDateTipsDialog();
			bundle.putString(BlindDateTipsDialog.TITLE_KEY, title);
			bundle.putString(BlindDateTipsDialog.MESSAGE_KEY, msg);
			bundle.putString(BlindDateTipsDialog.LEFT_BUTTON_KEY, leftBtn);
			bundle.putString(BlindDateTipsDialog.RIGHT_BUTTON_KEY, rightBtn);
			blindDateTipsDialog.setArguments(bundle);
			if (listener != null) {
				blindDateTipsDialog.setListener(listener);
			}

			blindDateTipsDialog.show(fragmentManagerCompat, "video_tips");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a plain Dialog, not a fragment, with the bottom style and a fixed first argument 6,
	 * shows it and returns it. Returns null on failure, so callers must check before dismissing.
	 */
	public static LinkTipDialog showLinkTipDialog(Context context, String imHeadUrl, String
			curVioletName, String giftUrl, String
										  guardType, String defaultMsg, String msg, int level) {
		try {
			LinkTipDialog dialog = new LinkTipDialog(context, R.style.BottomDialogEx, 6, imHeadUrl, curVioletName, giftUrl, guardType, defaultMsg, msg, level);

			dialog.show();
			return dialog;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void showBottomSendDialog(Context context, String title, String content, String sendType) {
		try {

			// ClickFilter.isFastClick is a separate filter from checkClickInterval, so this dialog
			// does not use or move the shared lastClickTime.
			if (!ClickFilter.isFastClick(666)) {
				BottomSendDialog dialog = new BottomSendDialog(context, R.style
						.BottomDialogEx, title, content, sendType);
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Passes the user bean as a Parcelable and type as an int; the listener is set before show.
	 */
	public static void showJoinSingleDialog(FragmentManager fragmentManagerCompat, BlindUserInfoBean userInfoBean, int type, JoinSingleDialog.JoinListener joinSingleDialog) {
		try {
			Bundle bundle = new Bundle();
			bundle.putParcelable("user_info", userInfoBean);
			bundle.putInt("type", type);
			JoinSingleDialog onMicTimeOutDialog = new JoinSingleDialog();
			onMicTimeOutDialog.setListener(joinSingleDialog);
			onMicTimeOutDialog.setArguments(bundle);
			onMicTimeOutDialog.show(fragmentManagerCompat, "join_single");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shares the tag "perfect_head" with showPerfectHeadDialog and showTipOnMicDialog. The image
	 * goes in under "img_beauty".
	 */
	public static void showUpdateHeadDialog(FragmentManager fragmentManagerCompat, String img, UpdateHeadDialog.Listener listener) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("img_beauty", img);
			UpdateHeadDialog perfectHeadDialog = new UpdateHeadDialog();
			perfectHeadDialog.setListener(listener);
			perfectHeadDialog.setArguments(bundle);
			perfectHeadDialog.show(fragmentManagerCompat, "perfect_head");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Passes the envelope string and whether it was received; the listener is set before show.
	 */
	public static void showMicEnvelopesDialog(FragmentManager fragmentManagerCompat, String mic_envelopes, boolean isreceive, MicEnvelopesSuccessDialog.Listener micEnvelopesSuccessDialog) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("mic_envelopes", mic_envelopes);
			bundle.putBoolean("is_receive", isreceive);
			MicEnvelopesSuccessDialog perfectHeadDialog = new MicEnvelopesSuccessDialog();
			perfectHeadDialog.setListener(micEnvelopesSuccessDialog);
			perfectHeadDialog.setArguments(bundle);
			perfectHeadDialog.show(fragmentManagerCompat, "mic_envelopes");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The busy flag is a plain static int with no synchronization, so it is meant to be read and
	 * written from one thread.
	 */
	public static boolean isRoomBusy() {
		return roomBusyFlag != 0;
	}

	public static void setRoomBusy() {
		roomBusyFlag = 1;
	}

	public static void clearRoomBusy() {
		roomBusyFlag = 0;
	}

	/**
	 * context should be an Activity: the intent gets no new-task flag, and starting an activity
	 * from a non-Activity context without that flag throws. errMsg is passed on as an extra.
	 */
	public static void openRecommendAnchor(Context context, String watchNum, String anchorId, String anchorName, String anchorHead, boolean isAttention, String errMsg) {
		Intent intent = new Intent(context, RecommendAnchorActivity.class);
		intent.putExtra("anchor_id", anchorId);
		intent.putExtra("anchor_name", anchorName);
		intent.putExtra("anchor_head", anchorHead);
		intent.putExtra("watch_num", watchNum);
		intent.putExtra("is_attention", isAttention);
		intent.putExtra("errMsg", errMsg);
		context.startActivity(intent);
	}

	/**
	 * Same extras as openRecommendAnchor except errMsg.
	 */
	public static void openNoLiveAnchor(Context context, String watchNum, String anchorId, String anchorName, String anchorHead, boolean isAttention) {
		Intent intent = new Intent(context, NoLiveAnchorActivity.class);
		intent.putExtra("anchor_id", anchorId);
		intent.putExtra("anchor_name", anchorName);
		intent.putExtra("anchor_head", anchorHead);
		intent.putExtra("watch_num", watchNum);
		intent.putExtra("is_attention", isAttention);
		context.startActivity(intent);
	}

	public static void openMountsShop(Context context) {
		Intent intent = new Intent(context, MountsShopActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The tab index travels in the extras Bundle under "index"; openMountsShop sends no index at
	 * all.
	 */
	public static void openMountsShopAt(Context context, int index) {
		Intent intent = new Intent(context, MountsShopActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("index", index);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * An empty or null productId starts nothing, without feedback.
	 */
	public static void openBuyMounts(Context context, String productId, String key) {
		if (!TextUtils.isEmpty(productId)) {
			Intent intent = new Intent(context, BuyMountsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("productid", productId);
			bundle.putString("key", key);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}

	}

	/**
	 * 46 is the code of '.', and the string is cut before the last dot. Example: "gift.svga" gives
	 * "gift", "a.b.c" gives "a.b", "noext" is returned unchanged, and ".hidden" gives "". A dot in
	 * a directory name counts too, so "dir.v1/file" gives "dir".
	 */
	public static String removeExtension(String str) {
		if (str != null && str.length() > 0) {
			int dotIndex = str.lastIndexOf(46);
			if (dotIndex > -1 && dotIndex < str.length()) {
				return str.substring(0, dotIndex);
			}
		}

		return str;
	}

	/**
	 * Animates the rotation from "from" to "to" degrees over 600 ms with deceleration. The
	 * listener holds the view until the animation ends.
	 */
	public static void rotateView(final View view, float from, float to) {
		ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to});
		animator.setDuration(600L);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Float rotation = Float.valueOf(((Float) animation.getAnimatedValue()).floatValue());
				view.setRotation(rotation.floatValue());
			}
		});
		animator.start();
	}

	/**
	 * Sends a CustomMessage built with the default constructor in a one-to-one (C2C) conversation.
	 * Success and failure callbacks do nothing, and construction errors are swallowed.
	 */
	public static void sendEmptyCustomMessage(String peerId) {
		try {
			ChatConversation conversation = new ChatConversation(peerId, TIMConversationType.C2C);
			conversation.sendMessage(new CustomMessage(), new MessageCallback() {

				@Override
				public void onSuccess(Object msg) {
					this.handleSent((ChatMessage) msg);
				}

				private void handleSent(final ChatMessage msg) {

				}

				@Override
				public void onFail(int errCode, String errMsg) {

				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * Divides by 10000 and, only when the result is above 1.0, formats it with "#.00" and appends
	 * the ten-thousand suffix. Example: "25000" gives 2.5, shown as "2.50万"; "10000" gives exactly
	 * 1.0 and stays "10000". Non-integers and values beyond int range fall back to the input.
	 */
	public static String formatTenThousand(String data) {
		try {
			if (TextUtils.isEmpty(data)) {
				return "";
			} else {
				double tenThousands = (double) Integer.parseInt(data) / 10000.0D;
				if (tenThousands > 1.0D) {

					DecimalFormat format = new DecimalFormat("#.00");
					return format.format(tenThousands) + "万";
				} else {
					return data;
				}
			}
		} catch (Exception e) {
			return data;
		}
	}

	/**
	 * timeKey is a query-time key that maps to a separate value key. The cache counts as valid only when
	 * that value is non-empty and the timestamp under timeKey is younger than liveCacheTime. Any timeKey not
	 * listed here always gives false.
	 */
	public static boolean isCacheValid(String timeKey) {
		AppPrefs prefs = new AppPrefs(PrefFileNames.DEFAULT);
		long savedTime = prefs.getLong(timeKey);
		String prefsVal = "";
		if (queryActivityTimeKey.equals(timeKey)) {
			prefsVal = prefs.getString(liveActivityJson);
		} else if (queryGiftTimeKey.equals(timeKey)) {
			prefsVal = prefs.getString(giftTimeKey);
		} else if (queryBlindGiftTimeKey.equals(timeKey)) {
			prefsVal = prefs.getString(blindGiftTimeKey);
		} else if (queryBlindActivityTimeKey.equals(timeKey)) {
			prefsVal = prefs.getString(liveBlindActivityJson);
		} else if (queryBlindActivityTimeAnchorKey.equals(timeKey)) {
			prefsVal = prefs.getString(liveBlindActivityJsonAnchor);
		}

		if (TextUtils.isEmpty(prefsVal)) {
			return false;
		} else {
			long now = System.currentTimeMillis();
			// The age check is in milliseconds, matching currentTimeMillis. Example: saved at
			// 1000, now 50000 and a cache time of 60000 give 49000 < 60000, so the cache is fresh.
			return now - savedTime < MiChatApplication.liveCacheTime;
		}
	}

	/**
	 * After saveCache(queryGiftTimeKey, json), isCacheValid(queryGiftTimeKey) stays true until
	 * liveCacheTime elapses, and getCachedString(giftTimeKey) returns json. Saving an empty value
	 * writes a fresh time but still makes isCacheValid return false.
	 */
	public static void saveCache(String timeKey, String value) {
		AppPrefs prefs = new AppPrefs(PrefFileNames.DEFAULT);
		// The timestamp is written under timeKey even when timeKey has no mapped value key.
		prefs.put(timeKey, System.currentTimeMillis());
		if (queryActivityTimeKey.equals(timeKey)) {
			prefs.putString(liveActivityJson, value);
		} else if (queryGiftTimeKey.equals(timeKey)) {
			prefs.putString(giftTimeKey, value);
		} else if (queryBlindGiftTimeKey.equals(timeKey)) {
			prefs.putString(blindGiftTimeKey, value);
		} else if (queryBlindActivityTimeKey.equals(timeKey)) {
			prefs.putString(liveBlindActivityJson, value);
		} else if (queryBlindActivityTimeAnchorKey.equals(timeKey)) {
			prefs.putString(liveBlindActivityJsonAnchor, value);
		}

	}

	/**
	 * Reads the raw key. Callers must pass the value key (for example liveActivityJson), not the
	 * matching query time key, which holds a long.
	 */
	public static String getCachedString(String key) {
		AppPrefs prefs = new AppPrefs(PrefFileNames.DEFAULT);
		return prefs.getString(key);
	}

	/**
	 * Sets RoomFragmentK1.currentRoomId to the peer before sending and clears it and chatMessage
	 * only on success, so after a failure the room id stays set. The caller's bean is modified in
	 * place, getting the current user id and the ext "agree_on_mic". A failure is logged and shown
	 * as a toast.
	 */
	public static void sendAgreeOnMic(ReceiveOnMicIMBean bean, String peerId) {
		try {
			RoomFragmentK1.currentRoomId = peerId;
			bean.setUserId(UserPrefs.getUserid());
			bean.setExt("agree_on_mic");
			ChatConversation conversation = new ChatConversation(peerId,
					TIMConversationType.C2C);
			conversation.sendMessage(new CustomMessage(bean), new MessageCallback() {

				@Override
				public void onSuccess(Object msg) {
					this.handleSent((ChatMessage) msg);
				}

				private void handleSent(final ChatMessage msg) {
					RoomFragmentK1.currentRoomId = "";
					RoomFragmentK1.chatMessage = null;
					ErrorLogger.log("相亲接口", "同意对方的上麦请求发送成功");
				}

				@Override
				public void onFail(int errCode, String errMsg) {
					ErrorLogger.log("相亲接口", "同意对方的上麦请求error:" + errCode + "----message:" + errMsg);
					ToastUtil.show("网络异常，同意请求发送失败");
				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * Sends a CustomMessage built from the fixed string "already_on_mic". Results are ignored.
	 */
	public static void sendAlreadyOnMic(String peerId) {
		try {
			ChatConversation conversation = new ChatConversation(peerId, TIMConversationType.C2C);
			conversation.sendMessage(new CustomMessage("already_on_mic"), new MessageCallback() {

				@Override
				public void onSuccess(Object msg) {
					this.handleSent((ChatMessage) msg);
				}

				private void handleSent(final ChatMessage msg) {

				}

				@Override
				public void onFail(int errCode, String errMsg) {

				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * Like sendAlreadyOnMic with the string "cancel_on_mic"; a failed send is not reported.
	 */
	public static void sendCancelOnMic(String peerId) {
		try {
			ChatConversation conversation = new ChatConversation(peerId, TIMConversationType.C2C);
			conversation.sendMessage(new CustomMessage("cancel_on_mic"), new MessageCallback() {

				@Override
				public void onSuccess(Object msg) {
					this.handleSent((ChatMessage) msg);
				}

				private void handleSent(final ChatMessage msg) {

				}

				@Override
				public void onFail(int errCode, String errMsg) {

				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * Sends a message that carries only the integer type set through setType. Results are ignored.
	 */
	public static void sendTypeMessage(int type, String peerId) {
		try {
			ChatConversation conversation = new ChatConversation(peerId,
					TIMConversationType.C2C);
			CustomMessage message = new CustomMessage();
			message.setType(type);
			conversation.sendMessage(message, new MessageCallback() {

				@Override
				public void onSuccess(Object msg) {
					this.handleSent((ChatMessage) msg);
				}

				private void handleSent(final ChatMessage msg) {

				}

				@Override
				public void onFail(int errCode, String errMsg) {

				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * Like sendTypeMessage, with an extra integer value set together with the type.
	 */
	public static void sendTypeValueMessage(int type, String peerId, int value) {
		try {
			ChatConversation conversation = new ChatConversation(peerId, TIMConversationType.C2C);
			CustomMessage message = new CustomMessage();
			message.setTypeAndValue(type, value);
			conversation.sendMessage(message, new MessageCallback() {

				@Override
				public void onSuccess(Object msg) {
					this.handleSent((ChatMessage) msg);
				}

				private void handleSent(final ChatMessage msg) {

				}

				@Override
				public void onFail(int errCode, String errMsg) {

				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * Integer.MAX_VALUE asks for every running service, and the match compares full
	 * class names exactly. On Android 8.0 and later the list only holds this app's own services.
	 * "activity" is Context.ACTIVITY_SERVICE.
	 */
	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
		if (activityManager == null) {
			return false;
		} else {
			List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
			if (runningServices.size() <= 0) {
				return false;
			} else {
				for (int index = 0; index < runningServices.size(); ++index) {
					if (runningServices.get(index).service.getClassName().equals(className)) {
						return true;
					}
				}

				return false;
			}
		}
	}

	/**
	 * Adds each non-empty part with its unit and joins them with " | ". Example: "25", "170" and
	 * "" give "25岁 | 170cm"; all empty give "".
	 */
	public static String joinUserInfo(String age, String height, String extra) {
		List parts = new ArrayList<>();
		if (!TextUtils.isEmpty(age)) {
			parts.add(age + "岁");
		}

		if (!TextUtils.isEmpty(height)) {
			parts.add(height + "cm");
		}

		if (!TextUtils.isEmpty(extra)) {
			parts.add(extra);
		}

		StringBuilder builder = new StringBuilder();

		for (int index = 0; index < parts.size(); ++index) {
			String part = (String) parts.get(index);
			builder.append(part);
			if (index != parts.size() - 1) {
				builder.append(" | ");
			}
		}

		return builder.toString();
	}

	/**
	 * Sex "2" picks one label and background; any other value, null included, picks the other. The
	 * layout is made visible in both cases.
	 */
	public static void showMatchmakerTag(String sex, TextView textView, LinearLayout layout) {
		if ("2".equals(sex)) {
			textView.setText("红娘");
			layout.setBackgroundResource(R.drawable
					.blinddate_userinfo_matchmaker);
		} else {
			textView.setText("月老");
			layout.setBackgroundResource(R.drawable
					.blinddate_userinfo_matchmaker2);
		}

		layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Same sex test as showMatchmakerTag, returning only the label.
	 */
	public static String getMatchmakerName(String sex) {
		return "2".equals(sex) ? "红娘" : "月老";
	}

	/**
	 * Shares its guard chain with the other popups. It returns in app-check mode "1", inside a
	 * live room, while a call is active (callingState non-zero), while a girl or user is on mic,
	 * when popupSuppressed is set, or when the top activity is a startup screen. Only then does it
	 * consider a server request.
	 */
	public static void showInviteLoveIfNeeded() {
		if ("1".equals(MiChatApplication.isappcheck)) {
			return;
		}

		if (LiveConstants.isInLiveRoom) return;

		if (MiChatApplication.callingState != 0) {
			return;
		}

		if (BaseLiveActivityK1.girlOnMic) {
			return;
		}

		if (BaseLiveActivityK1.userOnMic) {
			return;
		}

		if (LiveUtils.popupSuppressed) {
			return;
		}

		String topActivity = AppInstallChecker.getTopActivityName(MiChatApplication.getInstance());
		// The test uses contains, so any activity whose name includes one of these strings is
		// skipped too.
		if (!TextUtils.isEmpty(topActivity) && (topActivity.contains("SplashActivity2") || topActivity.contains("QuickInfo") || topActivity.contains("ChooseSexActivity"))) {
			AppLogger.e("?????", "启动页不要弹");
			return;
		}

		long now = System.currentTimeMillis();
		// At most one invite request every 30 minutes
		if (now - lastInviteShownTime > 1800000L) {
			// lastInviteShownTime is updated only inside the success callback. Calls made while a
			// request is still pending all pass the 30-minute test, and each one sends its own
			// request.
			BlindDateHttpApi.getInstance().getUserInviteDialog(new MessageCallback() {
				@Override
				public void onSuccess(final Object object) {
					handleInvite((UserInviteDialogBean) object);
				}

				private void handleInvite(final UserInviteDialogBean userInviteDialogBean) {
					try {
						// A non-zero errno, missing data or an empty room id ends here without
						// updating lastInviteShownTime, so the next call may request again at
						// once.
						if (userInviteDialogBean.getErrno() != 0) {
							return;
						}

						UserInviteDialogBean.DataBean data = userInviteDialogBean.getData();
						if (data == null) {
							return;
						}

						if (TextUtils.isEmpty(data.getRoom_id())) {
							return;
						}

						final String gotoUrl = userInviteDialogBean.getData().getGotoUrl();
						Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
						// Casting assumes the current Activity is an AppCompatActivity. Otherwise
						// ClassCastException is swallowed by the outer catch, and the shown time
						// is not updated either.
						FragmentManager fragmentManager = ((AppCompatActivity) currentActivity).getSupportFragmentManager();
						// Skips building a new dialog if an "invite_love" fragment is already
						// attached. The shown time below is updated either way.
						if (fragmentManager.findFragmentByTag("invite_love") == null) {
							final LiveListInfo liveInfo = new LiveListInfo();
							String nickname = data.getNickname();
							String roomId = data.getRoom_id();
							String anchorId = data.getAnchor_id();
							liveInfo.nick_name = nickname;
							liveInfo.room_id = roomId;
							liveInfo.header = data.getHeadpho();
							liveInfo.anchor = anchorId;
							liveInfo.usernum = data.getAnchor_usernum();
							liveInfo.sex = data.getSex();
							liveInfo.price = data.getPrice();
							// is_on_mic is true exactly when have_guest is 0, and have_guest is
							// also stored as is.
							liveInfo.is_on_mic = data.getHave_guest() == 0;
							liveInfo.type = data.getType();
							liveInfo.have_guest = data.getHave_guest();
							showInviteLoveDialog(fragmentManager, liveInfo, new InviteLoveDialog.ResultListener() {
								@Override
								public void onInviteResult(final InviteLoveDialog inviteLoveDialog, boolean isInvite) {
									// Does nothing while a "blind_request_mic" fragment is
									// showing. With a goto URL and isInvite false, it hands the
									// URL to DeepLinkHandler and leaves this dialog open.
									// Otherwise it dismisses, sets roomMode "1", enters the
									// blind-date room, and finishes the activity held by the
									// top-activity reference when that is a ZegoLiveActivity.
									boolean requestShowing = AppInstallChecker.isFragmentShowing((AppCompatActivity) ActivityStack.getInstance().getCurrentActivity(), "blind_request_mic");
									if (requestShowing) {
										return;
									}

									if (!TextUtils.isEmpty(gotoUrl) && !isInvite) {
										DeepLinkHandler.handleUrl(gotoUrl, MiChatApplication.getInstance().getBaseContext());
									} else {
										inviteLoveDialog.dismiss();
										roomMode = "1";
										LiveRouter.enterBlindDateRoom((AppCompatActivity) ActivityStack.getInstance().getCurrentActivity(), liveInfo, false);
										WeakReference<Activity> reference = MiChatApplication.getInstance().getTopActivityRef();
										if (reference != null && reference.get() instanceof ZegoLiveActivity) {
											reference.get().finish();
										}
									}

								}
							});
						}

						// Both times are recorded only after the checks above passed, whether or
						// not a new dialog was built.
						lastInviteShownTime = System.currentTimeMillis();
						lastInviteResetTime = 0L;
					} catch (Exception e) {
					}

				}

				@Override
				public void onFail(int code, String msg) {
				}
			});
		}

	}

	/**
	 * Same guard chain as showInviteLoveIfNeeded, without the 30-minute limit. Title and desc are
	 * put into the arguments only when non-empty, so the dialog can fall back to its own texts.
	 * Confirm opens the profile editor with true.
	 */
	public static void showMakeFriendConditionDialog(String title, String desc) {
		if ("1".equals(MiChatApplication.isappcheck)) {
			return;
		}

		if (LiveConstants.isInLiveRoom) {
			return;
		}

		if (MiChatApplication.callingState != 0) {
			return;
		}

		if (BaseLiveActivityK1.girlOnMic) {
			return;
		}

		if (BaseLiveActivityK1.userOnMic) {
			return;
		}

		if (popupSuppressed) {
			return;
		}

		String topActivity = AppInstallChecker.getTopActivityName(MiChatApplication.getInstance());
		if (!TextUtils.isEmpty(topActivity) && (topActivity.contains("SplashActivity2") || topActivity.contains("QuickInfo") || topActivity.contains("ChooseSexActivity"))) {
			AppLogger.e("?????", "启动页不要弹");
			return;
		}

		try {
			Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
			FragmentManager fragmentManager = ((AppCompatActivity) currentActivity).getSupportFragmentManager();
			Bundle bundle = new Bundle();
			MakeFriendConditionDialog makeFriendConditionDialog = new MakeFriendConditionDialog();
			if (!TextUtils.isEmpty(title)) {
				bundle.putString("title", title);
			}

			if (!TextUtils.isEmpty(desc)) {
				bundle.putString("desc", desc);
			}

			makeFriendConditionDialog.setArguments(bundle);
			makeFriendConditionDialog.setListener(new MakeFriendConditionDialog.Listener() {
				@Override
				public void onConfirm() {
					Navigator.openEditProfile((AppCompatActivity) ActivityStack.getInstance().getCurrentActivity(), true);
				}

				@Override
				public void onCancel() {
				}
			});
			makeFriendConditionDialog.show(fragmentManager, "make_friend");
		} catch (Exception e) {
		}

	}

	/**
	 * Same guards except the top-activity check, and it uses the caller's fragment manager.
	 * hasHead picks between two fixed titles, and the description is always the same fixed text.
	 */
	public static void showSquarePerfectDataDialog(FragmentManager fragmentManagerCompat, boolean hasHead, MarriageSquareBean.Authen_Metadata metadata) {
		try {
			if ("1".equals(MiChatApplication.isappcheck)) {
				return;
			}

			if (LiveConstants.isInLiveRoom) {
				return;
			}

			if (MiChatApplication.callingState != 0) {
				return;
			}

			if (BaseLiveActivityK1.girlOnMic) {
				return;
			}

			if (BaseLiveActivityK1.userOnMic) {
				return;
			}

			if (popupSuppressed) {
				return;
			}

			Bundle bundle = new Bundle();
			MakeFriendConditionDialog dialog = new MakeFriendConditionDialog();
			if (hasHead) {
				bundle.putString("title", "完善本人头像和资料");
			} else {
				bundle.putString("title", "完善个人资料");
			}

			bundle.putString("desc", "请完善本人头像和资料，才会更容易获得对方的关注");
			dialog.setArguments(bundle);
			dialog.setListener(new MakeFriendConditionDialog.Listener() {
				@Override
				public void onConfirm() {
					Navigator.openEditProfile((AppCompatActivity) ActivityStack.getInstance().getCurrentActivity(), true);
				}

				@Override
				public void onCancel() {
				}
			});
			dialog.show(fragmentManagerCompat, "square_perfect_data");
		} catch (Exception e) {
		}

	}

	/**
	 * Shows the near-list tip on the current Activity's support fragment manager. A non-AppCompat
	 * Activity or a failed show is swallowed.
	 */
	public static void showNearListTipDialog(final CenterTipsDialog.CenterTipsDialogListener listener) {
		try {
			Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
			FragmentManager fragmentManager = ((AppCompatActivity) currentActivity).getSupportFragmentManager();
			Bundle bundle = new Bundle();
			NearListTipDialog dialog = new NearListTipDialog();
			dialog.setArguments(bundle);
			dialog.setListener(listener);
			dialog.show(fragmentManager, "near_tip");
		} catch (Exception e) {
		}

	}

	/**
	 * Same guard chain as showMakeFriendConditionDialog. Confirm opens the profile editor with
	 * false, unlike the make-friend dialogs, which pass true.
	 */
	public static void showPerfectHeadDialog() {
		if ("1".equals(MiChatApplication.isappcheck)) {
			return;
		}

		if (LiveConstants.isInLiveRoom) return;

		if (MiChatApplication.callingState != 0) {
			return;
		}

		if (BaseLiveActivityK1.girlOnMic) {
			return;
		}

		if (BaseLiveActivityK1.userOnMic) {
			return;
		}

		if (popupSuppressed) {
			return;
		}

		String topActivity = AppInstallChecker.getTopActivityName(MiChatApplication.getInstance());
		if (!TextUtils.isEmpty(topActivity) && (topActivity.contains("SplashActivity2") || topActivity.contains("QuickInfo") || topActivity.contains("ChooseSexActivity"))) {
			AppLogger.e("?????", "启动页不要弹");
			return;
		}

		try {
			Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
			FragmentManager fragmentManager = ((AppCompatActivity) currentActivity).getSupportFragmentManager();
			PerfectHeadDialog dialog = new PerfectHeadDialog();
			dialog.setListener(new PerfectHeadDialog.Listener() {
				@Override
				public void onConfirm() {
					Navigator.openEditProfile((AppCompatActivity) ActivityStack.getInstance().getCurrentActivity(), false);
				}

				@Override
				public void onCancel() {
				}
			});
			dialog.show(fragmentManager, "perfect_head");
		} catch (Exception e) {
		}

	}

	/**
	 * Same guard chain, plus a ClickFilter.isRepeatedWithin check that drops repeated calls. The
	 * JSON is passed raw under "json", and the dialog uses the tag "perfect_head", shared with
	 * other dialogs.
	 */
	public static void showTipOnMicDialog(String json) {
		if ("1".equals(MiChatApplication.isappcheck)) {
			return;
		}
		if (LiveConstants.isInLiveRoom) return;
		if (MiChatApplication.callingState != 0) {
			return;
		}

		if (BaseLiveActivityK1.girlOnMic) {
			return;
		}

		if (BaseLiveActivityK1.userOnMic) {
			return;
		}

		if (popupSuppressed) {
			return;
		}

		String topActivity = AppInstallChecker.getTopActivityName(MiChatApplication.getInstance());
		if (!TextUtils.isEmpty(topActivity) && (topActivity.contains("SplashActivity2") || topActivity.contains("QuickInfo") || topActivity.contains("ChooseSexActivity"))) {
			AppLogger.e("?????", "启动页不要弹");
			return;
		}

		if (ClickFilter.isRepeatedWithin(996, 5000)) {
			AppLogger.e("???", "多次弹框");
			return;
		}

		try {
			Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
			FragmentManager fragmentManager = ((AppCompatActivity) currentActivity).getSupportFragmentManager();
			Bundle bundle = new Bundle();
			bundle.putString("json", json);
			TipOnMicDialog dialog = new TipOnMicDialog();
			dialog.setArguments(bundle);
			dialog.setListener(new TipOnMicDialog.Listener() {
				@Override
				public void onConfirm() {
				}
			});
			dialog.show(fragmentManager, "perfect_head");
		} catch (Exception e) {
		}

	}

	/**
	 * No guards or throttle. All listener callbacks are empty, so closing the dialog triggers
	 * nothing here.
	 */
	public static void showVioletDialog(MarriageDetailInfoBean.VipInfoDTO vipInfo) {
		try {
			Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
			FragmentManager fragmentManager = ((AppCompatActivity) currentActivity).getSupportFragmentManager();
			Bundle bundle = new Bundle();
			bundle.putParcelable("violet_info", vipInfo);
			ShowVioletDialog dialog = new ShowVioletDialog();
			dialog.setArguments(bundle);
			dialog.setListener(new ShowVioletDialog.Listener() {
				@Override
				public void onConfirm() {
				}

				@Override
				public void onCancel() {
				}

				@Override
				public void onDismiss() {
				}
			});
			dialog.show(fragmentManager, "show_violet");
		} catch (Exception e) {
		}

	}

	/**
	 * Returns true, meaning blocked, and shows a toast when hideAttention is set. The threshold in
	 * the message is friend_fee, or 1000 when friend_fee is 0. Example: friend_fee 520 puts 520 in
	 * the message.
	 */
	public static boolean checkIntimacyLimit() {
		if (MyselfUserInfoforXianqinActivity.hideAttention) {
			String message;
			if (RoomFragmentK1.friend_fee != 0) {
				message = "亲密度未达到" + RoomFragmentK1.friend_fee + "，无法使用该功能";
			} else {
				message = "亲密度未达到" + 1000 + "，无法使用该功能";
			}

			ToastUtil.show(message);
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Parses yyyy-MM-dd with the default locale and subtracts birth year from current year, minus
	 * one when this year's birthday has not yet passed. Empty input gives ""; unparsable input
	 * comes back unchanged.
	 */
	public static String getAge(String s) {
		try {
			if (TextUtils.isEmpty(s)) {
				return "";
			} else {
				Calendar calendar = Calendar.getInstance();
				if (calendar.before(s)) {
					return s;
				} else {
					// Field ids 1, 2 and 5 are Calendar.YEAR, MONTH (0-based) and DAY_OF_MONTH;
					// the current values are read before calendar is reused for the birthday.
					int nowYear = calendar.get(1);
					int nowMonth = calendar.get(2);
					int nowDay = calendar.get(5);
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
					Date birthday = format.parse(s);
					calendar.setTime(new Date(birthday.getTime()));
					int birthYear = calendar.get(1);
					int birthMonth = calendar.get(2);
					int birthDay = calendar.get(5);
					// Example: current month 5, day 10 against birth month 5, day 15 takes one
					// year off; birth month 4 keeps the full difference.
					int age = nowYear - birthYear;
					if (nowMonth > birthMonth) {
						return age + "";
					} else {
						if (nowMonth == birthMonth) {
							if (nowDay < birthDay) {
								--age;
							}
						} else {
							--age;
						}

						return age + "";
					}
				}
			}
		} catch (Exception e) {
			return s;
		}
	}

	/**
	 * Opens the default camera, or when that returns null, tries each camera id until one opens.
	 * It then requires non-null supported preview sizes and a startPreview that does not throw. If
	 * no camera opens at all, the failure lands in the catch and gives false; finally releases any
	 * opened camera on every path.
	 */
	public static boolean checkCameraPreview() {
		boolean result = false;
		Camera camera = null;

		try {
			try {
				camera = Camera.open();
				boolean available = true;
				// No default camera: try each camera id until one opens
				if (camera == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
					for (int index = 0; index < Camera.getNumberOfCameras(); ++index) {
						Log.d("相亲接口", "Trying to open camera with new open(" + index + ")");

						try {
							camera = Camera.open(index);
							break;
						} catch (RuntimeException e) {
							Log.e("相亲接口", "Camera #" + index + "failed to open: " + e.getLocalizedMessage());
						}
					}
				}

				if (camera.getParameters().getSupportedPreviewSizes() == null) {
					available = false;
				}
				Log.d("相亲接口", "startPreview");
				camera.startPreview();
				result = available;
			} catch (Exception e) {
				result = false;
				Log.e("相亲接口", "Camera is not available (in use or does not exist): " + e.getLocalizedMessage());
			}
		} finally {
			if (camera != null) {
				camera.release();
			}

		}

		return result;
	}

	/**
	 * Bands of ten: up to 9 star, up to 19 moon, up to 29 sun, up to 39 and 49 the two crown
	 * stages, and 50 or more the top crown. Negative levels fall into the first band. Example: 35
	 * gives icon_crown_three.
	 */
	public static int getLevelIcon(int level) {
		return (level <= 9)? R.drawable.icon_star:
				(level <= 19)?R.drawable.icon_moon: (level <= 29)? R.drawable.icon_sun:
						(level <= 39) ? R.drawable.icon_crown_three:
								(level <= 49) ? R.drawable.icon_crown_four:R.drawable.icon_crown_five;
	}

	/**
	 * Same bands of ten, with one more band for 50 to 59; everything from 60 up uses
	 * level_bg_60_70.
	 */
	public static int getLevelBackground(int level) {
		return (level <= 9)? R.drawable.level_bg_0_9:
				(level <= 19)?R.drawable.level_bg_10_19: (level <= 29)? R.drawable.level_bg_20_29:
						(level <= 39) ? R.drawable.level_bg_30_39:
								(level <= 49) ? R.drawable.level_bg_40_49: (level <= 59) ?R.drawable.level_bg_50_59 :R.drawable.level_bg_60_70;
	}

	/**
	 * 0 gives medal_0; then bands of five: 1 to 5 medal_1, 6 to 10 medal_6, and so on up to 26 and
	 * above medal_26. Negative values fall into the 1 to 5 band.
	 */
	public static int getMedalIcon(int level) {
		return (level == 0)? R.drawable.medal_0:
				(level < 6)?R.drawable.medal_1: (level < 11)? R.drawable.medal_6:
						(level < 16) ? R.drawable.medal_11:
								(level < 21) ? R.drawable.medal_16: (level < 26) ?R.drawable.medal_21 :R.drawable.medal_26;
	}

	/**
	 * Same bands as getMedalIcon, mapped to backgrounds bg_medal0 to bg_medal6.
	 */
	public static int getMedalBackground(int level) {
		return (level == 0)? R.drawable.bg_medal0:
				(level < 6)?R.drawable.bg_medal1: (level < 11)? R.drawable.bg_medal2:
						(level < 16) ? R.drawable.bg_medal3:
								(level < 21) ? R.drawable.bg_medal4: (level < 26) ?R.drawable.bg_medal5 :R.drawable.bg_medal6;
	}

	static {
		// Runs once at class initialization, after the levelIconResIds initializer and before the
		// field initializers written below it. The blank-final query keys must be assigned here
		// exactly once.
		roomMode = "0";
		knapsackKey = "knapsack";
		defaultValue = "1";
		liveTitleKey = "liveTitle";
		liveVersionKey = "liveVersion";
		livePkEnabledKey = "enable_live_pk";
		liveMicroEnabledKey = "enable_live_micro";
		beforeLiveMicroKey = "before_live_mirco";
		queryActivityTimeKey = "query_activity_time";
		queryBlindActivityTimeKey = "query_blind_activity_time";
		queryBlindActivityTimeAnchorKey = "query_blind_activity_time_anchor";
		queryGiftTimeKey = "query_gift_time";
		queryBlindGiftTimeKey = "query_blind_gift_time";
		liveActivityJson = "live_activity_json";
		liveBlindActivityJson = "live_blind_activity_json";
		liveBlindActivityJsonAnchor = "live_blind_activity_json_anchor";
		// The throttle window used by checkClickInterval, in milliseconds.
		clickIntervalMs = 1000;
		roomBusyFlag = 0;
		anchor_status = "";
		lastClickTime = 0L;
		activityTimeoutMs = 180000L;
		blindActivityTimeoutMs = 180000L;
		tempMountsList = new ArrayList<>();
		// The gift keys are the live host joined with the list paths. A change to the host or path
		// changes the key, and lists cached under the old key are no longer found.
		giftTimeKey = HostConfig.LiveUrls.liveHost + LiveApiPaths.giftListPath;
		blindGiftTimeKey = HostConfig.LiveUrls.liveHost + LiveApiPaths.blindGiftListPath;
	}

	// The names under which the screens ask for the jobs above

	// The kept blind-date gift list (after the static block, which sets blindGiftTimeKey)
	public static final String BLIND_GIFT_CACHE_KEY = blindGiftTimeKey;
	/**
	 * Takes the same list object as tempMountsList. Adds through either name are visible through
	 * both, but a later reassignment of tempMountsList would not change this constant.
	 */
	public static final List<TempMountsBean> tempMounts = tempMountsList;

	/**
	 * Plain aliases of getCachedString; pass the value key, not the time key.
	 */
	public static String readCache(String key) {
		return getCachedString(key);
	}

	public static String getQueryCache(String key) {
		return getCachedString(key);
	}

	/**
	 * Same result as isCacheValid, so only the five query time keys can ever give true.
	 */
	public static boolean isQueryCacheFresh(String key) {
		return isCacheValid(key);
	}

	/**
	 * Consumes the shared throttle: a true result records the time, so a throttled launcher called
	 * within 1000 ms afterwards refuses to open.
	 */
	public static boolean canShowDialog() {
		return checkClickInterval();
	}

	/**
	 * Same as canShowDialog; it also moves lastClickTime when it returns false.
	 */
	public static boolean isClickIntervalPassed() {
		return checkClickInterval();
	}

	/**
	 * Returns checkIntimacyLimit unchanged, so true means the feature is blocked and a toast was
	 * already shown.
	 */
	public static boolean checkIntimacyUnlocked() {
		return checkIntimacyLimit();
	}

	// Closes the dialogs that the current screen shows
	public static void clearDialogs() {
		Activity activity = ActivityStack.getInstance().getCurrentActivity();
		// A top Activity that is not an AppCompatActivity has no support fragment manager here, so
		// nothing is dismissed.
		if (!(activity instanceof AppCompatActivity)) {
			return;
		}
		// dismissAllowingStateLoss avoids IllegalStateException after state save. Only dialogs
		// added directly to the Activity's manager are closed, not those inside child fragment
		// managers.
		for (android.support.v4.app.Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
			if (fragment instanceof android.support.v4.app.DialogFragment) {
				((android.support.v4.app.DialogFragment) fragment).dismissAllowingStateLoss();
			}
		}
	}

	/**
	 * Same parsing and fallbacks as getAge.
	 */
	public static String getAgeFromBirthday(String birthday) {
		return getAge(birthday);
	}

	public static String getMatchmakerTagName(String sex) {
		return getMatchmakerName(sex);
	}

	/**
	 * Returns the matchmaker label for the given sex, the same value as getMatchmakerName.
	 */
	public static String getSexLabel(String sex) {
		return getMatchmakerName(sex);
	}

	public static String joinUserInfoTags(String age, String height, String extra) {
		return joinUserInfo(age, height, extra);
	}

	public static void loadHead(String url, ImageView imageView, String sex) {
		loadAvatar(url, imageView, sex);
	}

	public static void loadImageWithPlaceholder(String url, ImageView imageView, String sex) {
		loadAvatarWithPlaceholder(url, imageView, sex);
	}

	/**
	 * Forwards to loadBitmapImage, so a null bitmap still leaves the view unchanged.
	 */
	public static void loadLocalBitmap(String url, ImageView imageView, int cacheSize) {
		loadBitmapImage(url, imageView, cacheSize);
	}

	/**
	 * Sets the busy flag to 1; clearRoomBusy is the only way back to free.
	 */
	public static void markRoomBusy() {
		setRoomBusy();
	}

	public static void sendAgreeOnMicMessage(ReceiveOnMicIMBean bean, String peerId) {
		sendAgreeOnMic(bean, peerId);
	}

	public static void sendCancelOnMicMessage(String peerId) {
		sendCancelOnMic(peerId);
	}

	/**
	 * Sends heartbeat type 2 through sendGuestHeart.
	 */
	public static void sendTakeTwoHeartTwo(String userId, String roomId) {
		sendGuestHeart(userId, roomId);
	}

	/**
	 * Stops and clears only the heartbeat sender; no other timers are touched here.
	 */
	public static void stopLiveTimers() {
		stopLiveHeart();
	}

	public static void setLevelBackground(String level, LinearLayout levelLayout, TextView levelText) {
		showUserLevel(level, levelLayout, levelText);
	}

	public static void showIdentity(String sex, TextView textView, LinearLayout layout) {
		showMatchmakerTag(sex, textView, layout);
	}

	/**
	 * Opens the luck turntable with the URL and ids, without the click throttle.
	 */
	public static void showActivityDialog(FragmentManager fragmentManager, String url, String anchorId, String roomId) {
		showLuckTurntableDialog(fragmentManager, url, anchorId, roomId);
	}

	public static void showLuckDialog(FragmentManager fragmentManager, String anchorId, String roomId) {
		showTurntableMain(fragmentManager, anchorId, roomId);
	}

	/**
	 * Uses the state-loss commit path of showBuyFirstPunchDialog and its throttle.
	 */
	public static void showFirstPunchDialog(FragmentManager fragmentManager, List<LiveActivityEntity.FirstPunchListBean> list) {
		showBuyFirstPunchDialog(fragmentManager, list);
	}

	/**
	 * Forwards to showRegretTipsDialog, so message and confirm label keep its argument order.
	 */
	public static void showCenterRegretDialog(FragmentManager fragmentManager, String title, String content, String cancel,
			CenterTipsDialog.CenterTipsDialogListener listener) {
		showRegretTipsDialog(fragmentManager, title, content, cancel, listener);
	}

	public static void showNoMsgPrivateDialog(FragmentManager fragmentManager, String desc, OnMicTimeOutDialog.Listener listener) {
		showNoPrivateMsgDialog(fragmentManager, desc, listener);
	}

	public static void showSingleDogTeamSbDialog(FragmentManager fragmentManager, String anchorId, String roomId, int count, int sex) {
		showSingleDogTeamSBDialog(fragmentManager, anchorId, roomId, count, sex);
	}

	public static void startMountsShopActivity(Context context) {
		openMountsShop(context);
	}

	public static void startMountsShopActivityAt(Context context, int index) {
		openMountsShopAt(context, index);
	}

	public static void startBuyMountsActivity(Context context, String productId, String key) {
		openBuyMounts(context, productId, key);
	}

	// A user's card in the live room: the user's profile
	public static void showBottomDialogEx(Context context, String userId, String anchorId, String roomId) {
		// Non-Activity contexts do nothing, because BlindDateHelper needs an Activity to host the
		// card.
		if (context instanceof Activity) {
			BlindDateHelper.showUserInfoDialog((Activity) context, userId, anchorId, roomId);
		}
	}

	// The anchor's invitation to the mic, with the anchor's head and name
	public static LinkTipDialog showBottomDialog(Context context, String roomId, String anchorId, String sex, String head,
			String name, Object level, Object publishId) {
		// level is turned into text with String.valueOf before parsing, so an Integer 12 and a
		// String "12" both give 12. null becomes "null" and any non-number gives 0.
		int userLevel = 0;
		try {
			userLevel = Integer.parseInt(String.valueOf(level));
		} catch (NumberFormatException e) {
			userLevel = 0;
		}
		// Gift URL, guard type and default message go as empty strings; the head and name are the
		// anchor's, and the message is a fixed text.
		return showLinkTipDialog(context, head, name, "", "", "", "\u9080\u8bf7\u4f60\u4e0a\u9ea6", userLevel);
	}
}
