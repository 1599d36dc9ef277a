/*
 * Builds an ImageView standing in for a view. One matrix maps the view into sceneRoot's
 * coordinates, places the ImageView at the mapped bounds, and draws the view into a bitmap capped
 * near one megapixel. mergeAnimators joins two possibly null animators, and MatrixEvaluator
 * interpolates matrices entry by entry.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Creates a {@link View} representing a recording of the View hierarchy.
 */
public class ViewSnapshots {

    private static final int MAX_BITMAP_PIXELS = 0x100000; // 1MP

    ViewSnapshots() {
    }

    /**
     * Creates a {@link View} representing a recording of the current View hierarchy.
     */
    public static View createSnapshot(ViewGroup sceneRoot, View view, View containingScrollView) {
        Matrix globalMatrix = new Matrix();
        // Negated scroll offsets undo containingScrollView's scrolling. The finished matrix is
        // used both for placement here and for drawing in renderToBitmap.
        globalMatrix.setTranslate(-containingScrollView.getScrollX(), -containingScrollView.getScrollY());
        ViewMatrixUtils.transformMatrixToGlobal(view, globalMatrix);
        ViewMatrixUtils.transformMatrixToLocal(sceneRoot, globalMatrix);

        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        // mapRect gives the axis-aligned box around the transformed view. For example, left 10.4
        // and right 110.6 round to 10 and 111, a width of 101.
        globalMatrix.mapRect(bounds);
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);

        ImageView snapshot = new ImageView(view.getContext());
        snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = renderToBitmap(view, globalMatrix, bounds);
        // A zero-sized box gives no bitmap, leaving an empty but laid-out ImageView.
        if (bitmap != null) {
            snapshot.setImageBitmap(bitmap);
        }
        snapshot.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        snapshot.layout(left, top, right, bottom);
        return snapshot;
    }

    /**
     * Creates a {@link Bitmap} representing a recording of the this View hierarchy.
     */
    private static Bitmap renderToBitmap(View view, Matrix matrix, RectF bounds) {
        int width = Math.round(bounds.width());
        int height = Math.round(bounds.height());

        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            // For example, a 2000×1000 box gives scale 1048576/2000000 ≈ 0.524 and a 1048×524
            // bitmap; boxes within MAX_BITMAP_PIXELS keep scale 1.
            float scale = Math.min(1f, (float) MAX_BITMAP_PIXELS / (float)(width * height));
            // This also changes the caller's matrix: the box corner moves to the bitmap origin,
            // then everything shrinks by scale.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap((int) (width * scale), (int) (height * scale),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.concat(matrix);
            view.draw(canvas);
        }
        return bitmap;
    }

    public static Animator mergeAnimators(Animator a, Animator b) {
        // A null side returns the other one unchanged, so two nulls give null.
        if (a == null) return b;
        if (b == null) return a;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(a, b);
        return set;
    }

    public static class MatrixEvaluator implements TypeEvaluator {
        final float[] mTempStartValues = new float[9];
        final float[] mTempEndValues = new float[9];
        final Matrix mTempMatrix = new Matrix();

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return interpolate(fraction, (Matrix) startValue, (Matrix) endValue);
        }

        /**
         * Each of the nine entries moves linearly; for example, fraction 0.25 from 0 to 8 gives 2.
         * The same mTempMatrix is returned on every call, so a caller that keeps it sees it
         * overwritten by the next call.
         */
        public Matrix interpolate(float fraction, Matrix startValue, Matrix endValue) {
            startValue.getValues(mTempStartValues);
            endValue.getValues(mTempEndValues);
            for (int i = 0; i < 9; i++) {
                float diff = mTempEndValues[i] - mTempStartValues[i];
                mTempEndValues[i] = mTempStartValues[i] + (fraction * diff);
            }
            mTempMatrix.setValues(mTempEndValues);
            return mTempMatrix;
        }
    }
}
