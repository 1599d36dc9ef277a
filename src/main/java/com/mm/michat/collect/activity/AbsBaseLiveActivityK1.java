package com.mm.michat.collect.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.faceunity.nama.FURenderer;

/**
 * The frame of the live room activities: preInit before the activity is created, then the layout
 * of getLayoutId(), initData (the room's objects, which the views need), initView and loadData,
 * each given the saved state. The beauty renderer, when one is made, is kept in mFURenderer.
 */
public abstract class AbsBaseLiveActivityK1 extends AppCompatActivity {
    protected FURenderer mFURenderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData(savedInstanceState);
        initView(savedInstanceState);
        loadData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void preInit(Bundle bundle);

    protected abstract void initData(Bundle bundle);

    protected abstract void initView(Bundle bundle);

    protected abstract void loadData(Bundle bundle);
}
