package com.mm.michat.common.widget.collapsibletextview;

import android.content.Context;
import android.util.AttributeSet;

import com.mm.michat.collect.widget.more.ExpandableTextView;

/** A trend's text that folds to three lines, as {@link ExpandableTextView}. */
public class CollapsibleTextView extends ExpandableTextView {

    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
