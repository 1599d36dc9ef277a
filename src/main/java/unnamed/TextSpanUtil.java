/*
 * Builds emoji keyboards as EmoticonsAdapter objects. Both public factories call build, which
 * splits the fixed EMOJI table into GridLayout pages of TextView keys and ends each page with a
 * delete key; all pages go into one PageSetEntity. Taps reach the EmoticonClickListener with the
 * item, the panel type and a delete flag. deleteEmoticon and setHtmlText act on views directly.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.mm.michat.chat.ui.keyboard.data.PageSetEntity;

import java.util.ArrayList;
import java.util.List;

/** Emoji panels for the text inputs, deleting in an input, and html text. */
public class TextSpanUtil {
    /** The emoji that the panels offer. */
    static final String[] EMOJI = {
            "😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘",
            "😗", "😙", "😚", "🙂", "🤗", "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮",
            "😯", "😪", "😫", "😴", "😌", "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲",
            "😞", "😟", "😤", "😢", "😭", "😦", "😧", "😨", "😩", "😬", "😰", "😱", "😳", "😵",
            "😡", "😠", "😷", "👍", "👎", "👏", "🙏", "💪", "❤", "💔", "🌹", "🎉", "🔥", "👋"};

    /** The room's emoji panel, laid out by config (rows and columns); a tap goes to the listener. */
    public static EmoticonsAdapter createEmoticonAdapter(Context context, EmoticonConfig config, EmoticonClickListener listener) {
        // A null config falls back to a new EmoticonConfig, so its rows, columns and type are
        // whatever that class sets by default.
        EmoticonConfig c = config != null ? config : new EmoticonConfig();
        return build(context, c.rows, c.columns, c.type, listener);
    }

    /** The emoji panel of a text input: a tap gives the EmojiItem, the last key deletes. */
    public static EmoticonsAdapter createEmoticonsAdapter(Context context, EmoticonClickListener listener) {
        // A fixed grid of 3 rows by 7 columns, with the normal emoticon type.
        return build(context, 3, 7, EmoticonTypes.TYPE_NORMAL, listener);
    }

    private static EmoticonsAdapter build(Context context, int rows, int columns, final int type,
                                          final EmoticonClickListener listener) {
        // One cell per page is kept for the delete key, so a 3×7 grid holds 20 emoji. The 70 emoji
        // then start pages at 0, 20, 40 and 60, and the last page has 10. Math.max keeps the step
        // at least 1 when rows×columns is 1 or less, so the loop always advances.
        int perPage = Math.max(1, rows * columns - 1);
        PageSetEntity set = new PageSetEntity();
        // The set's icon is the first emoji of the table.
        set.setIconUri(EMOJI[0]);
        List<Object> pages = new ArrayList<>();
        for (int start = 0; start < EMOJI.length; start += perPage) {
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(columns);
            for (int i = start; i < Math.min(EMOJI.length, start + perPage); i++) {
                // A new final item is made for each emoji, so each key's listener reports its own
                // emoji.
                final EmojiItem item = new EmojiItem(EMOJI[i], EMOJI[i]);
                grid.addView(key(context, item.emoji, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is checked at tap time, so with a null listener the keys do
                        // nothing.
                        if (listener != null) {
                            listener.onEmoticonClick(item, type, false);
                        }
                    }
                }));
            }
            // Every page ends with this key, the last page included. It reports a null item and
            // true instead of an emoji.
            grid.addView(key(context, "⌫", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEmoticonClick(null, type, true);
                    }
                }
            }));
            pages.add(grid);
        }
        set.setPageEntityList(pages);
        set.setPageCount(pages.size());
        ArrayList<PageSetEntity> sets = new ArrayList<>();
        sets.add(set);
        return new EmoticonsAdapter(sets);
    }

    /**
     * A key is a centred TextView at text size 24, with padding from DensityUtils.dp2px(context,
     * 6) on every side.
     */
    private static TextView key(Context context, String text, View.OnClickListener click) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(24);
        tv.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(context, 6);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(click);
        return tv;
    }

    /** Deletes the character (or emoji) before the cursor, as the delete key does. */
    public static void deleteEmoticon(EditText editText) {
        if (editText == null) {
            return;
        }
        // A down event followed by an up event makes one full press of the delete key, so the
        // input's own key handling does the deleting.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    @SuppressWarnings("deprecation")
    public static void setHtmlText(TextView textView, String html) {
        // A null html shows empty text, and textView must not be null. The one-argument
        // Html.fromHtml is the deprecated form, which the suppression covers.
        textView.setText(html == null ? "" : Html.fromHtml(html));
    }
}
