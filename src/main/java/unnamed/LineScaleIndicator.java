/*
 * Draws four thin rounded bars that pulse vertically. createAnimators returns one looping animator
 * per bar, which writes that bar's scale into scaleYFloats and asks for a redraw. draw reads those
 * scales to stretch each bar upward from its baseline. When mIsPause is set, draw first pushes
 * each bar's baseline down by a fixed dp amount, so the bars stand at uneven heights.
 */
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

public class LineScaleIndicator extends BaseIndicatorController {

    /**
     * One vertical scale per bar, indexed 0 to 3. draw reads all four, and createAnimators
     * updates each of them.
     */
    float[] scaleYFloats = new float[]{1, 1, 1, 1};
    private RectF bounds = new RectF();

    public static final float SCALE = 1.0f;
    public int[] colors;
    public Context mContext;
    public boolean mIsPause;

    public LineScaleIndicator(int[] colors, Context context) {
        this.colors = colors;
        this.mContext = context;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float translateX = getWidth() / 12;
        float translateY = getHeight();
        for (int i = 0; i < 4; i++) {
            // Bars 0 and 2 add to the running value while bars 1 and 3 reset it. So the baselines
            // end at height plus 10, 1, 7 and 3 dp.
            if (mIsPause) {
                switch (i) {
                    case 0:
                        translateY += DensityUtils.dp2px(mContext, 10);
                        break;
                    case 1:
                        translateY = getHeight() + DensityUtils.dp2px(mContext, 1);
                        break;
                    case 2:
                        translateY += DensityUtils.dp2px(mContext, 6);
                        break;
                    case 3:
                        translateY = getHeight() + DensityUtils.dp2px(mContext, 3);
                        break;
                    default:
                        break;
                }
            }
            // save and restore around each bar keep its translate and scale from carrying into the
            // next bar.
            canvas.save();
            Math.random();
            getHeight();

            // Bar i sits at (3i + 2) twelfths of the width, that is 2, 5, 8 and 11 twelfths for i
            // = 0 to 3.
            float translateXTemp = (i + 1) * 2 * translateX + i * translateX;
            float translateYTemp = translateY;

            canvas.translate(translateXTemp, translateYTemp);
            // The bar runs from y = 0 up to a negative top, so scaling about the translated origin
            // shrinks it toward its baseline.
            canvas.scale(SCALE, scaleYFloats[i]);
            int top = 0;
            // The first bar reaches 20 units higher than the other three.
            if (i == 0) {
                top = -getHeight() - 20;
            } else {
                top = -getHeight();
            }
            // Each bar spans from one twelfth of the width left of its origin to 1 dp right of it,
            // with corner radius 6.
            bounds.set(-getWidth() / 12, top, DensityUtils.dp2px(mContext, 1), 0);
            canvas.drawRoundRect(bounds, 6, 6, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        long[] durations = new long[]{100, 200, 400, 400};
        // One animator is made per bar, staggered by 100, 200, 400 and 400 ms.
        for (int i = 0; i < 4; i++) {
            // Copied into a final local so each listener updates only its own bar.
            final int index = i;
            // Each cycle goes from full height to 40% and back in 1000 ms, and a repeat count of
            // -1 repeats forever.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(durations[i]);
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
