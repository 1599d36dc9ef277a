/*
 * Shows a user's honours one per page, starting at the given position. The pages come from the
 * parcelable list in the intent, and a FragmentPagerAdapter over that list builds each
 * HonorsDetailFragment on demand.
 */
package com.mm.michat.home.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mm.michat.home.entity.OtherUserInfoHonors;
import com.mm.michat.home.ui.fragment.HonorsDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's honours (TrendNavigator.navToHonorList): one HonorsDetailFragment page each (extra
 * "honors"), opened at the one tapped (extra "position").
 */
public class HonorListActivity extends AppCompatActivity {
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<OtherUserInfoHonors> list = getIntent().getParcelableArrayListExtra("honors");
        // A missing extra gives an empty list, so the pager then has no pages.
        final List<OtherUserInfoHonors> honors = list != null ? list : new ArrayList<OtherUserInfoHonors>();
        pager = new ViewPager(this);
        // FragmentPagerAdapter tags its fragments by the pager's id, so this pager, built in code,
        // needs one.
        pager.setId(View.generateViewId());
        setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return HonorsDetailFragment.newInstance(honors.get(position));
            }

            @Override
            public int getCount() {
                return honors.size();
            }
        });
        // ViewPager clamps the position to the page range, so an out-of-range extra lands on the
        // first or last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
