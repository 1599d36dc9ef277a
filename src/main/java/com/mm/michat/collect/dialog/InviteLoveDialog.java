/*
 * Shows a centered invitation card built from a LiveListInfo passed in the "liveListInfo"
 * argument, and lets the user accept or reject it. Accepting hands the dialog and a flag to the
 * ResultListener. The flag turns true once a MicTimeoutEvent arrives through EventBus. Rejecting
 * may send a reject request and then dismisses; it happens on a tap, or when an optional countdown
 * of stay_time seconds runs out. The countdown runs on a static Handler that holds the dialog
 * weakly, and its pending tick is dropped when the dialog is dismissed.
 */
package com.mm.michat.collect.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.home.ui.widget.RoundImageView;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.zego.dialog.BaseDialogFragment;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseResponse;
import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.LiveUtils;
import unnamed.Logger;
import unnamed.ErrorLogger;
import unnamed.MicTimeoutEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InviteLoveDialog extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.cir_head)
    public RoundImageView cir_head;
    @BindView(R.id.ll_identity)
    public LinearLayout ll_identity;
    @BindView(R.id.tv_identity)
    public TextView tv_identity;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_info)
    public TextView tv_info;
    @BindView(R.id.tv_invite_desc)
    public TextView tv_invite_desc;
    @BindView(R.id.tv_get_love)
    public RoundButton tv_get_love;
    @BindView(R.id.tv_reject)
    public RoundButton tv_reject;
    @BindView(R.id.tv_only_you)
    public TextView tv_only_you;
    @BindView(R.id.tv_price)
    public TextView tv_price;

    /**
     * Read once in onCreate. It stays null when no arguments were given; initView then leaves the
     * layout's defaults and starts no countdown.
     */
    private LiveListInfo liveInfo;
    private CountdownHandler countdownHandler;
    /**
     * Latches to true on the first MicTimeoutEvent and is never reset, so every later accept
     * reports true.
     */
    private boolean eventReceived = false;
    private ResultListener resultListener;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(MicTimeoutEvent event) {
        if (event == null) return;
        try {
            eventReceived = true;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_love;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets events that arrive before onStart reach the dialog; onStop
        // unregisters again.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            liveInfo = arguments.getParcelable("liveListInfo");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because EventBus throws when the same subscriber registers twice,
        // and on the first start onCreate has already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Requested before the dialog's content is set, as Android requires for window features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            attributes.windowAnimations = R.style.dialog_scale_anim;//设置动画
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable());
            // This call replaces the previous background; a ColorDrawable of 0 is fully
            // transparent, so only the card's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareView();
        initView();
    }

    private void initView() {
        tv_get_love.setOnClickListener(this);
        tv_reject.setOnClickListener(this);
        // -1 means no countdown; it only becomes positive when liveInfo carries a stay_time above
        // 0.
        int stay_time = -1;
        if (liveInfo != null) {
            // This label is only a default: a non-empty blind_invite_sure further down overwrites
            // it.
            if (liveInfo.have_guest == 1 || !liveInfo.is_on_mic) {
                tv_get_love.setText("免费围观");
            }
            String age = liveInfo.age;
            String area = liveInfo.area;
            String height = liveInfo.height;
            String sex = liveInfo.sex;
            // Builds the info line. Age "25" with area "Shanghai" gives "25岁 | Shanghai", age
            // alone gives "25岁", and a null area without an age becomes an empty string.
            if (!TextUtils.isEmpty(age)) {
                if (!TextUtils.isEmpty(area)) {
                    area = age + "岁" + " | " + area;
                } else {
                    area = age + "岁";
                }
            } else {
                if (TextUtils.isEmpty(area)) {
                    area = "";
                }
            }
            tv_info.setText(area);
            // Falls back to usernum when the nickname is null or empty.
            tv_name.setText(!TextUtils.isEmpty(liveInfo.nick_name) ? liveInfo.nick_name : liveInfo.usernum);
            LiveUtils.loadHead(liveInfo.header, cir_head, sex);
            LiveUtils.showIdentity(sex, tv_identity, ll_identity);
            if (!TextUtils.isEmpty(liveInfo.single_desc)) {
                tv_invite_desc.setText(liveInfo.single_desc);
            } else {
                // The default text uses 她 when sex is "2" and 他 for any other value, including
                // null.
                tv_invite_desc.setText("邀请你进入" + ("2".equals(sex) ? "她" : "他") + "的房间视频相亲");
            }
            if (liveInfo.stay_time > 0) {
                stay_time = liveInfo.stay_time;
            }
            //邀请类型 2为私密邀请
            if ("2".equals(liveInfo.type)) {
                tv_only_you.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(liveInfo.price_desc)) {
                    tv_price.setText(liveInfo.price_desc);
                }
            }
            // Server-supplied button labels, when non-empty, override the layout text and the
            // label set above.
            if (!TextUtils.isEmpty(liveInfo.blind_invite_cancel)) {
                tv_reject.setText(liveInfo.blind_invite_cancel);
            }
            if (!TextUtils.isEmpty(liveInfo.blind_invite_sure)) {
                tv_get_love.setText(liveInfo.blind_invite_sure);
            }
        }
        // With stay_time 3, ticks fire at about 1 s, 2 s and 3 s and count 3→2→1→0. The third tick
        // calls reject, so the dialog closes itself after roughly stay_time seconds.
        if (stay_time > 0) {
            countdownHandler = new CountdownHandler(new WeakReference<>(this), stay_time);
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Accepting neither dismisses nor sends a request; closing is left to the listener,
            // which receives this instance for that.
            case R.id.tv_get_love:
                if (resultListener != null) {
                    resultListener.onInviteResult(this, eventReceived);
                }
                break;
            case R.id.tv_reject:
                reject();
                break;
        }
    }

    private void reject() {
        // The reject request is sent only when is_sys is "0". Dismissal happens in every case and
        // does not wait for the response.
        if (liveInfo != null && "0".equals(liveInfo.is_sys)) {
            BlindDateHttpApi.getInstance().rejectInvite(liveInfo.room_id, liveInfo.anchor, new HttpCallback() {
                @Override
                public void onSuccess(Object obj) {
                    handleResult((BaseResponse) obj);
                }

                @Override
                public void onFail(int code, String msg) {

                }

                public void handleResult(BaseResponse signResponse) {

                }
            });
        }
        dismissSafely();
    }

    //关闭弹框，失败时退回到easyCancel
    private void dismissSafely() {
        try {
            // dismissAllowingStateLoss lets a countdown-driven reject close the dialog even after
            // the host has saved its state, where plain dismiss() would throw.
            dismissAllowingStateLoss();
            Logger.e("???", "正常dismissAllowingStateLoss");
            ErrorLogger.log("邀请弹框无嘉宾：", "正常dismissAllowingStateLoss");
        } catch (Exception e) {
            Logger.e("???", "dismissAllowingStateLoss异常：" + e.getMessage());
            ErrorLogger.log("邀请弹框无嘉宾：", "dismissAllowingStateLoss: " + e.getMessage());
            try {
                easyCancel();
            } catch (Exception e1) {
                Logger.e("???", "easyCancel异常：" + e1.getMessage());
                ErrorLogger.log("邀请弹框无嘉宾：", "easyCancel: " + e1.getMessage());
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels any queued countdown tick so reject cannot fire after closing. The handler is
        // null when no countdown was started.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(0);
        }
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface ResultListener {
        void onInviteResult(InviteLoveDialog inviteLoveDialog, boolean eventReceived);

    }

    /**
     * Static and holding only a WeakReference, so queued ticks do not keep the dialog alive. Once
     * the dialog is collected, a tick does nothing and the chain stops.
     */
    static class CountdownHandler extends Handler {
        private WeakReference<InviteLoveDialog> dialogRef;
        private int remainingSeconds;

        private CountdownHandler(WeakReference<InviteLoveDialog> dialogRef, int remainingSeconds) {
            this.dialogRef = dialogRef;
            this.remainingSeconds = remainingSeconds;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (dialogRef != null && dialogRef.get() != null) {
                    // Each tick is one second; the countdown continues only by re-posting below,
                    // so reaching zero ends it after a single reject call.
                    remainingSeconds--;
                    if (remainingSeconds <= 0) {
                        dialogRef.get().reject();
                    } else {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                }
            } catch (Exception e) {
                //异常不操作
            }
        }
    }
}
