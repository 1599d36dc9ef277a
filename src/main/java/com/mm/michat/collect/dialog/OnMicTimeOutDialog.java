package com.mm.michat.collect.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import com.mm.michat.zego.dialog.CenterTipsDialog;

/**
 * The blind-date mic dialogs that one fragment serves by "type": 0 the matchmaker keeps a guest's
 * mic, 1 the guest's link time runs out (renew), 2 the matchmaker kept this user's mic (send a
 * gift), 4 confirm a quick gift ("quick_gift_info"), 5 no private message left ("desc1").
 */
public class OnMicTimeOutDialog extends CenterTipsDialog {

    public interface Listener extends CenterTipsDialogListener {
    }

    @Override
    protected String title(Bundle args) {
        return "温馨提示";
    }

    @Override
    protected String message(Bundle args) {
        String price = args.getString("price", "");
        String time = args.getString("time", "");
        String lastTime = args.getString("lastTime", "");
        String userName = args.getString("user_name", "");
        switch (args.getInt("type")) {
            case 0:
                return "嘉宾" + userName + "的连麦时间已到，是否为TA留麦" + (TextUtils.isEmpty(price) ? "" : price + "秒");
            case 1:
                return "连麦剩余时间" + (TextUtils.isEmpty(lastTime) ? time : lastTime) + "，续费" + price + "金币可继续连麦";
            case 2:
                return "红娘为你保留了麦位，送份礼物感谢一下吧";
            case 4:
                return args.getString("quick_gift_info");
            case 5:
                return args.getString("desc1");
            default:
                return "连麦时间已到";
        }
    }

    @Override
    protected String confirmText(Bundle args) {
        switch (args.getInt("type")) {
            case 0:
                return "留麦";
            case 1:
                return "续费";
            case 2:
                return "送礼物";
            case 5:
                return "发起私聊";
            default:
                return "确定";
        }
    }

    @Override
    protected String cancelText(Bundle args) {
        return "取消";
    }
}
