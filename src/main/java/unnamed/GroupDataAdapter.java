/*
 * Binds each group member row: avatar, name, ID, an online-state badge, join time and three
 * numeric counts. When the member has stat entries (arr), a nested GroupStatItemAdapter draws them
 * as a two-column grid inside the row. Tapping a grid cell that carries help text opens a centered
 * dialog that lists that text as numbered lines. GroupStatItemAdapter also controls each cell's
 * smaller-font suffix, secondary value and question-mark icon.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.collect.bean.MineGroupDataBean;
import com.mm.michat.collect.bean.MineRoomDataBean;

import java.util.List;

/**
 * 描述：群数据展示
 */
public class GroupDataAdapter extends BaseRecyclerAdapter<MineGroupDataBean.DataDTO.ListDTO, BaseViewHolder> {

    public GroupDataAdapter(int layoutResId, @Nullable List<MineGroupDataBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineGroupDataBean.DataDTO.ListDTO item) {
        // Taps on the ll_user_info block are registered through the helper rather than handled
        // here.
        helper.addOnClickListener(R.id.ll_user_info);
        LiveUtils.loadImageWithPlaceholder(item.getHeadpho(), (ImageView) helper.getView(R.id.iv_head), item.getSex());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_id, "ID：" + item.getUsername());
        LinearLayout llState = (LinearLayout) helper.getView(R.id.ll_state);
        View viewOnLine = helper.getView(R.id.view_on_line);
        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        // Status code mapping: 1 shows "在线" with the true drawables, 2 shows "离线", and every other
        // value shows "禁用", reusing the offline drawables.
        if (item.getIs_online() == 1) { // 1在线
            llState.setBackgroundResource(R.drawable.bg_group_data_state_true);
            viewOnLine.setBackgroundResource(R.drawable.bg_group_data_state_circle_true);
            tvState.setText("在线");
        } else if (item.getIs_online() == 2) {// 2离线
            llState.setBackgroundResource(R.drawable.bg_group_data_state_false);
            viewOnLine.setBackgroundResource(R.drawable.bg_group_data_state_circle_false);
            tvState.setText("离线");
        } else {
            llState.setBackgroundResource(R.drawable.bg_group_data_state_false);
            viewOnLine.setBackgroundResource(R.drawable.bg_group_data_state_circle_false);
            tvState.setText("禁用");
        }
        helper.setText(R.id.tv_join_time, item.getAdd_time());
        // Concatenating with "" turns the value into its text form before it is set.
        helper.setText(R.id.tv_num_force, item.getRechargemoney() + "");

        // As written, tv_num_fans shows total_jifen and tv_num_visit shows weight.
        helper.setText(R.id.tv_num_fans, item.getTotal_jifen() + "");
        helper.setText(R.id.tv_num_visit, item.getWeight() + "");

        View viewDivider = helper.getView(R.id.view_divider);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycle_view_group_item);
        List<MineGroupDataBean.DataDTO.ListDTO.ArrDTO> arrList = item.getArr();
        // A fresh nested adapter is built on every bind, so a recycled row never keeps an earlier
        // member's stats.
        GroupStatItemAdapter mAdapter = new GroupStatItemAdapter(R.layout.item_blind_data_total, arrList);
        // A null or empty arr hides both the grid and its divider.
        if (arrList != null && arrList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            // Two columns, with vertical scrolling turned off so the outer list handles all
            // scrolling.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                    // Any failure, such as a null content list or an mContext that is not a
                    // FragmentActivity, is swallowed, and the tap simply does nothing.
                    try {
                        // The tapped position indexes arrList, the same list the nested adapter
                        // displays.
                        MineRoomDataBean.DataDTO.ArrDTO.HelpDTO helpDTO = arrList.get(position).getHelp();
                        if (helpDTO != null) {
                            List<String> helpContentList = helpDTO.getContent();
                            StringBuilder stringBuilder = new StringBuilder();
                            // Numbering starts at 1, and a newline goes only between entries. For
                            // example, ["a","b"] becomes "1. a\n2. b" with no trailing newline.
                            for (int i = 0; i < helpContentList.size(); i++) {
                                stringBuilder.append(i + 1).append(". ").append(helpContentList.get(i));
                                if (i != helpContentList.size() - 1) {
                                    stringBuilder.append("\n");
                                }
                            }
                            // Opens the dialog through the hosting activity's fragment manager,
                            // with the help title, the numbered text, a "我知道了" button, an empty
                            // second label and a null callback.
                            LiveUtils.showCenterCommonDialog(((FragmentActivity) mContext).getSupportFragmentManager(), helpDTO.getTitle(),
                                    stringBuilder.toString(), "我知道了", "", null);
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
            mAdapter.setOnItemClickListener(null);
            viewDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Draws one stat cell of the nested grid: description, main value, optional secondary value
     * behind a divider, and a question icon.
     */
    public static class GroupStatItemAdapter extends BaseRecyclerAdapter<MineGroupDataBean.DataDTO.ListDTO.ArrDTO, BaseViewHolder> {

        public GroupStatItemAdapter(int layoutResId, @Nullable List<MineGroupDataBean.DataDTO.ListDTO.ArrDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MineGroupDataBean.DataDTO.ListDTO.ArrDTO item) {
            helper.setText(R.id.tv_desc, item.getDesc());
            // value_text 不为空时以小号字体拼接在 value 之后
            if (!TextUtils.isEmpty(item.getValue_text())) {
                // The suffix is shrunk to 12sp. For example, value "35" and value_text "%" give
                // "35%", and the span runs from 2 to 3, covering only "%".
                String temp = item.getValue() + item.getValue_text();
                SpannableString spannableString = new SpannableString(temp);
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12f)),
                        item.getValue().length(), temp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_value1, spannableString);
            } else {
                helper.setText(R.id.tv_value1, item.getValue());
            }
            TextView tvValue2 = (TextView) helper.getView(R.id.tv_value2);
            View dividerView = helper.getView(R.id.view_divider);
            // Clearing the text as well as hiding the divider stops a recycled cell from showing
            // an older value_2.
            if (!TextUtils.isEmpty(item.getValue_2())) {
                dividerView.setVisibility(View.VISIBLE);
                tvValue2.setText(item.getValue_2());
            } else {
                dividerView.setVisibility(View.GONE);
                tvValue2.setText("");
            }
            ImageView ivQuestion = (ImageView) helper.getView(R.id.iv_question);
            // The icon appears only when help exists, matching the outer click handler, which
            // opens a dialog only for cells with help.
            if (item.getHelp() != null) {
                ivQuestion.setVisibility(View.VISIBLE);
            } else {
                ivQuestion.setVisibility(View.GONE);
            }
        }
    }
}
