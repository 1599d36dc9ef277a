/*
 * Fills a centred tips dialog with a fixed title and confirm label. The "data" argument is turned
 * into one "key: value" line per simple field.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Tells the user's level went up; the upgrade ("data") is shown field by field. */
public class UserUpgradeDialog extends CenterTipsDialog {

    @Override
    protected String title(Bundle args) {
        return "恭喜升级";
    }

    @Override
    protected String message(Bundle args) {
        Object data = args.getParcelable("data");
        if (data == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Gson turns the object into a tree so its fields can be read without knowing its class.
        JsonElement tree = new Gson().toJsonTree(data);
        if (tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) tree).entrySet()) {
                // Nested objects, arrays and JSON nulls are skipped; for example, fields level = 5
                // and tag = {…} give just "level: 5".
                if (entry.getValue().isJsonPrimitive()) {
                    text.append(entry.getKey()).append(": ").append(entry.getValue().getAsString()).append('\n');
                }
            }
        }
        // trim drops the newline after the last line. Missing data, or data with no simple fields,
        // gives "".
        return text.toString().trim();
    }

    @Override
    protected String confirmText(Bundle args) {
        return "我知道了";
    }

    @Override
    protected String cancelText(Bundle args) {
        return null;
    }
}
