/*
 * Shows a bottom-anchored profile card for a BlindUserInfoBean passed under "user_info", in one of
 * two forms chosen by the "type" argument. Type 0 shows the identity badge and a join button; any
 * other type shows a gift image and a make-love area instead. Tapping the avatar opens the user's
 * detail page, and tapping either action calls JoinListener.onMakeLoveClick. Every handled tap
 * first dismisses the dialog, and each dismissal is reported through JoinListener.onDismiss.
 */
package com.mm.michat.collect.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.bean.BlindUserInfoBean;
import com.mm.michat.zego.dialog.BaseDialogFragment;

import unnamed.ButtonTextUtils;
import unnamed.TrendNavigator;
import unnamed.LiveUtils;

public class JoinSingleDialog extends BaseDialogFragment {

    @BindView(R.id.cir_head)
    public CircleImageView cir_head;
    @BindView(R.id.ll_identity)
    public LinearLayout ll_identity;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_identity)
    public TextView tv_identity;
    @BindView(R.id.tv_sign)
    public TextView tv_sign;
    @BindView(R.id.rb_lady)
    public RoundButton rb_lady;
    @BindView(R.id.rb_man)
    public RoundButton rb_man;
    @BindView(R.id.rb_height)
    public RoundButton rb_height;
    @BindView(R.id.rb_area)
    public RoundButton rb_area;
    @BindView(R.id.rb_join)
    public RoundButton rb_join;
    @BindView(R.id.iv_gift)
    public ImageView iv_gift;
    @BindView(R.id.ll_make_love)
    public LinearLayout ll_make_love;

    private BlindUserInfoBean userInfo;

    /**
     * Bundle.getInt returns 0 for a missing key, so without a "type" argument the join form is
     * shown.
     */
    private int type = 0;

    private JoinListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_join_single;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable("user_info");
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();

        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Anchored to the bottom at full width, with height following the content, unlike the
            // centered invitation card.
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.BottomDialog_Animation;//设置动画

            win.setAttributes(lp);
            win.setBackgroundDrawable(new ColorDrawable());
            // This call replaces the previous background with a fully transparent one, so the
            // layout's own shape shows.
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // With no user info nothing is bound. bindUserTags is only called from here, so its later
        // read of userInfo never sees null.
        if (userInfo != null) {
            String nick_name = userInfo.getNick_name();
            String head = userInfo.getHead();
            String sex = userInfo.getSex();
            tv_name.setText(nick_name);
            tv_sign.setText(userInfo.getSign());
            bindUserTags(userInfo.getSex(), userInfo.getAge(), userInfo.getHeight(), userInfo.getArea());
            LiveUtils.loadHead(head, cir_head, sex);
        }
    }

    private void bindUserTags(String sex, String age, String height, String area) {

        // Only one gender tag is shown, and it carries the age: rb_lady for sex "2", rb_man for
        // anything else, including null.
        if ("2".equals(sex)) {
            rb_lady.setVisibility(View.VISIBLE);
            rb_man.setVisibility(View.GONE);
            ButtonTextUtils.setButtonText(getContext(), rb_lady, age, 0, 0, 0, 0);
        } else {
            rb_lady.setVisibility(View.GONE);
            rb_man.setVisibility(View.VISIBLE);
            ButtonTextUtils.setButtonText(getContext(), rb_man, age, 0, 0, 0, 0);
        }
        // Height and area tags are only made visible when non-empty, e.g. height "172" shows
        // "172cm"; otherwise their visibility is whatever the layout sets.
        if (!TextUtils.isEmpty(height)) {
            rb_height.setVisibility(View.VISIBLE);
            rb_height.setText(height + "cm");
        }
        if (!TextUtils.isEmpty(area)) {
            rb_area.setVisibility(View.VISIBLE);
            rb_area.setText(area);
        }
        // Type 0 is the join form; every other value switches to the gift and make-love form.
        if (type == 0) {
            LiveUtils.showIdentity(sex, tv_identity, ll_identity);
            rb_join.setVisibility(View.VISIBLE);
        } else {
            LiveUtils.loadImage(userInfo.getGift_url(), iv_gift);
            ll_make_love.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.cir_head, R.id.ll_make_love, R.id.rb_join})
    public void onViewClick(View v) {
        // Dismissing before the switch closes the dialog on every handled tap, even when userInfo
        // or the listener is null and nothing else happens.
        dismiss();
        switch (v.getId()) {
            case R.id.cir_head:
                if (userInfo != null) {
                    TrendNavigator.openUserDetail(getContext(), userInfo.getUserid());
                }
                break;
            case R.id.ll_make_love:
            case R.id.rb_join:
                if (listener != null) {
                    listener.onMakeLoveClick();
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including the one each tap triggers, so a listener cannot tell
        // from this call alone whether a choice was made.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void setListener(JoinListener listener) {
        this.listener = listener;
    }

    public interface JoinListener {
        void onMakeLoveClick();

        void onCancel();

        void onDismiss();
    }
}
