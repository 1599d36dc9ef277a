/*
 * Fills room statistic cells with a description, a value with an optional smaller unit suffix, an
 * optional second value, and a help icon. Taps on that icon go to the base adapter's child-click
 * listener.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.collect.bean.MineRoomDataBean;

import java.util.List;

public class RoomStatAdapter extends BaseRecyclerAdapter<MineRoomDataBean.DataDTO.ArrDTO , BaseViewHolder> {
    public RoomStatAdapter(int layoutResId, @Nullable List<MineRoomDataBean.DataDTO.ArrDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineRoomDataBean.DataDTO.ArrDTO item) {
        // Registers the help icon as a clickable child, so taps reach the adapter's child-click
        // callback and not the row click.
        helper.addOnClickListener(R.id.iv_question);

        helper.setText(R.id.tv_desc, item.getDesc());

        if(!TextUtils.isEmpty(item.getValue_text())){
            String totleStr = item.getValue() + item.getValue_text();
            SpannableString spannableString = new SpannableString(totleStr);
            // Text from the end of the value to the end of the string is set to 12dp converted to
            // pixels. For example, value "35" with value_text "分钟" gives "35分钟", and characters 2
            // to 4 become smaller.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.toPx(mContext, 12.0F)), item.getValue().length(), totleStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_value1, spannableString);
        }else{
            helper.setText(R.id.tv_value1, item.getValue());
        }

        TextView tv_value2 = helper.getView(R.id.tv_value2);
        View view_divider = helper.getView(R.id.view_divider);
        // The divider and second value show together only when value_2 is non-empty. Otherwise
        // both are hidden or cleared, so a reused row keeps no stale text.
        if(!TextUtils.isEmpty(item.getValue_2())){
            view_divider.setVisibility(View.VISIBLE);
            tv_value2.setText(item.getValue_2());
        }else {
            view_divider.setVisibility(View.GONE);
            tv_value2.setText("");
        }

        ImageView iv_question = helper.getView(R.id.iv_question);
        if(item.getHelp() != null){//有帮助文档
            iv_question.setVisibility(View.VISIBLE);
        }else {
            iv_question.setVisibility(View.GONE);
        }
    }
}
