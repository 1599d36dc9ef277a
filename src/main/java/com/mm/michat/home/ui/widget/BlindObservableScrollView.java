/*
 * Adds no behaviour of its own: both constructors pass straight to ObservableScrollView, so scroll
 * reporting and the mark height come from there.
 */
package com.mm.michat.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The blind-date profile's scrolling page, as {@link ObservableScrollView}. */
public class BlindObservableScrollView extends ObservableScrollView {

    public BlindObservableScrollView(Context context) {
        super(context);
    }

    public BlindObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
