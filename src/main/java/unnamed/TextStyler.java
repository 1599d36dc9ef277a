package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The look of a chat message's time line: centred grey text above the message. */
public class TextStyler {
    private static final TextStyler INSTANCE = new TextStyler();

    public static TextStyler getInstance() {
        return INSTANCE;
    }

    public void apply(TextView timeView, ChatMessage2 message) {
        if (timeView == null) {
            return;
        }
        timeView.setGravity(Gravity.CENTER);
        timeView.setTextColor(Color.GRAY);
    }
}
