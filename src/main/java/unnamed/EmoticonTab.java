package unnamed;

import android.widget.EditText;

/**
 * A tab of the room's emoticon panel; it hears each change of the room's input text, so that it
 * can react to the codes it knows.
 */
public interface EmoticonTab {
    void onInputChanged(EditText input, CharSequence text, int start, int before, int count);
}
