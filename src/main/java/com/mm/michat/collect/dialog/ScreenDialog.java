/*
 * Builds a labelled spinner for sex, age and area in the constructor and wires the positive button
 * to the listener. Sex is reported as its position index, while age and area are reported as the
 * text shown. The listener can be set at any time before confirm is pressed.
 */
package com.mm.michat.collect.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/** The home list's filter: sex (0 all, 1 men, 2 women), an age range and an area; confirm hands them on. */
public class ScreenDialog extends AlertDialog {

    /**
     * The order is the contract for sex: position 0, 1 and 2 is the int passed to onScreen.
     */
    private static final String[] SEXES = {"全部", "男", "女"};
    private static final String[] AGES = {"不限", "18-25", "26-30", "31-35", "36-40", "40以上"};
    private static final String[] AREAS = {"不限", "北京", "上海", "广东", "浙江", "四川", "湖北"};

    public interface OnScreenListener {
        void onScreen(int sex, String age, String area);
    }

    private OnScreenListener listener;

    /**
     * All views and buttons are built here, before the dialog is shown.
     */
    public ScreenDialog(Activity activity, int theme) {
        super(activity, theme);
        setTitle("筛选");
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        final Spinner sex = spinner(content, "性别", SEXES);
        final Spinner age = spinner(content, "年龄", AGES);
        final Spinner area = spinner(content, "地区", AREAS);
        setView(content);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no listener set, confirm only closes the dialog.
                if (listener != null) {
                    // Picking the third sex, "26-30" and the first area gives onScreen(2, "26-30",
                    // "不限"); the no-limit choice is sent as its text, never as null.
                    listener.onScreen(sex.getSelectedItemPosition(), (String) age.getSelectedItem(), (String) area.getSelectedItem());
                }
            }
        });
        // A null click listener, so the negative button only dismisses.
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    /** A spinner under a word that says what it picks. */
    private Spinner spinner(LinearLayout parent, String label, String[] items) {
        // Adds the label and then the spinner to parent, so the call order in the constructor sets
        // the on-screen order.
        TextView title = new TextView(getContext());
        title.setText(label);
        // The padding is in raw pixels, not density-scaled.
        title.setPadding(24, 16, 24, 0);
        parent.addView(title);
        Spinner spinner = new Spinner(getContext());
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, items));
        parent.addView(spinner);
        return spinner;
    }

    public void setOnScreenListener(OnScreenListener listener) {
        this.listener = listener;
    }
}
