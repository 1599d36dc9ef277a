package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;

/**
 * A text to send ("content", editable) under a title; "send" posts it as the ActionEvent of the
 * send type ("sendType"), which the room acts on.
 */
public class BottomSendDialog extends AlertDialog {

    public BottomSendDialog(Context context, int theme, String title, String content, final String sendType) {
        super(context, theme);
        setTitle(title);
        final EditText input = new EditText(context);
        input.setText(content);
        setView(input);
        setButton(BUTTON_POSITIVE, "发送", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new ActionEvent(sendType, input.getText().toString()));
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }
}
