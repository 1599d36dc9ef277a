/*
 * A ViewPager page that inflates a fixed layout and reports its root view to the owning
 * MyViewPager under its page position.
 */
package com.mm.michat.home.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.michat.R;
import com.mm.michat.widget.MyViewPager;

import unnamed.Logger;

/**
 * The lint check for non-default constructors is silenced. A no-argument constructor is
 * provided so the system can re-create this fragment from saved state.
 */
@SuppressLint("ValidFragment")
public class text1fragment extends Fragment {
    Unbinder unbinder;
    int position;
    MyViewPager pager;
    /**
     * When the system re-creates the fragment through this constructor, pager is null and position
     * is 0.
     */
    public text1fragment() {
    }

    /**
     * These values live only in fields, not in arguments, so they are lost when the fragment is
     * re-created.
     */
    public text1fragment(MyViewPager pager,int position) {
        this.pager=pager;
        this.position=position;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_otheruserinfo, null);
        unbinder = ButterKnife.bind(this, rootView);
        // The root view is registered only when a pager was passed in, so a re-created fragment
        // never registers.
        if (pager != null) {
            pager.setObjectForPosition(rootView, position);
        }
        Logger.d("onCreateView" + getClass().getName() + "====" + toString());
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the binding made in onCreateView, which must have run first or unbinder is
        // null.
        unbinder.unbind();
        Logger.d("onDestroyView" + getClass().getName() + "====" + toString());
    }
}
