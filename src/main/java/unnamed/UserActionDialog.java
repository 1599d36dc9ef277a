/*
 * Builds an AlertDialog whose body is a ListView of action labels, plus a cancel button. A
 * parallel list of action codes maps each tapped position to one listener callback, so rows can be
 * left out without shifting which callback runs. Tapping a row always dismisses first, then calls
 * the listener if one is set. The listener is read at click time, so it can be set after
 * construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * What the anchor or a room manager can do with a member ("nickName"): follow, open the anchor's
 * page, and for the anchor mute or remove the member.
 */
public class UserActionDialog extends AlertDialog {

    public interface OnActionListener {
        void onFollow();

        void onAnchorClick();

        void onRemove();

        void onMute();

        void onCancel();
    }

    private OnActionListener listener;
    /**
     * Codes sit at the same index as their labels: 0 follow, 1 anchor page, 2 mute, 3 remove. For
     * example, with showFollow false and isAnchor true, position 0 maps to code 1 and position 2
     * maps to code 3.
     */
    private final List<Integer> actions = new ArrayList<>();

    /** isAnchor adds mute and remove; showFollow adds follow. */
    public UserActionDialog(Context context, int theme, String nickName, boolean isAnchor, boolean showFollow) {
        super(context, theme);
        setTitle(nickName);
        List<String> names = new ArrayList<>();
        if (showFollow) {
            names.add("关注");
            actions.add(0);
        }
        names.add("主播主页");
        actions.add(1);
        if (isAnchor) {
            names.add("禁言");
            actions.add(2);
            names.add("移出房间");
            actions.add(3);
        }
        android.widget.ListView list = new android.widget.ListView(context);
        list.setAdapter(new android.widget.ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                // The dialog closes even when no listener is set.
                dismiss();
                if (listener == null) {
                    return;
                }
                switch (actions.get(position)) {
                    case 0:
                        listener.onFollow();
                        break;
                    case 1:
                        listener.onAnchorClick();
                        break;
                    case 2:
                        listener.onMute();
                        break;
                    // Code 3 lands here, and so would any code other than 0 to 2.
                    default:
                        listener.onRemove();
                        break;
                }
            }
        });
        setView(list);
        // Within this class, onCancel is reached only through this button. AlertDialog closes
        // itself after a button is pressed.
        setButton(BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * May be called before or after show. With null, tapping a row only dismisses the dialog.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
