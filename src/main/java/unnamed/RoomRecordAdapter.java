/*
 * Fills each room-record row with the time, the number of times male and female guests took the
 * mic, the duration, and an income line whose amount is colored orange.
 */
package unnamed;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.mm.michat.R;
import com.mm.michat.collect.bean.MineRoomDataBean;

import java.util.List;

public class RoomRecordAdapter extends BaseRecyclerAdapter<MineRoomDataBean.DataDTO.ListDTO , BaseViewHolder> {
    public RoomRecordAdapter(int layoutResId, @Nullable List<MineRoomDataBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineRoomDataBean.DataDTO.ListDTO item) {
        helper.setText(R.id.tv_time, item.getTime_desc());
        helper.setText(R.id.tv_man, "男嘉宾上麦次数：" + item.getMan_link_num());
        helper.setText(R.id.tv_woman, "女嘉宾上麦次数：" + item.getWoman_link_num());
        helper.setText(R.id.tv_duration, "时长：" + item.getHold_time());
        String till = "收益：" + item.getJifen() + "元宝";
        SpannableString spannableString = new SpannableString(till);
        // Index 3 skips the three-character prefix "收益：", so the span colors both the amount and
        // the unit. For example, a jifen of 120 gives "收益：120元宝", which has length 8, so
        // characters 3 to 8 turn #FF6600.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), 3, till.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_income, spannableString);
    }
}
