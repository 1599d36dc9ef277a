/*
 * builder() must be called before any other method. It creates the Dialog and a white vertical
 * root holding an items column above a fixed cancel row, then pins the window to the bottom.
 * setCancelable, setCanceledOnTouchOutside, addSheetItem and show all dereference dialog, so
 * before builder() they throw NullPointerException. Items go into the items column in call order,
 * so they always sit above the cancel row.
 */
package com.mm.framework.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom action sheet: builder() prepares it, addSheetItem adds rows in order (the listener gets
 * the row's 1-based number), a cancel row closes it.
 */
public class ActionSheetDialog {

    /**
     * Item text colours as hex strings, parsed by Color.parseColor in row().
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout items;
    /**
     * Number of items added so far; builder() does not reset it.
     */
    private int count;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        // The items column is added before the cancel row, so items added later still appear above
        // cancel.
        root.addView(items);
        row(root, "取消", "#333333").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        // getWindow() can be null, in which case the sheet keeps the dialog's default placement.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return this;
    }

    private TextView row(LinearLayout parent, String text, String color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor(color));
        row.setGravity(Gravity.CENTER);
        // setPadding takes pixels, unlike setTextSize(16), which is in sp.
        row.setPadding(0, 28, 0, 28);
        parent.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Pre-increment makes numbering 1-based: the first item gets 1, the second 2. The final
        // copy gives each click listener its own number.
        final int which = ++count;
        // A null colour falls back to Blue.
        row(items, text, (color == null ? SheetItemColor.Blue : color).getColor()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes on every item tap; a null listener only closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
