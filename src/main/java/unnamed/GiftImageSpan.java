package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A gift's picture inside a chat line, sitting on the text's baseline like the letters around it.
 */
public class GiftImageSpan extends ImageSpan {
    public GiftImageSpan(Drawable drawable) {
        super(drawable, ALIGN_BASELINE);
    }
}
