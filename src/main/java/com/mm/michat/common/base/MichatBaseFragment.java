package com.mm.michat.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView inflates getContentView into rootLayout, binds it
 * with ButterKnife and runs initPresenter, initView, initListener, setupViews, setupViewPager
 * and initData.
 * Lazy loading: once the view exists and the fragment is visible to the user (a ViewPager page
 * when it is selected, any other fragment at once), the first-load hook runs, once per fragment
 * (one hook, spelled lazyLoad, lazyFetchData, onLazyLoad or loadData by the subclasses).
 */
public abstract class MichatBaseFragment extends Fragment {

    /** The host activity. */
    protected FragmentActivity activity;
    protected Context mContext;
    /** The inflated content view. */
    protected View rootLayout;
    /** True once the view has been created. */
    protected boolean isPrepared;
    private boolean lazyLoaded;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = getContentView();
        rootLayout = layout != 0 ? inflater.inflate(layout, container, false) : super.onCreateView(inflater, container, savedInstanceState);
        if (rootLayout != null) {
            ButterKnife.bind(this, rootLayout);
        }
        // The views are bound: data drawn from here on (a cache in initData) may fill them.
        isPrepared = rootLayout != null;
        initPresenter();
        initView();
        initListener();
        setupViews();
        setupViewPager();
        initData();
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        prepareLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareLazyLoad();
    }

    private void prepareLazyLoad() {
        if (isPrepared && getUserVisibleHint() && !lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
            lazyFetchData();
            onLazyLoad();
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        dismissLoading();
    }

    /** The layout of this fragment's view. */
    protected abstract int getContentView();

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void setupViews() {
    }

    protected void setupViewPager() {
    }

    protected void initData() {
    }

    /** Loads the first data, once the fragment is first shown. */
    protected void lazyLoad() {
    }

    protected void lazyFetchData() {
    }

    protected void onLazyLoad() {
    }

    protected void loadData() {
    }

    public void showShortToast(String text) {
        if (getContext() != null) Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String message) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (loadingDialog == null) loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) onPermissionsGranted(requestCode, granted);
        if (!denied.isEmpty()) onPermissionsDenied(requestCode, denied);
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
