package unnamed;

import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.zego.model.AllMineMountsEntity;

import java.util.List;

/** The footprint list: each row names its entry; its delete button goes to the child click listener. */
public class FootMarkAdapter extends BaseRecyclerAdapter<AllMineMountsEntity, BaseViewHolder> {

    public FootMarkAdapter(int layoutResId, List<AllMineMountsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllMineMountsEntity item) {
        View delete = helper.getView(R.id.tv_delete);
        if (delete != null) helper.addOnClickListener(R.id.tv_delete);
        View name = helper.getView(R.id.tv_name);
        if (name instanceof TextView) ((TextView) name).setText(item.name == null ? "" : item.name);
    }
}
