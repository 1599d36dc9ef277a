package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.collect.bean.TopicListBean;

import java.util.List;

/**
 * The row of topics above the trend lists: each cell shows the topic's image and "#name#".
 * The cell's image and name views are added to the item layout the first time it is filled.
 */
public class TopicAdapter extends BaseRecyclerAdapter<TopicListBean.DataDTO, BaseViewHolder> {

    private static final String TAG_IMAGE = "topic_image";
    private static final String TAG_NAME = "topic_name";

    public TopicAdapter(int layoutResId, List<TopicListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean.DataDTO item) {
        ViewGroup root = (ViewGroup) helper.itemView;
        ImageView image = root.findViewWithTag(TAG_IMAGE);
        TextView name = root.findViewWithTag(TAG_NAME);
        if (image == null || name == null) {
            int size = (int) (72 * root.getResources().getDisplayMetrics().density);
            image = new ImageView(root.getContext());
            image.setTag(TAG_IMAGE);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#EEEEEE"));
            root.addView(image, new LinearLayout.LayoutParams(size, size));
            name = new TextView(root.getContext());
            name.setTag(TAG_NAME);
            name.setGravity(Gravity.CENTER);
            name.setSingleLine(true);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.parseColor("#333333"));
            root.addView(name, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        name.setText("#" + item.getName() + "#");
        if (!TextUtils.isEmpty(item.getImage())) {
            Glide.with(root.getContext()).load(item.getImage()).into(image);
        }
    }
}
