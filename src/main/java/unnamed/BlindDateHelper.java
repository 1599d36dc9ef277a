package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.collect.dialog.BlindDateTipsDialog;
import com.mm.michat.collect.dialog.OnMicTimeOutDialog;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.zego.dialog.CenterTipsDialog;

/**
 * The blind-date room's share of the live helpers: titles, images, the room's dialogs and the
 * stored values of the blind-date screens. Most of it is done by LiveUtils.
 */
public class BlindDateHelper {
    // The number of starts stored for the start page's one-time tips
    public static final String KEY_STORED_COUNT = "blind_stored_count";
    private static final String PREFS = "blind_date";
    // A blind-date room is open
    public static boolean inBlindRoom;

    // "红娘" or "月老" by the host's sex
    public static String getHostTitle(String sex) {
        return LiveUtils.getMatchmakerName(sex);
    }

    public static boolean isCameraAvailable() {
        return LiveUtils.isCameraUsable();
    }

    public static String getProtocolUrl() {
        return LiveUtils.getShowLiveProtocol();
    }

    public static String getPrefString(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void loadHead(String url, ImageView imageView, String sex) {
        LiveUtils.loadAvatar(url, imageView, sex);
    }

    // The picture on a seat whose guest is away
    public static void loadLeaveImage(String url, ImageView imageView, String sex) {
        LiveUtils.loadAvatar(url, imageView, sex);
    }

    // The link of a guest ended: no video chat is waiting any more.
    public static void clearLinkState() {
        LiveConstants.videoChatWaiting = false;
    }

    // The ranking of those who gave gifts to this user in the room
    public static void showAdorationRankDialog(FragmentManager fm, String anchorId, String userName, String roomId, String userId) {
        LiveUtils.showLoveRankListDialog(fm, anchorId, userName, roomId, userId);
    }

    // The profile of a user in the room
    public static void showUserInfoDialog(Activity activity, String userId, String anchorId, String roomId) {
        if (activity == null || userId == null || userId.length() == 0) {
            return;
        }
        Intent intent = new Intent(activity, MyselfUserInfoforXianqinActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("isBlind", true);
        activity.startActivity(intent);
    }

    public static void showMicTimeOutDialog(FragmentManager fm, String roomId, String price, String tag, String lastTime,
            String userName, int type, OnMicTimeOutDialog.Listener listener) {
        LiveUtils.showOnMicTimeOutDialog(fm, price, lastTime, tag, lastTime, userName, type, listener);
    }

    public static void showQuickGiftDialog(FragmentManager fm, String tip, OnMicTimeOutDialog.Listener listener) {
        LiveUtils.showQuickGiftDialog(fm, tip, listener);
    }

    public static void showBlindDateTipsDialog(FragmentManager fm, String title, String message, String left, String right,
            BlindDateTipsDialog.CenterTipsDialogListener listener) {
        LiveUtils.showBlindDateTipsDialog(fm, title, message, left, right, listener);
    }

    private static void showTips(FragmentManager fm, String title, String content, String confirm, String cancel,
            CenterTipsDialog.CenterTipsDialogListener listener, String tag) {
        try {
            CenterTipsDialog dialog = new CenterTipsDialog();
            Bundle bundle = new Bundle();
            bundle.putString(CenterTipsDialog.TITLE_KEY, title);
            bundle.putString(CenterTipsDialog.CONTENT_KEY, content);
            bundle.putString(CenterTipsDialog.CONFIRM_KEY, confirm);
            bundle.putString(CenterTipsDialog.CANCEL_KEY, cancel);
            bundle.putBoolean(CenterTipsDialog.SHOW_CANCEL_KEY, cancel != null && cancel.length() > 0);
            dialog.setArguments(bundle);
            if (listener != null) {
                dialog.setListener(listener);
            }
            dialog.show(fm, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCenterTipsDialog(FragmentManager fm, String content, String confirm, String cancel,
            CenterTipsDialog.CenterTipsDialogListener listener) {
        showTips(fm, "", content, confirm, cancel, listener, "center_tips");
    }

    public static void showCenterConfirmDialog(FragmentManager fm, String content, String confirm, String cancel,
            CenterTipsDialog.CenterTipsDialogListener listener) {
        showTips(fm, "", content, confirm, cancel, listener, "center_confirm");
    }

    // The reward of a link: how many coins the guest got
    public static void showRewardDialog(FragmentManager fm, String rewardNum, boolean received,
            CenterTipsDialog.CenterTipsDialogListener listener) {
        showTips(fm, "", (received ? "\u606d\u559c\u83b7\u5f97" : "\u53ef\u9886\u53d6") + rewardNum + "\u804a\u5e01\u5956\u52b1",
                "\u6211\u77e5\u9053\u4e86", "", listener, "link_reward");
    }
}
