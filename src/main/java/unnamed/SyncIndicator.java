package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mm.michat.collect.widget.musicmove.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

/**
 * The "playing" bars: one bar per start delay given, each growing and shrinking in turn from its
 * own delay so they move out of step. Paused, the bars stand still at staggered heights.
 */
public class SyncIndicator extends BaseIndicatorController {

    private final int[] delays;
    private final boolean isPause;
    private final Context context;
    private final float[] scaleYFloats;
    private final RectF bounds = new RectF();

    public SyncIndicator(int[] delays, boolean isPause, Context context) {
        this.delays = delays;
        this.isPause = isPause;
        this.context = context;
        scaleYFloats = new float[delays.length];
        for (int i = 0; i < delays.length; i++) {
            scaleYFloats[i] = isPause ? 0.4f + 0.6f * ((i % 2 == 0) ? 0.5f : 1f) : 1f;
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        int count = scaleYFloats.length;
        if (count == 0) return;
        float slot = getWidth() / (float) (count * 2);
        float barWidth = Math.max(DensityUtils.dp2px(context, 1), slot);
        for (int i = 0; i < count; i++) {
            float left = slot / 2 + i * 2 * slot;
            float height = getHeight() * scaleYFloats[i];
            bounds.set(left, getHeight() - height, left + barWidth, getHeight());
            canvas.drawRoundRect(bounds, barWidth / 2, barWidth / 2, paint);
        }
    }

    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        if (isPause) return animators;
        for (int i = 0; i < delays.length; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(800);
            scaleAnim.setRepeatCount(-1);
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
