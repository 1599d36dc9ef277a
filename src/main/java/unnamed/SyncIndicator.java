/*
 * Builds one endlessly repeating 800 ms scale animator per bar. Each animator writes its value
 * into the inherited scaleYFloats slot and asks for a redraw. The number of bars is the smaller of
 * the lengths of delays and scaleYFloats.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The "playing" bars: the four bars of {@link LineScaleIndicator}, each growing and shrinking in
 * turn from its own start delay, so they move out of step.
 */
public class SyncIndicator extends LineScaleIndicator {

    private final int[] delays;

    public SyncIndicator(int[] delays, boolean isPause, Context context) {
        super(null, context);
        this.delays = delays;
        this.mIsPause = isPause;
    }

    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        // Stopping at the shorter array keeps the index inside both arrays when delays and bars
        // differ in count.
        for (int i = 0; i < delays.length && i < scaleYFloats.length; i++) {
            final int index = i;
            // Each bar goes from full height down to 30% and back once per 800 ms cycle.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(800);
            scaleAnim.setRepeatCount(-1);
            // The start delay shifts only the first cycle, so the offset between bars carries on
            // through every repeat.
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleYFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
