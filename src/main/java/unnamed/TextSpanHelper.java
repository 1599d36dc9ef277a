package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Puts a name in front of a chat line: the name is cut to the given number of characters (with
 * "…") and, when a width is given, so that it leaves room on the line.
 */
public class TextSpanHelper {
    /**
     * @param line  the rest of the line, which the name is put in front of
     * @param width the width of the line in pixels, or 0
     * @param paint the paint of the text, or null for the default
     * @param limit the most characters of the name that are kept, or 0
     */
    public static CharSequence build(Context context, SpannableStringBuilder line, String name, int width, TextPaint paint, int limit) {
        if (TextUtils.isEmpty(name)) {
            return line;
        }
        String shown = name;
        if (limit > 0 && shown.length() > limit) {
            shown = shown.substring(0, limit) + "\u2026";
        }
        if (width > 0) {
            TextPaint p = paint != null ? paint : new TextPaint();
            if (paint == null) {
                p.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
            }
            shown = TextUtils.ellipsize(shown, p, width / 2f, TextUtils.TruncateAt.END).toString();
        }
        SpannableStringBuilder result = new SpannableStringBuilder(shown);
        result.append(line);
        return result;
    }
}
