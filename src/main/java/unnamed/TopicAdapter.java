/*
 * Binds each TopicListBean.DataDTO to a row. The name, wrapped in # signs, goes to tv_topic_name,
 * and a non-empty image address is loaded into iv_topic_image with Glide.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.collect.bean.TopicListBean;

import java.util.List;

/**
 * The row of topics above the trend lists: each cell shows the topic's image and "#name#".
 */
public class TopicAdapter extends BaseRecyclerAdapter<TopicListBean.DataDTO, BaseViewHolder> {

    public TopicAdapter(int layoutResId, List<TopicListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean.DataDTO item) {
        helper.setText(R.id.tv_topic_name, "#" + item.getName() + "#");
        // An empty image address loads nothing, and the image view is left as it is.
        if (!TextUtils.isEmpty(item.getImage())) {
            Glide.with(helper.itemView.getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_topic_image));
        }
    }
}
