package com.mm.michat.zego.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the room's dialog fragments: inflates {@link #getLayoutId()} and binds the subclass's
 * views (its _ViewBinder) before {@code onViewCreated}.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /** Hook run by subclasses once their view exists; the views are bound already. */
    protected void prepareView() {
    }

    /** Removes the dialog without the state checks of dismiss, for when those fail. */
    protected void easyCancel() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
