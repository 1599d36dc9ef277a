/*
 * Binds each comment to a row. A non-empty avatar address is loaded with Glide, and the avatar and
 * reply views are registered for child clicks when the layout has them. The comment line goes into
 * a TextView that the adapter adds to the row itself and finds again later by tag.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.zego.model.TrendDetailEntity;

import java.util.List;

/**
 * The comments under a trend: the commenter's avatar, "name: text" (with "reply name" when it
 * answers someone) and the time; the avatar and the reply button go to the child click listener.
 */
public class TrendDiscussAdapter extends BaseRecyclerAdapter<TrendDetailEntity.DataBean, BaseViewHolder> {

    /**
     * Tag that finds the text view this adapter added, so a recycled row reuses that view instead
     * of getting a second one.
     */
    private static final String TAG_TEXT = "discuss_text";

    public TrendDiscussAdapter(int layoutResId, List<TrendDetailEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendDetailEntity.DataBean item) {
        View head = helper.getView(R.id.iv_head);
        if (head instanceof ImageView && !TextUtils.isEmpty(item.getHeadpho())) {
            Glide.with(head.getContext()).load(item.getHeadpho()).into((ImageView) head);
        }
        // Click listeners are registered only for the views the layout has, so a layout may leave
        // out the avatar or the reply button.
        if (head != null) helper.addOnClickListener(R.id.iv_head);
        if (helper.getView(R.id.rb_reply) != null) helper.addOnClickListener(R.id.rb_reply);

        // The row's root must be a ViewGroup, or this cast throws.
        ViewGroup root = (ViewGroup) helper.itemView;
        TextView text = root.findViewWithTag(TAG_TEXT);
        if (text == null) {
            text = new TextView(root.getContext());
            text.setTag(TAG_TEXT);
            text.setTextColor(Color.parseColor("#333333"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Index 1 puts the text right after the row's first child. A width of 0 with weight 1
            // lets it take the space the other children leave.
            root.addView(text, 1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Nickname "A" replying to "B" with content "hi" and time text "3m" gives "A 回复 B: hi
        // 3m". A null nickname or content becomes empty text.
        StringBuilder line = new StringBuilder(item.getNickname() == null ? "" : item.getNickname());
        if (!TextUtils.isEmpty(item.getReplyto_nickname())) line.append(" 回复 ").append(item.getReplyto_nickname());
        line.append(": ").append(item.getContent() == null ? "" : item.getContent());
        if (!TextUtils.isEmpty(item.getTimedes())) line.append("  ").append(item.getTimedes());
        text.setText(line);
    }
}
