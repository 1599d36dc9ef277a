package unnamed;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.lang.ref.WeakReference;

/**
 * The view animations of the screens: fades, vertical slides (in fractions of the view's own
 * height), scales, the countdown pulse, the avatar shake and the red-envelope flight.
 */
public class AnimationFactory {
    private static WeakReference<View> shaking;

    public static AlphaAnimation createAlphaAnimation(long duration, float from, float to) {
        AlphaAnimation a = new AlphaAnimation(from, to);
        a.setDuration(duration);
        return a;
    }

    public static AlphaAnimation alpha(long duration, float from, float to) {
        return createAlphaAnimation(duration, from, to);
    }

    public static AlphaAnimation alphaAnim(long duration, float from, float to) {
        return createAlphaAnimation(duration, from, to);
    }

    public static AlphaAnimation alphaAnimation(long duration, float from, float to) {
        return createAlphaAnimation(duration, from, to);
    }

    /** A vertical slide from fromY to toY, in heights of the view. */
    public static TranslateAnimation createTranslateAnimation(long duration, float fromY, float toY) {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(duration);
        return a;
    }

    public static TranslateAnimation createTranslate(long duration, float fromY, float toY) {
        return createTranslateAnimation(duration, fromY, toY);
    }

    public static TranslateAnimation createTransition(long duration, float fromY, float toY) {
        return createTranslateAnimation(duration, fromY, toY);
    }

    public static TranslateAnimation createCounterTransition(long duration, float fromY, float toY) {
        return createTranslateAnimation(duration, fromY, toY);
    }

    public static TranslateAnimation translate(long duration, float fromY, float toY) {
        return createTranslateAnimation(duration, fromY, toY);
    }

    public static TranslateAnimation translateAnimation(long duration, float fromY, float toY) {
        return createTranslateAnimation(duration, fromY, toY);
    }

    /** A scale about the view's centre. */
    public static ScaleAnimation scaleAnim(long duration, float from, float to) {
        ScaleAnimation a = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(duration);
        return a;
    }

    /** Starts (true) or stops (false) the pulse of a countdown button. */
    public static void setCountdownAnim(View view, boolean start) {
        if (view == null) {
            return;
        }
        if (!start) {
            view.clearAnimation();
            return;
        }
        Animation a = scaleAnim(500, 1.0f, 1.1f);
        a.setRepeatCount(Animation.INFINITE);
        a.setRepeatMode(Animation.REVERSE);
        view.startAnimation(a);
    }

    /** A repeating shake: scale between fromScale and toScale while turning by +-degrees. */
    public static void scaleShake(View view, float fromScale, float toScale, float degrees, long duration) {
        if (view == null) {
            return;
        }
        resetAnimation();
        android.view.animation.AnimationSet set = new android.view.animation.AnimationSet(true);
        Animation scale = scaleAnim(duration / 2, fromScale, toScale);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        RotateAnimation rotate = new RotateAnimation(-degrees, degrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration / 4);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.REVERSE);
        set.addAnimation(scale);
        set.addAnimation(rotate);
        view.startAnimation(set);
        shaking = new WeakReference<>(view);
    }

    /** Stops the shake started by scaleShake. */
    public static void resetAnimation() {
        View v = shaking == null ? null : shaking.get();
        if (v != null) {
            v.clearAnimation();
        }
        shaking = null;
    }

    /**
     * The red envelope flies from start to end (screen positions in pixels); then the flying
     * layer hides and the seat's envelope, icon and countdown show.
     */
    public static void playEnvelopeAnim(final View flyLayout, final View lightIcon, final View icon, int[] start, int[] end,
                                        final View seatLayout, final View seatIcon, final View countdown) {
        if (flyLayout == null) {
            return;
        }
        int[] from = start == null ? new int[]{0, 0} : start;
        int[] to = end == null ? from : end;
        flyLayout.setVisibility(View.VISIBLE);
        if (lightIcon != null) {
            lightIcon.setVisibility(View.VISIBLE);
        }
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
        }
        TranslateAnimation move = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, to[0] - from[0],
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, to[1] - from[1]);
        move.setDuration(800);
        move.setInterpolator(new AccelerateDecelerateInterpolator());
        move.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flyLayout.setVisibility(View.GONE);
                for (View v : new View[]{seatLayout, seatIcon, countdown}) {
                    if (v != null) {
                        v.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        flyLayout.startAnimation(move);
    }
}
