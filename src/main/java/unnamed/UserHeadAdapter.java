/*
 * Shows one avatar for each string in the list; the grid inside TrendNoticeAdapter uses it.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.mm.michat.R;

import java.util.List;

public class UserHeadAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    public UserHeadAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Passes the string to LiveUtils.loadImage for the row's iv_zan_head ImageView.
        LiveUtils.loadImage(item, (ImageView) holder.getView(R.id.iv_zan_head));
    }
}
