package unnamed;

import android.widget.EditText;

/** Hears each text change of a chat or comment input. */
public interface InputWatcher {

    void onTextChanged(EditText editText, CharSequence text, int start, int before, int count);
}
