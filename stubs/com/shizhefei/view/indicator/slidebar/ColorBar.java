// Stand-in for shizhefei's Indicator (com.shizhefei.view.indicator): a plain coloured bar of the
// given height.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar implements ScrollBar {
    private final int color;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
