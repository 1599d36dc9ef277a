/*
 * Builds each menu row in code rather than from a layout. The view holder lays out icon, name and
 * hint in a horizontal LinearLayout, and onBindViewHolder fills them from the entry at that
 * position. A null list is replaced by an empty one, so getItemCount never sees null. A tap on a
 * row is passed out with the row view and its adapter position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.personal.model.AnchorSettingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor settings menu: a row per entry with its icon, name and hint on the right; a tap
 * goes to the {@link OnItemClickListener}.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public interface OnItemClickListener {
        /**
         * position comes from getAdapterPosition and can be RecyclerView.NO_POSITION when the row
         * is no longer in the adapter.
         */
        void onClick(View view, int position);
    }

    private List<AnchorSettingModel.AnchorMenuBean> menus;
    private final Context mContext;
    private OnItemClickListener clickListener;

    public MenuAdapter(List<AnchorSettingModel.AnchorMenuBean> menus, Context mContext) {
        this.menus = menus != null ? menus : new ArrayList<AnchorSettingModel.AnchorMenuBean>();
        this.mContext = mContext;
    }

    /** Shows another list of entries. */
    public void updateData(List<AnchorSettingModel.AnchorMenuBean> menus) {
        // The list is held by reference, not copied, so later changes the caller makes to it show
        // only after another notify.
        this.menus = menus != null ? menus : new ArrayList<AnchorSettingModel.AnchorMenuBean>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        AnchorSettingModel.AnchorMenuBean menu = menus.get(position);
        holder.name.setText(menu.name);
        holder.hint.setText(menu.hint == null ? "" : menu.hint);
        // Visibility is set in both branches, because a recycled holder may come from a row whose
        // icon was shown or hidden.
        if (!TextUtils.isEmpty(menu.img)) {
            Glide.with(mContext).load(menu.img).into(holder.icon);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView icon;
        final TextView name;
        final TextView hint;

        MenuViewHolder(Context context) {
            super(new LinearLayout(context));
            // The sizes below are dp values multiplied by screen density. At density 3.0 a row is
            // 52*3 = 156 px tall and the icon is 66 px square.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (52 * density)));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            row.setBackgroundColor(Color.WHITE);
            icon = new ImageView(context);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (22 * density), (int) (22 * density));
            iconParams.rightMargin = (int) (12 * density);
            row.addView(icon, iconParams);
            name = new TextView(context);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Width 0 with weight 1 gives the name all the space left after the icon and the hint,
            // which pushes the hint to the right edge.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            hint = new TextView(context);
            hint.setTextColor(Color.parseColor("#999999"));
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            row.addView(hint);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a tap does nothing.
            if (clickListener != null) clickListener.onClick(itemView, getAdapterPosition());
        }
    }
}
