/*
 * Shows a title bar with a back image and a single button; the button's listener, set in initView,
 * opens publishing through TrendNavigator.
 */
package com.mm.michat.collect.activity;

import android.view.View;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import unnamed.TrendNavigator;

/**
 * Shown when I have published no blind-date card; its button leads to the publish steps.
 */
public class MineMarriageEmptyActivity extends MichatBaseActivity {

    public RoundButton rb_sure;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_marriage_empty;
    }

    @Override
    protected void initTopTitleBar() {
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText("我的相亲资料", R.color.TitleBarTextColorPrimary);
    }

    @Override
    protected void initView() {
        rb_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrendNavigator.openPublish(MineMarriageEmptyActivity.this);
                // Finishing right after starting the publish screen keeps this empty notice out of
                // the back stack, so backing out of publishing does not land here.
                finish();
            }
        });
    }
}
