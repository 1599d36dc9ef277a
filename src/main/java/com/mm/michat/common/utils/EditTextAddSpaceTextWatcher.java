/*
 * Attaches itself to the EditText in the constructor and rewrites the whole text after each
 * change: spaces are stripped, the characters are regrouped by the SpaceType's sizes, and the
 * result replaces the text.
 */
package com.mm.michat.common.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups what is typed into an input with spaces, by kind (an identity card number as 6 8 4, a
 * bank card and a phone number in their usual groups), and limits its length (spaces included).
 */
public class EditTextAddSpaceTextWatcher implements TextWatcher {

    public enum SpaceType {
        /** No grouping. */
        defaultType(new int[0]),
        /** 4 4 4 4 ... */
        bankCardNumberType(new int[]{4, 4, 4, 4, 4}),
        /** 3 4 4 */
        mobilePhoneNumberType(new int[]{3, 4, 4}),
        /** 6 8 4 */
        IDCardNumberType(new int[]{6, 8, 4});

        /**
         * Group sizes in order. The last size is not enforced, because the last group takes
         * whatever is left.
         */
        final int[] groups;

        SpaceType(int[] groups) {
            this.groups = groups;
        }
    }

    private final EditText editText;
    private SpaceType spaceType = SpaceType.defaultType;
    /**
     * Set while the watcher rewrites the text, because that replace fires afterTextChanged again
     * and would otherwise recurse.
     */
    private boolean formatting;

    public EditTextAddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        // Replaces any filters the EditText already had.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType type) {
        // A null type falls back to defaultType, whose empty groups turn formatting off. The
        // current text is only regrouped on the next edit.
        spaceType = type == null ? SpaceType.defaultType : type;
    }

    /** The text without the spaces. */
    public String getTextNotSpace() {
        return editText.getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || spaceType.groups.length == 0) {
            return;
        }
        String plain = s.toString().replace(" ", "");
        StringBuilder out = new StringBuilder();
        int at = 0;
        for (int g = 0; g < spaceType.groups.length && at < plain.length(); g++) {
            // Example with mobilePhoneNumberType and "13812345678": group 0 ends at 3, group 1
            // ends at 7, and the last group ends at 11, giving "138 1234 5678".
            int end = g == spaceType.groups.length - 1 ? plain.length() : Math.min(plain.length(), at + spaceType.groups[g]);
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(plain, at, end);
            at = end;
        }
        String formatted = out.toString();
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            // The caret moves to the end; min keeps it inside the text if the length filter cut
            // the formatted string shorter.
            editText.setSelection(Math.min(editText.getText().length(), formatted.length()));
        }
    }
}
