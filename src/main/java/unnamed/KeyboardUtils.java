/*
 * Gets the InputMethodManager from a view's context to show, hide or test the soft keyboard for
 * that view; a null view or a missing service makes each method do nothing or return false.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard for an input. */
public class KeyboardUtils {

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus is taken first because showSoftInput serves the view that holds input focus.
        view.requestFocus();
        InputMethodManager imm = imm(view);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = imm(view);
        if (imm != null) {
            // Hides by the window's token, so a keyboard open for any view of that window closes.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Whether the input is the one the keyboard serves now. */
    public static boolean isKeyboardShowing(View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = imm(view);
        // All three must hold: service present, the view active for input, and the view focused.
        return imm != null && imm.isActive(view) && view.hasFocus();
    }
}
