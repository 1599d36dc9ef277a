package com.mm.michat.zego.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the live room's panel fragments: inflates getLayoutId, binds it with ButterKnife, then
 * runs initViews(view) and initData. Taps of views that it is set on go to onClick.
 */
public abstract class RoomBaseFragment extends Fragment implements View.OnClickListener {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    protected abstract void initData();

    @Override
    public void onClick(View view) {
    }
}
