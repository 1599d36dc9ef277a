package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.personal.model.AnchorSettingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rights grid of the anchor centre: one cell per right, its image and title, greyed out
 * when the right is not on (is_show other than "1").
 */
public class AnchorRightsAdapter extends RecyclerView.Adapter<AnchorRightsAdapter.RightViewHolder> {

    private List<AnchorSettingModel.ItemBean> rights;
    private final Context context;
    private final AccessModel accessModel;

    public AnchorRightsAdapter(List<AnchorSettingModel.ItemBean> rights, Context context, AccessModel accessModel) {
        this.rights = rights != null ? rights : new ArrayList<AnchorSettingModel.ItemBean>();
        this.context = context;
        this.accessModel = accessModel;
    }

    /** Shows another list of rights (the other tab). */
    public void setData(List<AnchorSettingModel.ItemBean> rights) {
        this.rights = rights != null ? rights : new ArrayList<AnchorSettingModel.ItemBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rights.size();
    }

    @Override
    public RightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RightViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RightViewHolder holder, int position) {
        AnchorSettingModel.ItemBean right = rights.get(position);
        holder.title.setText(right.title);
        if (!TextUtils.isEmpty(right.img)) Glide.with(context).load(right.img).into(holder.image);
        holder.itemView.setAlpha("1".equals(right.is_show) || TextUtils.isEmpty(right.is_show) ? 1f : 0.4f);
    }

    static class RightViewHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView title;

        RightViewHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout cell = (LinearLayout) itemView;
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image = new ImageView(context);
            cell.addView(image, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setPadding(0, (int) (6 * density), 0, 0);
            cell.addView(title);
        }
    }
}
