/*
 * Lets the user pick up to MAX_LABELS labels and hands them back pipe-joined. getIntentData splits
 * the incoming string into chosen. initView then builds labels from the system parameters and
 * appends any chosen label missing there, so it relies on chosen being filled first. The tag
 * adapter draws each label from whether chosen holds it, and a tap toggles chosen and redraws.
 * Subclasses change the extra key, result code, title and offered list through the four protected
 * hooks.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.SysParamBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;
import unnamed.UserSessionStore;
import unnamed.ViewUtils;

/**
 * Picks my own labels from the server's label list (the system parameters' label lists, the one
 * of my sex). The pipe-separated labels come in under "labeltext"; saving returns the chosen ones
 * the same way with result code 110, which SetUserInfoActivity4 and BlinddatePersonalInfoFragment
 * read.
 */
public class SetUserLabelActivity extends MichatBaseActivity {

    /**
     * Cap on chosen, enforced only when tapping; labels that arrive through the intent are all
     * kept, even if there are more than this.
     */
    public static final int MAX_LABELS = 5;

    /**
     * Every label shown, in display order; a tag's adapter position indexes this list.
     */
    private final List<String> labels = new ArrayList<>();
    /**
     * Labels picked, in the order picked. Both ways in check contains first, so it holds no
     * duplicates, and save joins it in this order.
     */
    private final List<String> chosen = new ArrayList<>();
    private TagFlowLayout flowLabel;

    protected String extraKey() {
        return "labeltext";
    }

    protected int resultCode() {
        return 110;
    }

    protected String title() {
        return "我的标签";
    }

    /** The labels offered: my sex's list ("2" is female). */
    protected List<String> offeredLabels(SysParamBean.Label label) {
        // Any sex value other than "2", null included, gets the boy list.
        return "2".equals(UserSessionStore.getSex()) ? label.girl : label.boy;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setlabel;
    }

    @Override
    protected void initTopTitleBar() {
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText(title(), R.color.TitleBarTextColorPrimary);
        titleBar.setRightText("保存", R.color.colorPrimary);
    }

    @Override
    protected void getIntentData() {
        // An empty extra leaves chosen empty. The regex "[|]" matches a literal pipe: "a||b|a"
        // splits to a, empty, b, a, and the loop keeps [a, b], dropping the empty piece and the
        // repeat.
        String current = getIntent().getStringExtra(extraKey());
        if (!StringUtils.isEmpty(current)) {
            for (String one : current.split("[|]")) {
                if (!StringUtils.isEmpty(one) && !chosen.contains(one)) {
                    chosen.add(one);
                }
            }
        }
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tip)).setText("最多选择" + MAX_LABELS + "个标签");
        flowLabel = (TagFlowLayout) findViewById(R.id.flow_label);
        SysParamBean.Label label = ViewUtils.getSysParam().label;
        // With no label parameter the offered list is null, and only previously chosen labels
        // show.
        List<String> offered = label == null ? null : offeredLabels(label);
        if (offered != null) {
            labels.addAll(offered);
        }
        // Labels chosen before stay choosable even when the list no longer holds them.
        for (String one : chosen) {
            if (!labels.contains(one)) {
                labels.add(one);
            }
        }
        flowLabel.setAdapter(new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                TextView tag = new TextView(SetUserLabelActivity.this);
                // 8 dp in pixels, truncated: at density 2.0 pad is 16, giving 32 px left and
                // right, 16 px top and bottom and 8 px margins.
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                tag.setPadding(pad * 2, pad, pad * 2, pad);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
                tag.setLayoutParams(params);
                tag.setText(text);
                // Selection is read from chosen each time a tag is built, so notifyDataChanged is
                // enough to recolour after a tap.
                boolean on = chosen.contains(text);
                tag.setSelected(on);
                tag.setTextColor(on ? Color.WHITE : getResources().getColor(R.color.TextColorPrimary));
                tag.setBackgroundColor(getResources().getColor(on ? R.color.colorPrimary : R.color.colorBackground));
                return tag;
            }
        });
        flowLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String text = labels.get(position);
                // Deselecting is checked before the cap, so a full selection can still be reduced.
                // With 5 chosen, tapping a sixth only shows the toast and leaves chosen and the
                // tags as they were.
                if (chosen.contains(text)) {
                    chosen.remove(text);
                } else if (chosen.size() >= MAX_LABELS) {
                    showShortToast("最多选择" + MAX_LABELS + "个标签");
                    return true;
                } else {
                    chosen.add(text);
                }
                flowLabel.getAdapter().notifyDataChanged();
                return true;
            }
        });
    }

    @Override
    public void right_1_click() {
        // With nothing chosen the screen stays open and no result is set.
        if (chosen.isEmpty()) {
            showShortToast("请至少选择一个标签");
            return;
        }
        // Chosen [a, b] returns "a|b" under extraKey() with resultCode(), both of which subclasses
        // may override.
        setResult(resultCode(), new Intent().putExtra(extraKey(), TextUtils.join("|", chosen)));
        finish();
    }
}
