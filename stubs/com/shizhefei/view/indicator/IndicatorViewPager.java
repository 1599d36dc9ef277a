// Stand-in for shizhefei's Indicator (com.shizhefei.view.indicator): joins a ScrollIndicatorView
// and a ViewPager to one adapter that gives each page's tab view and fragment.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a ScrollIndicatorView and a ViewPager on the same page, each listener moving the other,
 * and setAdapter builds every tab view once up front, always passing null as convertView.
 */
public class IndicatorViewPager {
    private final ScrollIndicatorView indicatorView;
    private final ViewPager viewPager;
    private IndicatorFragmentPagerAdapter adapter;

    public IndicatorViewPager(ScrollIndicatorView indicatorView, final ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        indicatorView.setOnItemSelectListener(new ScrollIndicatorView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select) {
                viewPager.setCurrentItem(select);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicatorView.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        this.adapter = adapter;
        View[] tabs = new View[adapter.getCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = adapter.getViewForTab(i, null, indicatorView);
        }
        indicatorView.setTabs(tabs);
        viewPager.setAdapter(adapter.pagerAdapter);
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    public IndicatorFragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
        indicatorView.setCurrentItem(item);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Gives the tab view and the fragment of each page. */
    public abstract static class IndicatorFragmentPagerAdapter {
        final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        /**
         * Only the pager is refreshed here; the tab views stay as setAdapter built them, whereas
         * the library's adapter also refreshes its indicator.
         */
        public void notifyDataSetChanged() {
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
