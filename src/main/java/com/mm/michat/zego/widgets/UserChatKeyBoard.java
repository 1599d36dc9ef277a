package com.mm.michat.zego.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * The input bar of the live room (text field, danmaku switch, emoticons and send). reset() puts it
 * away: the soft keyboard is hidden and, when asked, the bar too.
 */
public class UserChatKeyBoard extends LinearLayout {
    public UserChatKeyBoard(Context context) {
        super(context);
    }

    public UserChatKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset(boolean hide) {
        View focused = findFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused != null ? focused.getWindowToken() : getWindowToken(), 0);
        }
        if (focused != null) {
            focused.clearFocus();
        }
        if (hide) {
            setVisibility(GONE);
        }
    }
}
