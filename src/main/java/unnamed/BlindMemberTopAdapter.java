/*
 * Shows member avatars in an adapter-backed list, marking the first three positions with rank
 * badges. Each row's child views are cached in an ItemHolder stored as the view tag. Recycled rows
 * reuse that holder instead of being inflated again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mm.michat.R;
import com.mm.michat.chat.ui.widget.CircleImageView;
import com.mm.michat.collect.bean.BlindMemberListBean;

public class BlindMemberTopAdapter extends BaseListAdapter<BlindMemberListBean.DataBean> {

    private static String TAG = "cwa";

    public BlindMemberTopAdapter(Context context) {
        super(context);
    }

    /**
     * Holds the badge and avatar views of one row so that a reused row skips the findViewById
     * lookups.
     */
    static class ItemHolder{
        public ImageView rankImage;
        public CircleImageView headImage;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ItemHolder itemHolder;
        // A null view means no row is free for reuse, so inflate a new one and attach a new
        // holder. Otherwise take the holder back from the tag.
        if(view == null){
            itemHolder = new ItemHolder();
            view = inflater.inflate(R.layout.live_online_member_top_item,null,false);

            itemHolder.rankImage = view.findViewById(R.id.img_top_num);
            itemHolder.headImage = view.findViewById(R.id.img_member_head);
            view.setTag(itemHolder);
        }else {
            itemHolder = (ItemHolder) view.getTag();
        }
        BlindMemberListBean.DataBean dataBean = dataList.get(position);
        LiveUtils.loadImageWithPlaceholder(dataBean.getHeadpho(),itemHolder.headImage,dataBean.getSex());

        // Positions 0, 1 and 2 get the top1, top2 and top3 badge drawables. For example, position
        // 1 shows live_viewer_top2.
        if(position == 0){
            itemHolder.rankImage.setVisibility(View.VISIBLE);
            itemHolder.rankImage.setBackgroundResource(R.drawable.live_viewer_top1);
        }else if(position == 1){
            itemHolder.rankImage.setVisibility(View.VISIBLE);
            itemHolder.rankImage.setBackgroundResource(R.drawable.live_viewer_top2);
        }else if(position == 2){
            itemHolder.rankImage.setVisibility(View.VISIBLE);
            itemHolder.rankImage.setBackgroundResource(R.drawable.live_viewer_top3);
        }else{

            // A reused row may still carry a badge from positions 0 to 2, so rows from position 3
            // on must hide it explicitly.
            itemHolder.rankImage.setVisibility(View.GONE);

        }

        return view;
    }


}
