/*
 * Fills the centred tip dialog from a JSON object passed as the "json" argument. Each of title,
 * message and button text parses that argument again on its own, and no cancel button is shown.
 */
package com.mm.michat.collect.dialog;

import android.os.Bundle;

import com.mm.michat.zego.dialog.CenterTipsDialog;

import org.json.JSONObject;

/** Pushed tip inviting the user to a blind-date mic: title and content read from the "json" argument. */
public class TipOnMicDialog extends CenterTipsDialog {

    public interface Listener extends CenterTipsDialogListener {
    }

    private JSONObject json(Bundle args) {
        try {
            // A missing argument parses as "{}" and unparsable text falls back to an empty object,
            // so the getters below get their defaults instead of failing.
            return new JSONObject(args.getString("json", "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    @Override
    protected String title(Bundle args) {
        return json(args).optString("title", "温馨提示");
    }

    @Override
    protected String message(Bundle args) {
        JSONObject json = json(args);
        // Takes "content", else "desc", else "msg", else an empty string.
        return json.optString("content", json.optString("desc", json.optString("msg")));
    }

    @Override
    protected String confirmText(Bundle args) {
        return json(args).optString("button_text", "我知道了");
    }

    @Override
    protected String cancelText(Bundle args) {
        return null;
    }
}
