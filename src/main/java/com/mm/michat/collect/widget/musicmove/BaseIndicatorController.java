/*
 * Abstract base for indicator animations drawn into a host view. A subclass supplies the animators
 * and the draw routine, while this class holds the host and the animator list. The host calls
 * attachView first and initAnimators once it is ready. It then calls applyStatus to start, end or
 * cancel all animators together, and calls draw from its own drawing pass.
 */
package com.mm.michat.collect.widget.musicmove;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseIndicatorController {

    /**
     * Held weakly so the controller does not keep a detached view alive; once the view is
     * collected, getView returns null.
     */
    private WeakReference<View> viewRef;
    /**
     * Null until initAnimators runs, so applyStatus does nothing before then.
     */
    private List<Animator> animators;

    //默认的loading view
    public static final int DEFAULT_INDICATOR = 4;


    public enum AnimStatus {
        START, END, CANCEL
    }

    /**
     * 绑定view对象
     */
    public void attachView(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * 获取绑定的view
     */
    public View getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * 获取绘制的区域宽度
     */
    public int getWidth() {
        // Falls back to 0 when no view is attached or the view has been collected, so draw code
        // must cope with a zero-size area.
        if (getView() != null) {
            return getView().getWidth();
        } else {
            return 0;
        }
    }

    /**
     * 获取绘制的区域高度
     */
    public int getHeight() {
        if (getView() != null) {
            return getView().getHeight();
        } else {
            return 0;
        }
    }

    public void postInvalidate() {
        if (getView() != null) {
            getView().postInvalidate();
        }
    }

    /**
     * 初始化动画
     */
    public void initAnimators() {
        animators = createAnimators();
    }

    /**
     * 根据状态应用动画
     */
    public void applyStatus(AnimStatus animStatus) {
        if (animators == null) {
            return;
        }
        int count = animators.size();
        for (int i = 0; i < count; i++) {
            Animator animator = animators.get(i);
            // Checking isRunning stops START from restarting an animator that is already running,
            // and stops END and CANCEL from touching stopped ones; END jumps to the final values,
            // while CANCEL halts where it is.
            boolean isRunning = animator.isRunning();
            switch (animStatus) {
                case START:
                    if (!isRunning) {
                        animator.start();
                    }
                    break;
                case END:
                    if (isRunning) {
                        animator.end();
                    }
                    break;
                case CANCEL:
                    if (isRunning) {
                        animator.cancel();
                    }
                    break;
            }
        }
    }

    /**
     * 创建动画
     */
    public abstract List<Animator> createAnimators();

    /**
     * 绘制动画的方法
     */
    public abstract void draw(Canvas canvas, Paint paint);

}
