/*
 * Lists the filter conditions, each row pairing a condition name with its current value.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.mm.michat.R;
import com.mm.michat.collect.bean.ScreenConditionBean;

import java.util.List;

/**
 * 筛选条件名称列表
 */
public class ScreenConditionAdapter extends BaseRecyclerAdapter<ScreenConditionBean.DataDTO.ArrDTO, BaseViewHolder> {

    public ScreenConditionAdapter(int layoutResId, @Nullable List<ScreenConditionBean.DataDTO.ArrDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenConditionBean.DataDTO.ArrDTO item) {
        helper.setText(R.id.tv_title, item.getName());

        String value = item.getValue();
        // TextUtils.isEmpty treats null and "" alike, so a condition with no value shows "全部".
        helper.setText(R.id.tv_value,  TextUtils.isEmpty(value) ? "全部" : value);
    }
}
