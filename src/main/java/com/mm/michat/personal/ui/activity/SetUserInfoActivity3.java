/*
 * Loads my profile from the server into PersonalInfo, shows it across the covers grid, text rows,
 * label flows and per-section filled counts, and lets each row edit one value. Text and label rows
 * open editor screens whose answers return through onActivityResult, keyed by result code;
 * birthday, area, height, work and marital status use pickers from PublishMarriageFirstActivity
 * that write straight into info. info is the only model state: edits change it and then redraw,
 * and saving sends the whole object. Until the load succeeds info is null and clicks, results and
 * save do nothing.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.collect.activity.PublishMarriageFirstActivity;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.FlowLayout;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.home.entity.SelfCoverlInfo;
import com.mm.michat.personal.ui.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessModel;
import unnamed.HttpCallback;
import unnamed.OptionPickerDialog;
import unnamed.PageNavigator;
import unnamed.PrefFileNames;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * The older profile editor: my info from the server in rows, each opening the same editors as
 * SetUserInfoActivity4 (nickname, memo, labels, liked labels, voice memo, and the pickers), with the
 * filled count of each section. Save sends the changes (AccessModel.saveUserInfo).
 */
public class SetUserInfoActivity3 extends MichatBaseActivity implements View.OnClickListener {

    /**
     * These view fields must be filled by SetUserInfoActivity3Binding before initView runs, since
     * initView uses them at once.
     */
    public NoScrollGridView gridview;
    public TextView tvCoverhint;
    public TextView stvNickname;
    public RelativeLayout layoutNickname;
    public TextView stvBirthday;
    public RelativeLayout layoutBirthday;
    public TextView stvArea;
    public RelativeLayout layoutArea;
    public TextView stvHeight;
    public RelativeLayout layoutHeight;
    public TextView stvWc;
    public RelativeLayout layoutWc;
    public TextView stvWork;
    public RelativeLayout layoutWork;
    public TextView stvMemotext;
    public RelativeLayout layoutMemotext;
    public TextView stvMemosound;
    public CardView cardPalymemosound;
    public ImageView ivStatus;
    public TextView tvCountdown;
    public ImageView ivResetmemosound;
    public RelativeLayout layoutMemoSound;
    public RelativeLayout rlCanxxoo;
    public TextView tvCanxxoo;
    public RelativeLayout layoutEmotion;
    public TextView tvEmotion;
    public TextView labelHint;
    public FlowLayout selectLabel;
    public RelativeLayout layoutLabel;
    public LinearLayout layoutSelflabel;
    public TextView tvLikelabelhint;
    public FlowLayout selectLikelabel;
    public RelativeLayout layoutLikelabel;
    public LinearLayout layoutSelflikeable;
    public TextView tvInfoheadcount;
    public TextView tvBaseinfocount;
    public TextView tvSelfinfocount;
    public TextView tvOtherinfocount;
    public TextView tvCoverprompt;

    /**
     * Position i shows for marital_status i+1, so "1" is 未婚 and "4" is 丧偶; any other value shows
     * blank.
     */
    static final String[] EMOTIONS = {"未婚", "离异", "离异带子女", "丧偶"};

    /**
     * Null until requestPersonalInfo succeeds; onClick, onActivityResult and right_1_click return
     * early while it is null.
     */
    private PersonalInfo info;
    /**
     * Cover photo URLs, rebuilt from info.coverList on every showInfo; the grid adapter reads this
     * list directly.
     */
    private final List<String> covers = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setuserinfo3;
    }

    @Override
    protected void initTopTitleBar() {
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText("编辑资料", R.color.TitleBarTextColorPrimary);
        titleBar.setRightText("保存", R.color.colorPrimary);
    }

    @Override
    protected void initView() {
        // One listener for all these rows; onClick dispatches by view id.
        for (View row : new View[]{layoutNickname, layoutBirthday, layoutArea, layoutHeight, layoutWork, layoutMemotext,
                layoutMemoSound, cardPalymemosound, layoutEmotion, layoutLabel, layoutLikelabel}) {
            row.setOnClickListener(this);
        }
        gridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return covers.size();
            }

            @Override
            public Object getItem(int position) {
                return covers.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view when it is an ImageView, otherwise makes a new one.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(SetUserInfoActivity3.this);
                // 100 dp in pixels: at density 3.0 each cover is 300 px tall, as wide as its
                // column.
                int size = (int) (100 * getResources().getDisplayMetrics().density);
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A missing or broken cover shows default_img.
                Glide.with(SetUserInfoActivity3.this).load(covers.get(position)).error(R.drawable.default_img).into(image);
                return image;
            }
        });
    }

    @Override
    protected void initData() {
        // On failure info stays null, so the screen remains unfilled and ignores edits.
        new AccessModel().requestPersonalInfo(new PersonalInfo(), new HttpCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo result) {
                info = result;
                showInfo();
            }

            @Override
            public void onFail(int code, String message) {
                // Code -1 is shown as a network error; other codes show the server's message.
                ToastUtil.show(code == -1 ? "网络连接失败，请检查网络重试" : message);
            }
        });
    }

    /**
     * Redraws every part of the screen from info, so any change to info shows up after one call.
     */
    private void showInfo() {
        covers.clear();
        if (info.coverList != null) {
            for (SelfCoverlInfo.CoverPho cover : info.coverList) {
                covers.add(cover.coverpho);
            }
        }
        ((BaseAdapter) gridview.getAdapter()).notifyDataSetChanged();
        // The empty-covers hint shows only when coverList is null or empty.
        tvCoverhint.setVisibility(covers.isEmpty() ? View.VISIBLE : View.GONE);
        tvCoverprompt.setText(info.coverprompt);
        stvNickname.setText(info.nickname);
        stvBirthday.setText(info.birthday);
        stvArea.setText(info.area);
        // A height of "170" reads "170 厘米"; empty stays blank rather than showing the unit alone.
        stvHeight.setText(StringUtils.isEmpty(info.height) ? "" : info.height + " 厘米");
        stvWc.setText(info.wc);
        stvWork.setText(info.work);
        stvMemotext.setText(info.memoText);
        boolean hasSound = !StringUtils.isEmpty(info.memoSound);
        // With a recording the label is blank and the play card shows; without one the label reads
        // 未录制 and the card hides.
        stvMemosound.setText(hasSound ? "" : "未录制");
        cardPalymemosound.setVisibility(hasSound ? View.VISIBLE : View.GONE);
        // The duration gets a seconds mark, so "15" shows as 15".
        tvCountdown.setText(StringUtils.isEmpty(info.memomemotime) ? "" : info.memomemotime + "\"");
        // This row is hidden whatever the data holds.
        rlCanxxoo.setVisibility(View.GONE);
        // For example "3" gives EMOTIONS[2], 离异带子女, while 0 or 5 gives a blank.
        int emotion = StringUtils.toInt(info.marital_status, 0);
        tvEmotion.setText(emotion >= 1 && emotion <= EMOTIONS.length ? EMOTIONS[emotion - 1] : "");
        showLabels(selectLabel, info.label, labelHint);
        showLabels(selectLikelabel, info.likelabel, tvLikelabelhint);
        showCounts();
    }

    /**
     * Rebuilds one flow of tags from a pipe-separated string and shows its hint when the string is
     * empty.
     */
    private void showLabels(FlowLayout flow, String labels, TextView hint) {
        flow.removeAllViews();
        if (!StringUtils.isEmpty(labels)) {
            // The pipe is wrapped in a character class because a bare "|" is a regex alternation
            // of two empty patterns and would split between every character; "旅游|音乐" gives two
            // tags.
            for (String label : labels.split("[|]")) {
                TextView tag = new TextView(this);
                // 6 dp vertical and 12 dp horizontal padding; at density 2.0 that is 12 and 24 px.
                int pad = (int) (6 * getResources().getDisplayMetrics().density);
                tag.setPadding(pad * 2, pad, pad * 2, pad);
                tag.setBackgroundColor(getResources().getColor(R.color.colorBackground));
                tag.setTextColor(getResources().getColor(R.color.TextColorPrimary));
                tag.setText(label);
                flow.addView(tag);
            }
        }
        hint.setVisibility(StringUtils.isEmpty(labels) ? View.VISIBLE : View.GONE);
    }

    /**
     * Counts the arguments StringUtils.isEmpty rejects as empty, so the result runs from 0 to the
     * number of arguments.
     */
    private static int filled(String... values) {
        int n = 0;
        for (String value : values) {
            if (!StringUtils.isEmpty(value)) n++;
        }
        return n;
    }

    /** How many of each section's values are filled. */
    private void showCounts() {
        // Each text is filled/total; with nickname and area set but birthday, height and work
        // empty the base line reads (2/5).
        tvInfoheadcount.setText("(" + filled(info.headpho) + "/1)");
        tvBaseinfocount.setText("(" + filled(info.nickname, info.birthday, info.area, info.height, info.work) + "/5)");
        tvSelfinfocount.setText("(" + filled(info.memoText, info.memoSound) + "/2)");
        tvOtherinfocount.setText("(" + filled(info.marital_status, info.label, info.likelabel) + "/3)");
    }

    @Override
    public void onClick(View v) {
        // Rows do nothing until the profile has loaded, since every case reads or writes info.
        if (info == null) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_nickname:
                // Request codes equal the editors' result codes, but onActivityResult tells
                // replies apart by resultCode alone.
                startActivityForResult(new Intent(this, SetNicknameActivity.class).putExtra("nickname", info.nickname), 101);
                break;
            case R.id.layout_memotext:
                startActivityForResult(new Intent(this, SetMemotextActivity.class).putExtra("memotext", info.memoText), 102);
                break;
            case R.id.layout_label:
                // The current labels go in as "labeltext" and come back under the same key with
                // code 110.
                intent = new Intent(this, SetUserLabelActivity.class).putExtra("labeltext", info.label).putExtra("needReturn", true);
                startActivityForResult(intent, 110);
                break;
            case R.id.layout_likelabel:
                intent = new Intent(this, SetUserLikeLabelActivity2.class).putExtra("likelabeltext", info.likelabel).putExtra("needReturn", true);
                startActivityForResult(intent, 111);
                break;
            case R.id.layout_memosound:
            case R.id.card_palymemosound:
                // Started without a request code, so no result returns to this screen and
                // info.memoSound is not changed here.
                PageNavigator.openMemoSoundSetting(this);
                break;
            case R.id.layout_birthday:
                // The picker callbacks write the chosen text into info and redraw, so the counts
                // follow too.
                PublishMarriageFirstActivity.pickBirthday(this, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        info.birthday = value;
                        showInfo();
                    }
                });
                break;
            case R.id.layout_area:
                PublishMarriageFirstActivity.pickArea(this, false, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        info.area = value;
                        showInfo();
                    }
                });
                break;
            case R.id.layout_height:
                // An empty height opens the picker at the default 170.
                PublishMarriageFirstActivity.pickHeight(this, StringUtils.toInt(info.height, 170), new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        info.height = value;
                        showInfo();
                    }
                });
                break;
            case R.id.layout_work:
                // This callback redraws only the counts, not the rows, so the row text depends on
                // what pickOption does with stvWork.
                PublishMarriageFirstActivity.pickOption(this, PrefFileNames.WORK_TYPES, stvWork, new OptionPickerDialog.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelected(int index, String item) {
                        info.work = item;
                        showCounts();
                    }
                });
                break;
            case R.id.layout_emotion:
                PublishMarriageFirstActivity.pickOption(this, EMOTIONS, tvEmotion, new OptionPickerDialog.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelected(int index, String item) {
                        // Index plus one keeps the EMOTIONS mapping: choosing 丧偶 at index 3 stores
                        // "4".
                        info.marital_status = String.valueOf(index + 1);
                        showCounts();
                    }
                });
                break;
            default:
                break;
        }
    }

    /** The editors answer with their result codes, as SetUserInfoActivity4 reads them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply without data, such as backing out of an editor, changes nothing.
        if (info == null || data == null) {
            return;
        }
        // Dispatch is on resultCode: 101 nickname, 102 memo, 110 labels, 111 liked labels; each
        // editor's reply key differs, e.g. "nickName" with a capital N.
        if (resultCode == 101) {
            info.nickname = data.getStringExtra("nickName");
        } else if (resultCode == 102) {
            info.memoText = data.getStringExtra("memotext");
        } else if (resultCode == 110) {
            info.label = data.getStringExtra("labeltext");
        } else if (resultCode == 111) {
            info.likelabel = data.getStringExtra("likelabeltext");
        } else {
            // Any other code returns without redrawing.
            return;
        }
        showInfo();
    }

    @Override
    public void right_1_click() {
        if (info == null) {
            return;
        }
        // The loading dialog is closed in both callbacks.
        showLoading("保存中");
        new AccessModel().saveUserInfo(info, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                ToastUtil.show("用户信息更新成功");
                // The screen closes only after the server accepts the save.
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoading();
                // On failure the screen stays open with info unchanged, so the save can be
                // retried.
                ToastUtil.show(code == -1 ? "保存失败，请检查网络重试" : message);
            }
        });
    }
}
