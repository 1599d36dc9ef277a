/*
 * Supplies the indicator view pager with pages and tab labels from two parallel lists kept by
 * reference. The fragment list sets the page count, and the title at the same index labels each
 * tab.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/** The contribution list's tabs: one title tab and one rank fragment per page. */
public class ContributionPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private final Context context;
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public ContributionPagerAdapter(Context context, FragmentManager fragmentManager, List<? extends Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Reuses the recycled tab view when it is a TextView and restyles it fully each time, so
        // no earlier state shows through.
        TextView tab = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setTextColor(Color.parseColor("#737373"));
        // 12 dp in pixels, truncated; at density 3.0 that is 36.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tab.setPadding(pad, 0, pad, 0);
        // A title list shorter than the fragment list leaves the extra tabs blank instead of
        // throwing.
        tab.setText(position < titles.size() ? titles.get(position) : "");
        return tab;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
