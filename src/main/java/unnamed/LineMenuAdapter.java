/*
 * Draws the rows of a caller-supplied list, building each row in code with no layout resource. Two
 * pieces of state drive drawing: the list, refilled in place by setLineMenus, and a map of hints
 * whose red dot was already seen. onBindViewHolder reads both on every bind, and refreshItem
 * records the current hint before asking for that row to be rebound, which is what hides its dot.
 * Clicks go back to the single listener with the row's adapter position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.personal.model.PersonalListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One group of rows of the "mine" tab's menu: icon, name, and on the right the row's hint (a
 * "text:" hint as html) or a red dot for a "red,N" hint. A tap goes to the
 * {@link OnItemClickListener}; refreshItem redraws a row after the red dot was seen, which hides
 * it until the hint changes. The list is kept and refilled in place by setLineMenus.
 */
public class LineMenuAdapter extends RecyclerView.Adapter<LineMenuAdapter.LineMenuViewHolder> {

    public interface OnItemClickListener {
        void onClick(View v, int pos);
    }

    /**
     * The constructor's list is kept and cleared or refilled by setLineMenus, so it must be
     * non-null and mutable, and the caller's own list changes with it.
     */
    private final List<PersonalListBean.LinemenuBean> lineMenus;
    private final Context mContext;
    /**
     * Menu id to the hint whose red dot was seen; the dot stays hidden while the hint equals this
     * value, e.g. seen "red,3" hides it, and a later "red,4" shows it again.
     */
    private final Map<String, String> seenRedHints = new HashMap<>();
    private OnItemClickListener clickListener;

    public LineMenuAdapter(List<PersonalListBean.LinemenuBean> lineMenus, Context mContext) {
        this.lineMenus = lineMenus;
        this.mContext = mContext;
    }

    /**
     * When handed the adapter's own list, clearing would empty the very list being copied, so only
     * the redraw is done.
     */
    public void setLineMenus(List<PersonalListBean.LinemenuBean> menus) {
        if (menus != lineMenus) {
            lineMenus.clear();
            lineMenus.addAll(menus);
        }
        notifyDataSetChanged();
    }

    public PersonalListBean.LinemenuBean getLineMenu(int pos) {
        return lineMenus.get(pos);
    }

    /** Redraws a row whose red dot has been seen. */
    public void refreshItem(int pos) {
        // pos must be a valid index of the current list.
        PersonalListBean.LinemenuBean menu = lineMenus.get(pos);
        seenRedHints.put(menu.id, menu.hint);
        notifyItemChanged(pos);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return lineMenus.size();
    }

    @Override
    public LineMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineMenuViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(LineMenuViewHolder holder, int position) {
        PersonalListBean.LinemenuBean menu = lineMenus.get(position);
        holder.name.setText(menu.name);
        // Clearing the image stops a reused holder from keeping the previous row's icon.
        if (!TextUtils.isEmpty(menu.img)) {
            Glide.with(mContext).load(menu.img).into(holder.icon);
        } else {
            holder.icon.setImageDrawable(null);
        }
        String hint = menu.hint;
        // Both reset to GONE on every bind because holders are reused across rows.
        holder.hint.setVisibility(View.GONE);
        holder.redDot.setVisibility(View.GONE);
        // A "text:" hint wins even if it also contains "red"; every "text:" is removed and the
        // rest is read as html.
        if (!TextUtils.isEmpty(hint) && hint.contains("text:")) {
            holder.hint.setText(Html.fromHtml(hint.replace("text:", "")));
            holder.hint.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(hint) && hint.contains("red") && !hint.equals(seenRedHints.get(menu.id))) {
            holder.redDot.setVisibility(View.VISIBLE);
        }
    }

    public class LineMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView icon;
        final TextView name;
        final TextView hint;
        final View redDot;

        LineMenuViewHolder(Context context) {
            // Sizes are in dp scaled by density, e.g. at density 3 the 52 dp row is 156 px tall.
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (52 * density)));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            row.setBackgroundColor(Color.WHITE);
            icon = new ImageView(context);
            row.addView(icon, new LinearLayout.LayoutParams((int) (22 * density), (int) (22 * density)));
            name = new TextView(context);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setPadding((int) (12 * density), 0, 0, 0);
            // Width 0 with weight 1 lets the name take the spare width, pushing the hint and dot
            // to the right edge.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            hint = new TextView(context);
            hint.setTextColor(Color.parseColor("#999999"));
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            row.addView(hint);
            redDot = new View(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor("#FF3B30"));
            redDot.setBackground(dot);
            row.addView(redDot, new LinearLayout.LayoutParams((int) (8 * density), (int) (8 * density)));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list is changing;
            // it is passed on unchanged.
            if (clickListener != null) clickListener.onClick(itemView, getAdapterPosition());
        }
    }
}
