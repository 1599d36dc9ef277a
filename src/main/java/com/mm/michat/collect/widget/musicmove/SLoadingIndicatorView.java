/*
 * Custom view that hands its indicator drawing and animation to a BaseIndicatorController.
 * Construction reads the type and color attributes, builds a filled anti-aliased paint, and
 * creates the controller and attaches it. The controller's animators are created on the first
 * layout. After that, attach, detach, visibility and window-visibility callbacks start, end or
 * cancel them. Each onDraw copies the pause flag into the controller before asking it to draw.
 */
package com.mm.michat.collect.widget.musicmove;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mm.michat.R;

import unnamed.LineScaleIndicator;
import unnamed.SyncIndicator;

public class SLoadingIndicatorView extends View {
    BaseIndicatorController controller;
    Paint mPaint;

    int indicatorType;
    int mIndicatorColor;

    /**
     * Set by the first onLayout; it gates animator creation and lets the attach and
     * window-visibility callbacks start animators only once they exist.
     */
    private boolean mHasLaidOut;

    public static final int LineScale = 1;

    public static final int LineScalePulseOut = 2;
    public static final int LineScalePulseOutThree = 3;
    public static final int LineScalePulseOutWave = 4;
    public static final int DefaultScale = 0;


    public static final int DEFAULT_SIZE = 45;
    private boolean mVisibilityOverridden;
    private boolean mVisibilityValue = true;
    /**表示是否是暂停状态**/
    private boolean mIsPause = true;

    private static final String TAG = "SLoadingIndicatorView";

    public SLoadingIndicatorView(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * The flag must be set before init, because applyIndicator passes it to the controller
     * constructor.
     */
    public SLoadingIndicatorView(Context context, boolean isPause) {
        super(context);
        this.mIsPause = isPause;
        init(null, 0);
    }

    public SLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SLoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    @TargetApi(21)
    public SLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }


    /**
     * Styleable index 0 holds the indicator type (default DEFAULT_INDICATOR) and index 1 the color
     * (default white); the TypedArray is recycled before the paint is built.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray array = getContext().obtainStyledAttributes(
                attrs, R.styleable.SLoadingIndicatorView);

        //get indicator  初始化indicator类型
        indicatorType = array.getInt(0, BaseIndicatorController.DEFAULT_INDICATOR);
        //get indicator color  初始化indicator颜色
        mIndicatorColor = array.getColor(1, getResources().getColor(R.color.white));
        // call recycle
        array.recycle();

        //初始化画笔
        mPaint = new Paint();
        //设置颜色
        mPaint.setColor(mIndicatorColor);
        //设置形状
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        applyIndicator();
    }

    //绑定动画
    private void applyIndicator() {
        // The SyncIndicator controller is built for DEFAULT_INDICATOR and used for every other type too.
        if (indicatorType == BaseIndicatorController.DEFAULT_INDICATOR || controller == null) {
            // Fills a four-entry array with 100, 300, 100 and 400 and passes it, with the current
            // pause flag and context, to the SyncIndicator constructor; bringToFront then raises
            // this view within its parent.
            int[] ms_array = new int[4];

            measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            getMeasuredHeight();
            for(int i=0;i<4;i++){
                switch (i){
                    case 0:
                        ms_array[i]=100;
                        break;
                    case 1:
                        ms_array[i]=300;
                        break;
                    case 2:
                        ms_array[i]=100;
                        break;
                    case 3:
                        ms_array[i]=400;
                        break;
                }
                Log.i(TAG, "applyIndicator: "+ms_array[i]);
            }
            controller = new SyncIndicator(ms_array,mIsPause,getContext());
            bringToFront();
        }
        // Runs on every path, so the controller can always resolve this view for its size and for
        // invalidation.
        controller.attachView(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests a 45 dp square, which is 90 px at density 2; measureDimension may then replace
        // it according to the parent's spec.
        int width = dpToPx(DEFAULT_SIZE);
        int height = dpToPx(DEFAULT_SIZE);

        width = measureDimension(width, widthMeasureSpec);
        height = measureDimension(height, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Animators are created only once, so the controller's getWidth and getHeight already
        // report laid-out sizes when createAnimators runs.
        if (!mHasLaidOut) {
            mHasLaidOut = true;
            onFirstLayout();
        }
    }

    @Override
    public void setVisibility(int v) {
        // Acts only on a real change: GONE or INVISIBLE ends the animators, VISIBLE starts them,
        // and passing the current value does nothing.
        if (getVisibility() != v) {
            super.setVisibility(v);
            if(v==View.GONE||v==View.INVISIBLE){
                controller.applyStatus(BaseIndicatorController.AnimStatus.END);
            }else{
                controller.applyStatus(BaseIndicatorController.AnimStatus.START);
            }

        }
    }


    /**
     * Unlike setVisibility, startAnimation and endAnimation also flip the pause flag, which
     * reaches the controller on the next draw.
     */
    public void startAnimation(){
        mIsPause = false;
        controller.applyStatus(BaseIndicatorController.AnimStatus.START);
    }

    public void endAnimation(){
        mIsPause = true;
        controller.applyStatus(BaseIndicatorController.AnimStatus.END);
    }
    /**
     * 获取对应的indictor实例
     */
    public BaseIndicatorController getController() {
        return controller;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before the first layout there is no animator list, so starting waits until onFirstLayout
        // has run.
        if (mHasLaidOut) {
            controller.applyStatus(BaseIndicatorController.AnimStatus.START);
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        controller.applyStatus(BaseIndicatorController.AnimStatus.END);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only a GONE window cancels; INVISIBLE and VISIBLE both try to start, which does nothing
        // until the first layout.
        if (visibility == GONE) {
            cancelAnimation();
        } else {
            startAnimationIfReady();
        }
    }

    public void cancelAnimation() {
        if (controller != null) {
            controller.applyStatus(BaseIndicatorController.AnimStatus.CANCEL);
        }
    }

    public void startAnimationIfReady() {
        if (mHasLaidOut && controller != null)
            controller.applyStatus(BaseIndicatorController.AnimStatus.START);
    }


    /**
     * draw indicator  绘制indicator
     */
    void drawIndicator(Canvas canvas) {
        ((LineScaleIndicator)controller).mIsPause = this.mIsPause;
        // The cast requires the controller to be a LineScaleIndicator. The flag is copied on every
        // frame, so setIsPause, startAnimation and endAnimation take effect at the next draw.
        controller.draw(canvas, mPaint);
    }

    /**
     * With a 90 px default: EXACTLY 200 gives 200, AT_MOST 60 gives 60, AT_MOST 300 gives 90, and
     * UNSPECIFIED gives 90.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    /**
     * 初始化动画
     */
    void onFirstLayout() {
        controller.initAnimators();
    }

    private int dpToPx(int dp) {
        // Truncates toward zero, so 45 dp at density 1.5 gives 67 px.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp);
    }

    public void setVisibility(int visibility, boolean animate) {
        // Stores both flags, then behaves exactly like setVisibility(int).
        mVisibilityOverridden = true;
        mVisibilityValue = animate;
        setVisibility(visibility);
    }

    public void setIsPause(boolean mIsPause) {
        // Only invalidates; drawIndicator hands the new flag to the controller on the next frame.
        this.mIsPause = mIsPause;
        postInvalidate();
    }
}
