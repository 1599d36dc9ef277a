package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * The panel's default tab (the emoji): an emoji code typed or pasted as text ("[name]") is left as
 * it is, and a code cut in half by a deletion is removed whole.
 */
public class DefaultEmoticonTab implements EmoticonTab {
    @Override
    public void onInputChanged(EditText input, CharSequence text, int start, int before, int count) {
        if (input == null || TextUtils.isEmpty(text) || before == 0 || count != 0) {
            return;
        }
        // A deletion that left an opening "[" without its "]" before the caret removes the rest of the code
        int open = text.toString().lastIndexOf('[', start - 1);
        if (open >= 0 && text.toString().lastIndexOf(']', start - 1) < open && start - open <= 8) {
            Editable editable = input.getText();
            if (editable != null && start <= editable.length()) {
                editable.delete(open, start);
            }
        }
    }
}
