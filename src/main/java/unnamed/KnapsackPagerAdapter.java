package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of a ViewPager made of fragments, one fragment per page in list order. */
public class KnapsackPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments;

    public KnapsackPagerAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        this.fragments = fragments != null ? fragments : new ArrayList<T>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
