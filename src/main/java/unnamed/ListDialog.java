/*
 * Builds a vertical list of text rows in code, one per item and then a cancel row, and shows it at
 * the bottom of the window. A click on any row first dismisses the dialog and then calls every one
 * of the three listener fields that is set, in the order OnItemClickListener, ItemListener,
 * Listener. The three interfaces have the same shape, so callers may use whichever fits; setting
 * more than one makes each receive the same click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;

import java.util.List;

/**
 * A bottom menu of rows and a cancel row. A row's click reports the row's view id
 * (R.id.ll_manager_1 for the first, ll_manager_2 for the second ...), the cancel row onCancel.
 */
public class ListDialog extends Dialog {

    /**
     * Only the first five rows get these ids.
     */
    private static final int[] ROW_IDS = {R.id.ll_manager_1, R.id.ll_manager_2, R.id.ll_manager_3,
            R.id.ll_manager_4, R.id.ll_manager_5};

    public interface OnItemClickListener {
        void onItemClick(int id);

        /**
         * The empty default lets a caller implement only the item click.
         */
        default void onCancel() {
        }
    }

    public interface ItemListener {
        void onItemClick(int id);

        default void onCancel() {
        }
    }

    public interface Listener {
        void onItemSelected(int id);

        default void onCancel() {
        }
    }

    private OnItemClickListener onItemClickListener;
    private ItemListener itemListener;
    private Listener listener;

    /**
     * No icons are shown on this path.
     */
    public ListDialog(Context context, int theme, List<String> items) {
        this(context, theme, items, false, null);
    }

    /** showIcons puts icons[i] before row i. */
    public ListDialog(Context context, int theme, List<String> items, boolean showIcons, List<Integer> icons) {
        super(context, theme);
        // Must run before setContentView, since a window feature cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            TextView row = row(root, items.get(i));
            // E.g. seven items give ll_manager_1 to ll_manager_5 to rows 0 to 4, and
            // runtime-generated ids, matching no R.id constant, to rows 5 and 6.
            row.setId(i < ROW_IDS.length ? ROW_IDS[i] : View.generateViewId());
            if (showIcons && icons != null && i < icons.size()) {
                // icons holds drawable resource ids placed left of the text; a shorter icons list
                // leaves the later rows bare.
                row.setCompoundDrawablesWithIntrinsicBounds(icons.get(i), 0, 0, 0);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Reading the id from the clicked view means the click handler does not need
                    // the loop index.
                    int id = v.getId();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(id);
                    }
                    if (itemListener != null) {
                        itemListener.onItemClick(id);
                    }
                    if (listener != null) {
                        listener.onItemSelected(id);
                    }
                }
            });
        }
        // The cancel row gets no id and reports only through onCancel.
        row(root, "取消").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onCancel();
                }
                if (itemListener != null) {
                    itemListener.onCancel();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private TextView row(LinearLayout root, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp, while setTextSize(16) is in sp.
        row.setPadding(0, 28, 0, 28);
        root.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
