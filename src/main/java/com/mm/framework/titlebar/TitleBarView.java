/*
 * Builds a vertical LinearLayout in the constructor. On top is a hidden, zero-height status strip;
 * below it a 44 dp FrameLayout bar. The bar holds a left row (image, then text), a centred title,
 * and a right container that starts with rightText as its only child. The left image, left text
 * and right text start GONE, and each becomes visible when its setter runs. Taps go to the
 * TitleBarCall when one is set; the left image also reports whether it was tapped within 500 ms of
 * its previous tap.
 */
package com.mm.framework.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.widget.WordImageView;

import com.mm.framework.titlebar.barHelper.BarOrder;

/**
 * The screens' title bar: an optional status bar strip on top, then a 44 dp bar with a back
 * image and a second text on the left, a centred title, and a text or custom view on the right.
 * Taps go to the {@link TitleBarCall} (the base activity): left_1_click, left_2_click,
 * right_1_click.
 */
public class TitleBarView extends LinearLayout {

    /** Told of taps on the title bar's views. */
    public interface TitleBarCall {
        /**
         * isFastClick is true when this tap came less than 500 ms after the previous left-image
         * tap.
         */
        void left_1_click(boolean isFastClick);

        void left_2_click();

        void right_1_click();
    }

    private final View statusBar;
    private final ImageView leftImage;
    private final TextView leftText;
    private final TextView centerText;
    private final TextView rightText;
    private final FrameLayout rightContainer;
    private TitleBarCall call;
    /**
     * Time of the previous left-image tap in ms; it starts at 0, so the first tap is never fast.
     */
    private long lastLeftClick;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        statusBar = new View(context);
        statusBar.setVisibility(GONE);
        // Zero height and GONE until setStatusBarEnabled sizes and shows it.
        addView(statusBar, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        FrameLayout bar = new FrameLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(left, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        // Assigned as an ImageView, so the left image slot takes WordImageView's drawing.
        leftImage = new WordImageView(context, null);
        leftImage.setContentDescription("返回");
        leftImage.setPadding(dp(12), 0, dp(12), 0);
        leftImage.setVisibility(GONE);
        left.addView(leftImage, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leftText = text(context, 15);
        leftText.setVisibility(GONE);
        left.addView(leftText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        centerText = text(context, 17);
        // Gravity.CENTER centres the title on the whole bar, whatever the widths of the left and
        // right parts.
        bar.addView(centerText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        rightContainer = new FrameLayout(context);
        bar.addView(rightContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        rightText = text(context, 15);
        rightText.setVisibility(GONE);
        rightContainer.addView(rightText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Example: taps 300 ms apart give fast = true, taps 800 ms apart give false. The
                // time is stored either way.
                boolean fast = now - lastLeftClick < 500;
                lastLeftClick = now;
                if (call != null) call.left_1_click(fast);
            }
        });
        leftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) call.left_2_click();
            }
        });
        // The container takes taps on its empty area and on any custom right view that does not
        // handle clicks itself.
        rightContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) call.right_1_click();
            }
        });
        // The default right text reports the same callback as the container.
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) call.right_1_click();
            }
        });
    }

    private TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(dp(12), 0, dp(12), 0);
        return view;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, which becomes 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleBarCall(TitleBarCall call) {
        this.call = call;
    }

    /** Shows the status bar strip, as tall as the activity's status bar. */
    public void setStatusBarEnabled(Activity activity) {
        int height = 0;
        // getIdentifier returns 0 when the system dimen is absent; the height then stays 0 and the
        // strip shows with no height.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) height = activity.getResources().getDimensionPixelSize(id);
        // Changes the existing LayoutParams in place, so requestLayout is needed for the new
        // height to apply.
        statusBar.getLayoutParams().height = height;
        statusBar.setVisibility(VISIBLE);
        statusBar.requestLayout();
    }

    public void setStatusBarResource(Activity activity, int resId) {
        statusBar.setBackgroundResource(resId);
    }

    public void setCenterText(String text, int colorRes) {
        centerText.setText(text);
        // colorRes must be a colour resource id, not a colour value; getColor throws
        // Resources.NotFoundException otherwise. The same holds for the other setters.
        centerText.setTextColor(getResources().getColor(colorRes));
    }

    public void setCenterText(String text) {
        centerText.setText(text);
    }

    public void setLeftImage(int resId) {
        leftImage.setImageResource(resId);
        leftImage.setVisibility(VISIBLE);
    }

    public void setLeftText(String text, int colorRes) {
        leftText.setText(text);
        leftText.setTextColor(getResources().getColor(colorRes));
        leftText.setVisibility(VISIBLE);
    }

    public void setRightText(String text, int colorRes) {
        rightText.setText(text);
        rightText.setTextColor(getResources().getColor(colorRes));
        rightText.setVisibility(VISIBLE);
    }

    /** Puts a custom view in place of the right text. */
    public void setRightView(View view) {
        // Removes whatever the container held, including the default right text.
        rightContainer.removeAllViews();
        // A view still attached elsewhere would make addView throw IllegalStateException, so it is
        // detached first.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        rightContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getCenterView() {
        return centerText;
    }

    public View getLeftView(BarOrder order) {
        // First gives the image; Second, or null, gives the text.
        return order == BarOrder.First ? leftImage : leftText;
    }

    public View getRightView(BarOrder order) {
        // The order argument does not change the result. This returns the container's first child,
        // which is rightText until setRightView replaces it. rightText is returned only if the
        // container is empty.
        return rightContainer.getChildCount() > 0 ? rightContainer.getChildAt(0) : rightText;
    }
}
