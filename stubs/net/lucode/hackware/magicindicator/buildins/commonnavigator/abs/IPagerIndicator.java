// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the current tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
