/*
 * Builds a two-button AlertDialog from the room info in the arguments and reports the button
 * pressed to a listener set beforehand. The message joins the inviter's nick name with the room's
 * single and price descriptions, one per line. Each button text falls back to a fixed default when
 * the room gives none.
 */
package com.mm.michat.collect.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.mm.michat.liveroom.model.LiveListInfo;

/**
 * Invites the user into a blind-date room where a woman guest waits ("liveListInfo"): the
 * matchmaker, the room's offer and its accept / decline texts. The answer goes to the listener.
 */
public class WithGirlInviteDialog extends DialogFragment {

    public interface ResultListener {
        void onInviteResult(WithGirlInviteDialog dialog, boolean isInvite);
    }

    /**
     * Not kept in the arguments, so a fragment the system rebuilds starts with none, and answer
     * then drops the click.
     */
    private ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments or no "liveListInfo" a fresh LiveListInfo is used, so the field checks
        // below never see a null object.
        LiveListInfo info = getArguments() != null ? (LiveListInfo) getArguments().getParcelable("liveListInfo") : null;
        if (info == null) {
            info = new LiveListInfo();
        }
        StringBuilder message = new StringBuilder();
        // For example, an empty nick name gives "红娘 邀请你和女嘉宾相亲", and empty descriptions add no
        // further lines.
        message.append(TextUtils.isEmpty(info.nick_name) ? "红娘" : info.nick_name).append(" 邀请你和女嘉宾相亲");
        if (!TextUtils.isEmpty(info.single_desc)) {
            message.append('\n').append(info.single_desc);
        }
        if (!TextUtils.isEmpty(info.price_desc)) {
            message.append('\n').append(info.price_desc);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("相亲邀请")
                .setMessage(message.toString())
                .setPositiveButton(TextUtils.isEmpty(info.blind_invite_sure) ? "接受邀请" : info.blind_invite_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(true);
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(info.blind_invite_cancel) ? "残忍拒绝" : info.blind_invite_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(false);
                    }
                })
                .create();
    }

    /**
     * True comes from the positive button and false from the negative one. AlertDialog dismisses
     * itself on either button, so this call only passes the answer on.
     */
    private void answer(boolean invite) {
        if (listener != null) {
            listener.onInviteResult(this, invite);
        }
    }
}
