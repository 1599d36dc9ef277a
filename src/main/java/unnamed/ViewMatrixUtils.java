package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/** Maps a matrix between a view's own coordinates and the window's (as the transitions do). */
public class ViewMatrixUtils {

    /** Adds the transforms from view up to the window to matrix. */
    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToGlobal(vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix own = view.getMatrix();
        if (!own.isIdentity()) {
            matrix.preConcat(own);
        }
    }

    /** Adds the transforms from the window down to view to matrix. */
    public static void transformMatrixToLocal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToLocal(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix own = view.getMatrix();
        if (!own.isIdentity()) {
            Matrix inverse = new Matrix();
            if (own.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }
    }
}
