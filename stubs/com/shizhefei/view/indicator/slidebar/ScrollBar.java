// Stand-in for shizhefei's Indicator (com.shizhefei.view.indicator): the bar under the selected tab.
package com.shizhefei.view.indicator.slidebar;

public interface ScrollBar {
    int getColor();

    int getHeight();
}
