/*
 * A plain Dialog pinned to the bottom of the screen, offering a close icon and two option areas
 * whose labels can be replaced. Each tap is forwarded to the ClickListener with the dialog and an
 * ENUM_CLICK_TYPE. The dialog never dismisses itself on a tap, so the listener decides what
 * follows. Layout and labels are applied in onCreate, so setLeftText and setRightText only take
 * effect when called before the dialog is first shown.
 */
package com.mm.michat.collect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;

public class LiveAndTrendDialog extends Dialog implements View.OnClickListener {
    ImageView iv_close;
    TextView tv_left;
    TextView tvRight;
    LinearLayout ll_left;
    LinearLayout ll_right;
    private Context mContext;
    private ClickListener clickListener;
    private String leftText;
    private String rightText;
    public enum ENUM_CLICK_TYPE{
            CLOSE,
            LEFT,
            Right,
    }

    public interface ClickListener {
        public void onClick(Dialog score_dialog, ENUM_CLICK_TYPE type);
    }

    public LiveAndTrendDialog(Context context, ClickListener clickListener) {
        super(context);
        this.mContext = context;
        this.clickListener=clickListener;
    }

    public LiveAndTrendDialog(Context context, int theme, ClickListener clickListener) {
        super(context, theme);
        this.mContext = context;
        this.clickListener=clickListener;
    }

    /**
     * Returns this so calls can be chained; a null or empty value keeps the layout's own text.
     */
    public LiveAndTrendDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public LiveAndTrendDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = this.getWindow();
        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = win.getAttributes();
            // Spans the full screen width.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels;;
            // Height is 34% of the screen height, truncated: a 1920 px screen gives (int) 652.8 =
            // 652 px.
            lp.height = (int)( getContext().getResources().getDisplayMetrics().heightPixels*0.34);
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.BottomDialog_Animation);
            this.setCanceledOnTouchOutside(true);

            win.setBackgroundDrawable(new ColorDrawable());
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.blinddate_dialog_liveandtrend);
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        // Exceptions are printed and swallowed so onCreate still completes; views after a failing
        // step keep their defaults and get no click listener.
        try {
            iv_close = findViewById(R.id.iv_close);
            tv_left = findViewById(R.id.tv_left);
            tvRight=findViewById(R.id.tv_right);
            ll_left = findViewById(R.id.ll_left);
            ll_right=findViewById(R.id.ll_right);

            iv_close.setOnClickListener(this);
            ll_left.setOnClickListener(this);
            ll_right.setOnClickListener(this);

            // This call runs after the one in onCreate that sets false, so touching outside does
            // cancel the dialog.
            setCanceledOnTouchOutside(true);

            if(!TextUtils.isEmpty(leftText)){
                tv_left.setText(leftText);
            }

            if(!TextUtils.isEmpty(rightText)){
                tvRight.setText(rightText);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    public void onClick(View v) {
        // Each case only reports the choice; with a null listener a tap does nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                if(clickListener!=null){
                    clickListener.onClick(this,ENUM_CLICK_TYPE.CLOSE);
                }
                break;
            case R.id.ll_left:
                if(clickListener!=null){
                    clickListener.onClick(this,ENUM_CLICK_TYPE.LEFT);
                }
                break;
            case R.id.ll_right:
                if(clickListener!=null){
                    clickListener.onClick(this,ENUM_CLICK_TYPE.Right);
                }
                break;
        }

    }


}
