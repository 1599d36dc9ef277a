/*
 * Lists the privileges of a membership type, one row per item, showing its logo, name and detail
 * text.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.mm.michat.R;
import com.mm.michat.collect.bean.NewVipListBean;

import java.util.List;

/**
 * 各类型会员专属的权益列表
 */
public class PrivilegeAdapter extends BaseRecyclerAdapter<NewVipListBean.DataDTO.ItemsDTO, BaseViewHolder> {

    public PrivilegeAdapter(int layoutResId, @Nullable List<NewVipListBean.DataDTO.ItemsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewVipListBean.DataDTO.ItemsDTO item) {
        ImageView ivPrivilege = (ImageView) helper.getView(R.id.iv_privilege);
        // The logo URL is passed to a shared helper that loads it into the icon at high priority.
        LiveUtils.loadImageHighPriority(item.getLogo_url(), ivPrivilege);
        helper.setText(R.id.tv_privilege, item.getNew_item_name());
        helper.setText(R.id.tv_privilege_desc, item.getDetail());
    }
}
