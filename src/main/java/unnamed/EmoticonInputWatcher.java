package unnamed;

import android.widget.EditText;

/**
 * Keeps an input's emoji whole: a change that would leave half of a surrogate pair (a cut emoji)
 * before the cursor removes that half.
 */
public class EmoticonInputWatcher implements InputWatcher {

    @Override
    public void onTextChanged(EditText editText, CharSequence text, int start, int before, int count) {
        if (editText == null || text == null || before == 0 || count != 0) {
            return;
        }
        int at = Math.min(start, text.length());
        if (at > 0 && Character.isHighSurrogate(text.charAt(at - 1))) {
            editText.getText().delete(at - 1, at);
        }
    }
}
