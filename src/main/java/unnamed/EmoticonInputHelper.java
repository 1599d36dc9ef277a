package unnamed;

import android.text.Editable;
import android.widget.EditText;

/**
 * The delete key of the emoticon panel: removes the character before the caret, or a whole
 * emoticon code ("[name]") that ends there.
 */
public class EmoticonInputHelper {
    public static void delete(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int end = editText.getSelectionStart();
        if (text == null || end <= 0) {
            return;
        }
        int start = end - 1;
        if (text.charAt(start) == ']') {
            int open = text.toString().lastIndexOf('[', start);
            if (open >= 0) {
                start = open;
            }
        } else if (Character.isLowSurrogate(text.charAt(start)) && start > 0) {
            start--;
        }
        text.delete(start, end);
    }
}
