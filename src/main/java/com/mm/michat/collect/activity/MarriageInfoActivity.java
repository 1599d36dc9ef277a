/*
 * Shows the user's published blind-date card. initView sets up a three-column photo grid over the
 * photos list and a scroll listener that swaps the title bar style. initData fetches the personal
 * info. showCard then fills every field and refills photos, unless the info has no introduction,
 * in which case the user is sent to MineMarriageEmptyActivity. onViewClick handles the head,
 * update, more and back taps.
 */
package com.mm.michat.collect.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.collect.bean.PublishPhotoBean;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.ui.widget.BlindObservableScrollView;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.personal.model.PersonalInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AccessModel;
import unnamed.HttpCallback;
import unnamed.PageNavigator;
import unnamed.PhotoAdapter;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.TrendNavigator;

/**
 * My published blind-date card, from my info on the server: head, nickname, number, a summary line,
 * my introduction, what I ask of a partner, my labels and the card's photos. With no card published
 * it opens MineMarriageEmptyActivity instead. Update (and more) goes through the publish steps again;
 * the title bar gets its background once the header has scrolled away.
 */
public class MarriageInfoActivity extends MichatBaseActivity {

    public View view_temp;
    public ImageView iv_head;
    public TextView tv_user_num;
    public ImageView iv_checking;
    public LinearLayout ll_update;
    public TextView tv_hello;
    public TextView tv_sub_desc;
    public ImageView iv_left;
    public RecyclerView recycle_view;
    public BlindObservableScrollView myScrollview;
    public LinearLayout ll_header;
    public TextView tv_introduce;
    public TextView tv_dream_label;
    public TextView tv_dream;
    public TagFlowLayout flow_layout;
    public TextView tv_name;
    public TextView tv_info;
    public View top_view;
    public LinearLayout ll_title;
    public RelativeLayout rl_base_top;
    public TextView tvNickname;
    public ImageView ivBack;
    public ImageView iv_back_has_bg;
    public ImageView ivMore;
    public ImageView iv_more_has_bg;

    /**
     * Backing list of the grid's PhotoAdapter; showCard clears and refills it, then notifies the
     * adapter.
     */
    private final List<PublishPhotoBean> photos = new ArrayList<>();
    /**
     * The head url is kept for the full-size preview that opens when the head is tapped.
     */
    private String headUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_marriage_info;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The grid shows three photos per row.
        recycle_view.setLayoutManager(new GridLayoutManager(this, 3));
        recycle_view.setAdapter(new PhotoAdapter(R.layout.item_publish_photo, photos));
        // The page starts over the header with a transparent title bar.
        showTitleBackground(false);
        myScrollview.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollY, int oldScrollY, boolean isTouching) {
                // The title bar turns solid once the header's bottom passes under it. With a 600
                // px header and a 150 px bar, scrollY 451 shows the background and 450 does not.
                showTitleBackground(scrollY > ll_header.getHeight() - rl_base_top.getHeight());
            }
        });
    }

    @Override
    protected void initData() {
        new AccessModel().requestPersonalInfo(new PersonalInfo(), new HttpCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                // The answer can arrive after the user has left, so nothing is touched on a page
                // that is finishing.
                if (isFinishing()) {
                    return;
                }
                // An empty introduction counts as no card published, and the empty page replaces
                // this one.
                if (info == null || StringUtils.isEmpty(info.introduce)) {
                    startActivity(new Intent(MarriageInfoActivity.this, MineMarriageEmptyActivity.class));
                    finish();
                    return;
                }
                showCard(info);
            }

            @Override
            public void onFail(int code, String message) {
                // Code -1 is shown as a network failure; any other code shows the server's
                // message.
                ToastUtil.show(code == -1 ? "网络连接失败，请检查网络重试" : message);
            }
        });
    }

    /** The plain back and more buttons over the header; the ones with a background over the title bar. */
    private void showTitleBackground(boolean shown) {
        // Once scrolled, the bar is solid white and shows the nickname. Otherwise it is
        // transparent and the nickname keeps its place in the layout but is hidden.
        ll_title.setBackgroundColor(shown ? Color.WHITE : Color.TRANSPARENT);
        tvNickname.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        // Exactly one button of each back and more pair is visible at a time.
        ivBack.setVisibility(shown ? View.GONE : View.VISIBLE);
        ivMore.setVisibility(shown ? View.GONE : View.VISIBLE);
        iv_back_has_bg.setVisibility(shown ? View.VISIBLE : View.GONE);
        iv_more_has_bg.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private void showCard(PersonalInfo info) {
        headUrl = info.headpho;
        if (!StringUtils.isEmpty(headUrl)) {
            // No request is made for an empty head url, and a failed load shows head_default.
            Glide.with(this).load(headUrl).error(R.drawable.head_default).into(iv_head);
        }
        tvNickname.setText(info.nickname);
        tv_name.setText(info.nickname);
        tv_user_num.setText("ID:" + info.usernum);
        tv_hello.setText("你好，我是" + info.nickname);
        tv_sub_desc.setText(StringUtils.isEmpty(info.area) ? "" : info.area);
        // Non-empty summary parts are joined by " | ". For example, age 25, height 170 and area A
        // with no education give "25岁 | 170cm | A".
        List<String> parts = new ArrayList<>();
        if (!StringUtils.isEmpty(info.age)) parts.add(info.age + "岁");
        if (!StringUtils.isEmpty(info.height)) parts.add(info.height + "cm");
        if (!StringUtils.isEmpty(info.area)) parts.add(info.area);
        // education is a 1-based index into PublishMarriageFirstActivity.EDUCATIONS. "2" picks
        // EDUCATIONS[1], while 0 or a value past the end of the array is left out.
        int education = StringUtils.toInt(info.education, 0);
        if (education >= 1 && education <= PublishMarriageFirstActivity.EDUCATIONS.length) {
            parts.add(PublishMarriageFirstActivity.EDUCATIONS[education - 1]);
        }
        tv_info.setText(android.text.TextUtils.join(" | ", parts));
        tv_introduce.setText(info.introduce);
        tv_dream_label.setText("我希望你");
        tv_dream.setText(StringUtils.isEmpty(info.requirement) ? "" : info.requirement);
        // split takes a regex, so the pipe sits in a character class to match literally.
        // "music|travel" gives two tags, and an empty label gives none.
        List<String> labels = StringUtils.isEmpty(info.label) ? new ArrayList<String>()
                : new ArrayList<>(Arrays.asList(info.label.split("[|]")));
        flow_layout.setAdapter(new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                TextView tag = new TextView(MarriageInfoActivity.this);
                // Uses a 6dp unit: margins are half a unit, vertical padding one unit and side
                // padding two units.
                int pad = (int) (6 * getResources().getDisplayMetrics().density);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
                tag.setLayoutParams(params);
                tag.setPadding(pad * 2, pad, pad * 2, pad);
                tag.setBackgroundColor(getResources().getColor(R.color.colorBackground));
                tag.setTextColor(getResources().getColor(R.color.TextColorPrimary));
                tag.setText(text);
                return tag;
            }
        });
        // The list is cleared first so that a repeated showCard does not pile up photos; a null
        // marriage_img leaves the grid empty.
        photos.clear();
        if (info.marriage_img != null) {
            for (String url : info.marriage_img) {
                photos.add(new PublishPhotoBean(url, false));
            }
        }
        recycle_view.getAdapter().notifyDataSetChanged();
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                PageNavigator.previewImage(this, headUrl);
                break;
            case R.id.ll_update:
            case R.id.iv_more:
            case R.id.iv_more_has_bg:
                // Editing runs the publish steps again, and this page is closed behind them.
                TrendNavigator.openPublish(this);
                finish();
                break;
            case R.id.iv_back:
            case R.id.iv_back_has_bg:
                finish();
                break;
            default:
                break;
        }
    }
}
