/*
 * Draws a row of vertical bars that rise from the bottom padding edge. Each layout gives the bars
 * random heights. While playing, a background thread rewrites the heights from a sine wave, sleeps
 * frameDelay milliseconds, and messages a handler that invalidates the view, so drawing stays on
 * the UI thread. Attaching while playing starts the thread, and detaching interrupts it.
 */
package com.mm.michat.collect.widget.musicmove;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.mm.michat.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.DensityUtils;

public class VoisePlayingIcon extends View {

    private int barColor= Color.RED;
    public class Bar{
        private float height;

        public Bar(float height) {
            this.height = height;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }
    /**
     * Skips attribute reading, so barColor stays red and barCount, barWidth and frameDelay stay 0.
     */
    public VoisePlayingIcon(Context context) {
        super(context);
        init();
    }

    private  float bottomY;

    /**
     * Volatile because the worker thread polls this flag while start and stop change it.
     */
    private volatile boolean isPlaying=false;
    private float barGap;
    private List<Bar> bars;
    private int barCount;
    private float barWidth;
    private int frameDelay;
    private Thread thread;
    private Paint paint;
    private float currentX;

    public VoisePlayingIcon(Context context, @Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 is the color (default red), 1 the bar count (default 4), 2 the frame delay in ms
        // (default 40), and 3 the bar width in px (default 5).
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.voisePlayingIconAttr);
        if(ta!=null){
            barColor=ta.getColor(0,Color.RED);
            barCount=ta.getInt(1,4);
            barWidth=ta.getDimensionPixelOffset(3,5);
            frameDelay=ta.getInt(2,40);
            ta.recycle();
        }
        init();
    }

    public VoisePlayingIcon(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init(){
        // The handler binds to the looper of the thread that runs the constructor.
        handler=new InvalidateHandler(new WeakReference<VoisePlayingIcon>(this));

        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setColor(barColor);
        bars=new ArrayList<>();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bottomY=getHeight()-getPaddingBottom();
        Random random=new Random();
        synchronized (bars){
        if(bars!=null){
            bars.clear();
        }
        for(int i=0;i<barCount;i++){//绘制条数
            // nextInt(10)+1 gives a value from 1 to 10, so each bar starts at 10% to 100% of the
            // content height; for example, 100 px of content and a draw of 4 give 50 px.
            double factor=(random.nextInt(10)+1)*0.1;
            bars.add(new Bar((float) (factor*(getHeight()-getPaddingBottom()-getPaddingTop()))));
        }
        }

        barGap=DensityUtils.dip2px(getContext(),1);//条之间的间距
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        currentX = getPaddingLeft()+0;
        for(int i=0;i<bars.size();i++){
            // Each bar advances by width plus gap, so a width of 5 and a gap of 2 place the bars
            // at x offsets 0, 7 and 14 past the left padding.
            canvas.drawRect(currentX,bottomY-bars.get(i).getHeight(),currentX+barWidth,bottomY,paint);
            currentX += barGap + barWidth;
        }
    }

    public class WaveRunnable implements Runnable {

        @Override
        public void run(){
            float f=0;
            while(f<Integer.MAX_VALUE && !Thread.currentThread().isInterrupted()){
                try {
                    if(isPlaying){
                        synchronized (bars){
                        for(int i=0;i<bars.size();i++){
                            // Neighbouring bars are one radian apart and the phase grows by 0.1
                            // per frame; at f 0, bar 0 is flat and bar 1 is about 0.84 of the
                            // content height.
                            float temp= (float) Math.abs(Math.sin(i+f));
                            bars.get(i).setHeight((bottomY-getPaddingTop())*temp);
                        }
                        }
                        Thread.sleep(frameDelay);
                        handler.sendEmptyMessage(0);
                        f+=0.1;
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt during sleep ends the loop, which is how onDetachedFromWindow
                    // stops the worker.
                    return;
                }
            }
        }
    };

    public void start(){
        if(!isPlaying){
            // Only one worker exists at a time; detaching nulls the field, so a later start or
            // reattach creates a new one.
            if(thread==null){
                thread=new Thread(new WaveRunnable());
                thread.start();
            }
            isPlaying=true;
        }
    }

    public void stop(){
        // Leaves the thread alive but idle, and redraws the bars at their current heights.
        isPlaying=false;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(isPlaying && thread==null){
            thread=new Thread(new WaveRunnable());
            thread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(thread!=null){
            thread.interrupt();
            thread=null;
        }
    }

    private InvalidateHandler handler;

    static class InvalidateHandler extends Handler {
        private WeakReference<VoisePlayingIcon> viewRef;

        private InvalidateHandler(WeakReference<VoisePlayingIcon> viewRef){
            this.viewRef = viewRef;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // If the view has been collected, get returns null and the resulting exception is
                // swallowed, so late messages are ignored.
                viewRef.get().invalidate();
            }catch (Exception e){
            }
        }
    }
}
